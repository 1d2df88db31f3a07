package cn.jalvonex.weather;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalvonex.weather.utils.LunarUtils;
import cn.jalvonex.weather.widget.WeatherWidget;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** W10: the menu opens manage, add, settings and about; the city and settings buttons open add and settings. */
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

	/** W8 and W9: settings' about row opens about, whose feedback row opens a mail chooser and weibo row the page. */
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

	/** W8: the three check boxes are stored and read back on the next start. */
	@Test
	public void settingsAreStored() throws Exception {
		AppHost.start().findViewById(R.id.setting_button).performClick();
		SettingsActivity settings = AppHost.next(SettingsActivity.class);
		CheckBox[] boxes = { settings.findViewById(R.id.F_value), settings.findViewById(R.id.week_value),
				settings.findViewById(R.id.hours_value) };
		assertArrayEquals(new boolean[] { false, true, false }, checked(boxes));
		for (CheckBox box : boxes) {
			box.performClick();
		}
		settings.findViewById(R.id.save_button).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		AppHost.start().findViewById(R.id.setting_button).performClick();
		settings = AppHost.next(SettingsActivity.class);
		assertArrayEquals(new boolean[] { true, false, true }, checked(settings.findViewById(R.id.F_value),
				settings.findViewById(R.id.week_value), settings.findViewById(R.id.hours_value)));
	}

	private static boolean[] checked(CheckBox... boxes) {
		boolean[] c = new boolean[boxes.length];
		for (int i = 0; i < c.length; i++) {
			c[i] = boxes[i].isChecked();
		}
		return c;
	}

	/**
	 * W14: on the home screen the widget shows the clock as digit images with AM/PM, the date, weekday and lunar
	 * date; tapping it opens the app, tapping the clock the date settings.
	 */
	@Test
	public void widgetShowsClockAndOpensApp() throws Exception {
		AppHost.start();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(WeatherWidget.class, R.layout.weather_widget_42);
		try {
			View w = widgets.getViewFor(id);
			TextView date = w.findViewById(R.id.w_date);
			Calendar before = Calendar.getInstance();
			for (int i = 0; i < 50 && date.getText().length() == 0; i++) {
				Thread.sleep(100); // the widget redraws itself from a thread once a second
				before = Calendar.getInstance();
				AppHost.idle(0);
			}
			w = widgets.getViewFor(id);
			String shown = clock(w);
			Calendar after = Calendar.getInstance();
			assertTrue(shown, shown.equals(clock(before)) || shown.equals(clock(after)));
			String[] weekdays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
			assertEquals((after.get(Calendar.MONTH) + 1) + "月" + after.get(Calendar.DAY_OF_MONTH) + "日, "
					+ weekdays[after.get(Calendar.DAY_OF_WEEK) - 1], text(w, R.id.w_date));
			assertEquals("农历" + new LunarUtils(after), text(w, R.id.w_date_lunar));

			w.findViewById(R.id.w_mainLayout).performClick();
			assertEquals(IndexActivity.class.getName(),
					shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			w.findViewById(R.id.w_minute_unit).performClick();
			assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
		} finally {
			widgets.getAppWidgetProviderFor(id).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
					.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
		}
	}

	/** The 12-hour clock as the widget shows it: four digit images' names and AM/PM. */
	private String clock(View w) {
		StringBuilder s = new StringBuilder();
		for (int v : new int[] { R.id.w_hour_ten, R.id.w_hour_unit, R.id.w_minute_ten, R.id.w_minute_unit }) {
			ImageView digit = w.findViewById(v);
			s.append(app.getResources().getResourceEntryName(shadowOf(digit.getDrawable()).getCreatedFromResId()));
		}
		return s.append(text(w, R.id.w_timeType)).toString();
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
