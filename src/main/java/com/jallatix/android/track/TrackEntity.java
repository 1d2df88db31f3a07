/*
 * Pairs a stored record's Id with its message text; nindex defaults to -1 and sRecord to the empty
 * string.
 */
package com.jallatix.android.track;

public class TrackEntity 
{
	public long nindex = -1;
	public String sRecord = "";
	
	public TrackEntity(long nindex,String s)
	{
		this.nindex = nindex;
		sRecord = s;
	}

	@Override
	public String toString() 
	{
		return "TrackEntity [nindex=" + nindex + ", sRecord=" + sRecord + "]";
	}	
}
