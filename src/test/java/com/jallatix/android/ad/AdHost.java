package com.jallatix.android.ad;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.jalvonex.weather.AppHost;
import cn.jalvonex.weather.MainActivity;

import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.model.ConfigService;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Runs the app's ad strip (stand-in: stubs/AdStub.java) as a device would: external storage mounted (Robolectric's
 * own folder, never this machine's /sdcard), WebViews that load their pages, and a page's script that calls the
 * bridge object "ad".
 */
public final class AdHost {
	private AdHost() {
	}

	/** Starts the app at its launcher and returns the main screen's ad view once it shows its first ad. */
	public static JallaTixView start() throws Exception {
		endEarlierRuns();
		fetch("https://config.adservice.example/"); // the stand-in's first TLS handshake is slow: not the app's
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity main = AppHost.start();
		JallaTixView view = (JallaTixView) main.findViewById(500);
		shadowOf(view.adWebView).performSuccessfulPageLoadClientCallbacks();
		await("the first ad", () -> html(view) != null);
		return view;
	}

	/**
	 * The library's state is static and outlives a test; a process would not. So the run that an earlier start left
	 * ends as it does in the library, once the earlier ad views' timers have ended (AppHost.endAdTimers): the
	 * activity that holds the config service finishes (its clean-up task then drops the service), and each registered
	 * ad view is destroyed (what its destroy task does two minutes after a pause), after which the library stops and
	 * starts afresh with this start's context.
	 */
	@SuppressWarnings("unchecked")
	static void endEarlierRuns() throws Exception {
		AppHost.endAdTimers();
		Field cs = ConfigService.class.getDeclaredField("cs"), context = ConfigService.class.getDeclaredField("context");
		cs.setAccessible(true);
		context.setAccessible(true);
		if (cs.get(null) != null) {
			((Activity) context.get(cs.get(null))).finish();
			await("the config service to stop", () -> get(cs) == null);
		}
		Field views = JallaTixAdService.class.getDeclaredField("adViews");
		views.setAccessible(true);
		for (String view : ((Map<String, AdInfo>) views.get(null)).keySet().toArray(new String[0])) {
			destroy(view);
		}
		await("the ad library to stop", () -> !JallaTixAdService.getInstence().hasInit);
		Thread.sleep(600); // its loops end after their current pause
	}

	private static Object get(Field f) {
		try {
			return f.get(null);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Queues what a view's destroy task queues. */
	static void destroy(String viewName) {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("viewName", viewName);
		JallaTixAdService.newTask(new MobiTask(21, param));
	}

	/** Runs now the destroy task that pausing the view set for two minutes later. */
	public static void destroyNow(JallaTixView view) throws Exception {
		Field f = JallaTixView.class.getDeclaredField("destoryTask");
		f.setAccessible(true);
		((TimerTask) f.get(view)).cancel();
		((TimerTask) f.get(view)).run();
	}

	/** The page that the ad view shows now. */
	public static String html(JallaTixView view) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(view.adWebView).getLastLoadDataWithBaseURL();
		return data == null ? null : data.data;
	}

	/** The argument of the first call ad.method('...') in the page's script whose argument holds the text. */
	public static String call(String html, String method, String holding) {
		Matcher m = Pattern.compile("ad\\." + method + "\\('([^']*)'\\)").matcher(html);
		while (m.find()) {
			if (m.group(1).contains(holding)) {
				return m.group(1);
			}
		}
		throw new AssertionError("the page calls no ad." + method + " with " + holding);
	}

	/** The ad's token in the page. */
	public static String token(String html) {
		Matcher m = Pattern.compile("token=(t\\d+)").matcher(html);
		assertTrue(m.find());
		return m.group(1);
	}

	/** Calls the page's bridge object "ad" as the page's script does (through reflection, as the WebView does). */
	public static void js(WebView web, String method, String arg) throws Exception {
		Object bridge = shadowOf(web).getJavascriptInterface("ad");
		Method m = bridge.getClass().getMethod(method, String.class);
		m.setAccessible(true);
		m.invoke(bridge, arg);
	}

	/**
	 * Calls the bridge as a device's WebView does: on a thread of its own (the JavaBridge thread), not the main one;
	 * then runs the main looper. What the call throws is thrown here.
	 */
	public static void jsOnBridgeThread(WebView web, String method, String arg) throws Exception {
		Exception[] thrown = new Exception[1];
		Thread bridge = new Thread(() -> {
			try {
				js(web, method, arg);
			} catch (Exception e) {
				thrown[0] = e;
			}
		}, "JavaBridge");
		bridge.start();
		bridge.join();
		if (thrown[0] != null) {
			throw thrown[0];
		}
		AppHost.idle(0);
	}

	/** What the tracker stand-in received, one query a line. */
	public static String tracked() {
		return new String(fetch("http://trc.tracker.example/trc/sdk/seen"), StandardCharsets.UTF_8);
	}

	/** A file or page as a stand-in host serves it. */
	public static byte[] fetch(String url) {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The first view of the class in the tree. */
	public static <T extends View> T find(View root, Class<T> cls) {
		if (cls.isInstance(root)) {
			return cls.cast(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), cls);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The WebView host's part when a page has loaded: it enters the history and the client hears of it. */
	public static void loaded(WebView web, String url) {
		shadowOf(web).pushEntryToHistory(url);
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
	}

	/** Lets ms milliseconds pass, running the main looper in step. */
	public static void pass(long ms) throws InterruptedException {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(100)) {
			AppHost.idle(100);
		}
	}

	/** Runs the main looper, in step with the clock, until the condition holds (30 s at most). */
	public static void await(String what, BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(100)) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			AppHost.idle(100);
		}
	}
}
