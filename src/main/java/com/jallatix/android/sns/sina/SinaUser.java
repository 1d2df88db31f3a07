package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.utils.DateUtils;
import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新浪微博的用户信息
 *
 */
public class SinaUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String screenName;
	private String name;
	private String location;
	private String description;
	private String profileImageUrl;

	private long followersCount;
	private long friendsCount;
	private long statusesCount;
	private Date createdAt;

	public SinaUser(JSONObject user) {
		if (user != null) {
			this.id = JSONUtils.getLong("id", user);
			this.screenName = JSONUtils.getString("screen_name", user);
			this.name = JSONUtils.getString("name", user);
			this.location = JSONUtils.getString("location", user);
			this.description = JSONUtils.getString("description", user);
			this.profileImageUrl = JSONUtils.getString("profile_image_url", user);

			this.followersCount = JSONUtils.getLong("followers_count", user);
			this.friendsCount = JSONUtils.getLong("friends_count", user);
			this.statusesCount = JSONUtils.getLong("statuses_count", user);
			this.createdAt = DateUtils.parseDate(JSONUtils.getString("created_at", user), "EEE MMM dd HH:mm:ss z yyyy");
		}
	}

	/**
	 * 解析返回结果中的 users 列表
	 */
	public static List<SinaUser> constructUser(JSONObject json) {
		List<SinaUser> users = new ArrayList<SinaUser>();
		JSONArray list = JSONUtils.asJSONArray(JSONUtils.getString("users", json));
		if (list != null) {
			for (int i = 0; i < list.length(); i++) {
				JSONObject user = JSONUtils.getJSONObject(i, list);
				if (user != null) {
					users.add(new SinaUser(user));
				}
			}
		}
		return users;
	}

	/**
	 * 解析分页的用户列表，带游标和总数
	 */
	public static SinaUserWapper constructWapperUsers(JSONObject json) {
		return new SinaUserWapper(constructUser(json), JSONUtils.getLong("next_cursor", json),
				JSONUtils.getLong("previous_cursor", json), JSONUtils.getLong("total_number", json));
	}

	public long getId() {
		return id;
	}

	public String getScreenName() {
		return screenName;
	}

	public String getName() {
		return name;
	}

	public String getLocation() {
		return location;
	}

	public String getDescription() {
		return description;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public long getFollowersCount() {
		return followersCount;
	}

	public long getFriendsCount() {
		return friendsCount;
	}

	public long getStatusesCount() {
		return statusesCount;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	@Override
	public String toString() {
		return "SinaUser [id=" + id + ", screenName=" + screenName + ", name=" + name + ", location=" + location
				+ ", followersCount=" + followersCount + ", friendsCount=" + friendsCount + ", statusesCount="
				+ statusesCount + ", createdAt=" + createdAt + "]";
	}

}
