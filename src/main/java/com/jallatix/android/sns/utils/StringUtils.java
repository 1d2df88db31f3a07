/*
 * Small string helpers: a blank check and a query-parameter extractor.
 */
package com.jallatix.android.sns.utils;

public class StringUtils {

	public static String getQueryParam(String key, String url) {
		if (isBlank(key) || isBlank(url)) {
			return null;
		}
		if (url.indexOf(key) == -1) {
			return null;
		}
		// The value starts one character past the key's first match and ends at the next "&" or at
		// the end, e.g. "a" in "x?a=1&b=2" gives "1".
		int startIndex = url.indexOf(key) + key.length() + 1;
		int endIndex = url.indexOf("&", startIndex);
		return url.substring(startIndex, (endIndex == -1) ? url.length() : endIndex);
	}

	public static boolean isBlank(String str) {
		return null == str || "".equals(str.trim());
	}

}
