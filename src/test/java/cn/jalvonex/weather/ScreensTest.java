package cn.jalvonex.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalvonex.weather.database.DatabaseService;
import cn.jalvonex.weather.utils.LunarUtils;
import cn.jalvonex.weather.widget.WeatherWidget;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final TimeZone zone = TimeZone.getDefault();

	/** The time zone comes back, and the home screen's last widget goes, which ends its clock thread. */
	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
		new WeatherWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
	}

	/**
	 * A tap checks and unchecks a row; deleting with none checked asks to choose one; dragging moves a city with
	 * its check; with one checked, delete asks to confirm and removes that city; back stores the new order, which the
	 * main screen's pages show, and so does the next start.
	 */
	@Test
	public void manageMovesAndDeletesCities() throws Exception {
		MainActivity main = AddCity.hot(AddCity.hot(AddCity.hot(AppHost.start(), 0), 1), 4);
		main.onOptionsItemSelected(new RoboMenuItem(0));
		CityManageActivity manage = AppHost.next(CityManageActivity.class);
		ListView list = manage.findViewById(R.id.listview_city);
		tap(list, 1);
		assertTrue(list.isItemChecked(1));
		tap(list, 1);
		manage.findViewById(R.id.delete_button).performClick();
		assertEquals("请选择要删除的城市", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		tap(list, 0);
		touch(list, MotionEvent.ACTION_DOWN, 0);
		touch(list, MotionEvent.ACTION_MOVE, 2);
		touch(list, MotionEvent.ACTION_UP, 2);
		assertEquals("上海市 天津市 北京市", items(list));
		manage.findViewById(R.id.delete_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否要删除所选城市", shadowOf(confirm).getTitle());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		AppHost.settle();
		assertEquals("上海市 天津市", items(list));
		manage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("上海市 天津市", pages(AppHost.back(MainActivity.class)));
		assertEquals("上海市 天津市", pages(AppHost.start()));
	}

	/** A finger's tap on the row: down, then up on the same row; the list clicks it once the press has shown. */
	private static void tap(ListView list, int row) {
		touch(list, MotionEvent.ACTION_DOWN, row);
		touch(list, MotionEvent.ACTION_UP, row);
		AppHost.idle(500);
	}

	private static void touch(ListView list, int action, int row) {
		View v = list.getChildAt(row);
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, v.getWidth() / 2f, (v.getTop() + v.getBottom()) / 2f, 0));
	}

	private static String items(ListView list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			s.append(i > 0 ? " " : "").append(list.getAdapter().getItem(i));
		}
		return s.toString();
	}

	private static String pages(MainActivity main) {
		StringBuilder s = new StringBuilder();
		for (View page : main.weatherViews) {
			s.append(s.length() > 0 ? " " : "").append(text(page, 101));
		}
		return s.toString();
	}

	/**
	 * By default a page shows °C, the weekday and the 12-hour clock, which marks PM from noon on; with °F,
	 * no weekday and 24 hours saved, it shows those, and after the next start too.
	 */
	@Test
	public void pagesFollowTheSettings() throws Exception {
		MainActivity main = AddCity.search(AppHost.start(), "北京");
		View page = main.weatherViews[0];
		clockAt(15);
		assertEquals("10°", text(page, 103));
		assertTrue(page.findViewById(112) != null);
		assertEquals("PM", clockShows(page, "hh:mm"));
		clockAt(12);
		assertEquals("PM", clockShows(page, "hh:mm"));
		clockAt(9);
		assertEquals("AM", clockShows(page, "hh:mm"));

		main.findViewById(R.id.setting_button).performClick();
		SettingsActivity settings = AppHost.next(SettingsActivity.class);
		for (int box : new int[] { R.id.F_value, R.id.week_value, R.id.hours_value }) {
			assertEquals(box == R.id.week_value, ((CheckBox) settings.findViewById(box)).isChecked());
			settings.findViewById(box).performClick();
		}
		settings.findViewById(R.id.save_button).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		showsFahrenheitAnd24Hours(AppHost.back(MainActivity.class).weatherViews[0]);
		showsFahrenheitAnd24Hours(AppHost.start().weatherViews[0]);
	}

	private static void showsFahrenheitAnd24Hours(View page) throws Exception {
		clockAt(15);
		assertEquals("50°", text(page, 103));
		assertTrue(page.findViewById(112) == null);
		assertEquals("", clockShows(page, "HH:mm"));
	}

	/** Sets the device's time zone so that its clock reads hour:30 now. */
	private static void clockAt(int hour) {
		int offset = (int) (((hour * 60 + 30 - System.currentTimeMillis() / 60000) % 1440 + 2160) % 1440) - 720;
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%c%02d:%02d", offset < 0 ? '-' : '+',
				Math.abs(offset) / 60, Math.abs(offset) % 60)));
	}

	/** Lets the page's clock tick, checks its time in that pattern, and tells which of AM and PM it marks. */
	private static String clockShows(View page, String pattern) throws Exception {
		AppHost.settle();
		String shown = text(page, 109);
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		long now = System.currentTimeMillis();
		assertTrue(shown, shown.equals(format.format(new Date(now))) || shown.equals(format.format(new Date(now - 2000))));
		int mark = Color.parseColor("#FED402");
		return (((TextView) page.findViewById(110)).getCurrentTextColor() == mark ? "AM" : "")
				+ (((TextView) page.findViewById(111)).getCurrentTextColor() == mark ? "PM" : "");
	}

	/** The menu opens manage, add, settings and about; the city and settings buttons open add and settings. */
	@Test
	public void menuAndButtonsOpenTheScreens() throws Exception {
		MainActivity main = AppHost.start();
		RoboMenu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("管理城市", menu.getItem(0).getTitle());
		main.onOptionsItemSelected(menu.getItem(0));
		AppHost.next(CityManageActivity.class);
		assertEquals("添加城市", menu.getItem(1).getTitle());
		main.onOptionsItemSelected(menu.getItem(1));
		AppHost.next(CityAddActivity.class);
		assertEquals("程序设置", menu.getItem(2).getTitle());
		main.onOptionsItemSelected(menu.getItem(2));
		AppHost.next(SettingsActivity.class);
		assertEquals("关于我们", menu.getItem(3).getTitle());
		main.onOptionsItemSelected(menu.getItem(3));
		AppHost.next(AboutActivity.class);
		main.findViewById(R.id.editcity_layout).performClick();
		AppHost.next(CityAddActivity.class);
		main.findViewById(R.id.setting_button).performClick();
		AppHost.next(SettingsActivity.class);
	}

	/** Settings' about row opens about, whose feedback row opens a mail chooser and weibo row the page. */
	@Test
	public void aboutOpensMailAndWeibo() throws Exception {
		AppHost.start().findViewById(R.id.setting_button).performClick();
		AppHost.next(SettingsActivity.class).findViewById(R.id.about_line).performClick();
		AboutActivity about = AppHost.next(AboutActivity.class);
		about.findViewById(R.id.feedback_line).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		about.findViewById(R.id.weibo_line).performClick();
		Intent page = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(Uri.parse("http://weibo.com/example"), page.getData());
	}

	/**
	 * Back asks to confirm; yes stores the first city's weather, which the widget on the home screen
	 * shows, and leaves.
	 */
	@Test
	public void exitStoresTheWeatherThatTheWidgetShows() throws Exception {
		MainActivity main = AddCity.search(AddCity.search(AppHost.start(), "北京"), "上海");
		main.onBackPressed();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出程序么？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertTrue(main.isFinishing());
		View w = placeWidget();
		assertEquals("北京市|10° |4° ~ 17°  |晴  ", text(w, R.id.w_cityname) + "|" + text(w, R.id.w_tempreture_current)
				+ "|" + text(w, R.id.w_tempreture_range) + "|" + text(w, R.id.w_condition));
		assertEquals("w_sunny_l", drawable(w, R.id.w_condition_icon));
	}

	/** Once the main screen that the user left is gone, its clock timer ends too; so does the database's thread. */
	@Test
	public void leftScreenAndServiceEndTheirThreads() throws Exception {
		AppHost.start().onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.back(IndexActivity.class);
		DatabaseService db = Robolectric.buildService(DatabaseService.class).create().destroy().get();
		Field thread = DatabaseService.class.getDeclaredField("moniterThread");
		thread.setAccessible(true);
		((Thread) thread.get(db)).join(2000);
		assertFalse(((Thread) thread.get(db)).isAlive());
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith(MainActivity.class.getName() + "$")) {
				t.join(2000);
				assertFalse(t.isAlive());
			}
		}
	}

	/**
	 * The widget shows the clock as digit images with AM/PM, the date, weekday and lunar date; tapping it opens
	 * the app, tapping the clock the date settings.
	 */
	@Test
	public void widgetShowsClockAndOpensApp() throws Exception {
		AppHost.start();
		Calendar before = Calendar.getInstance();
		View w = placeWidget();
		Calendar after = Calendar.getInstance();
		String shown = clock(w);
		assertTrue(shown, shown.equals(clock(before)) || shown.equals(clock(after)));
		String[] weekdays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		assertEquals((after.get(Calendar.MONTH) + 1) + "月" + after.get(Calendar.DAY_OF_MONTH) + "日, "
				+ weekdays[after.get(Calendar.DAY_OF_WEEK) - 1], text(w, R.id.w_date));
		assertEquals("农历" + new LunarUtils(after), text(w, R.id.w_date_lunar));

		w.findViewById(R.id.w_mainLayout).performClick();
		assertEquals(IndexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		w.findViewById(R.id.w_minute_unit).performClick();
		assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	/**
	 * Two widgets placed at once and a third placed later each show the clock, from one clock thread; when one
	 * goes, the others' clocks go on.
	 */
	@Test
	public void everyWidgetKeepsItsClock() throws Exception {
		AppHost.start();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int[] two = widgets.createWidgets(WeatherWidget.class, R.layout.weather_widget_42, 2);
		int third = widgets.createWidget(WeatherWidget.class, R.layout.weather_widget_42);
		for (int id : new int[] { two[0], two[1], third }) {
			assertTrue(ticks(widgets.getViewFor(id)));
		}
		int threads = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			threads += t.getClass().getName().endsWith("WeatherWidget$LooperThread") && t.isAlive() ? 1 : 0;
		}
		assertEquals(1, threads);
		new WeatherWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, two[0]));
		assertTrue(ticks(widgets.getViewFor(third)));
	}

	/** Clears the widget's date and tells whether its clock shows it again within 3 s. */
	private static boolean ticks(View w) throws Exception {
		((TextView) w.findViewById(R.id.w_date)).setText("");
		for (int i = 0; i < 30 && text(w, R.id.w_date).isEmpty(); i++) {
			Thread.sleep(100);
			AppHost.idle(0);
		}
		return !text(w, R.id.w_date).isEmpty();
	}

	/** Places the widget on the home screen and waits for it to draw itself (from a thread, once a second). */
	private View placeWidget() throws Exception {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(WeatherWidget.class, R.layout.weather_widget_42);
		for (int i = 0; i < 50 && text(widgets.getViewFor(id), R.id.w_date).isEmpty(); i++) {
			Thread.sleep(100);
			AppHost.idle(0);
		}
		return widgets.getViewFor(id);
	}

	/** The 12-hour clock as the widget shows it: four digit images' names and AM/PM. */
	private String clock(View w) {
		StringBuilder s = new StringBuilder();
		for (int v : new int[] { R.id.w_hour_ten, R.id.w_hour_unit, R.id.w_minute_ten, R.id.w_minute_unit }) {
			s.append(drawable(w, v));
		}
		return s.append(text(w, R.id.w_timeType)).toString();
	}

	private String drawable(View w, int id) {
		ImageView image = w.findViewById(id);
		return app.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private static String clock(Calendar c) {
		int h = c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR);
		int m = c.get(Calendar.MINUTE);
		return "w" + h / 10 + "_lw" + h % 10 + "_lw" + m / 10 + "_lw" + m % 10 + "_l" + (c.get(Calendar.AM_PM) == 0 ? "AM" : "PM");
	}

	private static String text(View w, int id) {
		return ((TextView) w.findViewById(id)).getText().toString();
	}
}
