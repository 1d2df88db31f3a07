package com.jallatix.android.ad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.jallatix.android.ad.request.RequestAdMsg;
import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.ad.request.ResponseAdMsg;
import com.jallatix.android.download.LandingPageDownTh;
import com.jallatix.android.download.MobiDownloadTh;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.model.Configuration;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	static final String SDK = "http://sdk-server.example";

	/**
	 * The main screen shows the ad with its files cached, requests the next one on the configured interval, stops
	 * when paused, and the clean-up removes cached files older than 7 days.
	 */
	@Test
	public void bannerShowsCachedAdRefreshesAndStopsOnPause() throws Exception {
		JallaTixView view = AdHost.start();
		File img = new File(Environment.getExternalStorageDirectory(), "jallatix/img");
		File banner = new File(img, "b1.png");
		String first = AdHost.html(view);
		assertTrue(first.contains("<img src=\"file:///" + banner.getAbsolutePath() + "\""));
		assertArrayEquals(AdHost.fetch(SDK + "/img/b1.png"), Files.readAllBytes(banner.toPath()));

		long shown = System.currentTimeMillis();
		AdHost.await("the next ad", () -> !AdHost.token(AdHost.html(view)).equals(AdHost.token(first)));
		assertTrue(System.currentTimeMillis() - shown >= Configuration.intervalTime * 1000L);

		ShadowInstrumentation.getInstrumentation().callActivityOnPause((android.app.Activity) view.getContext());
		String last = AdHost.html(view);
		AdHost.pass(Configuration.intervalTime * 1000L + 3000);
		assertEquals(last, AdHost.html(view));

		banner.setLastModified(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L);
		AdHost.destroyNow(view);
		AdHost.await("the clean-up", () -> !banner.exists());
		assertTrue(new File(img, "p1.html").exists());
	}

	/** The ad request names the view's size, width then height (little-endian ints after the protocol byte). */
	@Test
	public void requestNamesTheAdSize() {
		RequestAdMsg request = new RequestAdMsg();
		request.setAdOfSize(AdSize.Size_320X270);
		request.setPublisherID("weather0001");
		ByteBuffer sent = ByteBuffer.wrap(request.GetBinaryStream()).order(ByteOrder.LITTLE_ENDIAN);
		assertEquals(320, sent.getInt(1));
		assertEquals(270, sent.getInt(5));
	}

	/**
	 * The config is fetched at start and is the one the library uses: its interval (above), its search settings
	 * (SearchBarTest), and its switch, off here, which stops the requests.
	 */
	@Test
	public void configIsFetchedAtStartAndItsSwitchStopsRequests() throws Exception {
		Configuration.intervalTime = 15;
		Configuration.adAnimation = 0;
		Configuration.Baidu.url = null;
		JallaTixView view = AdHost.start();
		AdHost.await("the config", () -> Configuration.Baidu.url != null); // the last value that it sets
		assertEquals(4, Configuration.intervalTime);
		assertEquals(1, Configuration.adAnimation);
		assertTrue(Configuration.adSwitch);
		assertEquals("jx01", Configuration.Baidu.baiduID);
		assertEquals("m1.baidu.com", Configuration.Baidu.url);

		Configuration.adSwitch = false; // as a config that switches ads off sets it
		try {
			String shown = AdHost.html(view);
			AdHost.pass(Configuration.intervalTime * 1000L + 4000);
			assertEquals(shown, AdHost.html(view));
		} finally {
			Configuration.adSwitch = true;
		}
	}

	/** The ad's cache items name its landing page, so the page is cached too, with its own files made local. */
	@Test
	public void landingPageIsPreCached() throws Exception {
		AdHost.start();
		File img = new File(Environment.getExternalStorageDirectory(), "jallatix/img");
		File pic = new File(img, "l1.png");
		String page = new String(Files.readAllBytes(new File(img, "p1.html").toPath()), StandardCharsets.UTF_8);
		assertTrue(page.contains("<img src=\"file:///" + pic.getAbsolutePath() + "\">"));
		assertFalse(page.contains(SDK + "/lp/l1.png"));
		assertArrayEquals(AdHost.fetch(SDK + "/lp/l1.png"), Files.readAllBytes(pic.toPath()));
	}

	/** The banner's and the landing page's downloads save a file whose name has no dot. */
	@Test
	public void cachedFileNameNeedsNoDot() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
		assertTrue(new MobiDownloadTh("t", new ArrayList<String>(), dir.getPath()).downLoad(SDK + "/img/b9", "b9"));
		assertTrue(landingDownLoad(dir, SDK + "/img/l9", "l9"));
		assertArrayEquals(AdHost.fetch(SDK + "/img/b9"), Files.readAllBytes(new File(dir, "b9").toPath()));
		assertArrayEquals(AdHost.fetch(SDK + "/img/l9"), Files.readAllBytes(new File(dir, "l9").toPath()));
	}

	/** The banner's and the landing page's downloads fail, not hang, on a server that accepts and never answers. */
	@Test
	public void cacheDownloadFailsOnAServerThatNeverAnswers() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getByName(System.getProperty("stubs.addr")))) {
			String url = "http://" + System.getProperty("stubs.addr") + ":" + silent.getLocalPort() + "/img/s.png";
			Future<Boolean> banner = pool.submit(() -> new MobiDownloadTh("t", new ArrayList<String>(), dir.getPath())
					.downLoad(url, "s.png"));
			Future<Boolean> landing = pool.submit(() -> landingDownLoad(dir, url, "s.png"));
			assertFalse(banner.get(20, TimeUnit.SECONDS));
			assertFalse(landing.get(20, TimeUnit.SECONDS));
		} finally {
			pool.shutdownNow();
		}
	}

	/** One landing-page file download, as downLpgFile makes it (the instance is the app's, so it is held). */
	static boolean landingDownLoad(File dir, String url, String name) {
		LandingPageDownTh th = LandingPageDownTh.getInstance();
		synchronized (th) {
			th.setLocalSavePath(dir.getPath());
			return th.downLoad(url, name);
		}
	}

	/** A response without cache or ad-data markers is its page with nothing to cache; a cut-off binary one is no ad. */
	@Test
	public void responsesWithoutMarkersOrCutOffParseAsSuch() {
		ResponseAdJson page = new ResponseAdJson();
		page.fillByString("<html><body>ad</body></html>");
		assertEquals("<html><body>ad</body></html>", page.totlaHtml);
		assertTrue(page.cacheData.isEmpty());
		ResponseAdMsg cut = new ResponseAdMsg();
		cut.fillByStream(new ByteArrayInputStream(new byte[] { 0, 1, 101, 0 }));
		assertEquals(0, cut.getStatusID());
	}

	/** An ad whose cache list holds a blank entry beside files already cached is shown from the local files. */
	@Test
	public void adWithABlankCacheEntryIsShown() throws Exception {
		JallaTixView view = AdHost.start();
		ResponseAdJson ad = new ResponseAdJson();
		ad.fillByString("<img src=\"" + SDK + "/img/b1.png\"><script>var C=/*cache begin*/[\"\",\"" + SDK
				+ "/img/b1.png\"]/*cache end*/;var D=/*ad_datas_begin*/[]/*ad_datas_end*/;</script>blank entry");
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("viewName", view.getName());
		param.put("response", ad);
		JallaTixFileSys.startAdTask(new MobiTask(33, param));
		AdHost.await("the ad", () -> AdHost.html(view).contains("blank entry"));
		assertTrue(AdHost.html(view).startsWith("<img src=\"file:///"));
	}
}
