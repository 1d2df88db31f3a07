/*
 * Holds an OAuth 2.0 token returned by Sina: the access token, its lifetime, a refresh token and
 * the local time it was built. It is Serializable so it can be stored, and SinaApp keeps one in a
 * static field.
 */
package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class SinaAccessToken implements Serializable {
	private static final long serialVersionUID = 1L;
	private String accessToken;
	private long expiresIn;
	private String refreshToken;
	private Date createdAt;

	public SinaAccessToken() {
	}

	/**
	 * createdAt records when this object was parsed on the device, not a time sent by the server.
	 */
	public SinaAccessToken(JSONObject jsonObject) {
		this.accessToken = JSONUtils.getString("access_token", jsonObject);
		this.expiresIn = JSONUtils.getLong("expires_in", jsonObject);
		this.refreshToken = JSONUtils.getString("refresh_token", jsonObject);
		this.createdAt = new Date();
	}

	public String getAccessToken() {
		return accessToken;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	/**
	 * getExpireIn and getExpiresIn both return the same field.
	 */
	public long getExpireIn() {
		return expiresIn;
	}

	public long getExpiresIn() {
		return expiresIn;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
	}

	public void setExpiresIn(long expiresIn) {
		this.expiresIn = expiresIn;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	@Override
	public String toString() {
		return "SinaAccessToken [accessToken=" + accessToken + ", expireIn=" + expiresIn + ", refreshToken="
				+ refreshToken + ", createdAt=" + createdAt + "]";
	}

}
