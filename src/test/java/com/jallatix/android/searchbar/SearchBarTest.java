package com.jallatix.android.searchbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import cn.jalvonex.weather.AppHost;
import cn.jalvonex.weather.MainActivity;

import com.jallatix.android.ad.AdHost;
import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.model.ConfigService;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.utility.StringUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchBarTest {
	/**
	 * With a word, the search button opens the in-app browser on the configured search page and tracks the
	 * search; with an empty box it only asks for a word.
	 */
	@Test
	public void searchOpensTheConfiguredSearchPageAndTracksIt() throws Exception {
		MainActivity main = (MainActivity) AdHost.start().getContext();
		AdHost.await("the config", () -> Configuration.Baidu.url != null);
		BaiDuSearchBar bar = new BaiDuSearchBar(main);
		bar.getButton().performClick();
		assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		bar.getEditText().setText("天气");
		bar.getButton().performClick();
		InnerWebViewActivity page = AppHost.next(InnerWebViewActivity.class);
		WebView web = AdHost.find(page.getWindow().getDecorView(), WebView.class);
		String url = "http://m1.baidu.com/s?from=jx01&word=%E5%A4%A9%E6%B0%94";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		AdHost.loaded(web, url);
		AdHost.await("the search at the tracker",
				() -> AdHost.tracked().contains("ver=bd_01&pid=weather0001&kw=%E5%A4%A9%E6%B0%94"));
	}

	/**
	 * The config service lives with the screen that hosts the bar: built in a themed context, or on a screen that
	 * rotation recreates, it ends when that screen finishes. A preset text is cut to the bar's width.
	 */
	@Test
	public void configServiceEndsWithItsScreen() throws Exception {
		assertEquals("ab", StringUtil.getWord("abcdef", 2));
		assertEquals("", StringUtil.getWord("abcdef", 0));
		assertEquals("北京", StringUtil.getWord("北京市", 4));
		MainActivity main = (MainActivity) AdHost.start().getContext();
		Field cs = ConfigService.class.getDeclaredField("cs");
		cs.setAccessible(true);
		main.finish();
		AdHost.await("the config service to stop", () -> get(cs) == null);
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		new BaiDuSearchBar(new ContextThemeWrapper(screen.get(), android.R.style.Theme_Black));
		screen.recreate();
		new BaiDuSearchBar(screen.get());
		screen.get().finish();
		AdHost.await("the config service to stop", () -> get(cs) == null);
	}

	static Object get(Field f) {
		try {
			return f.get(null);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
