/*
 * Formats the current time as text for a chosen time zone and pattern through a lazily created
 * single instance.
 */
package com.jallatix.android.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
	
	private static TimeUtil instance = null;
	
	/**
	 * 获取单例（非线程安全）
	 */
	public static TimeUtil getInstance(){
		if(instance == null){
			instance = new TimeUtil();
		}
		return instance;
	}

	/**
	 * 单例要定义成private类型，
	 */
	private TimeUtil() {
	}
	
	/**
	 * 获取时区及日期
	 */
	public String getFormatedDateString(String timeZone, String format) {
		String date = "";
		try{
			TimeZone tz = null;
			// Null or blank uses the device zone; an ID that TimeZone does not recognise gives
			// GMT.
			if (timeZone == null || "".equals(timeZone.trim())) {
				tz = TimeZone.getDefault();
			} else {
				tz = TimeZone.getTimeZone(timeZone);
			}
			String formatDate = "";
			if (format == null || "".equals(format.trim())) {
				// The default pattern gives fourteen digits, year through seconds.
				formatDate = "yyyyMMddHHmmss";
			} else {
				formatDate = format;
			}
			SimpleDateFormat formater = new SimpleDateFormat(formatDate);
			formater.setTimeZone(tz);
			date = formater.format(new Date());
		}catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}
}
