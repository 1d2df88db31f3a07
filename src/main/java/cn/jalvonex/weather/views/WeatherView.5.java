package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.ForecastWeatherBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;
import cn.jalvonex.weather.tools.Tools;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class WeatherView extends RelativeLayout {
	private Context mContext;

	private RelativeLayout mainLayout;

	private RelativeLayout swapLayout;

	private RelativeLayout weatherLayout;

	private RelativeLayout lifeLayout;

	private TextView tvCondition;

	private TextView tvCurrentTemp;

	private TextView tvWind;

	private TextView tvHumidity;

	private TextView tvUpdateTime;

	private TextView tvCityName;

	private TextView tvCurrentTime;

	private TextView tvCurrentTimeAm;

	private TextView tvCurrentTimePm;

	private ImageView ivCurrentIcon;

	private TextView tvDay1Date;

	private TextView tvDay1TempL;

	private TextView tvDay1TempH;

	private ImageView ivDay1SmallIcon;

	private TextView tvDay1FutureCondition;

	private TextView tvDay2Date;

	private TextView tvDay2TempL;

	private TextView tvDay2TempH;

	private ImageView ivDay2SmallIcon;

	private TextView tvDay2FutureCondition;

	private TextView tvDay3Date;

	private TextView tvDay3TempL;

	private TextView tvDay3TempH;

	private ImageView ivDay3SmallIcon;

	private TextView tvDay3FutureCondition;

	private TextView tvDay4Date;

	private TextView tvDay4TempL;

	private TextView tvDay4TempH;

	private ImageView ivDay4SmallIcon;

	private TextView tvDay4FutureCondition;

	private String tempset = "0";

	private String weekset = "0";

	private String hourset = "0";

	private Tools tls = new Tools();

	public void initLayoutForLdpi() {
		Calendar c = Calendar.getInstance();
		int week = c.get(Calendar.DAY_OF_WEEK);

		weatherLayout = new RelativeLayout(mContext);
		if (weatherBean == null && windBean == null) {
			weatherLayout.setId(100);
			LayoutParams wParams_todayBG = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			wParams_todayBG.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			wParams_todayBG.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			wParams_todayBG.height = 172;
			weatherLayout.setLayoutParams(wParams_todayBG);
			weatherLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(weatherLayout);

			// 当前城市
			TextView tvCityName = new TextView(mContext);
			tvCityName.setId(101);
			LayoutParams tvCityNameParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvCityNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			tvCityNameParams.topMargin = 6;
			tvCityNameParams.leftMargin = 15;
			tvCityName.setLayoutParams(tvCityNameParams);
			tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
			tvCityName.setTextSize(22);
			tvCityName.setSingleLine();
			String ctn = tls.subString(cityBean.getCityName(), 14);
			tvCityName.setText(ctn);
			weatherLayout.addView(tvCityName);

			// 更新时间
			tvUpdateTime = new TextView(mContext);
			tvUpdateTime.setId(107);
			LayoutParams tvUpdateTimeParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvUpdateTimeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			tvUpdateTimeParams.leftMargin = 15;
			tvUpdateTimeParams.bottomMargin = 10;
			tvUpdateTime.setLayoutParams(tvUpdateTimeParams);
			tvUpdateTime.setTextSize(12);
			tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			tvUpdateTime.setText("更新于 " + sdf.format(new Date()));
			weatherLayout.addView(tvUpdateTime);

			if(weatheridall.length() == 9 || (weatheridall.length() < 9 && cityBean.getFornowtimes() != null
							&& !"".equals(cityBean.getFornowtimes()))) {
				tvCurrentTime = new TextView(mContext);
				tvCurrentTime.setId(109);
				LayoutParams tvCurrentTimeParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvCurrentTimeParams.leftMargin = 220;
				tvCurrentTimeParams.topMargin = 2;
				tvCurrentTime.setLayoutParams(tvCurrentTimeParams);
				tvCurrentTime.setTextSize(25);
				tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));
				SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
				if (hourset == "1" || "1".equals(hourset)) {
					String timeview = "";
					if(weatheridall.length() < 9) {
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone;
						if (_timeZone != null && !"".equals(_timeZone))
							timeZone = TimeZone.getTimeZone(_timeZone);
						else
							timeZone = TimeZone.getDefault();
						SimpleDateFormat forsdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTime(new Date());
						week = c.get(Calendar.DAY_OF_WEEK);
						timeview = sdf1.format(c.getTime());
					} else {
						timeview = sdf1.format(new Date());
					}
					tvCurrentTime.setText(timeview);
				} else {
					
					if(weatheridall.length() < 9) {
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone;
						if (_timeZone != null && !"".equals(_timeZone))
							timeZone = TimeZone.getTimeZone(_timeZone);
						else
							timeZone = TimeZone.getDefault();
						SimpleDateFormat forsdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTime(new Date());
						week = c.get(Calendar.DAY_OF_WEEK);
					}
					int hournow = c.get(Calendar.HOUR_OF_DAY);
					if (hournow > 12) {
						int hourview = (hournow - 12);
						tvCurrentTime.setText(tls.pad(hourview) + ":"
								+ tls.pad(c.get(Calendar.MINUTE)));
					} else {
						tvCurrentTime.setText(tls.pad(hournow) + ":"
								+ tls.pad(c.get(Calendar.MINUTE)));
					}
				}
				weatherLayout.addView(tvCurrentTime);

				tvCurrentTimeAm = new TextView(mContext);
				tvCurrentTimeAm.setId(110);
				LayoutParams tvCurrentTimeAmParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvCurrentTimeAmParams.leftMargin = 285;
				tvCurrentTimeAmParams.topMargin = 6;
				tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmParams);
				tvCurrentTimeAm.setTextSize(12);
				if (hourset == "1" || "1".equals(hourset)) {
					tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
				} else {
					if (c.get(Calendar.HOUR_OF_DAY) <= 12) {
						tvCurrentTimeAm.setTextColor(Color
								.parseColor("#FED402"));
					} else {
						tvCurrentTimeAm
								.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}
				tvCurrentTimeAm.setText("AM");
				weatherLayout.addView(tvCurrentTimeAm);

				tvCurrentTimePm = new TextView(mContext);
				tvCurrentTimePm.setId(111);
				LayoutParams tvCurrentTimePmParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvCurrentTimePmParams.leftMargin = 285;
				tvCurrentTimePmParams.topMargin = 18;
				tvCurrentTimePm.setLayoutParams(tvCurrentTimePmParams);
				tvCurrentTimePm.setTextSize(12);
				if (hourset == "1" || "1".equals(hourset)) {
					tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
				} else {
					if (c.get(Calendar.HOUR_OF_DAY) > 12) {
						tvCurrentTimePm
								.setTextColor(Color.parseColor("#FED402"));
					} else {
						tvCurrentTimePm
								.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}
				tvCurrentTimePm.setText("PM");
				weatherLayout.addView(tvCurrentTimePm);

			}
			
			// 当前阴历
			if (weekset == "1" || "1".equals(weekset)) {
				if(weatheridall.length() == 9 || (weatheridall.length() < 9 && cityBean.getFornowtimes() != null
						&& !"".equals(cityBean.getFornowtimes()))) {
					tvWeekSunday = new TextView(mContext);
					tvWeekSunday.setId(112);
					LayoutParams tvWeekSundayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekSundayParams.leftMargin = 208;
					tvWeekSundayParams.topMargin = 30;
					tvWeekSunday.setLayoutParams(tvWeekSundayParams);
					tvWeekSunday.setTextSize(12);
					tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 1)
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);

					weatherLayout.addView(getCurrrentLanuhDateView());

					tvWeekMonday = new TextView(mContext);
					tvWeekMonday.setId(113);
					LayoutParams tvWeekMondayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekMondayParams.leftMargin = 222;
					tvWeekMondayParams.topMargin = 30;
					tvWeekMonday.setLayoutParams(tvWeekMondayParams);
					tvWeekMonday.setTextSize(12);
					tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 2)
						tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
					tvWeekMonday.setText("一");
					weatherLayout.addView(tvWeekMonday);

					tvWeekTuesday = new TextView(mContext);
					tvWeekTuesday.setId(114);
					LayoutParams tvWeekTuesdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekTuesdayParams.leftMargin = 237;
					tvWeekTuesdayParams.topMargin = 30;
					tvWeekTuesday.setLayoutParams(tvWeekTuesdayParams);
					tvWeekTuesday.setTextSize(12);
					tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 3)
						tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
					tvWeekTuesday.setText("二");
					weatherLayout.addView(tvWeekTuesday);

					tvWeekWednesday = new TextView(mContext);
					tvWeekWednesday.setId(115);
					LayoutParams tvWeekWednesdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekWednesdayParams.leftMargin = 251;
					tvWeekWednesdayParams.topMargin = 30;
					tvWeekWednesday.setLayoutParams(tvWeekWednesdayParams);
					tvWeekWednesday.setTextSize(12);
					tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 4)
						tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
					tvWeekWednesday.setText("三");
					weatherLayout.addView(tvWeekWednesday);

					tvWeekThursday = new TextView(mContext);
					tvWeekThursday.setId(116);
					LayoutParams tvWeekThursdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekThursdayParams.leftMargin = 265;
					tvWeekThursdayParams.topMargin = 30;
					tvWeekThursday.setLayoutParams(tvWeekThursdayParams);
					tvWeekThursday.setTextSize(12);
					tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 5)
						tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
					tvWeekThursday.setText("四");
					weatherLayout.addView(tvWeekThursday);

					tvWeekFriday = new TextView(mContext);
					tvWeekFriday.setId(117);
					LayoutParams tvWeekFridayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekFridayParams.leftMargin = 279;
					tvWeekFridayParams.topMargin = 30;
					tvWeekFriday.setLayoutParams(tvWeekFridayParams);
					tvWeekFriday.setTextSize(12);
					tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 6)
						tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
					tvWeekFriday.setText("五");
					weatherLayout.addView(tvWeekFriday);

					tvWeekSaturday = new TextView(mContext);
					tvWeekSaturday.setId(118);
					LayoutParams tvWeekSaturdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekSaturdayParams.leftMargin = 293;
					tvWeekSaturdayParams.topMargin = 30;
					tvWeekSaturday.setLayoutParams(tvWeekSaturdayParams);
					tvWeekSaturday.setTextSize(12);
					tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 7)
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			} else {
				weatherLayout.addView(getCurrrentLanuhDateView());
			}

			// 显示查看生活指数
			ImageView ivShowLifeIcon = new ImageView(mContext);
			ivShowLifeIcon.setId(122);
			LayoutParams ivShowLifeIconParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			ivShowLifeIconParams.leftMargin = 282;
			ivShowLifeIconParams.bottomMargin = 8;
			ivShowLifeIcon.setLayoutParams(ivShowLifeIconParams);
			ivShowLifeIcon.setImageResource(R.drawable.show_life);
			weatherLayout.addView(ivShowLifeIcon);

			// 生活指数内容
			lifeLayout = new RelativeLayout(mContext);
			lifeLayout.setId(300);
			LayoutParams lifeLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			lifeLayoutParams.height = 326;
			lifeLayout.setLayoutParams(lifeLayoutParams);
			lifeLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(lifeLayout);

			// 紫外线强度
			createUvLayout(lifeLayout);

			// 日照信息
			createSunCureLayout(lifeLayout);

			// 穿衣指数
			createDressLayout(lifeLayout);

			// 洗车指数
			createCleanCarLayout(lifeLayout);

			// 舒适度
			createComfortLayout(lifeLayout);

			// 锻炼指数
			createMorningExerciseLayout(lifeLayout);

			// 显示天气
			ImageView ivShowWeatherIcon = new ImageView(mContext);
			ivShowWeatherIcon.setId(390);
			LayoutParams ivShowWeatherIconParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			ivShowWeatherIconParams.leftMargin = 282;
			ivShowWeatherIconParams.bottomMargin = 6;
			ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconParams);
			ivShowWeatherIcon.setImageResource(R.drawable.show_weather);
			lifeLayout.addView(ivShowWeatherIcon);

			// 未来四天的天气
			RelativeLayout futureLayout = new RelativeLayout(mContext);
			futureLayout.setId(200);
			LayoutParams futureLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureLayoutParams.addRule(RelativeLayout.BELOW,
					swapLayout.getId());
			futureLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			futureLayoutParams.topMargin = 10;
			futureLayoutParams.height = 150;
			futureLayout.setLayoutParams(futureLayoutParams);
			futureLayout.setBackgroundResource(R.drawable.future_bg);
			mainLayout.addView(futureLayout);

			RelativeLayout lineLayout1 = new RelativeLayout(mContext);
			lineLayout1.setId(207);
			LayoutParams line1Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			line1Params.addRule(RelativeLayout.BELOW, futureLayout.getId());
			line1Params.topMargin = 36;
			lineLayout1.setLayoutParams(line1Params);
			lineLayout1.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout1);

			RelativeLayout lineLayout2 = new RelativeLayout(mContext);
			lineLayout2.setId(214);
			LayoutParams line2Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			line2Params.addRule(RelativeLayout.BELOW, lineLayout1.getId());
			line2Params.topMargin = 36;
			lineLayout2.setLayoutParams(line2Params);
			lineLayout2.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout2);

			RelativeLayout lineLayout3 = new RelativeLayout(mContext);
			lineLayout3.setId(221);
			LayoutParams line3Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			line3Params
					.addRule(RelativeLayout.BELOW, lineLayout2.getId());
			line3Params.topMargin = 36;
			lineLayout3.setLayoutParams(line3Params);
			lineLayout3.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout3);
		}else {
			weatherLayout.setId(100);
			LayoutParams wParams_todayBG = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			wParams_todayBG.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			wParams_todayBG.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			wParams_todayBG.height = 172;
			weatherLayout.setLayoutParams(wParams_todayBG);
			weatherLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(weatherLayout);

			// 当前城市
			TextView tvCityName = new TextView(mContext);
			tvCityName.setId(101);
			LayoutParams tvCityNameParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvCityNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			tvCityNameParams.topMargin = 6;
			tvCityNameParams.leftMargin = 15;
			tvCityName.setLayoutParams(tvCityNameParams);
			tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
			tvCityName.setTextSize(20);
			tvCityName.setSingleLine();
			String ctn = tls.subString(cityBean.getCityName(), 14);
			tvCityName.setText(ctn);
			weatherLayout.addView(tvCityName);

			// 当前温度
			tvCurrentTemp = new TextView(mContext);
			tvCurrentTemp.setId(103);
			LayoutParams tvCurrentTempParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvCurrentTempParams.leftMargin = 15;
			tvCurrentTempParams.topMargin = 45;
			tvCurrentTemp.setLayoutParams(tvCurrentTempParams);
			tvCurrentTemp.setTextSize(30);
			tvCurrentTemp.setTextColor(Color.parseColor("#DEC20F"));
			String temp = "";
			if (windBean != null) {
				if(tls.isNumeric(windBean.getwTemp())) {
					if (tempset == "1" || "1".equals(tempset)) {
						temp = String.valueOf(tls.CchangeF(1, windBean.getwTemp()))+"°";
					} else {
						temp = String.valueOf(windBean.getwTemp())+"°";
					}
				}
			}else if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset)) {
					if (weatherBean.getTempF() != "" && !"".equals(weatherBean.getTempF()) && weatherBean.getTempF() != null) {
						temp = String.valueOf(weatherBean.getTempF())+"°";
					}
				} else {
					if (weatherBean.getTempC() != "" && !"".equals(weatherBean.getTempC()) && weatherBean.getTempC() != null) {
						temp = String.valueOf(weatherBean.getTempC())+"°";
					}
				}
			}
			tvCurrentTemp.setText(temp);
			tvCurrentTemp.getPaint().setFakeBoldText(true);
			weatherLayout.addView(tvCurrentTemp);

			// 当前天气状况
			tvCondition = new TextView(mContext);
			tvCondition.setId(104);
			LayoutParams tvConditonParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvConditonParams.leftMargin = 15;
			tvConditonParams.topMargin = 90;
			tvCondition.setLayoutParams(tvConditonParams);
			tvCondition.setTextSize(14);
			tvCondition.setTextColor(Color.parseColor("#C7C7C7"));
			if (weatherBean != null) {
				String currentCondition = weatherBean.getCondition();
				if(currentCondition == null || currentCondition == "" || "".equals(currentCondition))
					currentCondition = ((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList()
						.get(0)).getCondition();
				tvCondition.setText(currentCondition);
			}
			weatherLayout.addView(tvCondition);

			// 湿度
			tvHumidity = new TextView(mContext);
			tvHumidity.setId(105);
			LayoutParams tvHumidity1Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvHumidity1Params.leftMargin = 15;
			tvHumidity1Params.topMargin = 109;
			tvHumidity.setLayoutParams(tvHumidity1Params);
			tvHumidity.setTextSize(14);
			tvHumidity.setTextColor(Color.parseColor("#C7C7C7"));
			if (windBean != null) {
				tvHumidity.setText("湿度 " + windBean.getwSd());
			} else if (weatherBean != null) {
				tvHumidity.setText(tls.replaceColon(weatherBean.getHumidity()));
			}
			weatherLayout.addView(tvHumidity);

			// 风向
			tvWind = new TextView(mContext);
			tvWind.setId(106);
			LayoutParams tvWindParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvWindParams.leftMargin = 15;
			tvWindParams.topMargin = 128;
			tvWind.setLayoutParams(tvWindParams);
			tvWind.setTextSize(14);
			tvWind.setTextColor(Color.parseColor("#C7C7C7"));
			if (windBean != null) {
				tvWind.setText(windBean.getwWd() + " " + windBean.getwWs());
			} else if (weatherBean != null) {
				tvWind.setText(tls.replaceColon(weatherBean.getWindCondition()));
			}
			weatherLayout.addView(tvWind);

			// 更新时间
			tvUpdateTime = new TextView(mContext);
			tvUpdateTime.setId(107);
			LayoutParams tvUpdateTimeParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvUpdateTimeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			tvUpdateTimeParams.leftMargin = 15;
			tvUpdateTimeParams.bottomMargin = 10;
			tvUpdateTime.setLayoutParams(tvUpdateTimeParams);
			tvUpdateTime.setTextSize(11);
			tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			tvUpdateTime.setText("更新于 " + sdf.format(new Date()));
			weatherLayout.addView(tvUpdateTime);

			// 中间天气图标
			ivCurrentIcon = new ImageView(mContext);
			ivCurrentIcon.setId(108);
			LayoutParams ivCurrentIconParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivCurrentIconParams.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			ivCurrentIconParams.leftMargin = 95;
			ivCurrentIcon.setLayoutParams(ivCurrentIconParams);
			if (weatherBean != null) {
				String currenticon = weatherBean.getIcon();
				if(currenticon == null || currenticon == "" || "".equals(currenticon))
					currenticon = ((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(0))
						.getIcon();
				ivCurrentIcon
						.setImageResource(getImageResourceIdFromFile(currenticon,
								"_l"));
			}
			weatherLayout.addView(ivCurrentIcon);

			if(weatheridall.length() == 9 || (weatheridall.length() < 9 && cityBean.getFornowtimes() != null
							&& !"".equals(cityBean.getFornowtimes()))) {
				tvCurrentTime = new TextView(mContext);
				tvCurrentTime.setId(109);
				LayoutParams tvCurrentTimeParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvCurrentTimeParams.leftMargin = 220;
				tvCurrentTimeParams.topMargin = 2;
				tvCurrentTime.setLayoutParams(tvCurrentTimeParams);
				tvCurrentTime.setTextSize(25);
				tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));
				SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
				if (hourset == "1" || "1".equals(hourset)) {
					String timeview = "";
					if(weatheridall.length() < 9) {
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone;
						if (_timeZone != null && !"".equals(_timeZone))
							timeZone = TimeZone.getTimeZone(_timeZone);
						else
							timeZone = TimeZone.getDefault();
						SimpleDateFormat forsdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTime(new Date());
						week = c.get(Calendar.DAY_OF_WEEK);
						timeview = sdf1.format(c.getTime());
					} else {
						timeview = sdf1.format(new Date());
					}
					tvCurrentTime.setText(timeview);
				} else {
					if(weatheridall.length() < 9) {
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone;
						if (_timeZone != null && !"".equals(_timeZone))
							timeZone = TimeZone.getTimeZone(_timeZone);
						else
							timeZone = TimeZone.getDefault();
						SimpleDateFormat forsdf = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTime(new Date());
						week = c.get(Calendar.DAY_OF_WEEK);
					}
					int hournow = c.get(Calendar.HOUR_OF_DAY);
					if (hournow > 12) {
						int hourview = (hournow - 12);
						tvCurrentTime.setText(tls.pad(hourview) + ":"
								+ tls.pad(c.get(Calendar.MINUTE)));
					} else {
						tvCurrentTime.setText(tls.pad(hournow) + ":"
								+ tls.pad(c.get(Calendar.MINUTE)));
					}
				}
				weatherLayout.addView(tvCurrentTime);

				tvCurrentTimeAm = new TextView(mContext);
				tvCurrentTimeAm.setId(110);
				LayoutParams tvCurrentTimeAmParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvCurrentTimeAmParams.topMargin = 6;
				tvCurrentTimeAmParams.leftMargin = 285;
				tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmParams);
				tvCurrentTimeAm.setTextSize(12);
				if (hourset == "1" || "1".equals(hourset)) {
					tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
				} else {
					if (c.get(Calendar.HOUR_OF_DAY) <= 12) {
						tvCurrentTimeAm.setTextColor(Color
								.parseColor("#FED402"));
					} else {
						tvCurrentTimeAm
								.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}
				tvCurrentTimeAm.setText("AM");
				weatherLayout.addView(tvCurrentTimeAm);

				tvCurrentTimePm = new TextView(mContext);
				tvCurrentTimePm.setId(111);
				LayoutParams tvCurrentTimePmParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvCurrentTimePmParams.leftMargin = 285;
				tvCurrentTimePmParams.topMargin = 18;
				tvCurrentTimePm.setLayoutParams(tvCurrentTimePmParams);
				tvCurrentTimePm.setTextSize(12);
				if (hourset == "1" || "1".equals(hourset)) {
					tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
				} else {
					if (c.get(Calendar.HOUR_OF_DAY) > 12) {
						tvCurrentTimePm
								.setTextColor(Color.parseColor("#FED402"));
					} else {
						tvCurrentTimePm
								.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}
				tvCurrentTimePm.setText("PM");
				weatherLayout.addView(tvCurrentTimePm);

			}
			
			// 当前阴历
			if (weekset == "1" || "1".equals(weekset)) {
				if(weatheridall.length() == 9 || (weatheridall.length() < 9 && cityBean.getFornowtimes() != null
						&& !"".equals(cityBean.getFornowtimes()))) {
					tvWeekSunday = new TextView(mContext);
					tvWeekSunday.setId(112);
					LayoutParams tvWeekSundayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekSundayParams.leftMargin = 208;
					tvWeekSundayParams.topMargin = 30;
					tvWeekSunday.setLayoutParams(tvWeekSundayParams);
					tvWeekSunday.setTextSize(12);
					tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 1)
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);

					weatherLayout.addView(getCurrrentLanuhDateView());

					tvWeekMonday = new TextView(mContext);
					tvWeekMonday.setId(113);
					LayoutParams tvWeekMondayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekMondayParams.leftMargin = 222;
					tvWeekMondayParams.topMargin = 30;
					tvWeekMonday.setLayoutParams(tvWeekMondayParams);
					tvWeekMonday.setTextSize(12);
					tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 2)
						tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
					tvWeekMonday.setText("一");
					weatherLayout.addView(tvWeekMonday);

					tvWeekTuesday = new TextView(mContext);
					tvWeekTuesday.setId(114);
					LayoutParams tvWeekTuesdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekTuesdayParams.leftMargin = 237;
					tvWeekTuesdayParams.topMargin = 30;
					tvWeekTuesday.setLayoutParams(tvWeekTuesdayParams);
					tvWeekTuesday.setTextSize(12);
					tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 3)
						tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
					tvWeekTuesday.setText("二");
					weatherLayout.addView(tvWeekTuesday);

					tvWeekWednesday = new TextView(mContext);
					tvWeekWednesday.setId(115);
					LayoutParams tvWeekWednesdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekWednesdayParams.leftMargin = 251;
					tvWeekWednesdayParams.topMargin = 30;
					tvWeekWednesday.setLayoutParams(tvWeekWednesdayParams);
					tvWeekWednesday.setTextSize(12);
					tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 4)
						tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
					tvWeekWednesday.setText("三");
					weatherLayout.addView(tvWeekWednesday);

					tvWeekThursday = new TextView(mContext);
					tvWeekThursday.setId(116);
					LayoutParams tvWeekThursdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekThursdayParams.leftMargin = 265;
					tvWeekThursdayParams.topMargin = 30;
					tvWeekThursday.setLayoutParams(tvWeekThursdayParams);
					tvWeekThursday.setTextSize(12);
					tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 5)
						tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
					tvWeekThursday.setText("四");
					weatherLayout.addView(tvWeekThursday);

					tvWeekFriday = new TextView(mContext);
					tvWeekFriday.setId(117);
					LayoutParams tvWeekFridayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekFridayParams.leftMargin = 279;
					tvWeekFridayParams.topMargin = 30;
					tvWeekFriday.setLayoutParams(tvWeekFridayParams);
					tvWeekFriday.setTextSize(12);
					tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 6)
						tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
					tvWeekFriday.setText("五");
					weatherLayout.addView(tvWeekFriday);

					tvWeekSaturday = new TextView(mContext);
					tvWeekSaturday.setId(118);
					LayoutParams tvWeekSaturdayParams = new LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					tvWeekSaturdayParams.leftMargin = 293;
					tvWeekSaturdayParams.topMargin = 30;
					tvWeekSaturday.setLayoutParams(tvWeekSaturdayParams);
					tvWeekSaturday.setTextSize(12);
					tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
					if (week == 7)
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			} else {
				weatherLayout.addView(getCurrrentLanuhDateView());
			}

			// 尾号限行
			if ((weatherBean != null)
					&& ((!weatherBean.getTlHm().isEmpty()) && (week >= 2))) {
				int tcwe = week - 1;
				HashMap<String, String> hms = weatherBean.getTlHm();
				if (hms.size() > 0) {
					String[] tclteam = hms.get(String.valueOf(tcwe)).split(",");
					tcl1 = tclteam[0];
					tcl2 = tclteam[1];
				}

				tvTrailText = new TextView(mContext);
				tvTrailText.setId(119);
				LayoutParams tvTrailTextParams = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvTrailTextParams.leftMargin = 240;
				if (tvCurrentLunarDate == null)
					tvCurrentLunarDate = this.getCurrrentLanuhDateView();
				tvTrailTextParams.addRule(RelativeLayout.BELOW,
						tvCurrentLunarDate.getId());
				tvTrailText.setLayoutParams(tvTrailTextParams);
				tvTrailText.setTextSize(16);
				tvTrailText.setTextColor(Color.parseColor("#FED402"));
				tvTrailText.setText("尾号限行");
				weatherLayout.addView(tvTrailText);

				tvTrailNumber2 = new TextView(mContext);
				tvTrailNumber2.setId(121);
				LayoutParams tvTrailNumber2Params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvTrailNumber2Params.addRule(RelativeLayout.BELOW,
						tvTrailText.getId());
				tvTrailNumber2Params.leftMargin = 273;
				tvTrailNumber2Params.width = 32;
				tvTrailNumber2.setLayoutParams(tvTrailNumber2Params);
				tvTrailNumber2.setTextSize(18);
				tvTrailNumber2.setBackgroundResource(R.drawable.trail_number_bg);
				tvTrailNumber2.setTextColor(Color.parseColor("#000000"));
				tvTrailNumber2.setText(tcl2);
				tvTrailNumber2.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				weatherLayout.addView(tvTrailNumber2);

				tvTrailNumber1 = new TextView(mContext);
				tvTrailNumber1.setId(120);
				LayoutParams tvTrailNumber1Params = new LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				tvTrailNumber1Params.addRule(RelativeLayout.LEFT_OF,
						tvTrailNumber2.getId());
				tvTrailNumber1Params.addRule(RelativeLayout.ALIGN_TOP,
						tvTrailNumber2.getId());
				tvTrailNumber1Params.rightMargin = 10;
				tvTrailNumber1Params.leftMargin = 239;
				tvTrailNumber1Params.width = 32;
				tvTrailNumber1.setLayoutParams(tvTrailNumber1Params);
				tvTrailNumber1.setTextSize(18);
				tvTrailNumber1.setBackgroundResource(R.drawable.trail_number_bg);
				tvTrailNumber1.setTextColor(Color.parseColor("#000000"));
				tvTrailNumber1.setText(tcl1);
				tvTrailNumber1.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL);
				weatherLayout.addView(tvTrailNumber1);
			}

			// 显示查看生活指数
			ImageView ivShowLifeIcon = new ImageView(mContext);
			ivShowLifeIcon.setId(122);
			LayoutParams ivShowLifeIconParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			ivShowLifeIconParams.leftMargin = 282;
			ivShowLifeIconParams.bottomMargin = 8;
			ivShowLifeIcon.setLayoutParams(ivShowLifeIconParams);
			ivShowLifeIcon.setImageResource(R.drawable.show_life);
			weatherLayout.addView(ivShowLifeIcon);

			// 生活指数内容
			lifeLayout = new RelativeLayout(mContext);
			lifeLayout.setId(300);
			LayoutParams lifeLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT);
			lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			lifeLayoutParams.height = 172;
			lifeLayout.setLayoutParams(lifeLayoutParams);
			lifeLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(lifeLayout);

			// 紫外线强度
			createUvLayout(lifeLayout);

			// 日照信息
			createSunCureLayout(lifeLayout);

			// 穿衣指数
			createDressLayout(lifeLayout);

			// 洗车指数
			createCleanCarLayout(lifeLayout);

			// 舒适度
			createComfortLayout(lifeLayout);

			// 锻炼指数
			createMorningExerciseLayout(lifeLayout);

			// 显示天气
			ImageView ivShowWeatherIcon = new ImageView(mContext);
			ivShowWeatherIcon.setId(390);
			LayoutParams ivShowWeatherIconParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			ivShowWeatherIconParams.leftMargin = 282;
			ivShowWeatherIconParams.bottomMargin = 6;
			ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconParams);
			ivShowWeatherIcon.setImageResource(R.drawable.show_weather);
			lifeLayout.addView(ivShowWeatherIcon);

			// 未来四天的天气
			RelativeLayout futureLayout = new RelativeLayout(mContext);
			futureLayout.setId(200);
			LayoutParams futureLayoutParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureLayoutParams.addRule(RelativeLayout.BELOW,
					swapLayout.getId());
			futureLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			futureLayoutParams.topMargin = 10;
			futureLayoutParams.height = 150;
			futureLayout.setLayoutParams(futureLayoutParams);
			futureLayout.setBackgroundResource(R.drawable.future_bg);
			mainLayout.addView(futureLayout);

			// 未来第一天
			RelativeLayout futureDay1Layout = new RelativeLayout(mContext);
			futureDay1Layout.setId(201);
			LayoutParams futureDay1Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureDay1Params.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			futureDay1Params.topMargin = 7;
			futureDay1Layout.setLayoutParams(futureDay1Params);
			futureLayout.addView(futureDay1Layout);

			tvDay1Date = new TextView(mContext);
			tvDay1Date.setId(202);
			LayoutParams tvDay1DateParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay1DateParams.leftMargin = 18;
			tvDay1Date.setLayoutParams(tvDay1DateParams);
			tvDay1Date.setTextSize(16);
			if (weatherBean != null)
				tvDay1Date.setText(((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList()
						.get(0)).getDayOfWeek());
			futureDay1Layout.addView(tvDay1Date);

			ivDay1SmallIcon = new ImageView(mContext);
			ivDay1SmallIcon.setId(203);
			LayoutParams futureSmallIconDay1Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureSmallIconDay1Params.addRule(RelativeLayout.RIGHT_OF,
					tvDay1Date.getId());
			futureSmallIconDay1Params.addRule(RelativeLayout.ALIGN_BOTTOM,
					tvDay1Date.getId());
			futureSmallIconDay1Params.leftMargin = 4;
			ivDay1SmallIcon.setLayoutParams(futureSmallIconDay1Params);
			if (weatherBean != null)
				ivDay1SmallIcon.setImageResource(getImageResourceIdFromFile(
						((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(0))
								.getIcon(), "_s"));
			futureDay1Layout.addView(ivDay1SmallIcon);

			tvDay1TempL = new TextView(mContext);
			tvDay1TempL.setId(204);
			LayoutParams tvDay1TempLParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay1TempLParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay1Date.getId());
			tvDay1TempLParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay1Date.getId());
			tvDay1TempLParams.leftMargin = 48;
			tvDay1TempLParams.width = 35;
			tvDay1TempL.setLayoutParams(tvDay1TempLParams);
			tvDay1TempL.setGravity(Gravity.RIGHT);
			tvDay1TempL.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset)) {
					tvDay1TempL.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(0)).getLow()))+"°");
				} else {
					tvDay1TempL.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(0)).getLow())+"°");
				}
			}
			futureDay1Layout.addView(tvDay1TempL);

			tvDay1TempH = new TextView(mContext);
			tvDay1TempH.setId(205);
			LayoutParams tvDay1TempHParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay1TempHParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay1TempL.getId());
			tvDay1TempHParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay1Date.getId());
			tvDay1TempHParams.leftMargin = 15;
			tvDay1TempHParams.width = 35;
			tvDay1TempH.setLayoutParams(tvDay1TempHParams);
			tvDay1TempH.setGravity(Gravity.RIGHT);
			tvDay1TempH.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay1TempH.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(0)).getHigh()))+"°");
				else
					tvDay1TempH.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(0)).getHigh())+"°");
			}
			futureDay1Layout.addView(tvDay1TempH);

			tvDay1FutureCondition = new TextView(mContext);
			tvDay1FutureCondition.setId(206);
			LayoutParams tvDay1FutureConditionParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay1FutureConditionParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay1TempH.getId());
			tvDay1FutureConditionParams.addRule(
					RelativeLayout.CENTER_VERTICAL, tvDay1Date.getId());
			tvDay1FutureConditionParams.leftMargin = 15;
			tvDay1FutureCondition.setLayoutParams(tvDay1FutureConditionParams);
			if (weatherBean != null) {
				String tv1c = ((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(0))
						.getCondition();
				if (tv1c.length() > 7) {
					tvDay1FutureCondition.setTextSize(12);
				} else
					tvDay1FutureCondition.setTextSize(16);
				tvDay1FutureCondition.setText(tv1c);
			}
			futureDay1Layout.addView(tvDay1FutureCondition);

			RelativeLayout lineLayout1 = new RelativeLayout(mContext);
			lineLayout1.setId(207);
			LayoutParams line1Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			line1Params.addRule(RelativeLayout.BELOW, futureDay1Layout.getId());
			line1Params.topMargin = 7;
			lineLayout1.setLayoutParams(line1Params);
			lineLayout1.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout1);

			// 未来第二天
			RelativeLayout futureDay2Layout = new RelativeLayout(mContext);
			futureDay2Layout.setId(208);
			LayoutParams futureDay2Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureDay2Params.addRule(RelativeLayout.BELOW, lineLayout1.getId());
			futureDay2Params.topMargin = 7;
			futureDay2Layout.setLayoutParams(futureDay2Params);
			futureLayout.addView(futureDay2Layout);

			tvDay2Date = new TextView(mContext);
			tvDay2Date.setId(209);
			LayoutParams tvDay2DateParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay2DateParams.leftMargin = 18;
			tvDay2Date.setLayoutParams(tvDay2DateParams);
			tvDay2Date.setTextSize(16);
			if (weatherBean != null)
				tvDay2Date.setText(((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList()
						.get(1)).getDayOfWeek());
			futureDay2Layout.addView(tvDay2Date);

			ivDay2SmallIcon = new ImageView(mContext);
			ivDay2SmallIcon.setId(210);
			LayoutParams futureSmallIconDay2Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureSmallIconDay2Params.addRule(RelativeLayout.RIGHT_OF,
					tvDay2Date.getId());
			futureSmallIconDay2Params.addRule(RelativeLayout.ALIGN_BOTTOM,
					tvDay2Date.getId());
			futureSmallIconDay2Params.leftMargin = 4;
			ivDay2SmallIcon.setLayoutParams(futureSmallIconDay2Params);
			if (weatherBean != null)
				ivDay2SmallIcon.setImageResource(getImageResourceIdFromFile(
						((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(1))
								.getIcon(), "_s"));
			futureDay2Layout.addView(ivDay2SmallIcon);

			tvDay2TempL = new TextView(mContext);
			tvDay2TempL.setId(211);
			LayoutParams tvDay2TempLParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay2TempLParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay2Date.getId());
			tvDay2TempLParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay2Date.getId());
			tvDay2TempLParams.addRule(RelativeLayout.ALIGN_RIGHT,
					tvDay1TempL.getId());
			tvDay2TempLParams.leftMargin = 48;
			tvDay2TempLParams.width = 35;
			tvDay2TempL.setLayoutParams(tvDay2TempLParams);
			tvDay2TempL.setGravity(Gravity.RIGHT);
			tvDay2TempL.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay2TempL.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(1)).getLow()))+"°");
				else
					tvDay2TempL.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(1)).getLow())+"°");
			}
			futureDay2Layout.addView(tvDay2TempL);

			tvDay2TempH = new TextView(mContext);
			tvDay2TempH.setId(212);
			LayoutParams tvDay2TempHParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay2TempHParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay2TempL.getId());
			tvDay2TempHParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay2Date.getId());
			tvDay2TempHParams.addRule(RelativeLayout.ALIGN_RIGHT,
					tvDay1TempH.getId());
			tvDay2TempHParams.leftMargin = 15;
			tvDay2TempHParams.width = 35;
			tvDay2TempH.setLayoutParams(tvDay2TempHParams);
			tvDay2TempH.setGravity(Gravity.RIGHT);
			tvDay2TempH.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay2TempH.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(1)).getHigh()))+"°");
				else
					tvDay2TempH.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(1)).getHigh())+"°");
			}
			futureDay2Layout.addView(tvDay2TempH);

			tvDay2FutureCondition = new TextView(mContext);
			tvDay2FutureCondition.setId(213);
			LayoutParams tvDay2FutureConditionParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay2FutureConditionParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay2TempH.getId());
			tvDay2FutureConditionParams.addRule(
					RelativeLayout.CENTER_VERTICAL, tvDay2Date.getId());
			tvDay2FutureConditionParams.leftMargin = 15;
			tvDay2FutureCondition.setLayoutParams(tvDay2FutureConditionParams);
			if (weatherBean != null) {
				String tv2c = ((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(1))
						.getCondition();
				if (tv2c.length() > 7) {
					tvDay2FutureCondition.setTextSize(12);
				} else
					tvDay2FutureCondition.setTextSize(16);
				tvDay2FutureCondition.setText(tv2c);
			}
			futureDay2Layout.addView(tvDay2FutureCondition);

			RelativeLayout lineLayout2 = new RelativeLayout(mContext);
			lineLayout2.setId(214);
			LayoutParams line2Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			line2Params.addRule(RelativeLayout.BELOW, futureDay2Layout.getId());
			line2Params.topMargin = 7;
			lineLayout2.setLayoutParams(line2Params);
			lineLayout2.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout2);

			// 未来第三天
			RelativeLayout futureDay3Layout = new RelativeLayout(mContext);
			futureDay3Layout.setId(215);
			LayoutParams futureDay3Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureDay3Params.addRule(RelativeLayout.BELOW, lineLayout2.getId());
			futureDay3Params.topMargin = 7;
			futureDay3Layout.setLayoutParams(futureDay3Params);
			futureLayout.addView(futureDay3Layout);

			tvDay3Date = new TextView(mContext);
			tvDay3Date.setId(216);
			LayoutParams tvDay3DateParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay3DateParams.leftMargin = 18;
			tvDay3Date.setLayoutParams(tvDay3DateParams);
			tvDay3Date.setTextSize(16);
			if (weatherBean != null)
				tvDay3Date.setText(((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList()
						.get(2)).getDayOfWeek());
			futureDay3Layout.addView(tvDay3Date);

			ivDay3SmallIcon = new ImageView(mContext);
			ivDay3SmallIcon.setId(217);
			LayoutParams futureSmallIconDay3Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureSmallIconDay3Params.addRule(RelativeLayout.RIGHT_OF,
					tvDay3Date.getId());
			futureSmallIconDay3Params.addRule(RelativeLayout.ALIGN_BOTTOM,
					tvDay3Date.getId());
			futureSmallIconDay3Params.leftMargin = 4;
			ivDay3SmallIcon.setLayoutParams(futureSmallIconDay3Params);
			if (weatherBean != null)
				ivDay3SmallIcon.setImageResource(getImageResourceIdFromFile(
						((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(2))
								.getIcon(), "_s"));
			futureDay3Layout.addView(ivDay3SmallIcon);

			tvDay3TempL = new TextView(mContext);
			tvDay3TempL.setId(218);
			LayoutParams tvDay3TempLParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay3TempLParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay3Date.getId());
			tvDay3TempLParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay3Date.getId());
			tvDay3TempLParams.addRule(RelativeLayout.ALIGN_RIGHT,
					tvDay1TempL.getId());
			tvDay3TempLParams.leftMargin = 48;
			tvDay3TempLParams.width = 35;
			tvDay3TempL.setLayoutParams(tvDay3TempLParams);
			tvDay3TempL.setGravity(Gravity.RIGHT);
			tvDay3TempL.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay3TempL.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(2)).getLow()))+"°");
				else
					tvDay3TempL.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(2)).getLow())+"°");
			}
			futureDay3Layout.addView(tvDay3TempL);

			tvDay3TempH = new TextView(mContext);
			tvDay3TempH.setId(219);
			LayoutParams tvDay3TempHParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay3TempHParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay3TempL.getId());
			tvDay3TempHParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay3Date.getId());
			tvDay3TempHParams.addRule(RelativeLayout.ALIGN_RIGHT,
					tvDay1TempH.getId());
			tvDay3TempHParams.leftMargin = 15;
			tvDay3TempHParams.width = 35;
			tvDay3TempH.setLayoutParams(tvDay3TempHParams);
			tvDay3TempH.setGravity(Gravity.RIGHT);
			tvDay3TempH.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay3TempH.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(2)).getHigh()))+"°");
				else
					tvDay3TempH.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(2)).getHigh())+"°");
			}
			futureDay3Layout.addView(tvDay3TempH);

			tvDay3FutureCondition = new TextView(mContext);
			tvDay3FutureCondition.setId(220);
			LayoutParams tvDay3FutureConditionParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay3FutureConditionParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay3TempH.getId());
			tvDay3FutureConditionParams.addRule(
					RelativeLayout.CENTER_VERTICAL, tvDay3Date.getId());
			tvDay3FutureConditionParams.leftMargin = 15;
			tvDay3FutureCondition.setLayoutParams(tvDay3FutureConditionParams);
			if (weatherBean != null) {
				String tv3c = ((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(2))
						.getCondition();
				if (tv3c.length() > 7) {
					tvDay3FutureCondition.setTextSize(12);
				} else
					tvDay3FutureCondition.setTextSize(16);
				tvDay3FutureCondition.setText(tv3c);
			}
			futureDay3Layout.addView(tvDay3FutureCondition);

			RelativeLayout lineLayout3 = new RelativeLayout(mContext);
			lineLayout3.setId(221);
			LayoutParams line3Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			line3Params.addRule(RelativeLayout.BELOW, futureDay3Layout.getId());
			line3Params.topMargin = 7;
			lineLayout3.setLayoutParams(line3Params);
			lineLayout3.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout3);

			// 未来第四天
			RelativeLayout futureDay4Layout = new RelativeLayout(mContext);
			futureDay4Layout.setId(222);
			LayoutParams futureDay4Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureDay4Params.addRule(RelativeLayout.BELOW, lineLayout3.getId());
			futureDay4Params.topMargin = 7;
			futureDay4Layout.setLayoutParams(futureDay4Params);
			futureLayout.addView(futureDay4Layout);

			tvDay4Date = new TextView(mContext);
			tvDay4Date.setId(223);
			LayoutParams tvDay4DateParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay4DateParams.leftMargin = 18;
			tvDay4Date.setLayoutParams(tvDay4DateParams);
			tvDay4Date.setTextSize(16);
			if (weatherBean != null)
				tvDay4Date.setText(((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList()
						.get(3)).getDayOfWeek());
			futureDay4Layout.addView(tvDay4Date);

			ivDay4SmallIcon = new ImageView(mContext);
			ivDay4SmallIcon.setId(224);
			LayoutParams futureSmallIconDay4Params = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			futureSmallIconDay4Params.addRule(RelativeLayout.RIGHT_OF,
					tvDay4Date.getId());
			futureSmallIconDay4Params.addRule(RelativeLayout.ALIGN_BOTTOM,
					tvDay4Date.getId());
			futureSmallIconDay4Params.leftMargin = 4;
			ivDay4SmallIcon.setLayoutParams(futureSmallIconDay4Params);
			if (weatherBean != null)
				ivDay4SmallIcon.setImageResource(getImageResourceIdFromFile(
						((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(3))
								.getIcon(), "_s"));
			futureDay4Layout.addView(ivDay4SmallIcon);

			tvDay4TempL = new TextView(mContext);
			tvDay4TempL.setId(225);
			LayoutParams tvDay4TempLParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay4TempLParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay4Date.getId());
			tvDay4TempLParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay4Date.getId());
			tvDay4TempLParams.addRule(RelativeLayout.ALIGN_RIGHT,
					tvDay1TempL.getId());
			tvDay4TempLParams.leftMargin = 48;
			tvDay4TempLParams.width = 35;
			tvDay4TempL.setLayoutParams(tvDay4TempLParams);
			tvDay4TempL.setGravity(Gravity.RIGHT);
			tvDay4TempL.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay4TempL.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(3)).getLow()))+"°");
				else
					tvDay4TempL.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(3)).getLow())+"°");
			}
			futureDay4Layout.addView(tvDay4TempL);

			tvDay4TempH = new TextView(mContext);
			tvDay4TempH.setId(226);
			LayoutParams tvDay4TempHParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay4TempHParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay4TempL.getId());
			tvDay4TempHParams.addRule(RelativeLayout.ALIGN_TOP,
					tvDay4Date.getId());
			tvDay4TempHParams.addRule(RelativeLayout.ALIGN_RIGHT,
					tvDay1TempH.getId());
			tvDay4TempHParams.leftMargin = 15;
			tvDay4TempHParams.width = 35;
			tvDay4TempH.setLayoutParams(tvDay4TempHParams);
			tvDay4TempH.setGravity(Gravity.RIGHT);
			tvDay4TempH.setTextSize(16);
			if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset))
					tvDay4TempH.setText(String.valueOf(tls.CchangeF(1, ((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(3)).getHigh()))+"°");
				else
					tvDay4TempH.setText(String.valueOf(((ForecastWeatherBean) weatherBean
							.getForecastWeatherBeanList().get(3)).getHigh())+"°");
			}
			futureDay4Layout.addView(tvDay4TempH);

			tvDay4FutureCondition = new TextView(mContext);
			tvDay4FutureCondition.setId(227);
			LayoutParams tvDay4FutureConditionParams = new LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			tvDay4FutureConditionParams.addRule(RelativeLayout.RIGHT_OF,
					tvDay4TempH.getId());
			tvDay4FutureConditionParams.addRule(
					RelativeLayout.CENTER_VERTICAL, tvDay4Date.getId());
			tvDay4FutureConditionParams.leftMargin = 15;
			tvDay4FutureCondition.setLayoutParams(tvDay4FutureConditionParams);
			if (weatherBean != null) {
				String tv4c = ((ForecastWeatherBean) weatherBean.getForecastWeatherBeanList().get(3))
						.getCondition();
				if (tv4c.length() > 7) {
					tvDay4FutureCondition.setTextSize(12);
				} else
					tvDay4FutureCondition.setTextSize(16);
				tvDay4FutureCondition.setText(tv4c);
			}
			futureDay4Layout.addView(tvDay4FutureCondition);
		}
	}

	private TextView tvTrailNumber1;

	private TextView tvTrailNumber2;

	private TextView tvTrailText;

	private TextView tvCurrentLunarDate;

	private TextView tvWeekSunday;

	private TextView tvWeekMonday;

	private TextView tvWeekTuesday;

	private TextView tvWeekWednesday;

	private TextView tvWeekThursday;

	private TextView tvWeekFriday;

	private TextView tvWeekSaturday;

	private String tcl1 = "";

	private String tcl2 = "";

	private String weatheridall;

	private CityCoordinateBean cityBean;

	private WeatherBean weatherBean;

	private WindBean windBean;

}
