/*
 * Network checks made before each fetch: whether the device has an active network, and whether a
 * URL answers at all.
 */
package cn.jalvonex.weather.utils;

import android.content.Context;

import com.jallatix.android.utility.JallatixUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class ConnectionUtils {

	/**
	 * 判断是否连接网络
	 */
	public boolean isConnectInternet(Context context) {
		return JallatixUtils.netAvailable(context);
	}

	/**
	 * 判断URL地址是否可以连接：应答200即为可连接
	 */
	public boolean urlConnection(String strUrl) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(strUrl).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
