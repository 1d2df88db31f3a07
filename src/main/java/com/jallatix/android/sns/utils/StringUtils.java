/*
 * Small string helpers: a blank check and a query-parameter extractor.
 */
package com.jallatix.android.sns.utils;

public class StringUtils {

	public static String getQueryParam(String key, String url) {
		if (isBlank(key) || isBlank(url)) {
			return null;
		}
		// The key counts only as a whole parameter name: at the start or after "?", "&" or "#",
		// and followed by "=".
		int keyIndex = url.indexOf(key + "=");
		while (keyIndex > 0 && "?&#".indexOf(url.charAt(keyIndex - 1)) == -1) {
			keyIndex = url.indexOf(key + "=", keyIndex + 1);
		}
		if (keyIndex == -1) {
			return null;
		}
		// The value starts just past the "=" and ends at the next "&" or at the end, e.g. "a" in
		// "x?ba=0&a=1&b=2" gives "1".
		int startIndex = keyIndex + key.length() + 1;
		int endIndex = url.indexOf("&", startIndex);
		return url.substring(startIndex, (endIndex == -1) ? url.length() : endIndex);
	}

	public static boolean isBlank(String str) {
		return null == str || "".equals(str.trim());
	}

}
