package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.utils.DateUtils;
import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

/**
 * 新浪微博的一条微博
 *
 */
public class SinaStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private String idstr;
	private String mid;
	private String text;
	private Date createdAt;
	private SinaUser user = null;// 作者，返回中有 user 时才有

	public SinaStatus(JSONObject status) {
		if (status != null) {
			this.id = JSONUtils.getLong("id", status);
			this.idstr = JSONUtils.getString("idstr", status);
			this.mid = JSONUtils.getString("mid", status);
			this.text = JSONUtils.getString("text", status);
			this.createdAt = DateUtils.parseDate(JSONUtils.getString("created_at", status), "EEE MMM dd HH:mm:ss z yyyy");
			if (!status.isNull("user")) {
				this.user = new SinaUser(JSONUtils.asJSONObject(JSONUtils.getString("user", status)));
			}
		}
	}

	public long getId() {
		return id;
	}

	public String getIdstr() {
		return idstr;
	}

	public String getMid() {
		return mid;
	}

	public String getText() {
		return text;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public SinaUser getUser() {
		return user;
	}

	@Override
	public String toString() {
		return "SinaStatus [id=" + id + ", idstr=" + idstr + ", mid=" + mid + ", text=" + text + ", createdAt="
				+ createdAt + ", user=" + user + "]";
	}

}
