package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;
import cn.jalvonex.weather.tools.Tools;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class WeatherView extends RelativeLayout {

    private ImageView ivCurrentIcon;
    private ImageView ivDay1SmallIcon;
    private ImageView ivDay2SmallIcon;
    private ImageView ivDay3SmallIcon;
    private ImageView ivDay4SmallIcon;
    private RelativeLayout lifeLayout;
    private TextView tvCityName;
    private TextView tvCondition;
    private TextView tvCurrentLunarDate;
    private TextView tvCurrentTemp;
    private TextView tvCurrentTime;
    private TextView tvCurrentTimeAm;
    private TextView tvCurrentTimePm;
    private TextView tvDay1Date;
    private TextView tvDay1FutureCondition;
    private TextView tvDay1TempH;
    private TextView tvDay1TempL;
    private TextView tvDay2Date;
    private TextView tvDay2FutureCondition;
    private TextView tvDay2TempH;
    private TextView tvDay2TempL;
    private TextView tvDay3Date;
    private TextView tvDay3FutureCondition;
    private TextView tvDay3TempH;
    private TextView tvDay3TempL;
    private TextView tvDay4Date;
    private TextView tvDay4FutureCondition;
    private TextView tvDay4TempH;
    private TextView tvDay4TempL;
    private TextView tvHumidity;
    private TextView tvTrailNumber1;
    private TextView tvTrailNumber2;
    private TextView tvTrailText;
    private TextView tvUpdateTime;
    private TextView tvWeekFriday;
    private TextView tvWeekMonday;
    private TextView tvWeekSaturday;
    private TextView tvWeekSunday;
    private TextView tvWeekThursday;
    private TextView tvWeekTuesday;
    private TextView tvWeekWednesday;
    private TextView tvWind;
    private RelativeLayout weatherLayout;
    private String tempset = "0";
    private String weekset = "0";
    private String hourset = "0";
    private Tools tls = new Tools();
    private String tcl1 = "";
    private String tcl2 = "";
    private Context mContext;
    private CityCoordinateBean cityBean;
    private String weatheridall;
    private WeatherBean weatherBean;
    private WindBean windBean;
    private RelativeLayout mainLayout;
    private RelativeLayout swapLayout;

    public void initLayoutForHHdpi() {

        // 当前星期
        Calendar c = Calendar.getInstance();
        int week = c.get(Calendar.DAY_OF_WEEK);

        weatherLayout = new RelativeLayout(mContext);

        if (weatherBean == null && windBean == null) {
            // 天气界面基本布局，位于顶层
            weatherLayout.setId(100);
            LayoutParams weatherLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            weatherLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            weatherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            weatherLayout.setLayoutParams(weatherLayoutParams);
            weatherLayout.setBackgroundResource(R.drawable.today_bg);
            swapLayout.addView(weatherLayout);

            // 城市名称
            tvCityName = new TextView(mContext);
            tvCityName.setId(101);
            LayoutParams tvCityNameParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCityNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tvCityNameParams.topMargin = 4;
            tvCityNameParams.leftMargin = 12;
            tvCityName.setLayoutParams(tvCityNameParams);
            tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCityName.setTextSize(22);
            String ctn = cityBean.getCityName();
            ctn = tls.subString(ctn, 14);
            tvCityName.setText(ctn);
            weatherLayout.addView(tvCityName);

            tvUpdateTime = new TextView(mContext);
            tvUpdateTime.setId(107);
            LayoutParams tvUpdateTimeParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvUpdateTimeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tvUpdateTimeParams.leftMargin = 12;
            tvUpdateTimeParams.bottomMargin = 10;
            tvUpdateTime.setLayoutParams(tvUpdateTimeParams);
            tvUpdateTime.setTextSize(12);
            tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvUpdateTime.setText("更新于" + sdf.format(new Date()));
            weatherLayout.addView(tvUpdateTime);

            // AM
            tvCurrentTimeAm = new TextView(mContext);
            tvCurrentTimeAm.setId(110);
            LayoutParams tvCurrentTimeAmLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCurrentTimeAmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvCurrentTimeAmLayoutParams.rightMargin = 17;
            tvCurrentTimeAmLayoutParams.topMargin = 4;
            tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmLayoutParams);
            tvCurrentTimeAm.setTextSize(14);
            if (hourset == "1" || "1".equals(hourset)) {
                tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
            } else {
                if (c.get(Calendar.HOUR_OF_DAY) <= 12) {
                    tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
                } else {
                    tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
                }
            }
            tvCurrentTimeAm.setText("AM");
            weatherLayout.addView(tvCurrentTimeAm);

            // PM
            tvCurrentTimePm = new TextView(mContext);
            tvCurrentTimePm.setId(111);
            LayoutParams tvCurrentTimePmLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCurrentTimePmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvCurrentTimePmLayoutParams.rightMargin = 17;
            tvCurrentTimePmLayoutParams.topMargin = 22;
            tvCurrentTimePm.setLayoutParams(tvCurrentTimePmLayoutParams);
            tvCurrentTimePm.setTextSize(14);
            if (hourset == "1" || "1".equals(hourset)) {
                tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
            } else {
                if (c.get(Calendar.HOUR_OF_DAY) > 12) {
                    tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
                } else {
                    tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
                }
            }
            tvCurrentTimePm.setText("PM");
            weatherLayout.addView(tvCurrentTimePm);

            // 当前时间
            if (weatheridall.length() == 9
                    || (weatheridall.length() < 9 && cityBean.getFornowtimes() != null && !""
                    .equals(cityBean.getFornowtimes()))) {
                tvCurrentTime = new TextView(mContext);
                tvCurrentTime.setId(109);
                LayoutParams tvCurrentTimeLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tvCurrentTimeLayoutParams.addRule(RelativeLayout.LEFT_OF,
                        tvCurrentTimeAm.getId());
                tvCurrentTimeLayoutParams.topMargin = 5;
                tvCurrentTimeLayoutParams.rightMargin = 5;
                tvCurrentTime.setLayoutParams(tvCurrentTimeLayoutParams);
                tvCurrentTime.setTextSize(22);
                tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                if (hourset == "1" || "1".equals(hourset)) {
                    String timeview = "";
                    if (weatheridall.length() < 9) {
                        String _timeZone = cityBean.getFornowtimes();
                        TimeZone timeZone;
                        if (_timeZone == null || "".equals(_timeZone)) {
                            timeZone = TimeZone.getDefault();
                        } else {
                            timeZone = TimeZone.getTimeZone(_timeZone);
                        }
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
                    if (weatheridall.length() < 9) {
                        String _timeZone = cityBean.getFornowtimes();
                        TimeZone timeZone;
                        if (_timeZone == null || "".equals(_timeZone)) {
                            timeZone = TimeZone.getDefault();
                        } else {
                            timeZone = TimeZone.getTimeZone(_timeZone);
                        }
                        SimpleDateFormat forsdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        forsdf.setTimeZone(timeZone);
                        c.setTime(new Date());
                        week = c.get(Calendar.DAY_OF_WEEK);
                    }
                    int hournow = c.get(Calendar.HOUR_OF_DAY);
                    if (hournow > 12) {
                        int hourview = hournow - 12;
                        tvCurrentTime.setText(tls.pad(hourview) + ":"
                                + tls.pad(c.get(Calendar.MINUTE)));
                    } else {
                        tvCurrentTime.setText(tls.pad(hournow) + ":"
                                + tls.pad(c.get(Calendar.MINUTE)));
                    }
                }
                weatherLayout.addView(tvCurrentTime);
            }

            // 星期
            if (weekset == "1" || "1".equals(weekset)) {
                if (weatheridall.length() == 9
                        || (weatheridall.length() < 9 && cityBean
                        .getFornowtimes() != null && !"".equals(cityBean
                        .getFornowtimes()))) {
                    // 星期六
                    tvWeekSaturday = new TextView(mContext);
                    tvWeekSaturday.setId(118);
                    LayoutParams tvWeekSaturdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekSaturdayLayoutParams
                            .addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tvWeekSaturdayLayoutParams.rightMargin = 17;
                    tvWeekSaturdayLayoutParams.topMargin = 46;
                    tvWeekSaturday.setLayoutParams(tvWeekSaturdayLayoutParams);
                    tvWeekSaturday.setTextSize(14);
                    tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 7) {
                        tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekSaturday.setText("六");
                    weatherLayout.addView(tvWeekSaturday);

                    // 星期五
                    tvWeekFriday = new TextView(mContext);
                    tvWeekFriday.setId(117);
                    LayoutParams tvWeekFridayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekFridayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekSaturday.getId());
                    tvWeekFridayLayoutParams.rightMargin = 2;
                    tvWeekFridayLayoutParams.topMargin = 46;
                    tvWeekFriday.setLayoutParams(tvWeekFridayLayoutParams);
                    tvWeekFriday.setTextSize(14);
                    tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 6) {
                        tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekFriday.setText("五");
                    weatherLayout.addView(tvWeekFriday);

                    // 星期四
                    tvWeekThursday = new TextView(mContext);
                    tvWeekThursday.setId(116);
                    LayoutParams tvWeekThursdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekThursdayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekFriday.getId());
                    tvWeekThursdayLayoutParams.rightMargin = 2;
                    tvWeekThursdayLayoutParams.topMargin = 46;
                    tvWeekThursday.setLayoutParams(tvWeekThursdayLayoutParams);
                    tvWeekThursday.setTextSize(14);
                    tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 5) {
                        tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekThursday.setText("四");
                    weatherLayout.addView(tvWeekThursday);

                    // 星期三
                    tvWeekWednesday = new TextView(mContext);
                    tvWeekWednesday.setId(115);
                    LayoutParams tvWeekWednesdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekWednesdayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekThursday.getId());
                    tvWeekWednesdayLayoutParams.rightMargin = 2;
                    tvWeekWednesdayLayoutParams.topMargin = 46;
                    tvWeekWednesday.setLayoutParams(tvWeekWednesdayLayoutParams);
                    tvWeekWednesday.setTextSize(14);
                    tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 4) {
                        tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekWednesday.setText("三");
                    weatherLayout.addView(tvWeekWednesday);

                    // 星期二
                    tvWeekTuesday = new TextView(mContext);
                    tvWeekTuesday.setId(114);
                    LayoutParams tvWeekTuesdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekTuesdayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekWednesday.getId());
                    tvWeekTuesdayLayoutParams.rightMargin = 2;
                    tvWeekTuesdayLayoutParams.topMargin = 46;
                    tvWeekTuesday.setLayoutParams(tvWeekTuesdayLayoutParams);
                    tvWeekTuesday.setTextSize(14);
                    tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 3) {
                        tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekTuesday.setText("二");
                    weatherLayout.addView(tvWeekTuesday);

                    // 星期一
                    tvWeekMonday = new TextView(mContext);
                    tvWeekMonday.setId(113);
                    LayoutParams tvWeekMondayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekMondayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekTuesday.getId());
                    tvWeekMondayLayoutParams.rightMargin = 2;
                    tvWeekMondayLayoutParams.topMargin = 46;
                    tvWeekMonday.setLayoutParams(tvWeekMondayLayoutParams);
                    tvWeekMonday.setTextSize(14);
                    tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 2) {
                        tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekMonday.setText("一");
                    weatherLayout.addView(tvWeekMonday);

                    // 星期日
                    tvWeekSunday = new TextView(mContext);
                    tvWeekSunday.setId(112);
                    LayoutParams tvWeekSundayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekSundayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekMonday.getId());
                    tvWeekSundayLayoutParams.rightMargin = 2;
                    tvWeekSundayLayoutParams.topMargin = 46;
                    tvWeekSunday.setLayoutParams(tvWeekSundayLayoutParams);
                    tvWeekSunday.setTextSize(14);
                    tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 1) {
                        tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekSunday.setText("日");
                    weatherLayout.addView(tvWeekSunday);

                    // 农历（月或日）
                    weatherLayout.addView(getCurrrentLanuhDateView());
                }
            } else {
                // 农历（月或日）
                weatherLayout.addView(getCurrrentLanuhDateView());
            }

            // 秀生活
            ImageView ivShowLifeIcon = new ImageView(mContext);
            ivShowLifeIcon.setId(122);
            LayoutParams ivShowLifeIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivShowLifeIconLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ivShowLifeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivShowLifeIconLayoutParams.leftMargin = 510;
            ivShowLifeIconLayoutParams.bottomMargin = 5;
            ivShowLifeIcon.setLayoutParams(ivShowLifeIconLayoutParams);
            ivShowLifeIcon.setImageResource(R.drawable.show_life);
            weatherLayout.addView(ivShowLifeIcon);

            // 生活指数界面基本布局，位于顶层
            lifeLayout = new RelativeLayout(mContext);
            lifeLayout.setId(300);
            LayoutParams lifeLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lifeLayoutParams.height = 330;
            lifeLayout.setLayoutParams(lifeLayoutParams);
            lifeLayout.setBackgroundResource(R.drawable.today_bg);
            swapLayout.addView(lifeLayout);

            // 紫外线
            createUvLayout(lifeLayout);

            // 日晒
            createSunCureLayout(lifeLayout);

            // 穿衣
            createDressLayout(lifeLayout);

            // 洗车
            createCleanCarLayout(lifeLayout);

            // 舒适
            createComfortLayout(lifeLayout);

            // 晨练
            createMorningExerciseLayout(lifeLayout);

            // 秀天气
            ImageView ivShowWeatherIcon = new ImageView(mContext);
            ivShowWeatherIcon.setId(390);
            LayoutParams ivShowWeatherIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivShowWeatherIconLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ivShowWeatherIconLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivShowWeatherIconLayoutParams.leftMargin = 503;
            ivShowWeatherIconLayoutParams.bottomMargin = 7;
            ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconLayoutParams);
            ivShowWeatherIcon.setImageResource(R.drawable.show_weather);
            lifeLayout.addView(ivShowWeatherIcon);

            RelativeLayout futureLayout = new RelativeLayout(mContext);
            futureLayout.setId(200);
            LayoutParams futureLayoutLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            futureLayoutLayoutParams.addRule(RelativeLayout.BELOW,
                    swapLayout.getId());
            futureLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            futureLayoutLayoutParams.topMargin = 40;
            futureLayout.setLayoutParams(futureLayoutLayoutParams);
            futureLayout.setBackgroundResource(R.drawable.future_bg);
            mainLayout.addView(futureLayout);

            RelativeLayout lineLayout1 = new RelativeLayout(mContext);
            lineLayout1.setId(207);
            LayoutParams lineLayout1LayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineLayout1LayoutParams.addRule(RelativeLayout.BELOW,
                    futureLayout.getId());
            lineLayout1LayoutParams.topMargin = 90;
            lineLayout1.setLayoutParams(lineLayout1LayoutParams);
            lineLayout1.setBackgroundResource(R.drawable.future_line);
            futureLayout.addView(lineLayout1);

            RelativeLayout lineLayout2 = new RelativeLayout(mContext);
            lineLayout2.setId(214);
            LayoutParams lineLayout2LayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineLayout2LayoutParams.addRule(RelativeLayout.BELOW,
                    lineLayout1.getId());
            lineLayout2LayoutParams.topMargin = 90;
            lineLayout2.setLayoutParams(lineLayout2LayoutParams);
            lineLayout2.setBackgroundResource(R.drawable.future_line);
            futureLayout.addView(lineLayout2);

            RelativeLayout lineLayout3 = new RelativeLayout(mContext);
            lineLayout3.setId(221);
            LayoutParams lineLayout3LayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineLayout3LayoutParams.addRule(RelativeLayout.BELOW,
                    lineLayout2.getId());
            lineLayout3LayoutParams.topMargin = 90;
            lineLayout3.setLayoutParams(lineLayout3LayoutParams);
            lineLayout3.setBackgroundResource(R.drawable.future_line);
            futureLayout.addView(lineLayout3);

        } else {

            // 天气界面基本布局，位于顶层
            weatherLayout.setId(100);
            LayoutParams weatherLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            weatherLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            weatherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            weatherLayout.setLayoutParams(weatherLayoutParams);
            weatherLayout.setBackgroundResource(R.drawable.today_bg);
            swapLayout.addView(weatherLayout);

            // 城市名称
            tvCityName = new TextView(mContext);
            tvCityName.setId(101);
            LayoutParams tvCityNameParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCityNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            tvCityNameParams.topMargin = 6;
            tvCityNameParams.leftMargin = 12;
            tvCityName.setLayoutParams(tvCityNameParams);
            tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCityName.setTextSize(22);
            tvCityName.setSingleLine();
            String ctn = cityBean.getCityName();
            ctn = tls.subString(ctn, 14);
            tvCityName.setText(ctn);
            weatherLayout.addView(tvCityName);

            // 当前温度
            tvCurrentTemp = new TextView(mContext);
            tvCurrentTemp.setId(103);
            LayoutParams tvCurrentTempLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCurrentTempLayoutParams
                    .addRule(RelativeLayout.BELOW, tvCityName.getId());
            tvCurrentTempLayoutParams.leftMargin = 12;
            tvCurrentTempLayoutParams.topMargin = 27;
            tvCurrentTemp.setLayoutParams(tvCurrentTempLayoutParams);
            tvCurrentTemp.setTextSize(42);
            tvCurrentTemp.setTextColor(Color.parseColor("#DEC20F"));
            String temp = "";
            if (windBean != null) {
                if (tls.isNumeric(windBean.getwTemp())) {
                    if (tempset == "1" || "1".equals(tempset)) {
                        temp = tls.CchangeF(1, windBean.getwTemp()) + "°";
                    } else {
                        temp = windBean.getwTemp() + "°";
                    }
                }
            } else if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    if (weatherBean.getTempF() != "" && !"".equals(weatherBean.getTempF()) && weatherBean.getTempF() != null) {
                        temp = weatherBean.getTempF() + "°";
                    }
                } else {
                    if (weatherBean.getTempC() != "" && !"".equals(weatherBean.getTempC()) && weatherBean.getTempC() != null) {
                        temp = weatherBean.getTempC() + "°";
                    }
                }
            }
            tvCurrentTemp.setText(temp);
            tvCurrentTemp.getPaint().setFakeBoldText(true);
            weatherLayout.addView(tvCurrentTemp);

            // 当前室外天气情况
            tvCondition = new TextView(mContext);
            tvCondition.setId(104);
            LayoutParams tvConditionLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvConditionLayoutParams
                    .addRule(RelativeLayout.BELOW, tvCurrentTemp.getId());
            tvConditionLayoutParams.leftMargin = 12;
            tvConditionLayoutParams.topMargin = 27;
            tvCondition.setLayoutParams(tvConditionLayoutParams);
            tvCondition.setTextSize(16);
            tvCondition.setTextColor(Color.parseColor("#C7C7C7"));
            if (weatherBean != null) {
                String currentCondition = weatherBean.getCondition();
                if (currentCondition == null || currentCondition == ""
                        || "".equals(currentCondition)) {
                    currentCondition = weatherBean.getForecastWeatherBeanList()
                            .get(0).getCondition();
                }
                tvCondition.setText(currentCondition);
            }
            weatherLayout.addView(tvCondition);

            // 当前湿度
            tvHumidity = new TextView(mContext);
            tvHumidity.setId(105);
            LayoutParams tvHumidityLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvHumidityLayoutParams.addRule(RelativeLayout.BELOW,
                    tvCondition.getId());
            tvHumidityLayoutParams.leftMargin = 12;
            tvHumidityLayoutParams.topMargin = 2;
            tvHumidity.setLayoutParams(tvHumidityLayoutParams);
            tvHumidity.setTextSize(16);
            tvHumidity.setTextColor(Color.parseColor("#C7C7C7"));
            if (windBean != null) {
                tvHumidity.setText("湿度 " + windBean.getwSd());
            } else if (weatherBean != null) {
                tvHumidity.setText(tls.replaceColon(weatherBean.getHumidity()));
            }
            weatherLayout.addView(tvHumidity);

            // 当前风
            tvWind = new TextView(mContext);
            tvWind.setId(106);
            LayoutParams tvWindLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvWindLayoutParams.addRule(RelativeLayout.BELOW, tvHumidity.getId());
            tvWindLayoutParams.leftMargin = 12;
            tvWindLayoutParams.topMargin = 2;
            tvWind.setLayoutParams(tvWindLayoutParams);
            tvWind.setTextSize(16);
            tvWind.setTextColor(Color.parseColor("#C7C7C7"));
            if (windBean != null) {
                tvWind.setText(windBean.getwWd() + " " + windBean.getwWs());
            } else if (weatherBean != null) {
                String forwind = weatherBean.getWindCondition();
                tvWind.setText(tls.replaceColon(forwind));
            }
            weatherLayout.addView(tvWind);

            // 更新于..
            tvUpdateTime = new TextView(mContext);
            tvUpdateTime.setId(107);
            LayoutParams tvUpdateTimeParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvUpdateTimeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tvUpdateTimeParams.leftMargin = 12;
            tvUpdateTimeParams.bottomMargin = 5;
            tvUpdateTime.setLayoutParams(tvUpdateTimeParams);
            tvUpdateTime.setTextSize(12);
            tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvUpdateTime.setText("更新于" + sdf.format(new Date()));
            weatherLayout.addView(tvUpdateTime);

            // 当前天气图标
            ivCurrentIcon = new ImageView(mContext);
            ivCurrentIcon.setId(108);
            LayoutParams ivCurrentIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivCurrentIconLayoutParams
                    .addRule(RelativeLayout.CENTER_VERTICAL);
            ivCurrentIconLayoutParams.leftMargin = 175;
            ivCurrentIcon.setLayoutParams(ivCurrentIconLayoutParams);
            if (weatherBean != null) {
                String currenticon = weatherBean.getIcon();
                if (currenticon == null || currenticon == ""
                        || "".equals(currenticon)) {
                    currenticon = weatherBean.getForecastWeatherBeanList()
                            .get(0).getIcon();
                }
                ivCurrentIcon.setImageResource(getImageResourceIdFromFile(
                        currenticon, "_l"));
            }
            weatherLayout.addView(ivCurrentIcon);

            // AM
            tvCurrentTimeAm = new TextView(mContext);
            tvCurrentTimeAm.setId(110);
            LayoutParams tvCurrentTimeAmLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCurrentTimeAmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvCurrentTimeAmLayoutParams.rightMargin = 17;
            tvCurrentTimeAmLayoutParams.topMargin = 4;
            tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmLayoutParams);
            tvCurrentTimeAm.setTextSize(14);
            if (hourset == "1" || "1".equals(hourset)) {
                tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
            } else {
                if (c.get(Calendar.HOUR_OF_DAY) <= 12) {
                    tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
                } else {
                    tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
                }
            }
            tvCurrentTimeAm.setText("AM");
            weatherLayout.addView(tvCurrentTimeAm);

            // PM
            tvCurrentTimePm = new TextView(mContext);
            tvCurrentTimePm.setId(111);
            LayoutParams tvCurrentTimePmLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvCurrentTimePmLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvCurrentTimePmLayoutParams.rightMargin = 17;
            tvCurrentTimePmLayoutParams.topMargin = 22;
            tvCurrentTimePm.setLayoutParams(tvCurrentTimePmLayoutParams);
            tvCurrentTimePm.setTextSize(14);
            if (hourset == "1" || "1".equals(hourset)) {
                tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
            } else {
                if (c.get(Calendar.HOUR_OF_DAY) > 12) {
                    tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
                } else {
                    tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
                }
            }
            tvCurrentTimePm.setText("PM");
            weatherLayout.addView(tvCurrentTimePm);

            // 当前时间
            if (weatheridall.length() == 9
                    || (weatheridall.length() < 9 && cityBean.getFornowtimes() != null && !""
                    .equals(cityBean.getFornowtimes()))) {
                tvCurrentTime = new TextView(mContext);
                tvCurrentTime.setId(109);
                LayoutParams tvCurrentTimeLayoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                tvCurrentTimeLayoutParams.addRule(RelativeLayout.LEFT_OF,
                        tvCurrentTimeAm.getId());
                tvCurrentTimeLayoutParams.topMargin = 5;
                tvCurrentTimeLayoutParams.rightMargin = 5;
                tvCurrentTime.setLayoutParams(tvCurrentTimeLayoutParams);
                tvCurrentTime.setTextSize(22);
                tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));
                SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                if (hourset == "1" || "1".equals(hourset)) {
                    String timeview = "";
                    if (weatheridall.length() < 9) {
                        String _timeZone = cityBean.getFornowtimes();
                        TimeZone timeZone;
                        if (_timeZone == null || "".equals(_timeZone)) {
                            timeZone = TimeZone.getDefault();
                        } else {
                            timeZone = TimeZone.getTimeZone(_timeZone);
                        }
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
                    if (weatheridall.length() < 9) {
                        String _timeZone = cityBean.getFornowtimes();
                        TimeZone timeZone;
                        if (_timeZone == null || "".equals(_timeZone)) {
                            timeZone = TimeZone.getDefault();
                        } else {
                            timeZone = TimeZone.getTimeZone(_timeZone);
                        }
                        SimpleDateFormat forsdf = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss");
                        forsdf.setTimeZone(timeZone);
                        c.setTime(new Date());
                        week = c.get(Calendar.DAY_OF_WEEK);
                    }
                    int hournow = c.get(Calendar.HOUR_OF_DAY);
                    if (hournow > 12) {
                        int hourview = hournow - 12;
                        tvCurrentTime.setText(tls.pad(hourview) + ":"
                                + tls.pad(c.get(Calendar.MINUTE)));
                    } else {
                        tvCurrentTime.setText(tls.pad(hournow) + ":"
                                + tls.pad(c.get(Calendar.MINUTE)));
                    }
                }
                weatherLayout.addView(tvCurrentTime);
            }

            // 星期
            if (weekset == "1" || "1".equals(weekset)) {
                if (weatheridall.length() == 9
                        || (weatheridall.length() < 9 && cityBean
                        .getFornowtimes() != null && !"".equals(cityBean
                        .getFornowtimes()))) {
                    // 星期六
                    tvWeekSaturday = new TextView(mContext);
                    tvWeekSaturday.setId(118);
                    LayoutParams tvWeekSaturdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekSaturdayLayoutParams
                            .addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    tvWeekSaturdayLayoutParams.rightMargin = 17;
                    tvWeekSaturdayLayoutParams.topMargin = 46;
                    tvWeekSaturday.setLayoutParams(tvWeekSaturdayLayoutParams);
                    tvWeekSaturday.setTextSize(14);
                    tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 7) {
                        tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekSaturday.setText("六");
                    weatherLayout.addView(tvWeekSaturday);

                    // 星期五
                    tvWeekFriday = new TextView(mContext);
                    tvWeekFriday.setId(117);
                    LayoutParams tvWeekFridayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekFridayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekSaturday.getId());
                    tvWeekFridayLayoutParams.rightMargin = 2;
                    tvWeekFridayLayoutParams.topMargin = 46;
                    tvWeekFriday.setLayoutParams(tvWeekFridayLayoutParams);
                    tvWeekFriday.setTextSize(14);
                    tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 6) {
                        tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekFriday.setText("五");
                    weatherLayout.addView(tvWeekFriday);

                    // 星期四
                    tvWeekThursday = new TextView(mContext);
                    tvWeekThursday.setId(116);
                    LayoutParams tvWeekThursdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekThursdayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekFriday.getId());
                    tvWeekThursdayLayoutParams.rightMargin = 2;
                    tvWeekThursdayLayoutParams.topMargin = 46;
                    tvWeekThursday.setLayoutParams(tvWeekThursdayLayoutParams);
                    tvWeekThursday.setTextSize(14);
                    tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 5) {
                        tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekThursday.setText("四");
                    weatherLayout.addView(tvWeekThursday);

                    // 星期三
                    tvWeekWednesday = new TextView(mContext);
                    tvWeekWednesday.setId(115);
                    LayoutParams tvWeekWednesdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekWednesdayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekThursday.getId());
                    tvWeekWednesdayLayoutParams.rightMargin = 2;
                    tvWeekWednesdayLayoutParams.topMargin = 46;
                    tvWeekWednesday.setLayoutParams(tvWeekWednesdayLayoutParams);
                    tvWeekWednesday.setTextSize(14);
                    tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 4) {
                        tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekWednesday.setText("三");
                    weatherLayout.addView(tvWeekWednesday);

                    // 星期二
                    tvWeekTuesday = new TextView(mContext);
                    tvWeekTuesday.setId(114);
                    LayoutParams tvWeekTuesdayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekTuesdayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekWednesday.getId());
                    tvWeekTuesdayLayoutParams.rightMargin = 2;
                    tvWeekTuesdayLayoutParams.topMargin = 46;
                    tvWeekTuesday.setLayoutParams(tvWeekTuesdayLayoutParams);
                    tvWeekTuesday.setTextSize(14);
                    tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 3) {
                        tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekTuesday.setText("二");
                    weatherLayout.addView(tvWeekTuesday);

                    // 星期一
                    tvWeekMonday = new TextView(mContext);
                    tvWeekMonday.setId(113);
                    LayoutParams tvWeekMondayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekMondayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekTuesday.getId());
                    tvWeekMondayLayoutParams.rightMargin = 2;
                    tvWeekMondayLayoutParams.topMargin = 46;
                    tvWeekMonday.setLayoutParams(tvWeekMondayLayoutParams);
                    tvWeekMonday.setTextSize(14);
                    tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 2) {
                        tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekMonday.setText("一");
                    weatherLayout.addView(tvWeekMonday);

                    // 星期日
                    tvWeekSunday = new TextView(mContext);
                    tvWeekSunday.setId(112);
                    LayoutParams tvWeekSundayLayoutParams = new LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    tvWeekSundayLayoutParams.addRule(RelativeLayout.LEFT_OF,
                            tvWeekMonday.getId());
                    tvWeekSundayLayoutParams.rightMargin = 2;
                    tvWeekSundayLayoutParams.topMargin = 46;
                    tvWeekSunday.setLayoutParams(tvWeekSundayLayoutParams);
                    tvWeekSunday.setTextSize(14);
                    tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
                    if (week == 1) {
                        tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekSunday.setText("日");
                    weatherLayout.addView(tvWeekSunday);

                    // 农历（月或日）
                    weatherLayout.addView(getCurrrentLanuhDateView());
                }
            } else {
                // 农历（月或日）
                weatherLayout.addView(getCurrrentLanuhDateView());
            }

            // 尾号限行
            if (weatherBean != null) {
                if (!weatherBean.getTlHm().isEmpty()) {
                    if (week >= 2) {
                        int tcwe = week - 1;

                        final HashMap<String, String> hms = weatherBean
                                .getTlHm();
                        if (hms.size() > 0) {
                            String[] tclteam = hms.get(String.valueOf(tcwe))
                                    .split(",");
                            tcl1 = tclteam[0];
                            tcl2 = tclteam[1];
                        }

                        tvTrailText = new TextView(mContext);
                        tvTrailText.setId(119);
                        LayoutParams tvTrailTextLayoutParams = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        tvTrailTextLayoutParams
                                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        if (tvCurrentLunarDate == null)
                            tvCurrentLunarDate = getCurrrentLanuhDateView();
                        tvTrailTextLayoutParams.addRule(RelativeLayout.BELOW,
                                tvCurrentLunarDate.getId());
                        tvTrailTextLayoutParams.rightMargin = 17;

                        tvTrailText.setLayoutParams(tvTrailTextLayoutParams);
                        tvTrailText.setTextSize(17);
                        tvTrailText.setTextColor(Color.parseColor("#FED402"));
                        tvTrailText.setText("尾号限行");
                        weatherLayout.addView(tvTrailText);

                        tvTrailNumber2 = new TextView(mContext);
                        tvTrailNumber2.setId(121);
                        LayoutParams tvTrailNumber2LayoutParams = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        tvTrailNumber2LayoutParams
                                .addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        tvTrailNumber2LayoutParams.addRule(
                                RelativeLayout.BELOW, tvTrailText.getId());
                        tvTrailNumber2LayoutParams.rightMargin = 17;
                        tvTrailNumber2LayoutParams.width = 42;
                        tvTrailNumber2
                                .setLayoutParams(tvTrailNumber2LayoutParams);
                        tvTrailNumber2.setTextSize(20);
                        tvTrailNumber2
                                .setBackgroundResource(R.drawable.trail_number_bg);
                        tvTrailNumber2.setTextColor(Color.parseColor("#000000"));
                        tvTrailNumber2.setText(tcl2);
                        tvTrailNumber2.setGravity(Gravity.CENTER);
                        weatherLayout.addView(tvTrailNumber2);

                        tvTrailNumber1 = new TextView(mContext);
                        tvTrailNumber1.setId(120);
                        LayoutParams tvTrailNumber1LayoutParams = new LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                        tvTrailNumber1LayoutParams.addRule(
                                RelativeLayout.LEFT_OF, tvTrailNumber2.getId());
                        tvTrailNumber1LayoutParams.addRule(
                                RelativeLayout.ALIGN_TOP, tvTrailNumber2.getId());
                        tvTrailNumber1LayoutParams.rightMargin = 10;
                        tvTrailNumber1LayoutParams.width = 42;
                        tvTrailNumber1
                                .setLayoutParams(tvTrailNumber1LayoutParams);
                        tvTrailNumber1.setTextSize(20);
                        tvTrailNumber1
                                .setBackgroundResource(R.drawable.trail_number_bg);
                        tvTrailNumber1.setTextColor(Color.parseColor("#000000"));
                        tvTrailNumber1.setText(tcl1);
                        tvTrailNumber1.setGravity(Gravity.CENTER);
                        weatherLayout.addView(tvTrailNumber1);

                    }

                }
            }

            // 秀生活
            ImageView ivShowLifeIcon = new ImageView(mContext);
            ivShowLifeIcon.setId(122);
            LayoutParams ivShowLifeIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivShowLifeIconLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ivShowLifeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivShowLifeIconLayoutParams.leftMargin = 510;
            ivShowLifeIconLayoutParams.bottomMargin = 5;
            ivShowLifeIcon.setLayoutParams(ivShowLifeIconLayoutParams);
            ivShowLifeIcon.setImageResource(R.drawable.show_life);
            weatherLayout.addView(ivShowLifeIcon);

            // 生活指数界面基本布局，位于顶层
            lifeLayout = new RelativeLayout(mContext);
            lifeLayout.setId(300);
            LayoutParams lifeLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lifeLayoutParams.height = 330;
            lifeLayout.setLayoutParams(lifeLayoutParams);
            lifeLayout.setBackgroundResource(R.drawable.today_bg);
            swapLayout.addView(lifeLayout);

            // 紫外线
            createUvLayout(lifeLayout);

            // 日晒
            createSunCureLayout(lifeLayout);

            // 穿衣
            createDressLayout(lifeLayout);

            // 洗车
            createCleanCarLayout(lifeLayout);

            // 舒适
            createComfortLayout(lifeLayout);

            // 晨练
            createMorningExerciseLayout(lifeLayout);

            // 秀天气
            ImageView ivShowWeatherIcon = new ImageView(mContext);
            ivShowWeatherIcon.setId(390);
            LayoutParams ivShowWeatherIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivShowWeatherIconLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ivShowWeatherIconLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivShowWeatherIconLayoutParams.leftMargin = 503;
            ivShowWeatherIconLayoutParams.bottomMargin = 7;
            ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconLayoutParams);
            ivShowWeatherIcon.setImageResource(R.drawable.show_weather);
            lifeLayout.addView(ivShowWeatherIcon);

            RelativeLayout futureLayout = new RelativeLayout(mContext);
            futureLayout.setId(200);
            LayoutParams futureLayoutLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            futureLayoutLayoutParams.addRule(RelativeLayout.BELOW,
                    swapLayout.getId());
            futureLayoutLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            futureLayoutLayoutParams.topMargin = 40;
            futureLayout.setLayoutParams(futureLayoutLayoutParams);
            futureLayout.setBackgroundResource(R.drawable.future_bg);
            mainLayout.addView(futureLayout);

            RelativeLayout futureDay1Layout = new RelativeLayout(mContext);
            futureDay1Layout.setId(201);
            LayoutParams futureDay1LayoutLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            futureDay1LayoutLayoutParams
                    .addRule(RelativeLayout.ALIGN_PARENT_TOP);
            futureDay1LayoutLayoutParams.topMargin = 25;
            futureDay1Layout.setLayoutParams(futureDay1LayoutLayoutParams);
            futureLayout.addView(futureDay1Layout);

            tvDay1Date = new TextView(mContext);
            tvDay1Date.setId(202);
            LayoutParams tvDay1DateLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay1DateLayoutParams.leftMargin = 12;
            tvDay1Date.setLayoutParams(tvDay1DateLayoutParams);
            tvDay1Date.setTextSize(18);
            if (weatherBean != null) {
                tvDay1Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(0).getDayOfWeek());
            }
            futureDay1Layout.addView(tvDay1Date);

            ivDay1SmallIcon = new ImageView(mContext);
            ivDay1SmallIcon.setId(203);
            LayoutParams ivDay1SmallIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivDay1SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay1Date.getId());
            ivDay1SmallIconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                    tvDay1Date.getId());
            ivDay1SmallIconLayoutParams.leftMargin = 10;
            ivDay1SmallIcon.setLayoutParams(ivDay1SmallIconLayoutParams);
            if (weatherBean != null) {
                ivDay1SmallIcon
                        .setImageResource(getImageResourceIdFromFile(
                                weatherBean.getForecastWeatherBeanList().get(0)
                                        .getIcon(), "_s"));
            }
            futureDay1Layout.addView(ivDay1SmallIcon);

            tvDay1TempL = new TextView(mContext);
            tvDay1TempL.setId(204);
            LayoutParams tvDay1TempLLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay1TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay1Date.getId());
            tvDay1TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay1Date.getId());
            tvDay1TempLLayoutParams.leftMargin = 65;
            tvDay1TempLLayoutParams.width = 60;
            tvDay1TempL.setLayoutParams(tvDay1TempLLayoutParams);
            tvDay1TempL.setGravity(Gravity.RIGHT);
            tvDay1TempL.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay1TempL.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(0).getLow()) + "°");
                } else {
                    tvDay1TempL.setText(weatherBean
                            .getForecastWeatherBeanList().get(0).getLow()
                            + "°");
                }
            }
            futureDay1Layout.addView(tvDay1TempL);

            tvDay1TempH = new TextView(mContext);
            tvDay1TempH.setId(205);
            LayoutParams tvDay1TempHLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay1TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay1TempL.getId());
            tvDay1TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay1Date.getId());
            tvDay1TempHLayoutParams.leftMargin = 15;
            tvDay1TempHLayoutParams.width = 60;
            tvDay1TempH.setLayoutParams(tvDay1TempHLayoutParams);
            tvDay1TempH.setGravity(Gravity.RIGHT);
            tvDay1TempH.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay1TempH.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(0).getHigh()) + "°");
                } else {
                    tvDay1TempH.setText(weatherBean
                            .getForecastWeatherBeanList().get(0).getHigh()
                            + "°");
                }
            }
            futureDay1Layout.addView(tvDay1TempH);

            tvDay1FutureCondition = new TextView(mContext);
            tvDay1FutureCondition.setId(206);
            LayoutParams tvDay1FutureConditionLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay1FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay1TempH.getId());
            tvDay1FutureConditionLayoutParams.addRule(
                    RelativeLayout.CENTER_VERTICAL, tvDay1Date.getId());
            tvDay1FutureConditionLayoutParams.leftMargin = 14;
            tvDay1FutureConditionLayoutParams.width = 285;
            tvDay1FutureCondition.setLayoutParams(tvDay1FutureConditionLayoutParams);
            if (weatherBean != null) {
                String tv1c = weatherBean.getForecastWeatherBeanList().get(0)
                        .getCondition();
                if (tv1c.length() > 10) {
                    tvDay1FutureCondition.setTextSize(13);
                } else {
                    tvDay1FutureCondition.setTextSize(18);
                }
                tvDay1FutureCondition.setText(tv1c);
            }
            futureDay1Layout.addView(tvDay1FutureCondition);

            RelativeLayout lineLayout1 = new RelativeLayout(mContext);
            lineLayout1.setId(207);
            LayoutParams lineLayout1LayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineLayout1LayoutParams.addRule(RelativeLayout.BELOW,
                    futureDay1Layout.getId());
            lineLayout1LayoutParams.topMargin = 25;
            lineLayout1.setLayoutParams(lineLayout1LayoutParams);
            lineLayout1.setBackgroundResource(R.drawable.future_line);
            futureLayout.addView(lineLayout1);

            RelativeLayout futureDay2Layout = new RelativeLayout(mContext);
            futureDay2Layout.setId(208);
            LayoutParams futureDay2LayoutLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            futureDay2LayoutLayoutParams.addRule(RelativeLayout.BELOW,
                    lineLayout1.getId());
            futureDay2LayoutLayoutParams.topMargin = 25;
            futureDay2Layout.setLayoutParams(futureDay2LayoutLayoutParams);
            futureLayout.addView(futureDay2Layout);

            tvDay2Date = new TextView(mContext);
            tvDay2Date.setId(209);
            LayoutParams tvDay2DateLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay2DateLayoutParams.leftMargin = 12;
            tvDay2Date.setLayoutParams(tvDay2DateLayoutParams);
            tvDay2Date.setTextSize(18);
            if (weatherBean != null) {
                tvDay2Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(1).getDayOfWeek());
            }
            futureDay2Layout.addView(tvDay2Date);

            ivDay2SmallIcon = new ImageView(mContext);
            ivDay2SmallIcon.setId(210);
            LayoutParams ivDay2SmallIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivDay2SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay2Date.getId());
            ivDay2SmallIconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                    tvDay2Date.getId());
            ivDay2SmallIconLayoutParams.leftMargin = 10;
            ivDay2SmallIcon.setLayoutParams(ivDay2SmallIconLayoutParams);
            if (weatherBean != null) {
                ivDay2SmallIcon
                        .setImageResource(getImageResourceIdFromFile(
                                weatherBean.getForecastWeatherBeanList().get(1)
                                        .getIcon(), "_s"));
            }
            futureDay2Layout.addView(ivDay2SmallIcon);

            tvDay2TempL = new TextView(mContext);
            tvDay2TempL.setId(211);
            LayoutParams tvDay2TempLLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay2TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay2Date.getId());
            tvDay2TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay2Date.getId());
            tvDay2TempLLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                    tvDay1TempL.getId());
            tvDay2TempLLayoutParams.leftMargin = 65;
            tvDay2TempLLayoutParams.width = 60;
            tvDay2TempL.setLayoutParams(tvDay2TempLLayoutParams);
            tvDay2TempL.setGravity(Gravity.RIGHT);
            tvDay2TempL.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay2TempL.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(1).getLow()) + "°");
                } else {
                    tvDay2TempL.setText(weatherBean
                            .getForecastWeatherBeanList().get(1).getLow()
                            + "°");
                }
            }
            futureDay2Layout.addView(tvDay2TempL);

            tvDay2TempH = new TextView(mContext);
            tvDay2TempH.setId(212);
            LayoutParams tvDay2TempHLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay2TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay2TempL.getId());
            tvDay2TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay2Date.getId());
            tvDay2TempHLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                    tvDay1TempH.getId());
            tvDay2TempHLayoutParams.leftMargin = 15;
            tvDay2TempHLayoutParams.width = 60;
            tvDay2TempH.setLayoutParams(tvDay2TempHLayoutParams);
            tvDay2TempH.setGravity(Gravity.RIGHT);
            tvDay2TempH.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay2TempH.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(1).getHigh()) + "°");
                } else {
                    tvDay2TempH.setText(weatherBean
                            .getForecastWeatherBeanList().get(1).getHigh()
                            + "°");
                }
            }
            futureDay2Layout.addView(tvDay2TempH);

            tvDay2FutureCondition = new TextView(mContext);
            tvDay2FutureCondition.setId(213);
            LayoutParams tvDay2FutureConditionLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay2FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay2TempH.getId());
            tvDay2FutureConditionLayoutParams.addRule(
                    RelativeLayout.CENTER_VERTICAL, tvDay2Date.getId());
            tvDay2FutureConditionLayoutParams.leftMargin = 14;
            tvDay2FutureCondition.setLayoutParams(tvDay2FutureConditionLayoutParams);
            if (weatherBean != null) {
                String tv2c = weatherBean.getForecastWeatherBeanList().get(1)
                        .getCondition();
                if (tv2c.length() > 6) {
                    tvDay2FutureCondition.setTextSize(13);
                } else {
                    tvDay2FutureCondition.setTextSize(18);
                }
                tvDay2FutureCondition.setText(tv2c);
            }
            futureDay2Layout.addView(tvDay2FutureCondition);

            RelativeLayout lineLayout2 = new RelativeLayout(mContext);
            lineLayout2.setId(214);
            LayoutParams lineLayout2LayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineLayout2LayoutParams.addRule(RelativeLayout.BELOW,
                    futureDay2Layout.getId());
            lineLayout2LayoutParams.topMargin = 25;
            lineLayout2.setLayoutParams(lineLayout2LayoutParams);
            lineLayout2.setBackgroundResource(R.drawable.future_line);
            futureLayout.addView(lineLayout2);

            RelativeLayout futureDay3Layout = new RelativeLayout(mContext);
            futureDay3Layout.setId(215);
            LayoutParams futureDay3LayoutLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            futureDay3LayoutLayoutParams.addRule(RelativeLayout.BELOW,
                    lineLayout2.getId());
            futureDay3LayoutLayoutParams.topMargin = 25;
            futureDay3Layout.setLayoutParams(futureDay3LayoutLayoutParams);
            futureLayout.addView(futureDay3Layout);

            tvDay3Date = new TextView(mContext);
            tvDay3Date.setId(216);
            LayoutParams tvDay3DateLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay3DateLayoutParams.leftMargin = 12;
            tvDay3Date.setLayoutParams(tvDay3DateLayoutParams);
            tvDay3Date.setTextSize(18);
            if (weatherBean != null) {
                tvDay3Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(2).getDayOfWeek());
            }
            futureDay3Layout.addView(tvDay3Date);

            ivDay3SmallIcon = new ImageView(mContext);
            ivDay3SmallIcon.setId(217);
            LayoutParams ivDay3SmallIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivDay3SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay3Date.getId());
            ivDay3SmallIconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                    tvDay3Date.getId());
            ivDay3SmallIconLayoutParams.leftMargin = 10;
            ivDay3SmallIcon.setLayoutParams(ivDay3SmallIconLayoutParams);
            if (weatherBean != null) {
                ivDay3SmallIcon
                        .setImageResource(getImageResourceIdFromFile(
                                weatherBean.getForecastWeatherBeanList().get(2)
                                        .getIcon(), "_s"));
            }
            futureDay3Layout.addView(ivDay3SmallIcon);

            tvDay3TempL = new TextView(mContext);
            tvDay3TempL.setId(218);
            LayoutParams tvDay3TempLLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay3TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay3Date.getId());
            tvDay3TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay3Date.getId());
            tvDay3TempLLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                    tvDay1TempL.getId());
            tvDay3TempLLayoutParams.leftMargin = 65;
            tvDay3TempLLayoutParams.width = 60;
            tvDay3TempL.setLayoutParams(tvDay3TempLLayoutParams);
            tvDay3TempL.setGravity(Gravity.RIGHT);
            tvDay3TempL.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay3TempL.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(2).getLow()) + "°");
                } else {
                    tvDay3TempL.setText(weatherBean
                            .getForecastWeatherBeanList().get(2).getLow()
                            + "°");
                }
            }
            futureDay3Layout.addView(tvDay3TempL);

            tvDay3TempH = new TextView(mContext);
            tvDay3TempH.setId(219);
            LayoutParams tvDay3TempHLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay3TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay3TempL.getId());
            tvDay3TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay3Date.getId());
            tvDay3TempHLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                    tvDay1TempH.getId());
            tvDay3TempHLayoutParams.leftMargin = 15;
            tvDay3TempHLayoutParams.width = 60;
            tvDay3TempH.setLayoutParams(tvDay3TempHLayoutParams);
            tvDay3TempH.setGravity(Gravity.RIGHT);
            tvDay3TempH.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay3TempH.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(2).getHigh()) + "°");
                } else {
                    tvDay3TempH.setText(weatherBean
                            .getForecastWeatherBeanList().get(2).getHigh()
                            + "°");
                }
            }
            futureDay3Layout.addView(tvDay3TempH);

            tvDay3FutureCondition = new TextView(mContext);
            tvDay3FutureCondition.setId(220);
            LayoutParams tvDay3FutureConditionLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay3FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay3TempH.getId());
            tvDay3FutureConditionLayoutParams.addRule(
                    RelativeLayout.CENTER_VERTICAL, tvDay3Date.getId());
            tvDay3FutureConditionLayoutParams.leftMargin = 14;
            tvDay3FutureCondition.setLayoutParams(tvDay3FutureConditionLayoutParams);
            if (weatherBean != null) {
                String tv3c = weatherBean.getForecastWeatherBeanList().get(2)
                        .getCondition();
                if (tv3c.length() > 6) {
                    tvDay3FutureCondition.setTextSize(13);
                } else {
                    tvDay3FutureCondition.setTextSize(18);
                }
                tvDay3FutureCondition.setText(tv3c);
            }
            futureDay3Layout.addView(tvDay3FutureCondition);

            RelativeLayout lineLayout3 = new RelativeLayout(mContext);
            lineLayout3.setId(221);
            LayoutParams lineLayout3LayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lineLayout3LayoutParams.addRule(RelativeLayout.BELOW,
                    futureDay3Layout.getId());
            lineLayout3LayoutParams.topMargin = 25;
            lineLayout3.setLayoutParams(lineLayout3LayoutParams);
            lineLayout3.setBackgroundResource(R.drawable.future_line);
            futureLayout.addView(lineLayout3);

            RelativeLayout futureDay4Layout = new RelativeLayout(mContext);
            futureDay4Layout.setId(222);
            LayoutParams futureDay4LayoutLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            futureDay4LayoutLayoutParams.addRule(RelativeLayout.BELOW,
                    lineLayout3.getId());
            futureDay4LayoutLayoutParams.topMargin = 25;
            futureDay4Layout.setLayoutParams(futureDay4LayoutLayoutParams);
            futureLayout.addView(futureDay4Layout);

            tvDay4Date = new TextView(mContext);
            tvDay4Date.setId(223);
            LayoutParams tvDay4DateLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay4DateLayoutParams.leftMargin = 12;
            tvDay4Date.setLayoutParams(tvDay4DateLayoutParams);
            tvDay4Date.setTextSize(18);
            if (weatherBean != null) {
                tvDay4Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(3).getDayOfWeek());
            }
            futureDay4Layout.addView(tvDay4Date);

            ivDay4SmallIcon = new ImageView(mContext);
            ivDay4SmallIcon.setId(224);
            LayoutParams ivDay4SmallIconLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivDay4SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay4Date.getId());
            ivDay4SmallIconLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,
                    tvDay4Date.getId());
            ivDay4SmallIconLayoutParams.leftMargin = 10;
            ivDay4SmallIcon.setLayoutParams(ivDay4SmallIconLayoutParams);
            if (weatherBean != null) {
                ivDay4SmallIcon
                        .setImageResource(getImageResourceIdFromFile(
                                weatherBean.getForecastWeatherBeanList().get(3)
                                        .getIcon(), "_s"));
            }
            futureDay4Layout.addView(ivDay4SmallIcon);

            tvDay4TempL = new TextView(mContext);
            tvDay4TempL.setId(225);
            LayoutParams tvDay4TempLLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay4TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay4Date.getId());
            tvDay4TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay4Date.getId());
            tvDay4TempLLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                    tvDay1TempL.getId());
            tvDay4TempLLayoutParams.leftMargin = 65;
            tvDay4TempLLayoutParams.width = 60;
            tvDay4TempL.setLayoutParams(tvDay4TempLLayoutParams);
            tvDay4TempL.setGravity(Gravity.RIGHT);
            tvDay4TempL.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay4TempL.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(3).getLow()) + "°");
                } else {
                    tvDay4TempL.setText(weatherBean
                            .getForecastWeatherBeanList().get(3).getLow()
                            + "°");
                }
            }
            futureDay4Layout.addView(tvDay4TempL);

            tvDay4TempH = new TextView(mContext);
            tvDay4TempH.setId(226);
            LayoutParams tvDay4TempHLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay4TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay4TempL.getId());
            tvDay4TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP,
                    tvDay4Date.getId());
            tvDay4TempHLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
                    tvDay1TempH.getId());
            tvDay4TempHLayoutParams.leftMargin = 15;
            tvDay4TempHLayoutParams.width = 60;
            tvDay4TempH.setLayoutParams(tvDay4TempHLayoutParams);
            tvDay4TempH.setGravity(Gravity.RIGHT);
            tvDay4TempH.setTextSize(18);
            if (weatherBean != null) {
                if (tempset == "1" || "1".equals(tempset)) {
                    tvDay4TempH.setText(tls
                            .CchangeF(
                                    1,
                                    weatherBean.getForecastWeatherBeanList()
                                            .get(3).getHigh()) + "°");
                } else {
                    tvDay4TempH.setText(weatherBean
                            .getForecastWeatherBeanList().get(3).getHigh()
                            + "°");
                }
            }
            futureDay4Layout.addView(tvDay4TempH);

            tvDay4FutureCondition = new TextView(mContext);
            tvDay4FutureCondition.setId(227);
            LayoutParams tvDay4FutureConditionLayoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tvDay4FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                    tvDay4TempH.getId());
            tvDay4FutureConditionLayoutParams.addRule(
                    RelativeLayout.CENTER_VERTICAL, tvDay4Date.getId());
            tvDay4FutureConditionLayoutParams.leftMargin = 14;
            tvDay4FutureCondition.setGravity(Gravity.CENTER);
            tvDay4FutureCondition.setLayoutParams(tvDay4FutureConditionLayoutParams);
            if (weatherBean != null) {
                String tv4c = weatherBean.getForecastWeatherBeanList().get(3)
                        .getCondition();
                if (tv4c.length() > 6) {
                    tvDay4FutureCondition.setTextSize(13);
                } else {
                    tvDay4FutureCondition.setTextSize(18);
                }
                tvDay4FutureCondition.setText(tv4c);
            }
            futureDay4Layout.addView(tvDay4FutureCondition);
        }
    }
}
