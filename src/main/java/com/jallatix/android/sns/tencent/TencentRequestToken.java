/*
 * Holds the OAuth request token, its secret, the callback confirmation and the verifier, parsed
 * from a query-string response or set later through setters. Equality and hashing depend only on
 * the token and its secret.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.StringUtils;

import java.io.Serializable;

/**
 * 腾讯微博的RequestToken信息
 * 
 * 该类主要用作保存该次信息在后续请求中的使用
 */
public class TencentRequestToken implements Serializable {

	private static final long serialVersionUID = 1L;

	private String requestToken ;
	private String requestSecret ;
	private String callbackConfirmed ;
	private String requestVerifier ;

	public TencentRequestToken() {
	}

	/**
	 * Reads each key from the query string result; a key that is absent leaves its field null.
	 */
	public TencentRequestToken(String result) {
		// 从返回的查询串中解析各参数
		String requestToken = StringUtils.getQueryParam(
				"oauth_token", result);
		String requestSecret = StringUtils.getQueryParam(
				"oauth_token_secret", result);
		String callbackConfirmed = StringUtils.getQueryParam(
				"oauth_callback_confirmed", result);
		String requestVerifier = StringUtils.getQueryParam(
				"oauth_verifier", result);
		
		//取值
		if(requestToken != null){
			this.requestToken = requestToken ;
		}

		if(requestSecret != null){
			this.requestSecret = requestSecret ;
		}
		if(callbackConfirmed != null){
			this.callbackConfirmed = callbackConfirmed ;
		}
		if(requestVerifier != null){
			this.requestVerifier = requestVerifier;
		}

	}

	/**
	 * Compares only requestSecret and requestToken, with null equal to null; the callback flag and
	 * verifier are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TencentRequestToken other = (TencentRequestToken) obj;
		if (requestSecret == null) {
			if (other.requestSecret != null)
				return false;
		} else if (!requestSecret.equals(other.requestSecret))
			return false;
		if (requestToken == null) {
			if (other.requestToken != null)
				return false;
		} else if (!requestToken.equals(other.requestToken))
			return false;
		return true;
	}

	public String getCallbackConfirmed() {
		return callbackConfirmed;
	}

	public String getRequestSecret() {
		return requestSecret;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public String getRequestVerifier() {
		return requestVerifier;
	}

	/**
	 * Hashes the same two fields that equals compares, so equal tokens always produce equal hash
	 * codes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((requestSecret == null) ? 0 : requestSecret.hashCode());
		result = prime * result
				+ ((requestToken == null) ? 0 : requestToken.hashCode());
		return result;
	}

	public void setCallbackConfirmed(String callbackConfirmed) {
		this.callbackConfirmed = callbackConfirmed;
	}

	public void setRequestSecret(String requestSecret) {
		this.requestSecret = requestSecret;
	}

	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	public void setRequestVerifier(String requestVerifier) {
		this.requestVerifier = requestVerifier;
	}

	@Override
	public String toString() {
		return "TencentRequestToken [requestToken=" + requestToken
				+ ", requestSecret=" + requestSecret + ", callbackConfirmed="
				+ callbackConfirmed + ", requestVerifier=" + requestVerifier
				+ "]";
	}
}
