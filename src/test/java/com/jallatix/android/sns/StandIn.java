package com.jallatix.android.sns;

import cn.jalvonex.weather.AppHost;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Points the sns library at the stand-in (stubs/SnsStub.java), with the app registered there, and opens its
 * authorize pages as the user's browser would.
 */
public final class StandIn {
	public static final String KEY = "sns-demo-key", SECRET = "sns-demo-secret", CALLBACK = "http://app.example/back";

	private StandIn() {
	}

	/** Sets the hosts and schemes that the library reads, and waits for the stand-in to listen. */
	public static void use() throws InterruptedException {
		String[] props = { "sina_scheme", "https", "sina_host", "api.weibo.com", "tencent_sheme", "http",
				"tencent_host", "open.t.qq.com", "renren_scheme", "https", "renren_host", "graph.renren.com" };
		for (int i = 0; i < props.length; i += 2) {
			System.setProperty(props[i], props[i + 1]);
		}
		AppHost.waitForStubs();
	}

	/** Opens an authorize page, where the user is signed in and approves, and returns where it sends the browser. */
	public static String redirect(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setInstanceFollowRedirects(false);
		return c.getHeaderField("Location");
	}
}
