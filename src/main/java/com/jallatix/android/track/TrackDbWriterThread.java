/*
 * Loops forever, taking at most one queued item per pass and inserting it, then sleeping interTime
 * milliseconds. Each item must be a String array whose first element parses as a long id and whose
 * second is the message; arrays shorter than two elements are skipped.
 */
package com.jallatix.android.track;

class TrackDbWriterThread extends Thread 
{
	final SendTODBHelper helper;
	Object pendingItem = null;
	JallaTixSqliteManager sqlManager = null;
	
	TrackDbWriterThread(final SendTODBHelper helper)
	{
		super();
		this.helper = helper;
	}

	public void run()
	{
		while(true)
		{
			synchronized (helper) 
			{
				if(helper.trackQueue.size() > 0 && !helper.trackQueue.isEmpty())
				{
					pendingItem = helper.trackQueue.poll();
					if(null != pendingItem)
					{
						String[] array = (String[])pendingItem;
						sqlManager = JallaTixSqliteManager.getSqlManager(SendTODBHelper.mycontext);
						if(null != sqlManager && null != array && array.length > 1)
						{
							sqlManager.insertRecord(Long.valueOf(array[0]),array[1]);
						}
					}
				}
			}
			try
			{
				Thread.sleep(SendTODBHelper.interTime);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
