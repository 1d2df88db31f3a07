/*
 * Splits a response page into two JSON sections found between comment markers. The array of ad
 * objects becomes Data entries in cacheData, and an optional string array becomes globalCacheList.
 * fillByString must run before getLandingList, which reads cacheData to list the landing-page URLs
 * of ads flagged for landing-page caching.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.utility.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAdJson extends AbsMessageVO implements IResAdMsg{
	public List<Data> cacheData;
	public String jsonObjs;
	public String totlaHtml;
	
	public List<String> globalCacheList;
	
	
	
	
	/**
	 * Returns null when cacheData is null or empty. Otherwise it returns a list, possibly empty,
	 * holding the landingPageURL of each ad whose landingList is non-empty.
	 */
	public List<String> getLandingList(){
		List<String> list = null;
		if(cacheData!=null && cacheData.size()>0){
			list = new ArrayList<String>(); 
			int i = 0,len = cacheData.size();
			Data data;
			for(;i<len;i++){
				data = cacheData.get(i);
				if(data!=null && data.landingList!=null && data.landingList.size()>0){
					list.add(data.landingPageURL);
				}
			}
		}
		return list;
	}
	
	private final String globalCacheBegin = "/*cache begin*/";
	private final String globalCacheEnd = "/*cache end*/",jsonObjsBegin="/*ad_datas_begin*/",
		jsonObjsEnd="/*ad_datas_end*/",cacheItem="cache_items";
		
	private final static String TAG = "ResponseAdJson";
  public ResponseAdJson(){
	  
  }
	
	@Override
	public void fillByString(String jsonString) {
		// Null or blank input returns at once and leaves every field as it was.
		if(jsonString==null||"".equals(jsonString.trim())){
			return;
		}
		totlaHtml = jsonString;
		cacheData = new ArrayList<Data>();
		// When the marker is missing, indexOf gives -1, so begin is one less than the marker
		// length and the test below catches it. When the marker is found at index 1, begin is 1 +
		// 15 = 16, just past it. The content ends at the last end marker.
		int begin = jsonString.indexOf(globalCacheBegin)+globalCacheBegin.length();
		int end = jsonString.lastIndexOf(globalCacheEnd);
		String stringCache = begin < globalCacheBegin.length() || end < begin ? "" : jsonString.substring(begin, end);
		begin = jsonString.indexOf(jsonObjsBegin)+jsonObjsBegin.length();
		end = jsonString.lastIndexOf(jsonObjsEnd);
		// Missing or misordered markers give "[]", so no ads are parsed.
		jsonObjs = begin < jsonObjsBegin.length() || end < begin ? "[]" : jsonString.substring(begin, end);
		try {
			JSONArray jsonArray = new JSONArray(jsonObjs);
			int len = jsonArray.length(),i=0,j=0,itemCount=0;
			Data item;
			JSONObject json;
			JSONArray cacheItemArray;
			for(i=0;i<len;i++){
				item = new Data();
				json = (JSONObject) jsonArray.opt(i);
				// getString and getJSONArray throw when a key is absent. The catch then ends
				// parsing, keeping ads already added and skipping the cache section.
				item.bannerURL = json.getString(Data.BANNER);
				item.landingPageURL = json.getString(Data.LDP);
				cacheItemArray= json.getJSONArray(cacheItem);
				if(cacheItemArray!=null && cacheItemArray.length()>0){
					item.bannerList = new ArrayList<String>();
					item.landingList = new ArrayList<String>();
					itemCount = cacheItemArray.length();
					for(j=0;j<itemCount;j++){
						// The lists receive the marker words themselves, so they act as flags:
						// landingList is non-empty only when cache_items contains "landingpage".
						if(Data.BANNER.equals(cacheItemArray.getString(j))){
							item.bannerList.add(cacheItemArray.getString(j));
							
						}
						if(Data.LDP.equals(cacheItemArray.getString(j))){
							item.landingList.add(cacheItemArray.getString(j));
							
						}
					}
				}
				cacheData.add(item);
				item = null;
			}
			
			// When this section is blank, globalCacheList keeps any value from an earlier call,
			// unlike cacheData, which is replaced each time.
			if(stringCache==null||"".equals(stringCache.trim())){
				return;
			}
			stringCache = StringUtil.replaceBlank(stringCache).trim();
			jsonArray = new JSONArray(stringCache);
			if(jsonArray!=null && jsonArray.length()>0){
				globalCacheList = new ArrayList<String>();
				for(i=0;i<jsonArray.length();i++){
					globalCacheList.add(jsonArray.getString(i));
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public class Data{
		public static final String LDP = "landingpage";
		public static final String BANNER = "banner";
		public static final String ICON = "icon";
		/**
		 * banner 广告图片地址
		 */
		public String bannerURL;
		/**
		 * landing page地址
		 */
		public String landingPageURL;
		/**
		 * icon图标的地址
		 */
		public String iconURL;
		
		public List<String> bannerList,landingList;
	}

}
