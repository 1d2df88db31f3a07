/*
 * Sends fire-and-forget HTTP tracking hits for app start and app exit through one shared instance.
 * initialize must store a Context before either send method runs, because getUrlString reads the
 * device ID through it. Each send builds its URL with getUrlString and issues one GET, logging any
 * failure instead of throwing.
 */
package cn.jalvonex.weather.tools;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TracSDK {
	
	private static final String  MY_TAG = "TracSDK";
	private static TracSDK instance = null;
	private Context context;
	
	/**
	 * Formats to whole seconds only, so the epoch value derived from it in getUrlString carries no
	 * milliseconds.
	 */
	private SimpleDateFormat sdf = 
		new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	public static TracSDK getInstance() {
		if(instance == null) {
			instance = new TracSDK();
		}
		return instance;
	}
	
	public boolean initialize(Context context) {
		this.context = context;
		return true;
	}
	
	public void sendTracOnAppStart(String appID) {
		String strUrl = getUrlString(appID, "1");
		try {
			URL url = new URL(strUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.connect();
			if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK){
				connection.connect();
			}
		} catch (Exception e) {
			Log.e(MY_TAG,"sendTracOnStart method error",e);
		}
	}
	
	public void sendTracOnAppExit(String appID) {
		String strUrl = getUrlString(appID, "2");
		try {
			URL url = new URL(strUrl);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Caps connection setup at 1000 ms; getResponseCode on the next line opens the
			// connection and sends the request by itself.
			connection.setConnectTimeout(1000);
			if(connection.getResponseCode()!=HttpURLConnection.HTTP_OK){
				connection.connect();
			}
		} catch (Exception e) {
			Log.e(MY_TAG,"sendTracOnStart method error",e);
		}
	}	
	
	public String getUrlString(String appID, String sign) {
		StringBuffer sbUrl = new StringBuffer();
		try {
			// Round-trips the current time through the "dd/MM/yyyy HH:mm:ss" text: 12:00:00.750
			// formats without the .750, parses back to a multiple of 1000 ms, and dividing by 1000
			// gives exact epoch seconds.
			String recordTime = sdf.format(new Date());
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			long lRecordTime = sdf.parse(recordTime).getTime()/1000;
			
			// Without initialize, context is null and this throws before anything is appended, so
			// the method returns "" and the sender's new URL("") fails and is logged.
			TelephonyManager tm = 
				(TelephonyManager)(context.getSystemService(Context.TELEPHONY_SERVICE));
			String uniqueID = tm.getDeviceId();
			
			// The result has the form base + "1-<seconds>-x.gif?aid=<appID>&uid=<device id>", with
			// sign "1" for app start and "2" for app exit.
			sbUrl.append("http://tracking.example/trc/A1/");
			sbUrl.append(sign);
			sbUrl.append("-");
			sbUrl.append(lRecordTime);
			sbUrl.append("-x.gif?aid=");
			sbUrl.append(appID);
			sbUrl.append("&uid=");
			sbUrl.append(uniqueID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sbUrl.toString();
	}
}
