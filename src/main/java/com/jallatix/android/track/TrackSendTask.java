/*
 * Loops forever: each round fetches the three newest stored records and sends each through the
 * helper, which deletes it on success, then sleeps interTime milliseconds. Records that fail stay
 * stored and are picked up again in later rounds.
 */
package com.jallatix.android.track;

import java.util.List;

class TrackSendTask implements Runnable
{
	final SendTrackHelper helper;
	
	TrackEntity entity;
	
	TrackSendTask(final SendTrackHelper helper)
	{
		this.helper = helper;
		entity = null;
	}
	
	
	public void run() 
	{					
		while(true)
		{
			List<TrackEntity> list = SendTrackHelper.sqlManager.queryRecord(3);
			if(null != list && list.size() >= 1)
			{
				int length = list.size();
				for(int i =0; i < length;i++)
				{
					entity = list.get(i);
					if(null != entity)
					{
						helper.sendOneTrackMsg(entity.nindex, entity.sRecord);
					}
				}

			}
			try
			{
				Thread.sleep(SendTrackHelper.interTime);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		

	}
}
