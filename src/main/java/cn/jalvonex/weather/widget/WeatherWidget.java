/*
 * Drives a home-screen clock-and-weather widget that redraws itself about once a second. onUpdate
 * installs a Handler on the calling thread and starts a LooperThread that posts message 1 every
 * second; the handler then rebuilds a RemoteViews for every current instance of this provider and
 * pushes it through AppWidgetManager. The static fields views, appSetting, running and looper are
 * shared by all callbacks and by the background thread. Weather text comes from keys in the
 * default SharedPreferences, and clock digits and the condition icon are drawables found by name
 * through reflection. The loop stops once running is cleared by onDisabled or by deleting the last
 * instance.
 */
package cn.jalvonex.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RemoteViews;

import cn.jalvonex.weather.IndexActivity;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.utils.LunarUtils;

import java.lang.reflect.Field;
import java.util.Calendar;

public class WeatherWidget extends AppWidgetProvider {

	/**
	 * Rebuilt on every tick by updateWidgetTime, so layout and click targets set in onEnabled are
	 * replaced on the next tick.
	 */
	private static RemoteViews views;
	/**
	 * Must be assigned before updateViews, showTime or showWeatherCondition run, since all of them
	 * read it without a null check; onUpdate assigns it before starting the thread.
	 */
	private static SharedPreferences appSetting;
	/**
	 * Checked both by the thread loop and by the handler; clearing it ends the loop after the
	 * current one-second sleep.
	 */
	private static boolean running = true;
	/**
	 * Kept static so a later onUpdate can interrupt the thread an earlier call started.
	 */
	private static Thread looper;
	
	/**
	 * Reassigned on every onUpdate; the running LooperThread reads this field on each tick, so it
	 * always posts to the latest handler.
	 */
	private Handler handler;

	/**
	 * Interrupting it during sleep throws InterruptedException, which is caught outside the loop,
	 * so the thread ends instead of continuing.
	 */
	class LooperThread extends Thread {
		@Override
		public void run() {
			super.run();
			try {
				while (running) {
					Thread.sleep(1000);
					Message msg = new Message();
					msg.what = 1;
					handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onEnabled(Context context) {
		Intent intent = new Intent(context, IndexActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, 0);

		//按屏幕方向选择布局
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (dm.widthPixels > dm.heightPixels) {
			views = new RemoteViews(context.getPackageName(),
					R.layout.weather_widget_42_hp);
		} else {
			views = new RemoteViews(context.getPackageName(),
					R.layout.weather_widget_42);
		}
		views.setOnClickPendingIntent(R.id.w_condition_icon, pendingIntent);
		
		//初始化appSetting
		appSetting = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Refreshes are not limited to appWidgetIds: each tick asks the manager for all ids of this
	 * provider, so instances added later are also drawn.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		running = true;
		appSetting = PreferenceManager.getDefaultSharedPreferences(context);
		final int count = appWidgetIds.length;
		for (int i = 0; i < count; i++) {
			final int appWidgetId = appWidgetIds[i];
			// Each pass replaces the previous handler, so only the last one created receives the
			// thread's messages.
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if(!Thread.currentThread().isInterrupted()) {
						switch (msg.what) {
						case 1:
							// A message already queued when running was cleared is dropped here
							// rather than redrawing a removed widget.
							if(running)
								for (int id : appWidgetManager.getAppWidgetIds(new ComponentName(context, WeatherWidget.class)))
									updateWidgetTime(context, appWidgetManager, id);
							break;
						default:
							break;
						}
					}
					super.handleMessage(msg);
				}
			};
			super.onUpdate(context, appWidgetManager, appWidgetIds);
		}
		
		//启动线程，每秒刷新一次时钟
		if (looper != null)
			looper.interrupt();
		looper = new LooperThread();
		looper.start();
	}

	/**
	 * Builds a fresh RemoteViews each call, choosing the landscape layout when width exceeds
	 * height, so rotation is picked up on the next tick.
	 */
	static void updateWidgetTime(Context context, AppWidgetManager appWidgetManager,
			int appWidgetId) {
		Intent intent = new Intent(context, IndexActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				intent, 0);

		//按屏幕方向选择布局
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (dm.widthPixels > dm.heightPixels) {
			views = new RemoteViews(context.getPackageName(),
					R.layout.weather_widget_42_hp);
		} else {
			views = new RemoteViews(context.getPackageName(),
					R.layout.weather_widget_42);
		}
		views.setOnClickPendingIntent(R.id.w_mainLayout, pendingIntent);
		
		//点击时钟打开系统日期设置
		Intent clock = new Intent(
				android.provider.Settings.ACTION_DATE_SETTINGS);
		// The same PendingIntent is bound to all four digit images, so a tap on any digit opens
		// the system date settings.
		PendingIntent clockIntent = PendingIntent.getActivity(context, 0, clock,
				0);
		views.setOnClickPendingIntent(R.id.w_hour_ten, clockIntent);
		views.setOnClickPendingIntent(R.id.w_hour_unit, clockIntent);
		views.setOnClickPendingIntent(R.id.w_minute_ten, clockIntent);
		views.setOnClickPendingIntent(R.id.w_minute_unit, clockIntent);
		
		//更新时钟和天气
		updateViews(views, appSetting.getString("weatherId", null));
		appWidgetManager.updateAppWidget(appWidgetId, views);
	}

	/**
	 * Draws the clock and then the weather into rmViews; weatherId is passed along but neither
	 * helper reads it.
	 */
	public static void updateViews(RemoteViews rmViews, String weatherId) {
		//更新时钟
		showTime(rmViews, weatherId);
		//更新天气
		showWeatherCondition(rmViews, weatherId);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// A deletion broadcast is handled here from its single EXTRA_APPWIDGET_ID, and an id equal
		// to INVALID_APPWIDGET_ID is ignored.
		if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
			final int appWidgetId = intent.getExtras().getInt(
					AppWidgetManager.EXTRA_APPWIDGET_ID,
					AppWidgetManager.INVALID_APPWIDGET_ID);
			if(appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID)
				this.onDeleted(context, new int[]{appWidgetId});
		} else {
			super.onReceive(context, intent);
		}
	}
	
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		// Only stops the clock when the manager reports no remaining instances of this provider.
		if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, WeatherWidget.class)).length == 0)
			running = false;
		super.onDeleted(context, appWidgetIds);
	}
	
	@Override
	public void onDisabled(Context context) {
		running = false;
		super.onDisabled(context);
	}
	
	/**
	 * Calendar.MONTH counts from zero, so one is added for display.
	 */
	private static void showTime(RemoteViews rmViews, String weatherId) {
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH) + 1;
		int date = cal.get(Calendar.DAY_OF_MONTH);
		int minute = cal.get(Calendar.MINUTE);
		int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

		//hours
		int hours;
		// Only the preference value "1" selects 24-hour time; a missing or any other value falls
		// back to 12-hour with an AM/PM label.
		if ("1".equals(appSetting.getString("hourSet", null))) {
			//24小时制
			hours = cal.get(Calendar.HOUR_OF_DAY);
			rmViews.setTextViewText(R.id.w_timeType, "");
		} else {
			//12小时制的，判断上下午
			hours = cal.get(Calendar.HOUR);
			// Calendar.HOUR returns 0 for noon and midnight, which is shown as 12.
			hours = (hours == 0) ? 12 : hours;
			if (cal.get(Calendar.AM_PM) == Calendar.AM) {
				rmViews.setTextViewText(R.id.w_timeType, "AM");
			} else {
				rmViews.setTextViewText(R.id.w_timeType, "PM");
			}
		}

		//hours
		if(hours < 10) {
			rmViews.setImageViewResource(R.id.w_hour_ten,
					getImageResourceIdFromFile("w", "0", "_l"));
			rmViews.setImageViewResource(R.id.w_hour_unit,
					getImageResourceIdFromFile("w", String.valueOf(hours), "_l"));
		} else {
			char[] hour = String.valueOf(hours).toCharArray();

			rmViews.setImageViewResource(R.id.w_hour_ten,
					getImageResourceIdFromFile("w", String.valueOf(hour[0]), "_l"));
			rmViews.setImageViewResource(R.id.w_hour_unit,
					getImageResourceIdFromFile("w", String.valueOf(hour[1]), "_l"));
		}

		//minutes
		if(minute < 10) {
			rmViews.setImageViewResource(R.id.w_minute_ten,
					getImageResourceIdFromFile("w", "0", "_l"));
			rmViews.setImageViewResource(R.id.w_minute_unit,
					getImageResourceIdFromFile("w", String.valueOf(minute), "_l"));
		} else {
			char[] minutes = String.valueOf(minute).toCharArray();

			rmViews.setImageViewResource(R.id.w_minute_ten,
					getImageResourceIdFromFile("w", String.valueOf(minutes[0]), "_l"));
			rmViews.setImageViewResource(R.id.w_minute_unit,
					getImageResourceIdFromFile("w", String.valueOf(minutes[1]), "_l"));
		}

		//show date & week
		switch (dayOfWeek) {
		case Calendar.MONDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周一");
			break;
		case Calendar.TUESDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周二");
			break;
		case Calendar.WEDNESDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周三");
			break;
		case Calendar.THURSDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周四");
			break;
		case Calendar.FRIDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周五");
			break;
		case Calendar.SATURDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周六");
			break;
		case Calendar.SUNDAY:
			rmViews.setTextViewText(R.id.w_date, month + "月" + date + "日, "
					+ "周日");
			break;
		default:
			break;
		}
		// The lunar date shown is derived from the same Calendar instant as the clock digits.
		LunarUtils lu = new LunarUtils(cal);
		rmViews.setTextViewText(R.id.w_date_lunar, "农历" + lu.toString());
	}

	private static void showWeatherCondition(RemoteViews rmViews, String weatherId) {
		//show city name
		if (appSetting.getString("cityName", null) != null && !"".equals(appSetting.getString("cityName", null))) {
			rmViews.setTextViewText(R.id.w_cityname, appSetting.getString("cityName", null));
		} else {
			rmViews.setTextViewText(R.id.w_cityname, "");
		}
		
		//show current temprature
		if (appSetting.getString("currentTemp", null) != null && !"".equals(appSetting.getString("currentTemp", null))) {
			// This placeholder value for no current reading is hidden instead of being shown with
			// a degree sign.
			if("暂无实况".equals(appSetting.getString("currentTemp", null)))
				rmViews.setTextViewText(R.id.w_tempreture_current, "");
			else {
				rmViews.setTextViewText(
						R.id.w_tempreture_current,
						appSetting.getString("currentTemp", null) + "° ");
				rmViews.setTextColor(R.id.w_tempreture_current, Color.parseColor("#fffe80"));
			}
		} else {
			rmViews.setTextViewText(R.id.w_tempreture_current, "");
		}
		
		//提供给时钟显示的今天温度区间
		StringBuffer tempRange = new StringBuffer();
		// The range is shown only when both bounds are present, for example low 3 and high 12 give
		// "3° ~ 12°  "; otherwise the view is set to an empty string.
		if(appSetting.getString("tempLow", null) != null && appSetting.getString("tempHigh", null) != null
				&& !"".equals(appSetting.getString("tempLow", null)) && !"".equals(appSetting.getString("tempHigh", null))) {
			tempRange.append(appSetting.getString("tempLow", null));
			tempRange.append("° ~ ");
			tempRange.append(appSetting.getString("tempHigh", null));
			tempRange.append("°  ");
		}
		rmViews.setTextViewText(R.id.w_tempreture_range, tempRange.toString());
		
		//show weather condition
		if (appSetting.getString("condition", null) != null && !"".equals(appSetting.getString("condition", null))) {
			rmViews.setTextViewText(R.id.w_condition,
					appSetting.getString("condition", null) + "  ");
		} else {
			rmViews.setTextViewText(R.id.w_condition, "");
		}
		
		//show weather condition icon
		if (appSetting.getString("conditionIcon", null) != null && !"".equals(appSetting.getString("conditionIcon", null))) {
			rmViews.setImageViewResource(R.id.w_condition_icon,
					getImageResourceIdFromFile("w_", appSetting.getString("conditionIcon", null), "_l"));
			rmViews.setViewVisibility(R.id.w_condition_icon, View.VISIBLE);
		} else {
			rmViews.setViewVisibility(R.id.w_condition_icon, View.INVISIBLE);
		}
	}
	
	/**
	 * Builds a drawable name from prefix, file and suffix and returns its resource id, or 0 when
	 * the file is null or empty or no such field exists.
	 */
	private static int getImageResourceIdFromFile(String strPrefix,
			String strFile, String strSuffix) {
		int resId = 0;
		if (strFile != null && !"".equals(strFile)) {
			// For a path such as "icons/sun.png" only the part between the last slash and the last
			// dot is kept, so prefix "w_" and suffix "_l" give w_sun_l.
			if (strFile.indexOf("/") >= 0) {
				strFile = strFile.substring(strFile.lastIndexOf("/") + 1,
						strFile.lastIndexOf("."));
				strFile = strPrefix + strFile + strSuffix;
			} else {
				strFile = strPrefix + strFile + strSuffix;
			}
			Class<R.drawable> drawable = R.drawable.class;
			Field field;
			try {
				field = drawable.getField(strFile);

				// The field is static, so the object passed to getInt is not used.
				resId = field.getInt(field.getName());
			} catch (Exception e) {
			}
		}
		return resId;
	}

}
