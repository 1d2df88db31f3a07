/*
 * Wraps org.json parsing and field access so that failures become null instead of exceptions. The
 * parse helpers turn blank or malformed text into null. The typed getters all read through
 * getString(name, jsonObject) and map a missing, empty or "null" value to false or -1, while text
 * that is present but not a number still throws from the number parser.
 */
package com.jallatix.android.sns.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {

	public static JSONArray asJSONArray(String str) {
        JSONArray jsonArray = null;
        try {
            if (null == str || "".equals(str.trim())) {
            	jsonArray = null;
            } else {
            	jsonArray = new JSONArray(str);
            }
        } catch (Exception je) {
        	jsonArray = null;
        }
        return jsonArray;
    }

    public static JSONArray asJSONArray(JSONObject json) {
        JSONArray jsonArray = null;
        try {
            if (null == json) {
            	jsonArray = null;
            } else {
                // The object's own text starts with "{", which the JSONArray constructor rejects,
                // so the catch below sets the result to null.
                String str = json.toString();
                if (null == str || "".equals(str.trim())) {
                	jsonArray = null;
                } else {
                	jsonArray = new JSONArray(str);
                }
            }
        } catch (Exception je) {
        	jsonArray = null;
        }
        return jsonArray;
    }

    public static JSONObject asJSONObject(String str) {
        JSONObject jsonObject = null;
        try {
            if (null == str || "".equals(str.trim())) {
            	jsonObject = null;
            } else {
            	jsonObject = new JSONObject(str);
            }
        } catch (JSONException je) {
        	jsonObject = null;
        }
        return jsonObject;
    }

	public static boolean getBoolean(String name, JSONObject jsonObject) {
		String value = getString(name, jsonObject);
		if (null == value || "".equals(value) || "null".equals(value)) {
			return false;
		} else {
			// Boolean.valueOf returns true only for "true", ignoring case; any other text gives
			// false.
			return Boolean.valueOf(value).booleanValue();
		}
	}

	public static double getDouble(String name, JSONObject jsonObject) {
		String value = getString(name, jsonObject);
		if (null == value || "".equals(value) || "null".equals(value)) {
			// A stored -1 cannot be told apart from this default.
			return -1;
		} else {
			return Double.parseDouble(value);
		}
	}

	public static int getInt(String name, JSONObject jsonObject) {
		String value = getString(name, jsonObject);
		if (null == value || "".equals(value) || "null".equals(value)) {
			return -1;
		} else {
			return Integer.parseInt(value);
		}
	}

	public static JSONObject getJSONObject(int idx, JSONArray jsonArray) {
		try {
			// Negative indexes, null and empty arrays return null up front; an index past the end
			// throws JSONException, which is also mapped to null.
			if (null == jsonArray || jsonArray.length() == 0 || idx < 0) {
				return null;
			} else {
				return jsonArray.getJSONObject(idx);
			}
		} catch (JSONException je) {
			return null;
		}
	}

	public static long getLong(String name, JSONObject jsonObject) {
		String value = getString(name, jsonObject);
		if (null == value || "".equals(value) || "null".equals(value)) {
			return -1l;
		} else {
			return Long.parseLong(value);
		}
	}

	public static String getString(int idx, JSONArray jsonArray) {
		try {
			if (idx < 0 || null == jsonArray || jsonArray.length() == 0) {
				return null;
			} else {
				return jsonArray.getString(idx);
			}
		} catch (JSONException je) {
			return null;
		}
	}

	public static String getString(String name, JSONObject jsonObject) {
		try {
			if (null == jsonObject || null == name || "".equals(name.trim())) {
				return null;
			} else {
				// org.json's getString throws JSONException for a missing key, which is caught
				// below and turned into null.
				return jsonObject.getString(name);
			}
		} catch (JSONException je) {
			return null;
		}
	}

}
