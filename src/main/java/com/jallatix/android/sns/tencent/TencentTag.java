/*
 * Turns a JSON array of tag objects into TencentTag values. constructTags builds one tag per JSON
 * object, and the constructor reads its id and name through JSONUtils.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 腾讯微博用户的标签
 *
 */
public class TencentTag implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public TencentTag(JSONObject jsonObject) {
		id = JSONUtils.getString("id", jsonObject);
		name = JSONUtils.getString("name", jsonObject);
	}

	public static List<TencentTag> constructTags(JSONArray jsonArray) {
		// Stays null for a null or empty array, so callers get null rather than an empty list.
		List<TencentTag> result = null;

		if (jsonArray != null && jsonArray.length() != 0) {
			result = new ArrayList<TencentTag>();
			for (int i = 0; i < jsonArray.length(); ++i) {
				JSONObject jsonObject = JSONUtils.getJSONObject(i, jsonArray);
				// Entries for which JSONUtils returns null are skipped; for example, three entries
				// with one null give two tags.
				if (jsonObject == null)
					continue;
				result.add(new TencentTag(jsonObject));
			}
		}
		return result;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "TencentTag [id=" + id + ", name=" + name + "]";
	}
}
