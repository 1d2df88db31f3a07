/*
 * Parses a date string with the given pattern, returning null when the input is blank or does not
 * match it.
 */
package com.jallatix.android.sns.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static Date parseDate(String str, String format) {
        if (null == str || "".equals(str.trim())) {
            return null;
        }
        SimpleDateFormat sdf = null;
        // Only this exact pattern is read with English day and month names in GMT; every other
        // pattern uses the China locale and a fixed GMT+08:00 zone.
        if ("EEE MMM dd HH:mm:ss z yyyy".equals(format)) {
        	sdf = new SimpleDateFormat(format, Locale.ENGLISH);
           	sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        } else {
        	sdf = new SimpleDateFormat(format, Locale.CHINA);
           	sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		}
        Date date = null;
        try {
            synchronized (sdf) {
            	date = sdf.parse(str);
            }
        } catch (ParseException pe) {
            // A parse failure yields null instead of an exception, so callers must check the
            // result.
            date = null;
        }
        return date;
    }

}
