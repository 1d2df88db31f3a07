package cn.jalvonex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.xmlhandler.TrafficlimitHandler;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/** Adding cities, and the pages that show their weather from the stand-in (stubs/weather-cities.txt). */
@RunWith(RobolectricTestRunner.class)
public class CityWeatherTest {
	static final String WEEK = "日一二三四五六";

	/**
	 * A Chinese city is saved with its weather id, and its page shows its weather, forecast and traffic limits
	 * (both digit boxes on the page).
	 */
	@Test
	public void searchAddsACityWithItsWeather() throws Exception {
		MainActivity main = AddCity.search(AppHost.start(), "北京");
		CityCoordinateBean city = Constants.cityList.get(0);
		assertEquals("北京市,中国 101010100", city.getCityFullName() + " " + city.getWeatherid());
		View page = main.weatherViews[0];
		assertEquals("北京市 10° 晴 湿度 26% 东南风 2级", texts(page, 101, 103, 104, 105, 106));
		int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		int cityWeek = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai")).get(Calendar.DAY_OF_WEEK);
		assertEquals("周" + WEEK.charAt(cityWeek - 1) + " 4° 17° 晴", texts(page, 202, 204, 205, 206));
		assertEquals("2° 9° 小雨", texts(page, 225, 226, 227));
		View box1 = page.findViewById(120), box2 = page.findViewById(121);
		assertTrue(0 <= box1.getLeft() && box1.getRight() <= box2.getLeft() && box2.getRight() <= page.getWidth());
		if (week != Calendar.SUNDAY) {
			assertEquals(new String[] {"1 6", "2 7", "3 8", "4 9", "5 0", "- -"}[week - 2], texts(page, 120, 121));
		}
	}

	/** The traffic-limit list gives each weekday its own digits, and none to a day that has none. */
	@Test
	public void trafficLimitsKeepEachDaysOwnDigits() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		TrafficlimitHandler handler = new TrafficlimitHandler();
		reader.setContentHandler(handler);
		reader.parse(new InputSource(new StringReader(
				"<plist><dict>\n<key>1</key><string>1,6</string>\n<key>2</key><string></string>\n</dict></plist>")));
		assertEquals("{1=1,6}", handler.getTrafficlimit().toString());
	}

	/** A city without a weather id gets its time zone, and its page shows the coordinate feed (GBK). */
	@Test
	public void searchAddsAForeignCityWithItsTimeZone() throws Exception {
		MainActivity main = AddCity.search(AppHost.start(), "东京");
		CityCoordinateBean city = Constants.cityList.get(0);
		assertEquals("东京都,日本 0 Asia/Tokyo", city.getCityFullName() + " " + city.getWeatherid() + " " + city.getFornowtimes());
		assertEquals("东京都 14° 晴 湿度 55% 风向 北风，风力 3级", texts(main.weatherViews[0], 101, 103, 104, 105, 106));
		assertEquals("9° 17° 晴", texts(main.weatherViews[0], 225, 226, 227));
	}

	/** An empty query, a name that the geocoder does not know, and no network each get their message. */
	@Test
	public void searchMessages() throws Exception {
		CityAddActivity add = AddCity.open(AppHost.start());
		add.findViewById(R.id.search_button).performClick();
		assertEquals("请输入查询内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		((EditText) add.findViewById(R.id.cityname_edittext)).setText("火星");
		add.findViewById(R.id.search_button).performClick();
		assertEquals("地址无法找到或服务器响应超时", ShadowToast.getTextOfLatestToast());
		shadowOf((ConnectivityManager) add.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		((EditText) add.findViewById(R.id.cityname_edittext)).setText("北京");
		add.findViewById(R.id.search_button).performClick();
		assertEquals("网络异常，请检查后再查询", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(0, Constants.cityList.size());
	}

	/** Tapping a hot city adds it with its weather. */
	@Test
	public void hotCityIsAdded() throws Exception {
		MainActivity main = AddCity.hot(AppHost.start(), 1);
		assertEquals("上海市 101020100", Constants.cityList.get(0).getCityName() + " " + Constants.cityList.get(0).getWeatherid());
		assertEquals("上海市 16° 多云", texts(main.weatherViews[0], 101, 103, 104));
	}

	/** A hot city that the geocoder finds nothing for gets the not-found message, and nothing is added. */
	@Test
	public void hotCityNotFound() throws Exception {
		CityAddActivity add = AddCity.open(AppHost.start());
		Field hot = CityAddActivity.class.getDeclaredField("arrHotCity");
		hot.setAccessible(true);
		((String[]) hot.get(add))[0] = "火星";
		AddCity.tap(add, 0);
		assertEquals("地址无法找到或服务器响应超时", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Constants.cityList.size());
	}

	/** With ten cities saved, adding shows the limit dialog instead of the add screen. */
	@Test
	public void tenCitiesAreTheLimit() throws Exception {
		MainActivity main = AppHost.start();
		for (int i = 0; i < 10; i++) {
			main = AddCity.hot(main, i);
		}
		assertEquals(10, main.weatherViews.length);
		main.findViewById(R.id.editcity_layout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("添加城市已达到10个", shadowOf(dialog).getTitle());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static String texts(View page, int... ids) {
		StringBuilder s = new StringBuilder();
		for (int id : ids) {
			s.append(s.length() > 0 ? " " : "").append(((TextView) page.findViewById(id)).getText());
		}
		return s.toString();
	}
}
