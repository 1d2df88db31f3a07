/*
 * Sends stored track messages over the network and deletes each one from the database once its
 * request succeeds. The first getInstance call opens the shared SQL manager before starting a
 * background TrackSendTask, which relies on that static sqlManager already being set. interTime,
 * 5000 ms by default, is that task's pause between rounds.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.os.Handler;

import com.jallatix.android.utility.LogExceptionUtil;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SendTrackHelper 
{
	public static final String TAG = "SendTrackHelper";
	private static final int PER_GET_NUM = 3;
	 	
	static int interTime = 5 * 1000;
	private static Context mycontext = null;
	private static SendTrackHelper instance = null;
	static JallaTixSqliteManager sqlManager = null;
	
	private static boolean isExit = false;
	/**
	 * Created with the constructing thread's Looper, so the first getInstance call must come from
	 * a thread that has one.
	 */
	private Handler handler = new Handler();
	private Thread sendTrackThread = null;

	private SendTrackHelper()
	{	
		sendTrackThread = new Thread(new TrackSendTask(this));
		sendTrackThread.start();
	}

	public static synchronized  SendTrackHelper getInstance(Context context)
	{
		if(instance == null)
		{ 
			mycontext = context;
			sqlManager = JallaTixSqliteManager.getSqlManager(mycontext);			
			instance = new SendTrackHelper();
		}
		return instance;
	}

	public static synchronized void setExit(boolean isEX)
	{
		isExit = isEX;
	}

	public static synchronized void setInterTime(int interT)
	{
		interTime = interT;
	}

	/**
	 * Treats msg as the full URL and issues a GET with 4-second connect and read timeouts. The
	 * record is removed only on a 200 or 302 reply; any other status, timeout or error leaves it
	 * stored, so a later round retries it.
	 */
	final synchronized void sendOneTrackMsg(long ID,String msg)
	{
		//发送请求
		HttpClient httpClient = null;
		try 
		{
			HttpParams httpParameters = new BasicHttpParams();
			// Set the timeout in milliseconds until a connection is established.
			int timeoutConnection = 4000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			// Set the default socket timeout (SO_TIMEOUT) in milliseconds 
			// which is the timeout for waiting for data.
			int timeoutSocket = 4000;
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);	

			httpClient = new DefaultHttpClient(httpParameters);
			HttpGet getMethod = new HttpGet(msg);
			HttpResponse response = httpClient.execute(getMethod);
			int statusCode = response.getStatusLine().getStatusCode(); 
			if (HttpStatus.SC_OK == statusCode || HttpStatus.SC_MOVED_TEMPORARILY == statusCode) 
			{
				//remove
				sqlManager.deleteRecord(Long.toString(ID));	
			}
		}
		catch (Exception ex) 
		{			
			LogExceptionUtil.getInstance().logExcep(TAG, ex);
		}
		finally
		{
			// A new client is built for each message, so its connection manager is shut down every
			// time to release its sockets.
			try
			{
				if(null != httpClient)
				{
					httpClient.getConnectionManager().closeExpiredConnections();			
					httpClient.getConnectionManager().shutdown();
					httpClient = null;
				}
			}
			catch(Exception e)
			{	
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}
		}
	}
}
