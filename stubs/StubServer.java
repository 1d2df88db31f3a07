/*
 * Stand-in for the outside hosts that the app and its libraries contact (see README). One process listens on
 * 127.0.0.1 port 80 (http) and 443 (https, self-signed certificate from stubs/stub.keystore) and hands each request
 * to the stand-in registered for its Host header. stubs/hosts points the host names at this machine.
 * Usage: java -cp <classes> StubServer [address [keystore]]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
	/** Host name (without port) to the stand-in that answers for it. */
	static final Map<String, HttpHandler> HOSTS = new HashMap<>();

	public static void main(String[] args) throws Exception {
		String addr = args.length > 0 ? args[0] : "127.0.0.1";
		String keystore = args.length > 1 ? args[1] : "stubs/stub.keystore";
		WeatherStub.register(HOSTS);
		AdStub.register(HOSTS);
		SnsStub.register(HOSTS);
		HttpHandler dispatch = StubServer::dispatch;
		HttpServer http = HttpServer.create(new InetSocketAddress(addr, 80), 50);
		http.createContext("/", dispatch);
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		HttpsServer https = HttpsServer.create(new InetSocketAddress(addr, 443), 50);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext(keystore)));
		https.createContext("/", dispatch);
		https.setExecutor(Executors.newCachedThreadPool());
		https.start();
		System.out.println("StubServer listening on " + addr + ":80 and :443 for " + HOSTS.keySet());
	}

	static SSLContext sslContext(String keystore) throws Exception {
		char[] pass = "stubpass".toCharArray();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore)) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext ctx = SSLContext.getInstance("TLS");
		ctx.init(kmf.getKeyManagers(), null, null);
		return ctx;
	}

	static void dispatch(HttpExchange ex) throws IOException {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
			HttpHandler h = HOSTS.get(host);
			if (h == null) {
				send(ex, 404, "text/plain", "no stand-in for host " + host);
			} else {
				h.handle(ex);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", String.valueOf(e));
		} finally {
			ex.close();
		}
	}

	/** Sends a whole body with its Content-Length. */
	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		if (type != null) {
			ex.getResponseHeaders().set("Content-Type", type);
		}
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
	}

	/** The request's query parameters (URL-decoded as UTF-8). */
	static Map<String, String> query(HttpExchange ex) {
		return form(ex.getRequestURI().getRawQuery());
	}

	/** Parses an application/x-www-form-urlencoded string. */
	static Map<String, String> form(String s) {
		Map<String, String> m = new HashMap<>();
		if (s == null || s.isEmpty()) {
			return m;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			m.put(java.net.URLDecoder.decode(k, StandardCharsets.UTF_8), java.net.URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return m;
	}

	static byte[] body(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			return in.readAllBytes();
		}
	}
}
