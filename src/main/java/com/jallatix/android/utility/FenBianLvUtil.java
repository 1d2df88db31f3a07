/*
 * Maps a screen resolution string to the AdSize to request, using a fixed table held by one
 * eagerly created instance. Keys put the larger dimension first, such as "800x480", and the table
 * is a synchronized map.
 */
package com.jallatix.android.utility;

import com.jallatix.android.ad.AdSize;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FenBianLvUtil {
	private static FenBianLvUtil instance = new FenBianLvUtil();
	private final String TAG = "FenBianLvUtil";
	private Map<String,AdSize> map = null;
	
	private FenBianLvUtil(){
		map = Collections.synchronizedMap(new HashMap<String, AdSize>());
		map.put("320x240", AdSize.Size_320X48);
		map.put("480x320", AdSize.Size_320X48);
		map.put("800x480", AdSize.Size_480X72);
		map.put("854x480", AdSize.Size_480X72);
		map.put("960x640", AdSize.Size_540X80);
		map.put("960x540", AdSize.Size_540X80);
		map.put("800x600", AdSize.Size_540X80);
		map.put("1024x600", AdSize.Size_540X80);
		map.put("1024x768", AdSize.Size_748X110);
		map.put("1280x800", AdSize.Size_748X110);
	}
	
	public static FenBianLvUtil getInstance(){
		if(instance == null){
			instance = new FenBianLvUtil();
		}
		return instance;
	}
	
	/**
	 * A null, blank or unlisted resolution falls back to the "800x480" entry, so "1920x1080"
	 * yields Size_480X72.
	 */
	public AdSize getSizeByFenBianLv(String fenbianlv){
		if(fenbianlv == null || "".equalsIgnoreCase(fenbianlv.trim())){
			return this.map.get("800x480");
		}else{
			if(this.map.containsKey(fenbianlv)){
				return this.map.get(fenbianlv);
			}else{
				return this.map.get("800x480");
			}
		}
	}
}
