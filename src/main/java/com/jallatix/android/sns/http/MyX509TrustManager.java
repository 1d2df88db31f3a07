/*
 * Checks client and server certificate chains against the platform's default X.509 trust manager.
 * The constructor looks that manager up once, and each check then passes straight to it, or throws
 * CertificateException when none was found.
 */
package com.jallatix.android.sns.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class MyX509TrustManager implements X509TrustManager {

	// 系统默认的证书校验
	private final X509TrustManager defaultTrustManager;

	MyX509TrustManager() {
		X509TrustManager found = null;
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the system default trust store; only the
			// first X509TrustManager it offers is kept.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					found = (X509TrustManager) manager;
					break;
				}
			}
		} catch (GeneralSecurityException e) {
		}
		// Left null when the lookup threw or offered no X509TrustManager, so both check methods
		// then always throw.
		defaultTrustManager = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (defaultTrustManager == null) {
			throw new CertificateException("No default trust manager");
		}
		defaultTrustManager.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		if (defaultTrustManager == null) {
			throw new CertificateException("No default trust manager");
		}
		defaultTrustManager.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
