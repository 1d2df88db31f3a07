/*
 * Holds a process-wide queue of pending track items and, on the first getInstance call, starts a
 * background thread that drains that queue into the database. The first Context given is kept in a
 * static field for that thread to use. interTime sets the pause in milliseconds between drains,
 * 5000 by default.
 */
package com.jallatix.android.track;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SendTODBHelper 
{
	public static final String TAG = "SendTODBHelper";

	static int interTime = 5 * 1000;
	static Context mycontext = null;
	
	static SendTODBHelper instance = null;
	
	Queue<Object> trackQueue = null;
	
	Thread sendDBThread = null;
	
	private SendTODBHelper()
	{
		trackQueue = new ConcurrentLinkedQueue<Object>();
		sendDBThread = new TrackDbWriterThread(this);
		sendDBThread.start();
	}
	
	public static synchronized SendTODBHelper getInstance(Context context)
	{
		if(instance == null)
		{ 
			mycontext = context;
			instance = new SendTODBHelper();
		}
		return instance;
	}

	public synchronized static void setInterTime(int interT)
	{
		interTime = interT;
	}
	
	public synchronized Queue<Object> getTrackQueue()
	{
		return trackQueue;
	}
}
