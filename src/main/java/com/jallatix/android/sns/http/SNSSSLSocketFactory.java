package com.jallatix.android.sns.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HttpClient 的 https 连接：使用系统默认的 SSL 设置和证书，按证书校验主机名
 *
 */
class SNSSSLSocketFactory implements LayeredSocketFactory {

	private final SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
	private final MyHostnameVerifier hostnameVerifier = new MyHostnameVerifier();

	public Socket createSocket() throws IOException {
		return factory.createSocket();
	}

	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort,
			HttpParams params) throws IOException, UnknownHostException {
		SSLSocket sslsock = (SSLSocket) (sock != null ? sock : createSocket());
		if (localAddress != null || localPort > 0) {
			sslsock.bind(new InetSocketAddress(localAddress, localPort < 0 ? 0 : localPort));
		}
		sslsock.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
		sslsock.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
		return verify(sslsock, host);
	}

	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
			UnknownHostException {
		return verify((SSLSocket) factory.createSocket(socket, host, port, autoClose), host);
	}

	public boolean isSecure(Socket sock) throws IllegalArgumentException {
		return true;
	}

	// 握手后校验主机名，不符则关闭连接
	private Socket verify(SSLSocket sslsock, String host) throws IOException {
		sslsock.startHandshake();
		if (!hostnameVerifier.verify(host, sslsock.getSession())) {
			sslsock.close();
			throw new SSLException("hostname in certificate didn't match: " + host);
		}
		return sslsock;
	}
}
