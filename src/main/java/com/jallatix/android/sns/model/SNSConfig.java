/*
 * Holds process-wide settings for the three SNS back ends in one static Properties table, filled
 * with defaults when the class loads. Each getter reads one key through PropertiesUtils, two of
 * them as int. Each setter overwrites one key, so the value is seen by every later call in the
 * process, including SNSApp's URI builders. A getter and its setter must use the same key
 * spelling; renren keys are lower case, while sina and tencent keys are mixed case. Hosts,
 * schemes, versions and formats have getters but no setters, so they keep the defaults below.
 */
package com.jallatix.android.sns.model;

import android.text.TextUtils;

import com.jallatix.android.sns.utils.PropertiesUtils;

import java.util.Properties;

public class SNSConfig {
	/**
	 * These are the default renren permissions; the static block joins them with spaces into
	 * "photo_upload read_user_album status_update".
	 */
	private static final String[] DEFAULT_PERMISSIONS = new String[]{"photo_upload", "read_user_album", "status_update"};
	/**
	 * Properties is a Hashtable, so each single get or put is synchronized. A put with a null
	 * value throws NullPointerException, and every setter below inherits that.
	 */
	private static Properties snsProperty = new Properties();

	static {
		snsProperty.put("sina_scheme", "https");//protocol schema
		snsProperty.put("sina_host", "api.weibo.com");
		// Stored as the string "2" but read back by getSinaVersion as an int. SNSApp puts it in
		// every sina path as "/2/".
		snsProperty.put("sina_version", "2");
		snsProperty.put("sina_consumerKey", "");//key
		snsProperty.put("sina_consumerSecret", "");//secret
		snsProperty.put("sina_callbackUrl", "");//callback url
		snsProperty.put("sina_auth_responseType", "code");// 授权类型
		snsProperty.put("sina_auth_display", "mobile");// 授权显示类型
		snsProperty.put("renren_scheme", "https");//protocol schema
		snsProperty.put("renren_host", "graph.renren.com");
		snsProperty.put("renren_version", "2");
		snsProperty.put("renren_consumerkey", "");//key
		snsProperty.put("renren_consumersecret", "");//secret
		snsProperty.put("renren_callbackurl", "");//callback url
		snsProperty.put("renren_auth_responsetype", "token");// 授权类型
		snsProperty.put("renren_auth_display", "touch");// 授权显示类型
		snsProperty.put("renren_scpoe", TextUtils.join(" ", DEFAULT_PERMISSIONS));
		// Only getTencentScheme reads this "tencent_sheme" key. SNSApp overrides the value to
		// https for the three token endpoints.
		snsProperty.put("tencent_sheme", "http");//协议schema
		snsProperty.put("tencent_host", "open.t.qq.com");//qqapi
		// "1.0" is kept as a string and read with getProperty, not parsed as an int.
		snsProperty.put("tencent_version", "1.0");//版本
		snsProperty.put("tencent_consumerKey", "");//接入key
		snsProperty.put("tencent_consumerSecret", "");//秘钥
		snsProperty.put("tencent_callbackUrl", "");//授权回调
		snsProperty.put("tencent_signature_method", "HMAC-SHA1");//签名
		snsProperty.put("tencent_format", "json");//返回数据格式
	}

	public static String getRenrenAuthDisplay() {
		return PropertiesUtils.getProperty(snsProperty, "renren_auth_display");
	}

	/**
	 * The static block puts no default for this key, so its value is whatever
	 * setRenrenAuthGrantType last stored. Before that call, the lookup finds no entry.
	 */
	public static String getRenrenAuthGrantType() {
		return PropertiesUtils.getProperty(snsProperty, "renren_auth_granttype");
	}

	public static String getRenrenAuthResponseType() {
		return PropertiesUtils.getProperty(snsProperty, "renren_auth_responsetype");
	}

	public static String getRenrenCallbackUrl() {
		return PropertiesUtils.getProperty(snsProperty, "renren_callbackurl");
	}

	public static String getRenrenConsumerKey() {
		return PropertiesUtils.getProperty(snsProperty, "renren_consumerkey");
	}

	public static String getRenrenConsumerSecret() {
		return PropertiesUtils.getProperty(snsProperty, "renren_consumersecret");
	}

	public static String getRenrenHost() {
		return PropertiesUtils.getProperty(snsProperty, "renren_host");
	}

	public static String getRenrenScheme() {
		return PropertiesUtils.getProperty(snsProperty, "renren_scheme");
	}

	/**
	 * This getter shares the "renren_scpoe" key with setRenrenScope. By default it returns the
	 * space-joined permission list.
	 */
	public static String getRenrenScope() {
		return PropertiesUtils.getProperty(snsProperty, "renren_scpoe");
	}

	/**
	 * PropertiesUtils.getIntProperty parses the stored string, so the default "2" gives 2.
	 */
	public static int getRenrenVersion() {
		return PropertiesUtils.getIntProperty(snsProperty, "renren_version");
	}

	public static String getSinaAuthDisplay() {
		return PropertiesUtils.getProperty(snsProperty, "sina_auth_display");
	}

	public static String getSinaAuthResponseType() {
		return PropertiesUtils.getProperty(snsProperty, "sina_auth_responseType");
	}

	public static String getSinaCallbackUrl() {
		return PropertiesUtils.getProperty(snsProperty, "sina_callbackUrl");
	}

	public static String getSinaConsumerKey() {
		return PropertiesUtils.getProperty(snsProperty, "sina_consumerKey");
	}

	public static String getSinaConsumerSecret() {
		return PropertiesUtils.getProperty(snsProperty, "sina_consumerSecret");
	}

	public static String getSinaHost() {
		return PropertiesUtils.getProperty(snsProperty, "sina_host");
	}

	public static String getSinaScheme() {
		return PropertiesUtils.getProperty(snsProperty, "sina_scheme");
	}

	public static int getSinaVersion() {
		return PropertiesUtils.getIntProperty(snsProperty, "sina_version");
	}

	public static String getTencentCallbackUrl() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_callbackUrl");
	}

	public static String getTencentConsumerKey() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_consumerKey");
	}

	public static String getTencentConsumerSecret() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_consumerSecret");
	}

	public static String getTencentFormat() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_format");
	}

	public static String getTencentHost() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_host");
	}

	public static String getTencentScheme() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_sheme");
	}

	public static String getTencentSignatureMethod() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_signature_method");
	}

	/**
	 * Unlike the sina and renren versions, this one comes back as the string "1.0".
	 */
	public static String getTencentVersion() {
		return PropertiesUtils.getProperty(snsProperty, "tencent_version");
	}

	/**
	 * Replaces the default "touch"; every later read in the process sees the new value.
	 */
	public static void setRenrenAuthDisplay(String authDisplay) {
		snsProperty.put("renren_auth_display", authDisplay);
	}

	/**
	 * This setter is the only way the grant type gets a value, since no default exists.
	 */
	public static void setRenrenAuthGrantType(String authGrantType) {
		snsProperty.put("renren_auth_granttype", authGrantType);
	}

	public static void setRenrenAuthResponseType(String authResponseType) {
		snsProperty.put("renren_auth_responsetype", authResponseType);
	}

	public static void setRenrenCallbackUrl(String callbackurl) {
		snsProperty.put("renren_callbackurl", callbackurl);
	}

	public static void setRenrenConsumerKey(String consumerkey) {
		snsProperty.put("renren_consumerkey", consumerkey);
	}

	public static void setRenrenConsumerSecret(String consumersecret) {
		snsProperty.put("renren_consumersecret", consumersecret);
	}

	/**
	 * Takes the whole scope string, for example space-separated permissions like the default. It
	 * replaces the list rather than adding to it.
	 */
	public static void setRenrenScope(String scope) {
		snsProperty.put("renren_scpoe", scope);
	}

	public static void setSinaAuthResponseType(String sinaAuthResponseType) {
		snsProperty.put("sina_auth_responseType", sinaAuthResponseType);
	}

	public static void setSinaCallbackUrl(String sinaCallbackUrl) {
		snsProperty.put("sina_callbackUrl", sinaCallbackUrl);
	}

	public static void setSinaConsumerKey(String sinaConsumerKey) {
		snsProperty.put("sina_consumerKey", sinaConsumerKey);
	}

	public static void setSinaConsumerSecret(String sinaConsumerSecret) {
		snsProperty.put("sina_consumerSecret", sinaConsumerSecret);
	}

	public static void setTencentCallbackUrl(String tencentCallbackUrl) {
		snsProperty.put("tencent_callbackUrl", tencentCallbackUrl);
	}

	public static void setTencentConsumerKey(String tencentConsumerKey) {
		snsProperty.put("tencent_consumerKey", tencentConsumerKey);
	}

	/**
	 * As with every setter here, a null argument throws NullPointerException from Properties.put.
	 */
	public static void setTencentConsumerSecret(String tencentConsumerSecret) {
		snsProperty.put("tencent_consumerSecret", tencentConsumerSecret);
	}
}
