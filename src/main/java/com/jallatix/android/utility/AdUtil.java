/*
 * Lazily created singleton that parses and decodes text returned by network requests. decodeStr
 * URL-decodes a string, getTelNum strips the slashes from a tel: link, jiexiAdShowData turns a
 * JSON array into a list of maps, and jiexiData turns a key=value&key=value string into a map.
 * Every public method is synchronized on the single instance.
 */
package com.jallatix.android.utility;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUtil {
	private final static String TAG = "AdUtil";
	private static AdUtil instance = null;
	private AdUtil(){
		
	}
	public synchronized static AdUtil getInstance() {
		if (instance == null) {
			instance = new AdUtil();
		}
		return instance;
	}
	/**
	 * A null charset falls back to UTF-8; "a%20b" decodes to "a b". It returns null when url is
	 * null or the charset is not supported.
	 */
	public synchronized String decodeStr(String url, String charset) {
		if (url != null) {
			try {
				if (charset == null) {
					charset = "UTF-8";
				}
				return URLDecoder.decode(url, charset);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	/**
	 * 获取拨打电话的电话号码
	 * 
	 * @param url  形式如：tel://号码
	 * @return
	 */
	public synchronized String getTelNum(String url) {
		if (null != url && !url.trim().equals("")) {
			if (url.startsWith("tel:")) {
				StringBuilder sb = new StringBuilder(url);
				int startindex = sb.toString().indexOf('/');
				if (startindex != -1) {
					sb.delete(startindex, startindex + 2);
				}
				return sb.toString();
			}
		}
		return null;
	}
	/**
	 * 解析服务器返回的广告列表
	 * 
	 * @param webStr
	 *            服务器返回的JSON数组格式字符串
	 * @return 每个Map对象中保存有adid,adgroupid,token；解析失败时返回null
	 */
	public synchronized List<Map<String,Object>> jiexiAdShowData(String webStr) {
		if (null == webStr || webStr.trim().equals("")) {
			return null;
		}
		String netWorkData = StringUtil.replaceBlank(webStr);
		Map<String, Object> map = new HashMap<String, Object>();
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>(); 
		try {
			JSONObject jsonObj = new JSONObject();
			JSONArray ja =  new JSONArray(netWorkData); 
			if(ja != null && ja.length()>0){
				int len = ja.length();
				for(int i = 0; i<len;i++){
					jsonObj = (JSONObject)ja.get(i); 
					if(jsonObj != null){
						// getString throws JSONException when a key is absent, so one incomplete
						// entry makes the whole method return null.
						map.put("adid",jsonObj.getString("adid"));
						map.put("adgroupid",jsonObj.getString("adgroupid"));
						map.put("token",jsonObj.getString("token"));
						list.add(map);
						// A new map is created after each add so entries already in the list are
						// not overwritten by the next element.
						map = new HashMap<String, Object>();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return list;
	}
	/**
	 * 解析网络请求返回的数据字符串
	 * 
	 * @param data
	 *            形如 key1=value1&key2=value2 的字符串
	 * @return Map对象中保存有每个键及其URL解码后的值
	 */
	public synchronized Map<String, Object> jiexiData(String data) {
		if (data == null || data.trim().equals("")) {
			return null;
		}
		String netWorkData = StringUtil.replaceBlank(data);
		Map<String, Object> map = new HashMap<String, Object>();

		String[] elements = netWorkData.split("&");
		if (elements != null && elements.length > 0) {
			int len = elements.length;
			for (int i = 0; i < len; i++) {
				String ele = elements[i];
				if (ele == null || ele.trim().equals("")) {
					continue;
				}
				// "a=1&b=x%20y&c" gives a→"1", b→"x y", c→""; a part such as "k=a=b" keeps only
				// "a", and a repeated key keeps its last value.
				String[] keyValue = ele.split("=");
				if (keyValue == null) {
					continue;
				}
				map.put(keyValue[0],(keyValue.length > 1? decodeStr(keyValue[1], "UTF-8") : ""));
			}

		} else {
			return null;
		}
		return map;
	}
}
