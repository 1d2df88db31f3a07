/*
 * Checks an HTTPS host name against the server certificate by handing each verify call to Apache
 * HttpClient's browser-compatible verifier.
 */
package com.jallatix.android.sns.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;

class MyHostnameVerifier implements HostnameVerifier {

	// 按证书校验主机名
	private final HostnameVerifier delegate = new BrowserCompatHostnameVerifier();

	public boolean verify(String hostname, SSLSession session) {
		return delegate.verify(hostname, session);
	}
}
