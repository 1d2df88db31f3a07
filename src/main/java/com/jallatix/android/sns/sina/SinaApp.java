/*
 * Wraps Sina Weibo API calls on top of SNSApp. Each method builds a list of name-value parameters
 * and gets a request URI from the base class for the "sina" service and an endpoint path. It sends
 * the request through snsClient and turns the JSON reply into SinaUser, SinaStatus,
 * SinaAccessToken or raw JSON. The OAuth steps go in order: getAuthorizeURL stores the app
 * credentials in SNSConfig and returns the page to open, then getAccessTokenByCode reads those
 * settings back to exchange the returned code. The current token is shared through a static field.
 */
package com.jallatix.android.sns.sina;

import com.jallatix.android.sns.model.SNSApp;
import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.model.SNSException;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Sina 微博的操作类
 * 
 */
public class SinaApp extends SNSApp {
	private static final long serialVersionUID = 1L;

	/**
	 * Static and volatile, so every SinaApp instance and every thread sees the last token set;
	 * within this class only the two accessors below touch it.
	 */
	private volatile static SinaAccessToken sinaAccessToken = null;

	public static SinaAccessToken getSinaAccessToken() {
		return sinaAccessToken;
	}

	public static void setSinaAccessToken(SinaAccessToken token) {
		sinaAccessToken = token;
	}

	/**
	 * Follows the user with the given uid; the JSON reply is parsed into a SinaUser.
	 */
	public SinaUser createFriendshipsById(String id) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", id));
		URI requestURI = getHttpPostMethodURI("sina", "friendships/create");
		return new SinaUser(snsClient.post(requestURI, params));
	}

	/**
	 * Same request as createFriendshipsById, but names the target by screen_name instead of uid.
	 */
	public SinaUser createFriendshipsByName(String name) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("screen_name", name));
		URI requestURI = getHttpPostMethodURI("sina", "friendships/create");
		return new SinaUser(snsClient.post(requestURI, params));
	}

	/**
	 * Unfollow counterpart of the create methods, posting to friendships/destroy; the by-name
	 * version below differs only in using screen_name.
	 */
	public SinaUser destroyFriendshipsById(String id) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", id));
		URI requestURI = getHttpPostMethodURI("sina", "friendships/destroy");
		return new SinaUser(snsClient.post(requestURI, params));
	}

	public SinaUser destroyFriendshipsByname(String name) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("screen_name", name));
		URI requestURI = getHttpPostMethodURI("sina", "friendships/destroy");
		return new SinaUser(snsClient.post(requestURI, params));
	}

	/**
	 * Exchanges an authorization code for an access token.
	 * 
	 * @return the access token, or null if the code is empty
	 */
	public SinaAccessToken getAccessTokenByCode(String code) throws SNSException {
		// Returns null, without any network call, when the code is null or only whitespace.
		SinaAccessToken accessToken = null;
		if (code != null && !"".equals(code.trim())) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// The key, secret and redirect_uri come from SNSConfig, which getAuthorizeURL fills
			// in, so that setup must happen first. redirect_uri has to match the one used when
			// authorizing.
			params.add(new BasicNameValuePair("client_id", SNSConfig.getSinaConsumerKey()));
			params.add(new BasicNameValuePair("client_secret", SNSConfig.getSinaConsumerSecret()));
			params.add(new BasicNameValuePair("grant_type", "authorization_code"));
			params.add(new BasicNameValuePair("code", code));
			params.add(new BasicNameValuePair("redirect_uri", SNSConfig.getSinaCallbackUrl()));
			URI requestURI = getHttpPostMethodURI("sina", "oauth2/access_token");
			// The new token is only returned; it is not stored in the static sinaAccessToken
			// field.
			accessToken = new SinaAccessToken(snsClient.post(requestURI, params, false));
		}

		return accessToken;
	}

	/**
	 * @param consumerKey
	 * @param consumerSecret
	 * @param callbackUrl
	 * @return URL to open in browser
	 */
	public String getAuthorizeURL(String consumerKey, String consumerSecret, String callbackUrl) throws SNSException {

		// Stores the credentials in SNSConfig as a side effect, where later calls such as
		// getAccessTokenByCode read them.
		SNSConfig.setSinaConsumerKey(consumerKey);
		SNSConfig.setSinaConsumerSecret(consumerSecret);
		SNSConfig.setSinaCallbackUrl(callbackUrl);

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("client_id", SNSConfig.getSinaConsumerKey()));
		params.add(new BasicNameValuePair("redirect_uri", SNSConfig.getSinaCallbackUrl()));
		params.add(new BasicNameValuePair("response_type", SNSConfig.getSinaAuthResponseType()));
		params.add(new BasicNameValuePair("display", SNSConfig.getSinaAuthDisplay()));

		// Only client_id, redirect_uri, response_type and display go into the query; the secret is
		// kept for the token exchange.
		URI requestURI = getHttpGetMethodURI("sina", "oauth2/authorize", params);

		return requestURI.toString();
	}

	/**
	 * @param uid
	 * @param count
	 * @param cursor
	 * @return SinaUserWapper
	 */
	public SinaUserWapper getFriendsByID(String uid, Integer count, Integer cursor) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		// count and cursor are optional and are added only when non-null, so passing null leaves
		// them out of the query.
		if (count != null)
			params.add(new BasicNameValuePair("count", Integer.toString(count)));
		if (cursor != null)
			params.add(new BasicNameValuePair("cursor", Integer.toString(cursor)));
		URI requestURI = getHttpGetMethodURI("sina", "friendships/friends", params);
		// The paged overloads parse into a SinaUserWapper through constructWapperUsers, while the
		// one-argument overloads return a plain list through constructUser.
		return SinaUser.constructWapperUsers(snsClient.get(requestURI));
	}

	/**
	 * @param uid
	 * @return List<SinaUser>
	 */
	public List<SinaUser> getFriendsByID(String uid) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("uid", uid));
		URI requestURI = getHttpGetMethodURI("sina", "friendships/friends", params);

		return SinaUser.constructUser(snsClient.get(requestURI));
	}

	/**
	 * @param name
	 * @param count
	 * @param cursor
	 * @return SinaUserWapper
	 */
	public SinaUserWapper getFriendsByScreenName(String name, Integer count, Integer cursor) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("screen_name", name));
		if (count != null) {
			params.add(new BasicNameValuePair("count", Integer.toString(count)));
		}

		if (cursor != null) {
			params.add(new BasicNameValuePair("cursor", Integer.toString(cursor)));
		}
		URI requestURI = getHttpGetMethodURI("sina", "friendships/friends", params);
		return SinaUser.constructWapperUsers(snsClient.get(requestURI));
	}

	/**
	 * @param name
	 * @return List<SinaUser>
	 */
	public List<SinaUser> getFriendsByScreenName(String name) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("screen_name", name));
		URI requestURI = getHttpGetMethodURI("sina", "friendships/friends", params);
		return SinaUser.constructUser(snsClient.get(requestURI));
	}

	/**
	 * @param coordinate
	 * @return String
	 */
	public String getGpsToOffset(String coordinate) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("coordinate", coordinate));
		// The coordinate goes in the POST body, and the whole JSON reply is returned as text, not
		// parsed into a model.
		URI requestURI = getHttpGetMethodURI("sina", "location/geo/gps_to_offset");
		return snsClient.post(requestURI, params).toString();
	}

	/**
	 * 获取用户的uid
	 * 
	 * @return ID
	 */
	public JSONObject getUid() throws SNSException {
		// Returns the raw JSON reply without pulling the uid out of it.
		URI requestURI = getHttpPostMethodURI("sina", "account/get_uid");
		return snsClient.get(requestURI);
	}

	/**
	 * return a user by screen name
	 * 
	 * @param name
	 * @return user
	 */
	public SinaUser showUser(String name) throws SNSException {
		// Looks up a user by screen_name; showUserById below makes the same call keyed by uid.
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("screen_name", name));
		URI requestURI = getHttpGetMethodURI("sina", "users/show", params);
		return new SinaUser(snsClient.get(requestURI));
	}

	/**
	 * return a user by uid
	 * 
	 * @param uid
	 * @return user
	 */
	public SinaUser showUserById(String uid) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("uid", uid));
		URI requestURI = getHttpGetMethodURI("sina", "users/show", params);
		return new SinaUser(snsClient.get(requestURI));
	}

	/**
	 * @param status
	 * @return SinaStatus
	 */
	public SinaStatus updateStatus(String status) throws SNSException {
		// Delegates with no location or annotations, so only the status text is sent.
		return updateStatus(status, null, null, null);
	}

	/**
	 * @param status
	 * @param lat
	 * @param lng
	 * @param annotations
	 * @return SinaStatus
	 */
	public SinaStatus updateStatus(String status, Float lat, Float lng, String annotations) throws SNSException {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		// lat and long are sent only as a pair; if either is null, both are left out. The
		// longitude parameter is named long.
		if (lat != null && lng != null) {
			params.add(new BasicNameValuePair("lat", Float.toString(lat)));
			params.add(new BasicNameValuePair("long", Float.toString(lng)));
		}

		if (annotations != null) {
			params.add(new BasicNameValuePair("annotations", annotations));
		}

		URI requestURI = getHttpPostMethodURI("sina", "statuses/update");
		return new SinaStatus(snsClient.post(requestURI, params));
	}

	/**
	 * @param status
	 * @param photo
	 * @return SinaStatus
	 */
	public SinaStatus uploadStatus(String status, File photo) throws SNSException {
		return uploadStatus(status, photo, null, null, null);
	}

	/**
	 * @param status
	 * @param photo
	 * @param lat
	 * @param lng
	 * @param annotations
	 * @return SinaStatus
	 */
	public SinaStatus uploadStatus(String status, File photo, Float lat, Float lng, String annotations) throws SNSException {
		// A null or blank caption is replaced by a fixed default, so an upload always carries
		// status text. A null photo fails before any request is built.
		if (status == null || "".equals(status.trim()))
			status = "分享图片";
		if (null == photo) {
			throw new SNSException("上传失败，没有文件！");
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		if (lat != null && lng != null) {
			params.add(new BasicNameValuePair("lat", Float.toString(lat)));
			params.add(new BasicNameValuePair("long", Float.toString(lng)));
		}

		if (annotations != null) {
			params.add(new BasicNameValuePair("annotations", annotations));
		}

		URI requestURI = getHttpPostMethodURI("sina", "statuses/upload");
		// The photo is sent as a multipart upload together with the text parameters.
		return new SinaStatus(snsClient.multiPartURL(requestURI, params, photo, true));
	}

	/**
	 * @param status
	 * @param photo
	 * @return SinaStatus
	 */
	public SinaStatus uploadStatus(String status, String photo) throws SNSException {
		return uploadStatus(status, photo, null, null, null);
	}

	/**
	 * @param status
	 * @param photo
	 * @param lat
	 * @param lng
	 * @param annotations
	 * @return SinaStatus
	 */
	public SinaStatus uploadStatus(String status, String photo, Float lat, Float lng, String annotations) throws SNSException {
		// Same as the File overload, except the photo is a path string, and a blank path is
		// rejected as well as null.
		if (status == null || "".equals(status.trim())) {
			status = "分享图片";
		}

		if (null == photo || "".equals(photo.trim())) {
			throw new SNSException("上传失败，没有文件！");
		}

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("status", status));
		if (lat != null && lng != null) {
			params.add(new BasicNameValuePair("lat", Float.toString(lat)));
			params.add(new BasicNameValuePair("long", Float.toString(lng)));
		}

		if (annotations != null) {
			params.add(new BasicNameValuePair("annotations", annotations));
		}

		URI requestURI = getHttpPostMethodURI("sina", "statuses/upload");
		return new SinaStatus(snsClient.multiPartURL(requestURI, params, photo, true));
	}
}
