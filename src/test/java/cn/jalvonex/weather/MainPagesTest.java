package cn.jalvonex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.jalvonex.weather.broadcast.RefreshReceiver;
import cn.jalvonex.weather.database.DatabaseOperatorBean;
import cn.jalvonex.weather.views.PageScrollView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The main screen's pages, and their reload after a refresh. */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {
	/** A page a city; swiping moves between them, the dots follow; a tap turns a page to its life indices. */
	@Test
	public void pagesSwipeAndShowLifeIndices() throws Exception {
		MainActivity main = AddCity.hot(AddCity.hot(AppHost.start(), 0), 1);
		assertEquals(2, main.weatherViews.length);
		assertSame(main.weatherViews, PageScrollView.getWeatherViews());
		assertEquals("北京市 上海市", CityWeatherTest.texts(main.weatherViews[0], 101) + " " + CityWeatherTest.texts(main.weatherViews[1], 101));
		assertEquals("5o 6c", dots(main)); // the city just added is shown
		swipe(main, 50, 250);
		assertEquals("5c 6o", dots(main));
		swipe(main, 50, 250);
		assertEquals("已经到第一个城市！", ShadowToast.getTextOfLatestToast());
		main.weatherViews[0].findViewById(100).performClick();
		AppHost.idle(1000);
		assertEquals(View.VISIBLE, main.weatherViews[0].findViewById(300).getVisibility());
		assertEquals("强 极适宜 凉 适宜 较舒适 适宜", CityWeatherTest.texts(main.weatherViews[0], 308, 316, 324, 332, 340, 348));
		swipe(main, 250, 50);
		assertEquals("5o 6c", dots(main));
	}

	/** A foreign city's page marks the city's own weekday where the device's date is the day before. */
	@Test
	public void foreignCityShowsItsOwnWeekday() throws Exception {
		TimeZone device = TimeZone.getDefault();
		try {
			int hour = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).get(Calendar.HOUR_OF_DAY);
			int offset = 9 - hour - 1; // the device's clock reads 23:xx of the day before Tokyo's
			TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%c%02d:00", offset < 0 ? '-' : '+', Math.abs(offset))));
			View page = AddCity.search(AppHost.start(), "东京").weatherViews[0];
			int marked = 0;
			for (int id = 112; id <= 118; id++) {
				marked += ((TextView) page.findViewById(id)).getCurrentTextColor() == Color.parseColor("#FED402") ? id - 111 : 0;
			}
			assertEquals(Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo")).get(Calendar.DAY_OF_WEEK), marked);
		} finally {
			TimeZone.setDefault(device);
		}
	}

	/** The same on taller screens, whose pages have their own layouts. */
	@Test
	@Config(qualifiers = "h700dp")
	public void foreignCityShowsItsOwnWeekdayOnAMidScreen() throws Exception {
		foreignCityShowsItsOwnWeekday();
	}

	@Test
	@Config(qualifiers = "h900dp")
	public void foreignCityShowsItsOwnWeekdayOnATallScreen() throws Exception {
		foreignCityShowsItsOwnWeekday();
	}

	/** With the weekday off, a foreign city whose time zone is not stored yet still gets its page. */
	@Test
	public void foreignCityWithoutItsTimeZoneHasAPage() throws Exception {
		MainActivity main = AddCity.search(AppHost.start(), "东京");
		main.findViewById(R.id.setting_button).performClick();
		SettingsActivity settings = AppHost.next(SettingsActivity.class);
		settings.findViewById(R.id.week_value).performClick();
		settings.findViewById(R.id.save_button).performClick();
		clearTimeZones();
		assertEquals("东京都", CityWeatherTest.texts(AppHost.start().weatherViews[0], 101));
	}

	/**
	 * The refresh pass fetches a stale city again, stores its update time, and its page reloads; a foreign
	 * city without its time zone gets it.
	 */
	@Test
	public void refreshPassFetchesStaleCities() throws Exception {
		MainActivity main = AddCity.hot(AddCity.search(AppHost.start(), "东京"), 0);
		clearTimeZones();
		ContentValues stale = new ContentValues();
		stale.put("UpdateTime", "20000101000000");
		DatabaseOperatorBean bean = new DatabaseOperatorBean();
		bean.setStrTableName("CityInformation");
		bean.setValues(stale);
		bean.setStrWhere("WeatherId=?");
		bean.setStrWhereArgs(new String[] { "101010100" });
		AppHost.db.updateData(bean);
		TextView temp = (TextView) main.weatherViews[1].findViewById(103);
		temp.setText("");
		AppHost.settle();
		AppHost.running(IndexActivity.class).sendMsg(2);
		AppHost.settle();
		long age = System.currentTimeMillis()
				- new SimpleDateFormat("yyyyMMddHHmmss").parse(Constants.cityList.get(1).getUpdateTime()).getTime();
		assertTrue(age < 60000);
		assertEquals("10°", temp.getText().toString());
		assertEquals("Asia/Tokyo", Constants.cityList.get(0).getFornowtimes());
	}

	/** Two foreign cities without their time zones each get their own in one refresh pass. */
	@Test
	public void refreshPassGivesEachForeignCityItsTimeZone() throws Exception {
		AddCity.search(AddCity.search(AppHost.start(), "东京"), "纽约");
		clearTimeZones();
		AppHost.settle();
		AppHost.running(IndexActivity.class).sendMsg(2);
		AppHost.settle();
		assertEquals("Asia/Tokyo America/New_York",
				Constants.cityList.get(0).getFornowtimes() + " " + Constants.cityList.get(1).getFornowtimes());
	}

	/** Forgets every saved city's time zone, as a city saved before its lookup has none. */
	static void clearTimeZones() {
		ContentValues noZone = new ContentValues();
		noZone.put("FornowTimes", "");
		DatabaseOperatorBean bean = new DatabaseOperatorBean();
		bean.setStrTableName("CityInformation");
		bean.setValues(noZone);
		AppHost.db.updateData(bean);
	}

	/** A broadcast to RefreshReceiver reloads the pages. */
	@Test
	public void refreshBroadcastReloadsPages() throws Exception {
		MainActivity main = AddCity.hot(AppHost.start(), 0);
		TextView temp = (TextView) main.weatherViews[0].findViewById(103);
		temp.setText("");
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(app, RefreshReceiver.class));
		AppHost.settle();
		assertEquals("10°", temp.getText().toString());
	}

	/** Drags a finger across the pages' forecast from x0 to x1 in 0.1 s. */
	static void swipe(MainActivity main, float x0, float x1) {
		View pager = (View) main.weatherViews[0].getParent().getParent().getParent(); // page, its frame, the row
		long t = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 250, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 250, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, 250, 0));
		AppHost.idle(600);
	}

	/** The visible page dots by slot: "c" for the current city's, "o" for the others'. */
	static String dots(MainActivity main) {
		String s = "";
		for (int i = 1; i <= 10; i++) {
			for (String kind : new String[] {"c", "o"}) {
				int id = main.getResources().getIdentifier("page" + i + kind, "id", main.getPackageName());
				s += main.findViewById(id).getVisibility() == View.VISIBLE ? " " + i + kind : "";
			}
		}
		return s.trim();
	}
}
