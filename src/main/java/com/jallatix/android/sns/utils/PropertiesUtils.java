/*
 * Looks up configuration values, preferring JVM system properties over the given Properties, then
 * expands "{name}" placeholders in the result. The typed getters parse that string and fall back
 * to -1, or false, when it is absent or not a number.
 */
package com.jallatix.android.sns.utils;

import java.security.AccessControlException;
import java.util.Properties;

public class PropertiesUtils {
	
	public static boolean getBooleanProperty(Properties pro, String name) {
		String value = getProperty(pro, name);
		return Boolean.valueOf(value);
	}

	public static int getIntProperty(Properties pro, String name) {
		String value = getProperty(pro, name);
		try {
			// Integer.parseInt(null) throws NumberFormatException, so an absent property also
			// gives -1.
			return Integer.parseInt(value);
		} catch (NumberFormatException ignore) {
			return -1;
		}
	}

	public static long getLongProperty(Properties pro, String name) {
		String value = getProperty(pro, name);
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException ignore) {
			return -1;
		}
	}

	public static String getProperty(Properties pro, String name) {
		return getProperty(pro, name, null);
	}

	public static String getProperty(Properties pro, String name, String fallbackValue) {
		String value;
		try {
			// With a non-null fallbackValue this lookup never returns null, so the Properties
			// object is read only when no fallback is given.
			value = System.getProperty(name, fallbackValue);
			if (value == null) {
				value = pro.getProperty(name);
			}
			if (value == null) {
				// A "name.fallback" entry names another system property to read instead.
				String fallback = pro.getProperty(name + ".fallback");
				if (fallback != null) {
					value = System.getProperty(fallback);
				}
			}
		} catch (AccessControlException ace) {
			// When reading system properties is denied, the caller's fallback is used and the
			// Properties object is skipped.
			value = fallbackValue;
		}
		return replace(pro, value);
	}

	// Expands "{name}" placeholders with property values, recursively until nothing changes
	private static String replace(Properties pro, String value) {
		if (null == value) {
			return value;
		}
		String newValue = value;
		int openBrace = value.indexOf("{", 0);
		if (-1 != openBrace) {
			int closeBrace = value.indexOf("}", openBrace);
			if (closeBrace > openBrace + 1) {
				String name = value.substring(openBrace + 1, closeBrace);
				if (name.length() > 0) {
					// Each pass replaces only the first placeholder, e.g. "{a}/{b}" becomes
					// "x/{b}", and the recursion handles the rest; "{}" is left unchanged, and a
					// name that does not resolve is inserted as the text "null".
					newValue = newValue.substring(0, openBrace) + getProperty(pro, name) + newValue.substring(closeBrace + 1);
				}
			}
		}
		if (newValue.equals(value)) {
			return value;
		} else {
			return replace(pro, newValue);
		}
	}

}
