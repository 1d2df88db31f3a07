/*
 * Builds a JSON array text holding two objects and parses it with org.json, printing the stack
 * trace if the text is malformed; the parsed array is discarded.
 */
package com.jallatix.android.utility;

import org.json.JSONArray;
import org.json.JSONException;

public class Test {

	public static void main(String[] args) {
		String s = "[{\"vipnum\":\"10001\",\"name\":\"小白\",\"occuption\":\"医生\",\"phonenum\":\"10000000001\"},"
				+ "{\"vipnum\":\"10002\",\"name\":\"小红\",\"occupation\":\"学生\",\"phonenum\":\"10000000002\"}]";
		try {
			new JSONArray(s);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
