/*
 * Periodic task that posts the publisher id to the configuration service. It copies the returned
 * JSON settings into Configuration's static fields, where the ad and search code read them.
 */
package com.jallatix.android.model;

import android.app.Activity;

import com.jallatix.android.http.APPHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class ConfigFetchTask extends TimerTask {
	final ConfigService service;
	ConfigFetchTask(ConfigService service) {
		super();
		this.service = service;
	}
	@Override
	public void run() {
		// When the host is finishing, the singleton is dropped and the cancelled fetch timer is
		// replaced by an empty Timer. The fetch below still runs this one last time.
		if (service.context instanceof Activity && ((Activity) (service.context)).isFinishing()) {
			ConfigService.cs = null;
			service.timer.cancel();
			service.timer = new Timer();
		}
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>(1);
			params.add(new BasicNameValuePair("pid", service.publishId));
			Header[] headers = { new BasicHeader("Content-Type", "application/x-www-form-urlencoded"), new BasicHeader("Host", "config.adservice.example") };
			String responseString = APPHttpClient.sendPost(Configuration.CONFIGURE_SERVICE, params, headers);
			// An empty reply means a non-200 status, so the previous settings stay in place.
			if (responseString != null && !"".equals(responseString)) {
				// parse it
				JSONObject json = new JSONObject(responseString);
				// intervaltime and adanimation arrive as strings and are parsed to int. If a later
				// key is missing, JSONException stops parsing, but values already assigned above
				// it remain.
				Configuration.intervalTime = Integer.parseInt(json.getString("intervaltime"));
				Configuration.adAnimation = Integer.parseInt(json.getString("adanimation"));
				Configuration.adSwitch =  json.getBoolean("adswitch");
				
				JSONObject baidu = json.getJSONObject("baidu");
				Configuration.Baidu.baiduID = baidu.getString("baiduid");
				Configuration.Baidu.gurl = baidu.getString("gurl");
				Configuration.Baidu.url = baidu.getString("url");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
