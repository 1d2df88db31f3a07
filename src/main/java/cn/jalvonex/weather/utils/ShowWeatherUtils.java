/*
 * Assembles a multi-line weather summary for the city stored in Constants.weatherBeanMap under a
 * "latitude_longitude" key, with labels chosen by the bean's language code. Only "US" and "SI" add
 * text; any other code leaves the summary empty.
 */
package cn.jalvonex.weather.utils;

import android.app.Activity;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.bean.ForecastWeatherBean;
import cn.jalvonex.weather.bean.WeatherBean;

import java.util.List;

public class ShowWeatherUtils {

	public void showWeatherConditionMiddle(Activity activity, String strCoordinateY,
			String strCoordinateX) {
		StringBuffer sb = new StringBuffer();
		// The key is strCoordinateY + "_" + strCoordinateX, e.g. "3990421_11640739"; if there is
		// no entry, weatherBean is null and the next line throws.
		WeatherBean weatherBean = Constants.weatherBeanMap.get(
				strCoordinateY + "_" + strCoordinateX);
		// English layout: condition, then Fahrenheit and Celsius with their unit strings, then
		// humidity and wind, each on its own line, with labels joined by a full-width colon.
		if (weatherBean.getLanguage().equals("US")) {//判断语言
			sb.append(activity.getResources().getString(R.string.condition_en));
			sb.append("：");
			sb.append(weatherBean.getCondition());//天气状况
			sb.append("\n");
			sb.append(activity.getResources().getString(R.string.temp_f_en));
			sb.append("：");
			sb.append(weatherBean.getTempF());//华氏度
			sb.append(activity.getResources().getString(R.string.temp_f_degree));
			sb.append("\n");
			sb.append(activity.getResources().getString(R.string.temp_c_en));
			sb.append("：");
			sb.append(weatherBean.getTempC());//摄氏度
			sb.append(activity.getResources().getString(R.string.temp_c_degree));
			sb.append("\n");
			sb.append(weatherBean.getHumidity());//湿度
			sb.append("\n");
			sb.append(weatherBean.getWindCondition());//风况
		}

		// The Chinese layout reuses the same getters: getTempF is shown as the high and getTempC
		// as the low, both with the Celsius suffix.
		if (weatherBean.getLanguage().equals("SI")) {//判断语言
			sb.append(activity.getResources().getString(R.string.condition_cn));
			sb.append("：");
			sb.append(weatherBean.getCondition());//天气状况
			sb.append("\n");
			sb.append(activity.getResources().getString(R.string.temp_high_cn));
			sb.append("：");
			sb.append(weatherBean.getTempF());//最高温度
			sb.append(activity.getResources().getString(R.string.temp_c_degree));
			sb.append("\n");
			sb.append(activity.getResources().getString(R.string.temp_low_cn));
			sb.append("：");
			sb.append(weatherBean.getTempC());//最低温度
			sb.append(activity.getResources().getString(R.string.temp_c_degree));
			sb.append("\n");
			sb.append(weatherBean.getHumidity());//湿度
			sb.append("\n");
			sb.append(weatherBean.getWindCondition());//风况
		}

		List<ForecastWeatherBean> list = weatherBean.getForecastWeatherBeanList();

		for (int i = 0; i < list.size(); i++) {
			StringBuffer sb2 = new StringBuffer();
		}
	}
}
