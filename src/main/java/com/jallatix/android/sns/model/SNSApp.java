/*
 * Builds absolute request URIs for three SNS back ends, picked by a case-insensitive snsType of
 * "sina", "renren" or "tencent", reading scheme, host and version from SNSConfig on every call.
 * GET URIs carry the caller's parameters as a UTF-8 form-encoded query string, while POST URIs
 * never carry a query. A null or unknown snsType, or a URI that URIUtils rejects, becomes an
 * SNSException. Subclasses share the one static snsClient and these helpers.
 */
package com.jallatix.android.sns.model;

import com.jallatix.android.sns.http.SNSClient;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * sns应用类型总基类
 */
public class SNSApp implements Serializable {
	private static final long serialVersionUID = 1L;
	protected static final String HTTP_METHOD_GET = "GET";
	protected static final String HTTP_METHOD_POST = "POST";
	protected static final String RENREN = "renren";
	protected static final String TENCENT = "tencent";
	protected static final String SINA = "sina";

	/**
	 * One client is created at class load and shared by every subclass and instance.
	 */
	protected static SNSClient snsClient = new SNSClient();

	/**
	 * 获取http get方法URI
	 */
	protected static URI getHttpGetMethodURI(String snsType, String apiPath) throws SNSException {
		// Same as the three-argument form with no parameters, so the URI gets no query part.
		return getHttpGetMethodURI(snsType, apiPath, null);
	}

	/**
	 * 获取http get方法URI
	 */
	protected static URI getHttpGetMethodURI(String snsType, String apiPath, List<NameValuePair> params) throws SNSException {
		if (snsType == null)
			throw new SNSException("未指定应用类型!");
		URI uri = null;
		if (SINA.equalsIgnoreCase(snsType)) {
			String path = null;
			// The case-sensitive match leaves the authorize page as is, and every other sina API
			// gets ".json". For example, "statuses/update" with version 2 becomes
			// "/2/statuses/update.json". A null apiPath throws NullPointerException here.
			if (apiPath.equals("oauth2/authorize"))
				path = "/" + SNSConfig.getSinaVersion() + "/" + apiPath;
			else
				path = "/" + SNSConfig.getSinaVersion() + "/" + apiPath + ".json";
			String queryStr = null;
			if (params != null && !params.isEmpty()) {
				// For example, [(count, 5), (page, 2)] gives "count=5&page=2". Null or empty
				// params leave queryStr null, so no "?" is added.
				queryStr = URLEncodedUtils.format(params, "utf-8");
			}
			try {
				// Port -1 leaves the port out of the URI, so the scheme's default port applies.
				uri = URIUtils.createURI(SNSConfig.getSinaScheme(), SNSConfig.getSinaHost(), -1, path, queryStr, null);
			} catch (URISyntaxException e) {
				throw new SNSException("新浪URI语法错误!", e);
			}
		} else if (RENREN.equalsIgnoreCase(snsType)) {
			String path = null;
			// Renren paths have no version segment: "oauth/authorize" stays "/oauth/authorize",
			// and "x/y" becomes "/x/y.json".
			if (apiPath.equals("oauth/authorize"))
				path = "/" + apiPath;
			else
				path = "/" + apiPath + ".json";
			String queryStr = null;
			if (params != null && !params.isEmpty()) {
				queryStr = URLEncodedUtils.format(params, "utf-8");
			}
			try {
				uri = URIUtils.createURI(SNSConfig.getRenrenScheme(), SNSConfig.getRenrenHost(), -1, path, queryStr, null);
			} catch (URISyntaxException e) {
				throw new SNSException("URI语法错误!", e);
			}
		} else if (TENCENT.equalsIgnoreCase(snsType)) {
			try {
				String queryStr = null;
				if (params != null && !params.isEmpty()) {
					queryStr = URLEncodedUtils.format(params, "utf-8");
				}
				String scheme = SNSConfig.getTencentScheme();
				//协议为https
				if (apiPath.equalsIgnoreCase("cgi-bin/request_token") || apiPath.equalsIgnoreCase("cgi-bin/authorize") || apiPath.equalsIgnoreCase("cgi-bin/access_token")) {
					scheme = "https";
				}
				String path = "/" + apiPath;
				uri = URIUtils.createURI(scheme, SNSConfig.getTencentHost(), -1, path, queryStr, null);
			} catch (URISyntaxException e) {
				throw new SNSException("腾讯URI语法错误!", e);
			}
		} else {
			throw new SNSException("不存在该<" + snsType + ">应用类型!");
		}
		return uri;
	}

	/**
	 * 获取http post方法URI
	 */
	protected static URI getHttpPostMethodURI(String snsType, String apiPath) throws SNSException {
		if (snsType == null)
			throw new SNSException("未指定应用类型!");
		URI uri = null;
		if (SINA.equalsIgnoreCase(snsType)) {
			String path = null;
			// Unlike the GET builder, the access-token endpoint also skips ".json" here.
			if (apiPath.equals("oauth2/authorize") || apiPath.equals("oauth2/access_token"))
				path = "/" + SNSConfig.getSinaVersion() + "/" + apiPath;
			else
				path = "/" + SNSConfig.getSinaVersion() + "/" + apiPath + ".json";
			try {
				// Query and fragment are both null, so POST URIs carry no parameters.
				uri = URIUtils.createURI(SNSConfig.getSinaScheme(), SNSConfig.getSinaHost(), -1, path, null, null);
			} catch (URISyntaxException e) {
				throw new SNSException("新浪URI语法错误!", e);
			}
		} else if (RENREN.equalsIgnoreCase(snsType)) {
			String path = null;
			if (apiPath.equals("oauth/authorize") || apiPath.equals("oauth/token"))
				path = "/" + apiPath;
			else
				path = "/" + apiPath + ".json";
			try {
				uri = URIUtils.createURI(SNSConfig.getRenrenScheme(), SNSConfig.getRenrenHost(), -1, path, null, null);
			} catch (URISyntaxException e) {
				throw new SNSException("URI语法错误!", e);
			}
		} else if (TENCENT.equalsIgnoreCase(snsType)) {
			try {
				// Here apiPath is used exactly as given, with no "/" prefix, no suffix and no
				// scheme override.
				uri = URIUtils.createURI(SNSConfig.getTencentScheme(), SNSConfig.getTencentHost(), -1, apiPath, null, null);
			} catch (URISyntaxException e) {
				throw new SNSException("腾讯URI语法错误!", e);
			}
		} else {
			throw new SNSException("不存在该<" + snsType + ">应用类型!");
		}
		return uri;
	}
}
