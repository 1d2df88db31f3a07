package com.jallatix.android.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import cn.jalvonex.weather.AppHost;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.ad.request.ResponseAdMsg;
import com.jallatix.android.download.DownloadUtils;
import com.jallatix.android.downloadapk.DownService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The banner page's script calls ad.clickAd with action 1 to 4. */
@RunWith(RobolectricTestRunner.class)
public class ClickActionTest {
	static final String P1 = "http://sdk-server.example/lp/p1.html", P2 = "http://sdk-server.example/lp/p2.html";
	static final String APK = "http://sdk-server.example/apk/app1.apk";
	static final String HOTEL = "http://sdk-server.example/lp/hotel.html"; // a web link that holds "tel"

	/** Action 1 opens the browser on the landing page; action 3 asks, then calls the number. */
	@Test
	public void clickOpensTheBrowserAndCallsThePhone() throws Exception {
		JallaTixView view = AdHost.start();
		Application app = RuntimeEnvironment.getApplication();
		String html = AdHost.html(view);
		AdHost.js(view.adWebView, "clickAd", AdHost.call(html, "clickAd", "&action=1"));
		Intent browse = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(P1, browse.getDataString());

		AdHost.js(view.adWebView, "clickAd", AdHost.call(html, "clickAd", "&action=3"));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否拨打tel:4001234567", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4001234567", call.getDataString());
	}

	/**
	 * Action 2 downloads the APK through DownService under a progress notification, then starts its install. A disk
	 * with no free space (Robolectric's default) is told to the user and stops the download until there is room.
	 */
	@Test
	public void clickDownloadsTheApkAndStartsItsInstall() throws Exception {
		JallaTixView view = AdHost.start();
		Application app = RuntimeEnvironment.getApplication();
		AdHost.js(view.adWebView, "clickAd", AdHost.call(AdHost.html(view), "clickAd", "&action=2"));
		Intent start = shadowOf(app).getNextStartedService();
		while (!DownService.class.getName().equals(start.getComponent().getClassName())) {
			start = shadowOf(app).getNextStartedService(); // after the app's own DatabaseService
		}
		ServiceController<DownService> service = Robolectric.buildService(DownService.class, start).create().startCommand(0, 1);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("【app1】下载中0%", shadowOf(nm.getActiveNotifications()[0].getNotification()).getContentText());
		File apk = new File(Environment.getExternalStorageDirectory(), "jallatix/app1.apk");
		AdHost.await("the full disk's message", () -> "Not enough space...".equals(ShadowToast.getTextOfLatestToast()));
		AdHost.await("the download to stop", () -> shadowOf(nm).getNotification(APK.hashCode()) == null);
		assertNull(shadowOf(app).peekNextStartedActivity());
		assertFalse(apk.exists());

		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		service.startCommand(0, 2);
		AdHost.await("the install", () -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(AdHost.fetch(APK), Files.readAllBytes(apk.toPath()));
		assertNull(shadowOf(nm).getNotification(APK.hashCode()));
		service.destroy();
	}

	/** A partial APK from an earlier download restarts when the server answers the rest's request with the whole. */
	@Test
	public void partialApkRestartsWhenTheServerSendsTheWholeFile() throws Exception {
		byte[] whole = AdHost.fetch(APK);
		HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("stubs.addr"), 0), 0);
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, whole.length);
			ex.getResponseBody().write(whole);
			ex.close();
		});
		server.start();
		try {
			File part = new File(storageWithRoom(), "jallatix/app2");
			part.getParentFile().mkdirs();
			Files.write(part.toPath(), Arrays.copyOf(whole, whole.length / 2));
			String url = "http://" + System.getProperty("stubs.addr") + ":" + server.getAddress().getPort() + "/apk/app2.apk";
			ServiceController<DownService> service = Robolectric.buildService(DownService.class, download(url)).create()
					.startCommand(0, 1);
			Application app = RuntimeEnvironment.getApplication();
			AdHost.await("the install", () -> shadowOf(app).peekNextStartedActivity() != null);
			assertArrayEquals(whole, Files.readAllBytes(new File(part.getPath() + ".apk").toPath()));
			service.destroy();
		} finally {
			server.stop(0);
		}
	}

	/** DownService that the system destroys stops polling; started again, it takes the download up. */
	@Test
	public void destroyedApkServiceStopsUntilItStartsAgain() throws Exception {
		File apk = new File(storageWithRoom(), "jallatix/app3.apk");
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildService(DownService.class, download("http://sdk-server.example/apk/app3.apk")).create()
				.startCommand(0, 1).destroy();
		AdHost.pass(3000);
		assertNull(shadowOf(app).peekNextStartedActivity());

		ServiceController<DownService> again = Robolectric.buildService(DownService.class).create();
		AdHost.await("the install", () -> shadowOf(app).peekNextStartedActivity() != null);
		assertEquals(Uri.fromFile(apk), shadowOf(app).getNextStartedActivity().getData());
		again.destroy();
	}

	/** The download window of the dialog path closes before its download has started. */
	@Test
	public void downloadWindowClosesBeforeItsDownloadStarts() {
		DownloadUtils.close();
	}

	/** Mounted external storage with room, as the APK downloads need. */
	static File storageWithRoom() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		return Environment.getExternalStorageDirectory();
	}

	/** The intent that an action-2 click sends DownService. */
	static Intent download(String url) {
		return new Intent().putExtra("CMD", 0).putExtra("DOWN_LOAD_URL", url);
	}

	/** Action 4 opens the landing page in the in-app browser, whose links, call link, back, forward and exit work. */
	@Test
	public void clickOpensTheInnerBrowserWithItsBar() throws Exception {
		JallaTixView view = AdHost.start();
		AdHost.js(view.adWebView, "clickAd", AdHost.call(AdHost.html(view), "clickAd", "&action=4"));
		InnerWebViewActivity inner = AppHost.next(InnerWebViewActivity.class);
		WebView web = AdHost.find(inner.getWindow().getDecorView(), WebView.class);
		View back = inner.findViewById(11112), forward = inner.findViewById(11113), exit = inner.findViewById(11111);
		assertEquals(P1, shadowOf(web).getLastLoadedUrl());
		AdHost.loaded(web, P1);
		assertFalse(back.isClickable());

		String page = new String(AdHost.fetch(P1), "UTF-8");
		AdHost.js(web, "onWebClickAd", AdHost.call(page, "onWebClickAd", "&action=4"));
		assertEquals(P2, shadowOf(web).getLastLoadedUrl());
		AdHost.loaded(web, P2);
		assertTrue(back.isClickable());
		assertFalse(forward.isClickable());

		back.performClick();
		assertEquals(P1, web.getOriginalUrl());
		shadowOf(web).getWebViewClient().onPageFinished(web, P1);
		assertTrue(forward.isClickable());
		forward.performClick();
		assertEquals(P2, web.getOriginalUrl());

		AdHost.js(web, "clickAd", AdHost.call(page, "clickAd", "&action=3"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4001234567", dial.getDataString());

		exit.performClick();
		assertTrue(inner.isFinishing());
	}

	/**
	 * As on a device, the page's script calls the bridge on its own thread: action 1 opens a web link in the
	 * browser, even one that holds "tel", and action 3 asks before calling.
	 */
	@Test
	public void clickOnTheBridgeThreadOpensWebLinksAndAsksToCall() throws Exception {
		JallaTixView view = AdHost.start();
		String html = AdHost.html(view);
		AdHost.jsOnBridgeThread(view.adWebView, "clickAd",
				AdHost.call(html, "clickAd", "&action=1").replace("p1.html", "hotel.html"));
		Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(HOTEL, browse.getDataString());

		AdHost.jsOnBridgeThread(view.adWebView, "clickAd", AdHost.call(html, "clickAd", "&action=3"));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("是否拨打tel:4001234567", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		AppHost.idle(0);
	}

	/** A click on an ad view whose action 2 or 4 names a web link opens it in the browser, even one that holds "tel". */
	@Test
	public void clickListenerOpensWebLinksInTheBrowser() throws Exception {
		JallaTixView view = AdHost.start();
		for (byte action : new byte[] { 2, 4 }) {
			ResponseAdMsg ad = new ResponseAdMsg();
			ad.setActionType(new ActionType(action));
			ad.setClickHTML(HOTEL);
			JallaTixClickListener listener = new JallaTixClickListener();
			listener.setResponse(ad);
			listener.onClick(view);
			Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browse.getAction());
			assertEquals(HOTEL, browse.getDataString());
		}
	}

	/**
	 * In the in-app browser, the landing page's script calls the bridge on its own thread: a call without its action
	 * does nothing; the call link asks, and asks again after the user closed the question with back or by cancelling
	 * it; a web link that holds "tel" opens in the browser; the next-page link opens the page.
	 */
	@Test
	public void innerBrowserBridgeOnItsThreadAsksAgainAndOpensPages() throws Exception {
		JallaTixView view = AdHost.start();
		AdHost.js(view.adWebView, "clickAd", AdHost.call(AdHost.html(view), "clickAd", "&action=4"));
		WebView web = AdHost.find(AppHost.next(InnerWebViewActivity.class).getWindow().getDecorView(), WebView.class);
		AdHost.loaded(web, P1);
		String page = new String(AdHost.fetch(P1), "UTF-8"), call = AdHost.call(page, "clickAd", "&action=3");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		AdHost.jsOnBridgeThread(web, "clickAd", call.replace("&action=3", ""));
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());

		AdHost.jsOnBridgeThread(web, "clickAd", call);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(ask.isShowing());
		AdHost.jsOnBridgeThread(web, "clickAd", call);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(ask, again);
		assertTrue(again.isShowing());
		again.cancel();
		AdHost.jsOnBridgeThread(web, "clickAd", call);
		assertNotSame(again, ShadowAlertDialog.getLatestAlertDialog());

		String next = AdHost.call(page, "onWebClickAd", "&action=4");
		AdHost.jsOnBridgeThread(web, "clickAd", next.replace("p2.html", "hotel.html").replace("&action=4", "&action=1"));
		Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals(HOTEL, browse.getDataString());
		AdHost.jsOnBridgeThread(web, "onWebClickAd", next);
		assertEquals(P2, shadowOf(web).getLastLoadedUrl());
	}
}
