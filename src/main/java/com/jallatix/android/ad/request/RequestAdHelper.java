/*
 * HTTP helper for the ad SDK. It posts serialized IReqAdMsg requests to a fixed server URL and
 * parses the UTF-8 body into a ResponseAdJson. It also fetches landing-page JSON for a list of
 * URLs and downloads raw resources. All HttpClient work goes through the httpClient field: each
 * request shuts down the previous client and builds a new one with 2-second connect and read
 * timeouts. close() shuts the client down and clears the field, so a response body must be read
 * before the next request or close.
 */
package com.jallatix.android.ad.request;

import android.util.Log;

import com.jallatix.android.utility.LogExceptionUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class RequestAdHelper {

	private final String TAG = "RequestAdHelper";
	private HttpClient httpClient = null;

	/**
	 * 通过RequestList获取对应的LandingPage页面
	 * 
	 * @param lpgUrlList
	 *            lpg地址列表
	 * @return 出错时为null
	 */
	public Map<String, IResAdMsg> getLandingPageJson(List<String> lpgUrlList) {
		// Returns null for a null or empty list, an empty body, a failed fetch or an exception; a
		// partially filled map is never returned.
		Map<String, IResAdMsg> map = null;
		if (lpgUrlList == null || lpgUrlList.size() < 1) {
			return map;
		}
		map = new HashMap<String, IResAdMsg>();
		String lpgUrl = null;
		IResAdMsg resPageResult = new ResponseAdJson();
		try {

			for (int i = 0, j = lpgUrlList.size(); i < j; i++) {
				lpgUrl = lpgUrlList.get(i);// 每个lpgurl请求地址
				HttpResponse response = getLpgResponse(lpgUrl);
				if (response != null) {
					String resultStr = EntityUtils.toString(response.getEntity(), "UTF-8");
					if (resultStr == null || resultStr.trim().equals("")) {
						Log.e(TAG, "lpgurl对应的html json文件内容为空");
						return null;
					} else {
						resPageResult.fillByString(resultStr);
						map.put(lpgUrl, resPageResult);
						// A fresh ResponseAdJson follows each put, so every URL maps to its own
						// filled object; a repeated URL keeps its last result.
						resPageResult = new ResponseAdJson();
					}
				} else {
					Log.e(TAG, "根据Lpgurl去获取landingpage内部文件内容失败..");
					return null;
				}
			}

		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
			map = null;
		} finally {
			// Runs on the early returns too, so the client is always shut down after the last body
			// is read.
			close();
		}

		return map;
	}

	/**
	 * 
	 * 获取请求返回的response内容
	 * 
	 * @param lpgurl
	 *            lpg地址
	 * @return 失败时为null
	 */
	private HttpResponse getLpgResponse(String lpgurl) {
		// Returns null for a blank URL, a non-200 status or any exception.
		HttpResponse response = null;
		if (lpgurl == null || lpgurl.trim().equals("")) {
			return null;
		}

		HttpParams params = new BasicHttpParams();
		// 2000 ms read timeout and 2000 ms connect timeout for the new client.
		HttpConnectionParams.setSoTimeout(params, 2000);
		HttpConnectionParams.setConnectionTimeout(params, 2000);
		try {
			// Shutting down the previous client also releases any connection its unread response
			// still holds, so the caller's earlier response becomes unreadable.
			if (this.httpClient != null) {
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			this.httpClient = new DefaultHttpClient(params);
			HttpGet httpget = new HttpGet(lpgurl);
			response = httpClient.execute(httpget);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
			response = null;
		}

		return response;
	}

	/**
	 * 关闭网络
	 */
	public void close() {
		try {
			if (httpClient != null && httpClient.getConnectionManager() != null) {
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The field is cleared even if shutdown throws, so the next request always builds a
			// fresh client.
			httpClient = null;
		}
	}

	/**
	 * 资源流的统一获取
	 * 
	 * @param url
	 *            地址
	 * @throws MalformedURLException
	 */
	public byte[] getResourceStream(String url) throws MalformedURLException {
		// Returns an empty array, never null, for a blank URL or an IOException;
		// MalformedURLException is a subclass of IOException, so it is caught here as well.
		byte[] buffer = new byte[0];
		if (url == null || "".equals(url.trim())) {
			return buffer;
		}
		InputStream is = null;
		try {
			URL murl = new URL(url);
			is = murl.openStream();
			buffer = convertInputStreamToByteArray(is);
		} catch (IOException e) {
			return buffer;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return buffer;
	}

	/**
	 * 输入流转byte[]数据
	 * 
	 * @param is
	 *            流来源
	 */
	public static byte[] convertInputStreamToByteArray(InputStream is) {
		byte[] bytes = new byte[0];
		BufferedInputStream bis = null;
		ByteArrayOutputStream baos = null;
		try {
			bis = new BufferedInputStream(is);
			baos = new ByteArrayOutputStream();
			// Copies one byte per read through the buffer; an IOException midway leaves bytes as
			// the empty array and drops bytes already read.
			int temp = bis.read();
			while (temp != -1) {
				baos.write((byte) temp);
				temp = bis.read();
			}
			bytes = baos.toByteArray();// 得到byte数组
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				if (bis != null) {
					// Closing bis also closes the caller's stream, so the caller cannot reuse it
					// afterwards.
					bis.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bytes;
	}

	// HTTP POST服务，用于发送广告请求和广告跟踪
	HttpClient sharedClient = null;

	/**
	 * Posts the request bytes to the fixed SDK server URL and returns the response with its entity
	 * unread, or null on a non-200 status or an exception, both of which are logged.
	 */
	private HttpResponse sendPost(IReqAdMsg request) {
		HttpResponse response = null;
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setSoTimeout(params, 2000);
		HttpConnectionParams.setConnectionTimeout(params, 2000);
		try {
			if (this.httpClient != null) {
				httpClient.getConnectionManager().closeExpiredConnections();
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			this.httpClient = new DefaultHttpClient(params);
			HttpPost httpost = new HttpPost("http://sdk-server.example/sdk/default.js");
			byte[] bytes = request.GetBinaryStream();
			httpost.setEntity(new ByteArrayEntity(bytes));
			response = httpClient.execute(httpost);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				JallaTixDebug.log("JallaTixSDK", "Server has no response");
				return null;
			}
		} catch (Exception e) {
			LogExceptionUtil.getInstance().logExcep(TAG, e);
			JallaTixDebug.log("service", "req helper " + e.getMessage());
			response = null;
		}
		return response;
	}

	/**
	 * False while sendAdRequeset is running; every return path in it sets the flag back to true.
	 */
	public boolean canRequest = true;

	/**
	 * The response is thrown away unread, and the client stays open until the next request or
	 * close().
	 */
	public void ReportMsg(IReqAdMsg request) {
		sendPost(request);
	}

	public String currentUrl;

	/**
	 * 请求广告返回响应
	 * 
	 * @param request
	 *            广告请求
	 * @return 失败时为null
	 */
	public IResAdMsg sendAdRequeset(IReqAdMsg request) {
		canRequest = false;
		IResAdMsg result = null;
		JallaTixDebug.log("RequestAd", request.toString());
		HttpResponse response = sendPost(request);
		result = new ResponseAdJson();
		// This branch sits outside the try, so it calls close itself.
		if (response == null) {
			Log.e(TAG, "服务器返回NULL");
			canRequest = true;
			close();
			return null;
		} else {
			try {
				String resultStr = EntityUtils.toString(response.getEntity(), "UTF-8");
				// An empty body yields null; the finally block still closes the client.
				if (resultStr == null || resultStr.trim().equals("")) {
					Log.e(TAG, "广告响应数据为null....");
					canRequest = true;
					return null;
				} else {
					result.fillByString(resultStr);
					canRequest = true;
				}
			} catch (Exception e) {
				Log.e(TAG, "抛异常了》。。。。。。"+e.getMessage());
				JallaTixDebug.log("JallaTixSDK", "get response stream error");
				canRequest = true;
				return null;
			} finally {
				close();
			}
		}

		return result;
	}
}
