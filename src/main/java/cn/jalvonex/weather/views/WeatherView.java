package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;
import cn.jalvonex.weather.tools.Tools;
import cn.jalvonex.weather.utils.LunarUtils;
import cn.jalvonex.weather.xmlhandler.WeatherHandler;
import cn.jalvonex.weather.xmlhandler.WindHandler;
import com.jallatix.android.utility.Rotate3dAnimation;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Weather view. Among other things it reads weather and wind data from
 * files, looks up image resources by name, builds the lunar date label, and
 * handles the flip animation that swaps between the weather and life panels.
 */
public class WeatherView extends RelativeLayout {

    class MySwapLayout extends RelativeLayout {
        public MySwapLayout(Context context) {
            super(context);
        }

        @Override
        protected void onAnimationEnd() {
            if (weatherLayout.getVisibility() == View.VISIBLE) {
                isSwap = true;
            }
            super.onAnimationEnd();
        }
    }

    public WeatherView(final Context context, final CityCoordinateBean citybean, SettingBean setBean) {
        super(context);
        mContext = context;
        cityBean = citybean;

        StringBuffer sbFilePath = new StringBuffer();
        StringBuffer sbFileName = new StringBuffer();
        sbFilePath.append(Environment.getDataDirectory().getPath());
        sbFilePath.append("/data/");
        sbFilePath.append(mContext.getPackageName());
        sbFilePath.append("/files/");
        String[] arrCityCoordinate = cityBean.getCoordinates().split(",");
        sbFileName.append(cityBean.getCoordinates().split(",")[1].substring(0, cityBean.getCoordinates().split(",")[1].indexOf('.')) + arrCityCoordinate[1].substring(arrCityCoordinate[1].indexOf('.') + 1,
                arrCityCoordinate[1].indexOf('.') + 4));
        sbFileName.append(",");
        sbFileName.append(cityBean.getCoordinates().split(",")[0].substring(0, arrCityCoordinate[0].indexOf('.')) + arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.') + 1,
                arrCityCoordinate[0].indexOf('.') + 4));
        weatheridall = cityBean.getWeatherid();
        weatherBean = getWeatherBean(citybean, sbFileName.toString(), sbFilePath.toString(), false);
        windBean = getWindBean(citybean, sbFileName.toString(), sbFilePath.toString(), false);
        if (setBean != null) {
            tempset = setBean.getTemperature();
            weekset = setBean.getWeek();
            hourset = setBean.getHours();
        }

        mainLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mainLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mainLayout.setLayoutParams(mainLayoutParams);

        swapLayout = new MySwapLayout(mContext);
        swapLayout.setId(1000);

        // 通过宽高像素等,然后设置不同的绘图时的偏移量
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (metrics.heightPixels > 854) {
            life_icon_topmargin = 13;
            life_icon_leftmargin = 10;
            life_text_leftmargin = 20;
            life_text_topmargin = 3;
            life_star_baseleft = 175;
            life_star_leftmargin = 26;
            life_star_topmargin = 10;
            life_value_leftmarign = 315;
            life_row_hight = 52;
            life_textsize = 16;
            swapLayout_height = 326;
            initLayoutForHHdpi();
        }
        if (metrics.heightPixels > 800 && metrics.heightPixels <= 854) {
            life_icon_topmargin = 13;
            life_icon_leftmargin = 10;
            life_text_leftmargin = 10;
            life_text_topmargin = 3;
            life_star_baseleft = 168;
            life_star_leftmargin = 25;
            life_star_topmargin = 10;
            life_value_leftmarign = 308;
            life_row_hight = 52;
            life_textsize = 16;
            swapLayout_height = 326;
            initLayoutForHdpi();
        }
        if (metrics.heightPixels > 480 && metrics.heightPixels <= 800) {
            life_icon_topmargin = 5;
            life_icon_leftmargin = 10;
            life_text_leftmargin = 10;
            life_star_baseleft = 173;
            life_star_leftmargin = 22;
            life_star_topmargin = 5;
            life_value_leftmarign = 308;
            life_row_hight = 50;
            life_textsize = 16;
            swapLayout_height = 326;
            initLayoutForMdpi();
        } else if (metrics.heightPixels <= 480) {
            life_icon_topmargin = 1;
            life_icon_leftmargin = 10;
            life_text_leftmargin = 10;
            life_text_topmargin = 5;
            life_star_baseleft = 130;
            life_star_leftmargin = 15;
            life_star_topmargin = 10;
            life_value_leftmarign = 210;
            life_row_hight = 27;
            life_textsize = 16;
            swapLayout_height = 172;
            initLayoutForLdpi();
        }

        RelativeLayout.LayoutParams swapLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        swapLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        swapLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        swapLayoutParams.height = swapLayout_height;
        swapLayout.setLayoutParams(swapLayoutParams);

        mainLayout.addView(swapLayout);

        weatherLayout.setClickable(true);
        weatherLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                applyRotation(0, 0, -90f);
            }
        });

        lifeLayout.setVisibility(View.INVISIBLE);
        lifeLayout.setClickable(true);
        lifeLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                applyRotation(-1, 0, 90f);
            }
        });

        swapLayout.setPersistentDrawingCache(PERSISTENT_ANIMATION_CACHE);
        addView(mainLayout);
    }

    public WeatherBean getWeatherBean(CityCoordinateBean cityBean, String fileName, String filePath,
            boolean isUpdate) {
        WeatherBean weatherBean = null;
        if (!isUpdate) {
            weatherBean = Constants.weatherBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
        }
        if (weatherBean == null) {
            String fileNameWeather = fileName + ",0.xml";
            File fWeather = new File(filePath + fileNameWeather);
            if (fWeather.exists()) {
                if(getWeatherFromFile(fWeather, cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY())) {
                    weatherBean = Constants.weatherBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
                }
            }
        }
        return weatherBean;
    }
    
    public WindBean getWindBean(CityCoordinateBean cityBean, String fileName, String filePath,
            boolean isUpdate) {
        WindBean windBean = null;
        if (!isUpdate) {
        	windBean = Constants.windBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
        }
        if (windBean == null) {
            String windFileName = fileName + ",1.txt";
            File fWind = new File(filePath + windFileName);
            if (fWind.exists()) {
                if(getWindFromFile(fWind, cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY())) {
                	windBean = Constants.windBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
                }
            }
        }
        return windBean;
    }

    // 天气
    private RelativeLayout weatherLayout;
    private ImageView ivCurrentIcon;
    private TextView tvCurrentTime;
    private TextView tvCurrentTimeAm;
    private TextView tvCurrentTimePm;
    private TextView tvCityName;
    private TextView tvCurrentTemp;
    private TextView tvCondition;
    private TextView tvWind;

    private TextView tvUpdateTime;

    private TextView tvWeekMonday;
    private TextView tvWeekTuesday;
    private TextView tvWeekWednesday;
    private TextView tvWeekThursday;
    private TextView tvWeekFriday;
    private TextView tvWeekSaturday;
    private TextView tvWeekSunday;
    private TextView tvTrailNumber1;
    private TextView tvTrailNumber2;
    private TextView tvTrailText;
    private TextView tvDay1Date;
    private ImageView ivDay1SmallIcon;
    private TextView tvDay1FutureCondition; // 未来天气描述
    private TextView tvDay1TempH;
    private TextView tvDay1TempL;
    private TextView tvDay2Date;
    private ImageView ivDay2SmallIcon;
    private TextView tvDay2FutureCondition;
    private TextView tvDay2TempH;
    private TextView tvDay2TempL;
    private TextView tvDay3Date;
    private ImageView ivDay3SmallIcon;
    private TextView tvDay3FutureCondition;
    private TextView tvDay3TempH;
    private TextView tvDay3TempL;
    private TextView tvDay4Date;
    private ImageView ivDay4SmallIcon;
    private TextView tvDay4FutureCondition;
    private TextView tvDay4TempH;
    private TextView tvDay4TempL;

    private TextView tvCurrentLunarDate;// 当前日期
    private TextView tvHumidity; // 湿度
    private static final int CURRENT_LUNAR_DATE_ID = 130;// 当前日期控件ID

    private RelativeLayout lifeLayout;// 生活指数布局

    private String tempset = "0";
    private String weekset = "0";
    private String hourset = "0";

    private Tools tls = new Tools();

    private String tcl1 = "";
    private String tcl2 = "";

    // 生活指数
    private int life_icon_topmargin = 0;// 左侧图标偏移量
    private int life_icon_leftmargin = 0;
    private int life_text_leftmargin = 0;// 左侧指数描述
    private int life_text_topmargin = 0;// 左侧指数描述微调
    private int life_star_baseleft = 0;// 星级图片基本位置
    private int life_star_leftmargin = 0;// 星级图片距离
    private int life_star_topmargin = 0;// 星级图片微调
    private int life_value_leftmarign = 0;// 左侧冒号值位置
    private int life_row_hight = 0;// 行高
    private int life_textsize = 0;// 左侧文字大小
    private int swapLayout_height = 0;

    private RelativeLayout mainLayout; // 主layout
    private RelativeLayout swapLayout;
    private Context mContext;

    public boolean isSwap = true;
    private CityCoordinateBean cityBean;

    private WeatherBean weatherBean;
    private WindBean windBean;
    private String weatheridall;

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
                if (c.get(Calendar.HOUR_OF_DAY) < 12) {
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
                if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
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
                SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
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
                        c.setTimeZone(timeZone);
                        c.setTime(new Date());
                        week = c.get(Calendar.DAY_OF_WEEK);
                        timeSdf.setTimeZone(timeZone);
                        timeview = timeSdf.format(c.getTime());
                    } else {
                        timeview = timeSdf.format(new Date());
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
                        c.setTimeZone(timeZone);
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
                    if (week == Calendar.SATURDAY) {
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
                    if (week == Calendar.FRIDAY) {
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
                    if (week == Calendar.THURSDAY) {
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
                    if (week == Calendar.WEDNESDAY) {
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
                    if (week == Calendar.TUESDAY) {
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
                    if (week == Calendar.MONDAY) {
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
                    if (week == Calendar.SUNDAY) {
                        tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekSunday.setText("日");
                    weatherLayout.addView(tvWeekSunday);

                    // 农历（月或日）
                    weatherLayout.addView(getCurrentLunarDateView());
                }
            } else {
                // 农历（月或日）
                weatherLayout.addView(getCurrentLunarDateView());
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
                if (c.get(Calendar.HOUR_OF_DAY) < 12) {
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
                if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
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
                SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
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
                        c.setTimeZone(timeZone);
                        c.setTime(new Date());
                        week = c.get(Calendar.DAY_OF_WEEK);
                        timeSdf.setTimeZone(timeZone);
                        timeview = timeSdf.format(c.getTime());
                    } else {
                        timeview = timeSdf.format(new Date());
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
                        c.setTimeZone(timeZone);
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
                    if (week == Calendar.SATURDAY) {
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
                    if (week == Calendar.FRIDAY) {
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
                    if (week == Calendar.THURSDAY) {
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
                    if (week == Calendar.WEDNESDAY) {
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
                    if (week == Calendar.TUESDAY) {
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
                    if (week == Calendar.MONDAY) {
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
                    if (week == Calendar.SUNDAY) {
                        tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
                    }
                    tvWeekSunday.setText("日");
                    weatherLayout.addView(tvWeekSunday);

                    // 农历（月或日）
                    weatherLayout.addView(getCurrentLunarDateView());
                }
            } else {
                // 农历（月或日）
                weatherLayout.addView(getCurrentLunarDateView());
            }

            // 尾号限行
            if (weatherBean != null) {
                if (!weatherBean.getTlHm().isEmpty()) {
                    if (week >= Calendar.MONDAY) {
                        int tcwe = week - 1;

                        final HashMap<String, String> hms = weatherBean
                                .getTlHm();
                        if (hms.get(String.valueOf(tcwe)) != null) {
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
                            tvCurrentLunarDate = getCurrentLunarDateView();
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

	public void initLayoutForHdpi() {
		{
			Calendar c = Calendar.getInstance();
			int week = c.get(Calendar.DAY_OF_WEEK);

			weatherLayout = new RelativeLayout(mContext);
			
			//无天气数据的情况
			if(weatherBean==null&&windBean==null){
			weatherLayout.setId(100);
			RelativeLayout.LayoutParams weatherLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			weatherLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			weatherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			weatherLayoutParams.height=330;
			weatherLayout.setLayoutParams(weatherLayoutParams);
			weatherLayout.setBackgroundResource(R.drawable.today_bg);

			swapLayout.addView(weatherLayout);

			tvCityName = new TextView(mContext);
			tvCityName.setId(101);
			RelativeLayout.LayoutParams tvCityNameLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvCityNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tvCityNameLayoutParams.topMargin=4;
			tvCityNameLayoutParams.leftMargin=6;
			
			tvCityName.setLayoutParams(tvCityNameLayoutParams);
			tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
			tvCityName.setTextSize(22);
			
			//截取长度
			String ctn=tls.subString(cityBean.getCityName(),14);
			tvCityName.setText(ctn);
			
			weatherLayout.addView(tvCityName);

			tvUpdateTime = new TextView(mContext);
			tvUpdateTime.setId(107);
			RelativeLayout.LayoutParams tvUpdateTimeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvUpdateTimeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			tvUpdateTimeLayoutParams.leftMargin = 6;
			tvUpdateTimeLayoutParams.bottomMargin = 10;
			tvUpdateTime.setLayoutParams(tvUpdateTimeLayoutParams);
			tvUpdateTime.setTextSize(12);
			tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
			SimpleDateFormat Sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			tvUpdateTime.setText("更新于" + Sdf.format(new java.util.Date()));

			weatherLayout.addView(tvUpdateTime);

			//时间的显示情况
			if(weatheridall.length()==9||(weatheridall.length()<9&&(cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes())))){
				
				tvCurrentTime = new TextView(mContext);
				tvCurrentTime.setId(109);
				RelativeLayout.LayoutParams tvCurrentTimeLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvCurrentTimeLayoutParams.leftMargin = 330;
				tvCurrentTimeLayoutParams.topMargin = 5;
				tvCurrentTime.setLayoutParams(tvCurrentTimeLayoutParams);
				tvCurrentTime.setTextSize(22);
				tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));

				SimpleDateFormat HourSdf = new SimpleDateFormat("HH:mm");
				if(hourset!="1"&&!"1".equals(hourset)){
				
					if(weatheridall.length()<9){
						
						String _timeZone = cityBean.getFornowtimes();
			            TimeZone timeZone;
			            if (_timeZone != null && !"".equals(_timeZone)) {
			                timeZone = TimeZone.getTimeZone(_timeZone);
			            } else {
			                timeZone = TimeZone.getDefault();
			            }

			            SimpleDateFormat forsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      
			            forsdf.setTimeZone(timeZone); 
			        
			            c.setTimeZone(timeZone);
			            c.setTime(new Date());
			            week = c.get(Calendar.DAY_OF_WEEK);
			            
					}
						
						
					int hournow = c.get(Calendar.HOUR_OF_DAY);
					if (hournow > 12) {
						int hourview = hournow - 12;
						tvCurrentTime.setText(tls.pad(hourview) + ":"+tls.pad(c.get(Calendar.MINUTE)));
					} else {
						tvCurrentTime.setText(tls.pad(hournow) + ":"+tls.pad(c.get(Calendar.MINUTE)));
					}
					
					
				

				}else{
					
					String timeview;
					if(weatheridall.length()<9){
						
						String _timeZone = cityBean.getFornowtimes();
			            TimeZone timeZone;
			            if (_timeZone != null && !"".equals(_timeZone)) {
			                timeZone = TimeZone.getTimeZone(_timeZone);
			            } else {
			                timeZone = TimeZone.getDefault();
			            }

			            SimpleDateFormat forsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      
			            forsdf.setTimeZone(timeZone); 
			        
			            c.setTimeZone(timeZone);
			            c.setTime(new Date());
			            week = c.get(Calendar.DAY_OF_WEEK);
			            HourSdf.setTimeZone(timeZone);
			            timeview = HourSdf.format(c.getTime());
			            
					}else
			            timeview = HourSdf.format(new Date());
					tvCurrentTime.setText(timeview);
				}

				weatherLayout.addView(tvCurrentTime);

				tvCurrentTimeAm = new TextView(mContext);
				tvCurrentTimeAm.setId(110);
				RelativeLayout.LayoutParams tvCurrentTimeAmLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvCurrentTimeAmLayoutParams.leftMargin = 414;
				tvCurrentTimeAmLayoutParams.topMargin = 4;
				tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmLayoutParams);
				tvCurrentTimeAm.setTextSize(14);
				if(hourset!="1"&&!"1".equals(hourset)){
					if (c.get(Calendar.HOUR_OF_DAY) < 12) {
						tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
					} else {
						tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				tvCurrentTimeAm.setText("AM");

				weatherLayout.addView(tvCurrentTimeAm);

				tvCurrentTimePm = new TextView(mContext);
				tvCurrentTimePm.setId(111);
				RelativeLayout.LayoutParams tvCurrentTimePmLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvCurrentTimePmLayoutParams.leftMargin = 414;
				tvCurrentTimePmLayoutParams.topMargin = 22;
				tvCurrentTimePm.setLayoutParams(tvCurrentTimePmLayoutParams);
				tvCurrentTimePm.setTextSize(14);
				if(hourset!="1"&&!"1".equals(hourset)){
					if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
						tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
					} else {
						tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
				}

				tvCurrentTimePm.setText("PM");

				weatherLayout.addView(tvCurrentTimePm);
			
			}
			
			if(weekset=="1"||"1".equals(weekset)){
			
			if(weatheridall.length()==9||(weatheridall.length()<9&&(cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes())))){

				tvWeekSunday = new TextView(mContext);
				tvWeekSunday.setId(112);
				RelativeLayout.LayoutParams tvWeekSundayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekSundayLayoutParams.leftMargin = 288;
				tvWeekSundayLayoutParams.topMargin = 46;
				tvWeekSunday.setLayoutParams(tvWeekSundayLayoutParams);
				tvWeekSunday.setTextSize(14);
				tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.SUNDAY) {
					tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekSunday.setText("日");

				weatherLayout.addView(tvWeekSunday);

				weatherLayout.addView(getCurrentLunarDateView());

				tvWeekMonday = new TextView(mContext);
				tvWeekMonday.setId(113);
				RelativeLayout.LayoutParams tvWeekMondayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekMondayLayoutParams.leftMargin = 310;
				tvWeekMondayLayoutParams.topMargin = 46;
				tvWeekMonday.setLayoutParams(tvWeekMondayLayoutParams);
				tvWeekMonday.setTextSize(14);
				tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.MONDAY) {
					tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekMonday.setText("一");

				weatherLayout.addView(tvWeekMonday);

				tvWeekTuesday = new TextView(mContext);
				tvWeekTuesday.setId(114);
				RelativeLayout.LayoutParams tvWeekTuesdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekTuesdayLayoutParams.leftMargin = 332;
				tvWeekTuesdayLayoutParams.topMargin = 46;
				tvWeekTuesday.setLayoutParams(tvWeekTuesdayLayoutParams);
				tvWeekTuesday.setTextSize(14);
				tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.TUESDAY) {
					tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekTuesday.setText("二");

				weatherLayout.addView(tvWeekTuesday);

				tvWeekWednesday = new TextView(mContext);
				tvWeekWednesday.setId(115);
				RelativeLayout.LayoutParams tvWeekWednesdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekWednesdayLayoutParams.leftMargin = 354;
				tvWeekWednesdayLayoutParams.topMargin = 46;
				tvWeekWednesday.setLayoutParams(tvWeekWednesdayLayoutParams);
				tvWeekWednesday.setTextSize(14);
				tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.WEDNESDAY) {
					tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekWednesday.setText("三");

				weatherLayout.addView(tvWeekWednesday);

				tvWeekThursday = new TextView(mContext);
				tvWeekThursday.setId(116);
				RelativeLayout.LayoutParams tvWeekThursdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekThursdayLayoutParams.leftMargin = 376;
				tvWeekThursdayLayoutParams.topMargin = 46;
				tvWeekThursday.setLayoutParams(tvWeekThursdayLayoutParams);
				tvWeekThursday.setTextSize(14);
				tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.THURSDAY) {
					tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekThursday.setText("四");

				weatherLayout.addView(tvWeekThursday);

				tvWeekFriday = new TextView(mContext);
				tvWeekFriday.setId(117);
				RelativeLayout.LayoutParams tvWeekFridayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekFridayLayoutParams.leftMargin = 398;
				tvWeekFridayLayoutParams.topMargin = 46;
				tvWeekFriday.setLayoutParams(tvWeekFridayLayoutParams);
				tvWeekFriday.setTextSize(14);
				tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.FRIDAY) {
					tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekFriday.setText("五");

				weatherLayout.addView(tvWeekFriday);

				tvWeekSaturday = new TextView(mContext);
				tvWeekSaturday.setId(118);
				RelativeLayout.LayoutParams tvWeekSaturdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekSaturdayLayoutParams.leftMargin = 420;
				tvWeekSaturdayLayoutParams.topMargin = 46;
				tvWeekSaturday.setLayoutParams(tvWeekSaturdayLayoutParams);
				tvWeekSaturday.setTextSize(14);
				tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.SATURDAY) {
					tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekSaturday.setText("六");

				weatherLayout.addView(tvWeekSaturday);
			}

			}
			else
			{
			
			weatherLayout.addView(getCurrentLunarDateView());
			}
	
			ImageView ivShowLifeIcon = new ImageView(mContext);
			ivShowLifeIcon.setId(122);
			RelativeLayout.LayoutParams ivShowLifeIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivShowLifeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowLifeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowLifeIconLayoutParams.leftMargin = 403;
			ivShowLifeIconLayoutParams.bottomMargin = 5;
			ivShowLifeIcon.setLayoutParams(ivShowLifeIconLayoutParams);
			ivShowLifeIcon.setImageResource(R.drawable.show_life);

			weatherLayout.addView(ivShowLifeIcon);

			// Secondary layout
			lifeLayout = new RelativeLayout(mContext);
			lifeLayout.setId(300);
			RelativeLayout.LayoutParams lifeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lifeLayoutParams.height=330;
			lifeLayout.setLayoutParams(lifeLayoutParams);
			lifeLayout.setBackgroundResource(R.drawable.today_bg);

			swapLayout.addView(lifeLayout);
			
			
			this.createUvLayout(this.lifeLayout);
			this.createSunCureLayout(this.lifeLayout);
			this.createDressLayout(this.lifeLayout);
			this.createCleanCarLayout(this.lifeLayout);
			this.createComfortLayout(this.lifeLayout);
			this.createMorningExerciseLayout(this.lifeLayout);

			
			ImageView ivShowWeatherIcon = new ImageView(mContext);
			ivShowWeatherIcon.setId(390);
			RelativeLayout.LayoutParams ivShowWeatherIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivShowWeatherIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowWeatherIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowWeatherIconLayoutParams.leftMargin = 405;
			ivShowWeatherIconLayoutParams.bottomMargin = 5;
			ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconLayoutParams);
			ivShowWeatherIcon.setImageResource(R.drawable.show_weather);

			lifeLayout.addView(ivShowWeatherIcon);

			
			RelativeLayout futureLayout = new RelativeLayout(mContext);
			futureLayout.setId(200);
			RelativeLayout.LayoutParams futureLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			futureLayoutParams.addRule(RelativeLayout.BELOW, swapLayout.getId());
			futureLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			futureLayoutParams.topMargin = 30;
			futureLayout.setLayoutParams(futureLayoutParams);
			futureLayout.setBackgroundResource(R.drawable.future_bg);

			mainLayout.addView(futureLayout);

			RelativeLayout lineLayout1 = new RelativeLayout(mContext);
			lineLayout1.setId(207);
			RelativeLayout.LayoutParams lineLayout1LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineLayout1LayoutParams.addRule(RelativeLayout.BELOW, futureLayout.getId());
			lineLayout1LayoutParams.topMargin = 64;
			lineLayout1.setLayoutParams(lineLayout1LayoutParams);
			lineLayout1.setBackgroundResource(R.drawable.future_line);

			futureLayout.addView(lineLayout1);

			RelativeLayout lineLayout2 = new RelativeLayout(mContext);
			lineLayout2.setId(214);
			RelativeLayout.LayoutParams lineLayout2LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineLayout2LayoutParams.addRule(RelativeLayout.BELOW, lineLayout1.getId());
			lineLayout2LayoutParams.topMargin = 64;
			lineLayout2.setLayoutParams(lineLayout2LayoutParams);
			lineLayout2.setBackgroundResource(R.drawable.future_line);

			futureLayout.addView(lineLayout2);

			RelativeLayout lineLayout3 = new RelativeLayout(mContext);
			lineLayout3.setId(221);
			RelativeLayout.LayoutParams lineLayout3LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineLayout3LayoutParams.addRule(RelativeLayout.BELOW, lineLayout2.getId());
			lineLayout3LayoutParams.topMargin = 64;
			lineLayout3.setLayoutParams(lineLayout3LayoutParams);
			lineLayout3.setBackgroundResource(R.drawable.future_line);

			futureLayout.addView(lineLayout3);
		
			
			
			
			}else{
			
			weatherLayout.setId(100);
			RelativeLayout.LayoutParams weatherLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			weatherLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			weatherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			weatherLayoutParams.height=330;
			weatherLayout.setLayoutParams(weatherLayoutParams);
			weatherLayout.setBackgroundResource(R.drawable.today_bg);

			swapLayout.addView(weatherLayout);

			tvCityName = new TextView(mContext);
			tvCityName.setId(101);
			RelativeLayout.LayoutParams tvCityNameLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvCityNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tvCityNameLayoutParams.topMargin=6;
			tvCityNameLayoutParams.leftMargin=12;
			tvCityName.setLayoutParams(tvCityNameLayoutParams);
			tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
			tvCityName.setTextSize(22);
			tvCityName.setSingleLine();//单行显示
			//截取长度
			String ctn=tls.subString(cityBean.getCityName(),14);
			tvCityName.setText(ctn);
			weatherLayout.addView(tvCityName);

			tvCurrentTemp = new TextView(mContext);
			tvCurrentTemp.setId(103);
			RelativeLayout.LayoutParams tvCurrentTempLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvCurrentTempLayoutParams.addRule(RelativeLayout.BELOW, tvCityName.getId());
			tvCurrentTempLayoutParams.leftMargin = 12;
			tvCurrentTempLayoutParams.topMargin = 27;
			tvCurrentTemp.setLayoutParams(tvCurrentTempLayoutParams);
			tvCurrentTemp.setTextSize(42);
			tvCurrentTemp.setTextColor(Color.parseColor("#DEC20F"));
			
			String temp="";
			//当前温度,按设置显示摄氏或华氏
			if(windBean!=null)
			{
				if(tls.isNumeric(windBean.getwTemp()))
				{
					if(tempset=="1"||"1".equals(tempset))
						temp= tls.CchangeF(1, windBean.getwTemp())+"°";
					else
						temp= windBean.getwTemp()+"°";
				}
			}else
			if(weatherBean!=null)
			{
			
				if(tempset=="1"||"1".equals(tempset))
				   {
					if(weatherBean.getTempF()==""||"".equals(weatherBean.getTempF())||weatherBean.getTempF()==null)
					  {
						temp="";
					  }
					else
					  {
						temp= weatherBean.getTempF()+"°";
					  }
				   }
				   else{
					   if(weatherBean.getTempC()==""||"".equals(weatherBean.getTempC())||weatherBean.getTempC()==null)
						   {
						   temp="";
						
						   }
						   else{
								temp= weatherBean.getTempC()+"°";
								
						   }
					   }
			
			
			}
			
			tvCurrentTemp.setText(temp);
			
			TextPaint tp =tvCurrentTemp.getPaint();
			tp.setFakeBoldText(true);
			
			weatherLayout.addView(tvCurrentTemp);

			tvCondition = new TextView(mContext);
			tvCondition.setId(104);
			RelativeLayout.LayoutParams tvConditionLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvConditionLayoutParams.addRule(RelativeLayout.BELOW, tvCurrentTemp.getId());
			tvConditionLayoutParams.leftMargin = 12;
			tvConditionLayoutParams.topMargin = 27;
			tvCondition.setLayoutParams(tvConditionLayoutParams);
			tvCondition.setTextSize(16);
			tvCondition.setTextColor(Color.parseColor("#C7C7C7"));
			if(weatherBean!=null){
				String currentCondition=weatherBean.getCondition();
				if(currentCondition==null||currentCondition==""||"".equals(currentCondition))
					currentCondition=weatherBean.getForecastWeatherBeanList().get(0).getCondition();
				tvCondition.setText(currentCondition);
				
			}
			weatherLayout.addView(tvCondition);

			tvHumidity = new TextView(mContext);
			tvHumidity.setId(105);
			RelativeLayout.LayoutParams tvHumidityLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvHumidityLayoutParams.addRule(RelativeLayout.BELOW, tvCondition.getId());
			tvHumidityLayoutParams.leftMargin = 12;
			tvHumidityLayoutParams.topMargin = 2;
			tvHumidity.setLayoutParams(tvHumidityLayoutParams);
			tvHumidity.setTextSize(16);
			tvHumidity.setTextColor(Color.parseColor("#C7C7C7"));
			if(windBean!=null)
			{

				tvHumidity.setText("湿度 " + windBean.getwSd());
			}else
			if(weatherBean!=null){
				
				
				tvHumidity.setText(tls.replaceColon(weatherBean.getHumidity()));
			}
			weatherLayout.addView(tvHumidity);

			tvWind = new TextView(mContext);
			tvWind.setId(106);
			RelativeLayout.LayoutParams tvWindLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvWindLayoutParams.addRule(RelativeLayout.BELOW, tvHumidity.getId());
			tvWindLayoutParams.leftMargin = 12;
			tvWindLayoutParams.topMargin = 2;
			tvWind.setLayoutParams(tvWindLayoutParams);
			tvWind.setTextSize(16);
			tvWind.setTextColor(Color.parseColor("#C7C7C7"));
			if(windBean!=null)
			{
				
				tvWind.setText(windBean.getwWd() + " "
						+ windBean.getwWs());
			
			}else
			if(weatherBean!=null){
			
				String forwind=weatherBean.getWindCondition();
				
				tvWind.setText(tls.replaceColon(forwind));
							
				
			}
		
			

			weatherLayout.addView(tvWind);

			tvUpdateTime = new TextView(mContext);
			tvUpdateTime.setId(107);
			RelativeLayout.LayoutParams tvUpdateTimeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvUpdateTimeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			tvUpdateTimeLayoutParams.leftMargin = 12;
			tvUpdateTimeLayoutParams.bottomMargin = 5;
			tvUpdateTime.setLayoutParams(tvUpdateTimeLayoutParams);
			tvUpdateTime.setTextSize(12);
			tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));

			SimpleDateFormat Sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

			tvUpdateTime.setText("更新于" + Sdf.format(new java.util.Date()));

			weatherLayout.addView(tvUpdateTime);

			ivCurrentIcon = new ImageView(mContext);
			ivCurrentIcon.setId(108);
			RelativeLayout.LayoutParams ivCurrentIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivCurrentIconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
			ivCurrentIconLayoutParams.leftMargin = 138;
			ivCurrentIcon.setLayoutParams(ivCurrentIconLayoutParams);
			if(weatherBean!=null){
				String currenticon=weatherBean.getIcon();
				if(currenticon==null||currenticon==""||"".equals(currenticon))
				{
					currenticon=weatherBean.getForecastWeatherBeanList().get(0).getIcon();
				}
				ivCurrentIcon.setImageResource(getImageResourceIdFromFile(
									currenticon, "_l"));
			}
			weatherLayout.addView(ivCurrentIcon);

			if(weatheridall.length()==9||(weatheridall.length()<9&&(cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes())))){
				
				//时间
				tvCurrentTime = new TextView(mContext);
				tvCurrentTime.setId(109);
				RelativeLayout.LayoutParams tvCurrentTimeLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvCurrentTimeLayoutParams.topMargin = 5;
				tvCurrentTimeLayoutParams.leftMargin = 330;
				tvCurrentTime.setLayoutParams(tvCurrentTimeLayoutParams);
				tvCurrentTime.setTextSize(22);
				tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));

				SimpleDateFormat HourSdf = new SimpleDateFormat("HH:mm");
				
				if(hourset!="1"&&!"1".equals(hourset)){
				
					if(weatheridall.length()<9){
						
						String _timeZone = cityBean.getFornowtimes();
			            TimeZone timeZone;
			            if (_timeZone != null && !"".equals(_timeZone)) {
			                timeZone = TimeZone.getTimeZone(_timeZone);
			            } else {
			                timeZone = TimeZone.getDefault();
			            }

			            SimpleDateFormat forsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      
			            forsdf.setTimeZone(timeZone); 
			        
			            c.setTimeZone(timeZone);
			            c.setTime(new Date());
			            week = c.get(Calendar.DAY_OF_WEEK);
			            
					}
						
						
					int hournow = c.get(Calendar.HOUR_OF_DAY);
					if (hournow > 12) {
						int hourview = hournow - 12;
						tvCurrentTime.setText(tls.pad(hourview) + ":"+tls.pad(c.get(Calendar.MINUTE)));
					} else {
						tvCurrentTime.setText(tls.pad(hournow) + ":"+tls.pad(c.get(Calendar.MINUTE)));
					}
					
				

				}else{
					
						
					String timeview;
					if(weatheridall.length()<9){
						
						String _timeZone = cityBean.getFornowtimes();
			            TimeZone timeZone;
			            if (_timeZone != null && !"".equals(_timeZone)) {
			                timeZone = TimeZone.getTimeZone(_timeZone);
			            } else {
			                timeZone = TimeZone.getDefault();
			            }

			            SimpleDateFormat forsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      
			            forsdf.setTimeZone(timeZone); 
			        
			            c.setTimeZone(timeZone);
			            c.setTime(new Date());
			            week = c.get(Calendar.DAY_OF_WEEK);
			            HourSdf.setTimeZone(timeZone);
			            timeview = HourSdf.format(c.getTime());
					}else
			         timeview = HourSdf.format(new Date());
					tvCurrentTime.setText(timeview);
					
					
					
				}
				
				
				weatherLayout.addView(tvCurrentTime);

				tvCurrentTimeAm = new TextView(mContext);
				tvCurrentTimeAm.setId(110);
				RelativeLayout.LayoutParams tvCurrentTimeAmLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvCurrentTimeAmLayoutParams.leftMargin = 414;
				tvCurrentTimeAmLayoutParams.topMargin = 4;
				tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmLayoutParams);
				tvCurrentTimeAm.setTextSize(14);
				if(hourset!="1"&&!"1".equals(hourset)){
					if (c.get(Calendar.HOUR_OF_DAY) < 12) {
						tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
					} else {
						tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				tvCurrentTimeAm.setText("AM");

				weatherLayout.addView(tvCurrentTimeAm);

				tvCurrentTimePm = new TextView(mContext);
				tvCurrentTimePm.setId(111);
				RelativeLayout.LayoutParams tvCurrentTimePmLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvCurrentTimePmLayoutParams.leftMargin = 414;
				tvCurrentTimePmLayoutParams.topMargin = 22;
				tvCurrentTimePm.setLayoutParams(tvCurrentTimePmLayoutParams);
				tvCurrentTimePm.setTextSize(14);
				if(hourset!="1"&&!"1".equals(hourset)){
					if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
						tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
					} else {
						tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				
				tvCurrentTimePm.setText("PM");

				weatherLayout.addView(tvCurrentTimePm);
				
				
			
			}
			
			
			//星期
			if(weekset=="1"||"1".equals(weekset)){
			
			if(weatheridall.length()==9||(weatheridall.length()<9&&(cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes())))){

				tvWeekSunday = new TextView(mContext);
				tvWeekSunday.setId(112);
				RelativeLayout.LayoutParams tvWeekSundayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekSundayLayoutParams.leftMargin = 288;
				tvWeekSundayLayoutParams.topMargin = 46;
				tvWeekSunday.setLayoutParams(tvWeekSundayLayoutParams);
				tvWeekSunday.setTextSize(14);
				tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.SUNDAY) {
					tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekSunday.setText("日");

				weatherLayout.addView(tvWeekSunday);

				weatherLayout.addView(getCurrentLunarDateView());

				tvWeekMonday = new TextView(mContext);
				tvWeekMonday.setId(113);
				RelativeLayout.LayoutParams tvWeekMondayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekMondayLayoutParams.leftMargin = 310;
				tvWeekMondayLayoutParams.topMargin = 46;
				tvWeekMonday.setLayoutParams(tvWeekMondayLayoutParams);
				tvWeekMonday.setTextSize(14);
				tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.MONDAY) {
					tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekMonday.setText("一");

				weatherLayout.addView(tvWeekMonday);

				tvWeekTuesday = new TextView(mContext);
				tvWeekTuesday.setId(114);
				RelativeLayout.LayoutParams tvWeekTuesdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekTuesdayLayoutParams.leftMargin = 332;
				tvWeekTuesdayLayoutParams.topMargin = 46;
				tvWeekTuesday.setLayoutParams(tvWeekTuesdayLayoutParams);
				tvWeekTuesday.setTextSize(14);
				tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.TUESDAY) {
					tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekTuesday.setText("二");

				weatherLayout.addView(tvWeekTuesday);

				tvWeekWednesday = new TextView(mContext);
				tvWeekWednesday.setId(115);
				RelativeLayout.LayoutParams tvWeekWednesdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekWednesdayLayoutParams.leftMargin = 354;
				tvWeekWednesdayLayoutParams.topMargin = 46;
				tvWeekWednesday.setLayoutParams(tvWeekWednesdayLayoutParams);
				tvWeekWednesday.setTextSize(14);
				tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.WEDNESDAY) {
					tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekWednesday.setText("三");

				weatherLayout.addView(tvWeekWednesday);

				tvWeekThursday = new TextView(mContext);
				tvWeekThursday.setId(116);
				RelativeLayout.LayoutParams tvWeekThursdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekThursdayLayoutParams.leftMargin = 376;
				tvWeekThursdayLayoutParams.topMargin = 46;
				tvWeekThursday.setLayoutParams(tvWeekThursdayLayoutParams);
				tvWeekThursday.setTextSize(14);
				tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.THURSDAY) {
					tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekThursday.setText("四");

				weatherLayout.addView(tvWeekThursday);

				tvWeekFriday = new TextView(mContext);
				tvWeekFriday.setId(117);
				RelativeLayout.LayoutParams tvWeekFridayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekFridayLayoutParams.leftMargin = 398;
				tvWeekFridayLayoutParams.topMargin = 46;
				tvWeekFriday.setLayoutParams(tvWeekFridayLayoutParams);
				tvWeekFriday.setTextSize(14);
				tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.FRIDAY) {
					tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekFriday.setText("五");

				weatherLayout.addView(tvWeekFriday);

				tvWeekSaturday = new TextView(mContext);
				tvWeekSaturday.setId(118);
				RelativeLayout.LayoutParams tvWeekSaturdayLayoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				tvWeekSaturdayLayoutParams.leftMargin = 420;
				tvWeekSaturdayLayoutParams.topMargin = 46;
				tvWeekSaturday.setLayoutParams(tvWeekSaturdayLayoutParams);
				tvWeekSaturday.setTextSize(14);
				tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
				if (week == Calendar.SATURDAY) {
					tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
				}
				tvWeekSaturday.setText("六");

				weatherLayout.addView(tvWeekSaturday);
			}

			}
			else
			{
			
			weatherLayout.addView(getCurrentLunarDateView());
			}

			//尾号限行
			if(weatherBean!=null&&!weatherBean.getTlHm().isEmpty()&&week>=Calendar.MONDAY)
			{
					
		        	int tcwe=week-1;
			    	HashMap<String, String> hms=weatherBean.getTlHm();
			    	if(hms.get(String.valueOf(tcwe))!=null)
					 {
					   String[]tclteam=hms.get(String.valueOf(tcwe)).split(",");
					   tcl1=tclteam[0];
					   tcl2=tclteam[1];
					
					 }
		      
					tvTrailText = new TextView(mContext);
					tvTrailText.setId(119);
					RelativeLayout.LayoutParams tvTrailTextLayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					if(tvCurrentLunarDate==null)
						tvCurrentLunarDate=getCurrentLunarDateView();
					 tvTrailTextLayoutParams.addRule(RelativeLayout.BELOW, tvCurrentLunarDate.getId());
					tvTrailTextLayoutParams.leftMargin = 337;
					tvTrailText.setLayoutParams(tvTrailTextLayoutParams);
					tvTrailText.setTextSize(17);
					tvTrailText.setTextColor(Color.parseColor("#FED402"));
					tvTrailText.setText("尾号限行");

					weatherLayout.addView(tvTrailText);
					
					tvTrailNumber2 = new TextView(mContext);
					tvTrailNumber2.setId(121);
					RelativeLayout.LayoutParams tvTrailNumber2LayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					tvTrailNumber2LayoutParams.addRule(RelativeLayout.BELOW, tvTrailText.getId());
					tvTrailNumber2LayoutParams.leftMargin = 394;
					tvTrailNumber2LayoutParams.width=42;
					tvTrailNumber2.setLayoutParams(tvTrailNumber2LayoutParams);
					tvTrailNumber2.setTextSize(20);
					tvTrailNumber2.setBackgroundResource(R.drawable.trail_number_bg);
					tvTrailNumber2.setTextColor(Color.parseColor("#000000"));
					tvTrailNumber2.setText(tcl2);
					tvTrailNumber2.setGravity(Gravity.CENTER);
					weatherLayout.addView(tvTrailNumber2);

					tvTrailNumber1 = new TextView(mContext);
					tvTrailNumber1.setId(120);
					RelativeLayout.LayoutParams tvTrailNumber1LayoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					tvTrailNumber1LayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvTrailNumber2.getId());
					tvTrailNumber1LayoutParams.rightMargin = 10;
					tvTrailNumber1LayoutParams.leftMargin = 338;
					tvTrailNumber1LayoutParams.width=42;
					tvTrailNumber1.setLayoutParams(tvTrailNumber1LayoutParams);
					tvTrailNumber1.setTextSize(20);
					tvTrailNumber1.setBackgroundResource(R.drawable.trail_number_bg);
					tvTrailNumber1.setTextColor(Color.parseColor("#000000"));
					tvTrailNumber1.setText(tcl1);
					tvTrailNumber1.setGravity(Gravity.CENTER);
					weatherLayout.addView(tvTrailNumber1);

			}
	
			
			ImageView ivShowLifeIcon = new ImageView(mContext);
			ivShowLifeIcon.setId(122);
			RelativeLayout.LayoutParams ivShowLifeIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivShowLifeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowLifeIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowLifeIconLayoutParams.leftMargin = 403;
			ivShowLifeIconLayoutParams.bottomMargin = 5;
			ivShowLifeIcon.setLayoutParams(ivShowLifeIconLayoutParams);
			ivShowLifeIcon.setImageResource(R.drawable.show_life);

			weatherLayout.addView(ivShowLifeIcon);

			// Secondary layout
			lifeLayout = new RelativeLayout(mContext);
			lifeLayout.setId(300);
			RelativeLayout.LayoutParams lifeLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lifeLayoutParams.height=330;
			lifeLayout.setLayoutParams(lifeLayoutParams);
			lifeLayout.setBackgroundResource(R.drawable.today_bg);

			swapLayout.addView(lifeLayout);
	
			// 紫外线指数
			this.createUvLayout(this.lifeLayout);

			// 防晒指数
			this.createSunCureLayout(this.lifeLayout);

			// 穿衣指数
			this.createDressLayout(this.lifeLayout);

			// 洗车指数
			this.createCleanCarLayout(this.lifeLayout);

			// 舒适度指数
			this.createComfortLayout(this.lifeLayout);

			// 运动指数
			this.createMorningExerciseLayout(this.lifeLayout);

	
			
			ImageView ivShowWeatherIcon = new ImageView(mContext);
			ivShowWeatherIcon.setId(390);
			RelativeLayout.LayoutParams ivShowWeatherIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivShowWeatherIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowWeatherIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowWeatherIconLayoutParams.leftMargin = 403;
			ivShowWeatherIconLayoutParams.bottomMargin = 5;
			ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconLayoutParams);
			ivShowWeatherIcon.setImageResource(R.drawable.show_weather);

			lifeLayout.addView(ivShowWeatherIcon);

			
			
			// future
			RelativeLayout futureLayout = new RelativeLayout(mContext);
			futureLayout.setId(200);
			RelativeLayout.LayoutParams futureLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			futureLayoutParams.addRule(RelativeLayout.BELOW, swapLayout.getId());
			futureLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			futureLayoutParams.topMargin = 30;
			futureLayout.setLayoutParams(futureLayoutParams);
			futureLayout.setBackgroundResource(R.drawable.future_bg);

			mainLayout.addView(futureLayout);

			RelativeLayout futureDay1Layout = new RelativeLayout(mContext);
			futureDay1Layout.setId(201);
			RelativeLayout.LayoutParams futureDay1LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			futureDay1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			futureDay1LayoutParams.topMargin = 12;
			futureDay1Layout.setLayoutParams(futureDay1LayoutParams);

			futureLayout.addView(futureDay1Layout);

			tvDay1Date = new TextView(mContext);
			tvDay1Date.setId(202);
			RelativeLayout.LayoutParams tvDay1DateLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay1DateLayoutParams.leftMargin = 12;
			tvDay1Date.setLayoutParams(tvDay1DateLayoutParams);
			tvDay1Date.setTextSize(18);
			if(weatherBean!=null){
			   tvDay1Date.setText(weatherBean.getForecastWeatherBeanList().get(0).getDayOfWeek());
	        }

			futureDay1Layout.addView(tvDay1Date);

			ivDay1SmallIcon = new ImageView(mContext);
			ivDay1SmallIcon.setId(203);
			RelativeLayout.LayoutParams ivDay1SmallIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivDay1SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay1Date.getId());
			ivDay1SmallIconLayoutParams
					.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay1Date.getId());
			ivDay1SmallIconLayoutParams.leftMargin = 10;
			ivDay1SmallIcon.setLayoutParams(ivDay1SmallIconLayoutParams);

			if(weatherBean!=null){
				ivDay1SmallIcon.setImageResource(getImageResourceIdFromFile(
						weatherBean.getForecastWeatherBeanList().get(0).getIcon(), "_s"));
						}

			futureDay1Layout.addView(ivDay1SmallIcon);

			tvDay1TempL = new TextView(mContext);
			tvDay1TempL.setId(204);
			RelativeLayout.LayoutParams tvDay1TempLLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay1TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay1Date.getId());
			tvDay1TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay1Date.getId());
			tvDay1TempLLayoutParams.leftMargin = 65;
			tvDay1TempLLayoutParams.width=60;
			tvDay1TempL.setLayoutParams(tvDay1TempLLayoutParams);
			tvDay1TempL.setGravity(Gravity.RIGHT);
			tvDay1TempL.setTextSize(18);
			
			if(weatherBean!=null){
				
				 if(tempset=="1"||"1".equals(tempset))
				 {
					 tvDay1TempL.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(0).getLow()) + "°");
				 }else{
					tvDay1TempL.setText(weatherBean.getForecastWeatherBeanList().get(0).getLow() + "°");
				 }
			}

			
			futureDay1Layout.addView(tvDay1TempL);

			tvDay1TempH = new TextView(mContext);
			tvDay1TempH.setId(205);
			RelativeLayout.LayoutParams tvDay1TempHLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay1TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay1TempL.getId());
			tvDay1TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay1Date.getId());
			tvDay1TempHLayoutParams.leftMargin = 15;
			tvDay1TempHLayoutParams.width=60;
			tvDay1TempH.setLayoutParams(tvDay1TempHLayoutParams);
			tvDay1TempH.setGravity(Gravity.RIGHT);
			tvDay1TempH.setTextSize(18);
			if(weatherBean!=null){
			      
				if(tempset=="1"||"1".equals(tempset))
				  {
					tvDay1TempH.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(0).getHigh()) + "°");
					
				   }else
					tvDay1TempH.setText(weatherBean.getForecastWeatherBeanList().get(0).getHigh() + "°");
		        }
			futureDay1Layout.addView(tvDay1TempH);

			tvDay1FutureCondition = new TextView(mContext);
			tvDay1FutureCondition.setId(206);
			RelativeLayout.LayoutParams tvDay1FutureConditionLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay1FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay1TempH.getId());
			tvDay1FutureConditionLayoutParams
					.addRule(RelativeLayout.CENTER_VERTICAL, tvDay1Date.getId());
			tvDay1FutureConditionLayoutParams.leftMargin = 14;
			tvDay1FutureCondition.setLayoutParams(tvDay1FutureConditionLayoutParams);
			if(weatherBean!=null){
			String tv1c=weatherBean.getForecastWeatherBeanList().get(0).getCondition();
			if(tv1c.length()>6)
			 tvDay1FutureCondition.setTextSize(13);
		    else
		     tvDay1FutureCondition.setTextSize(18);
			tvDay1FutureCondition.setText(tv1c);
			}
			futureDay1Layout.addView(tvDay1FutureCondition);

			RelativeLayout lineLayout1Again = new RelativeLayout(mContext);
			lineLayout1Again.setId(207);
			RelativeLayout.LayoutParams lineLayout1AgainLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineLayout1AgainLayoutParams.addRule(RelativeLayout.BELOW, futureDay1Layout.getId());
			lineLayout1AgainLayoutParams.topMargin = 14;
			lineLayout1Again.setLayoutParams(lineLayout1AgainLayoutParams);
			lineLayout1Again.setBackgroundResource(R.drawable.future_line);

			futureLayout.addView(lineLayout1Again);

			RelativeLayout futureDay2Layout = new RelativeLayout(mContext);
			futureDay2Layout.setId(208);
			RelativeLayout.LayoutParams futureDay2LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			futureDay2LayoutParams.addRule(RelativeLayout.BELOW, lineLayout1Again.getId());
			futureDay2LayoutParams.topMargin = 14;
			futureDay2Layout.setLayoutParams(futureDay2LayoutParams);

			futureLayout.addView(futureDay2Layout);

			tvDay2Date = new TextView(mContext);
			tvDay2Date.setId(209);
			RelativeLayout.LayoutParams tvDay2DateLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay2DateLayoutParams.leftMargin = 12;
			tvDay2Date.setLayoutParams(tvDay2DateLayoutParams);
			tvDay2Date.setTextSize(18);
			if(weatherBean!=null){
			tvDay2Date.setText(weatherBean.getForecastWeatherBeanList().get(1).getDayOfWeek());
	        }
			futureDay2Layout.addView(tvDay2Date);

			ivDay2SmallIcon = new ImageView(mContext);
			ivDay2SmallIcon.setId(210);
			RelativeLayout.LayoutParams ivDay2SmallIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivDay2SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay2Date.getId());
			ivDay2SmallIconLayoutParams
					.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay2Date.getId());
			ivDay2SmallIconLayoutParams.leftMargin = 10;
			ivDay2SmallIcon.setLayoutParams(ivDay2SmallIconLayoutParams);

			if(weatherBean!=null){
			ivDay2SmallIcon.setImageResource(getImageResourceIdFromFile(
					weatherBean.getForecastWeatherBeanList().get(1).getIcon(), "_s"));
	        }
			futureDay2Layout.addView(ivDay2SmallIcon);

			tvDay2TempL = new TextView(mContext);
			tvDay2TempL.setId(211);
			RelativeLayout.LayoutParams tvDay2TempLLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay2TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay2Date.getId());
			tvDay2TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay2Date.getId());
			tvDay2TempLLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempL.getId());
			tvDay2TempLLayoutParams.leftMargin = 65;
			tvDay2TempLLayoutParams.width=60;
			tvDay2TempL.setLayoutParams(tvDay2TempLLayoutParams);
			tvDay2TempL.setGravity(Gravity.RIGHT);
			tvDay2TempL.setTextSize(18);
			if(weatherBean!=null){
				 if(tempset=="1"||"1".equals(tempset))
				  {
					tvDay2TempL.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(1).getLow()) + "°");
				  }else
			        tvDay2TempL.setText(weatherBean.getForecastWeatherBeanList().get(1).getLow() + "°");
		        }

			futureDay2Layout.addView(tvDay2TempL);

			tvDay2TempH = new TextView(mContext);
			tvDay2TempH.setId(212);
			RelativeLayout.LayoutParams tvDay2TempHLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay2TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay2TempL.getId());
			tvDay2TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay2Date.getId());
			tvDay2TempHLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempH.getId());
			tvDay2TempHLayoutParams.leftMargin = 15;
			tvDay2TempHLayoutParams.width=60;
			tvDay2TempH.setLayoutParams(tvDay2TempHLayoutParams);
			tvDay2TempH.setGravity(Gravity.RIGHT);
			tvDay2TempH.setTextSize(18);
			if(weatherBean!=null){
				 if(tempset=="1"||"1".equals(tempset))
				  {
					tvDay2TempH.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(1).getHigh()) + "°");
				  }else
			        tvDay2TempH.setText(weatherBean.getForecastWeatherBeanList().get(1).getHigh() + "°");
		        }
			futureDay2Layout.addView(tvDay2TempH);

			tvDay2FutureCondition = new TextView(mContext);
			tvDay2FutureCondition.setId(213);
			RelativeLayout.LayoutParams tvDay2FutureConditionLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay2FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay2TempH.getId());
			tvDay2FutureConditionLayoutParams
					.addRule(RelativeLayout.CENTER_VERTICAL, tvDay2Date.getId());
			tvDay2FutureConditionLayoutParams.leftMargin = 14;
			tvDay2FutureCondition.setLayoutParams(tvDay2FutureConditionLayoutParams);
			if(weatherBean!=null){
			String tv2c=weatherBean.getForecastWeatherBeanList().get(1).getCondition();
			if(tv2c.length()>6)
				 tvDay2FutureCondition.setTextSize(13);
			    else
			     tvDay2FutureCondition.setTextSize(18);
				tvDay2FutureCondition.setText(tv2c);
		        }
			futureDay2Layout.addView(tvDay2FutureCondition);

			RelativeLayout lineLayout2Again = new RelativeLayout(mContext);
			lineLayout2Again.setId(214);
			RelativeLayout.LayoutParams lineLayout2AgainLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineLayout2AgainLayoutParams.addRule(RelativeLayout.BELOW, futureDay2Layout.getId());
			lineLayout2AgainLayoutParams.topMargin = 14;
			lineLayout2Again.setLayoutParams(lineLayout2AgainLayoutParams);
			lineLayout2Again.setBackgroundResource(R.drawable.future_line);

			futureLayout.addView(lineLayout2Again);

			RelativeLayout futureDay3Layout = new RelativeLayout(mContext);
			futureDay3Layout.setId(215);
			RelativeLayout.LayoutParams futureDay3LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			futureDay3LayoutParams.addRule(RelativeLayout.BELOW, lineLayout2Again.getId());
			futureDay3LayoutParams.topMargin = 14;
			futureDay3Layout.setLayoutParams(futureDay3LayoutParams);

			futureLayout.addView(futureDay3Layout);

			tvDay3Date = new TextView(mContext);
			tvDay3Date.setId(216);
			RelativeLayout.LayoutParams tvDay3DateLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay3DateLayoutParams.leftMargin = 12;
			tvDay3Date.setLayoutParams(tvDay3DateLayoutParams);
			tvDay3Date.setTextSize(18);
			if(weatherBean!=null){
				tvDay3Date.setText(weatherBean.getForecastWeatherBeanList().get(2).getDayOfWeek());
		        }
			futureDay3Layout.addView(tvDay3Date);

			ivDay3SmallIcon = new ImageView(mContext);
			ivDay3SmallIcon.setId(217);
			RelativeLayout.LayoutParams ivDay3SmallIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivDay3SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay3Date.getId());
			ivDay3SmallIconLayoutParams
					.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay3Date.getId());
			ivDay3SmallIconLayoutParams.leftMargin = 10;
			ivDay3SmallIcon.setLayoutParams(ivDay3SmallIconLayoutParams);

			if(weatherBean!=null){
			ivDay3SmallIcon.setImageResource(getImageResourceIdFromFile(
					weatherBean.getForecastWeatherBeanList().get(2).getIcon(), "_s"));
	        }
			futureDay3Layout.addView(ivDay3SmallIcon);

			tvDay3TempL = new TextView(mContext);
			tvDay3TempL.setId(218);
			RelativeLayout.LayoutParams tvDay3TempLLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay3TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay3Date.getId());
			tvDay3TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay3Date.getId());
			tvDay3TempLLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempL.getId());
			tvDay3TempLLayoutParams.leftMargin = 65;
			tvDay3TempLLayoutParams.width=60;
			tvDay3TempL.setLayoutParams(tvDay3TempLLayoutParams);
			tvDay3TempL.setGravity(Gravity.RIGHT);
			tvDay3TempL.setTextSize(18);
			if(weatherBean!=null){
				if(tempset=="1"||"1".equals(tempset))
				  {
					
					tvDay3TempL.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(2).getLow()) + "°");
				  }else
					tvDay3TempL.setText(weatherBean.getForecastWeatherBeanList().get(2).getLow() + "°");
		        }
			futureDay3Layout.addView(tvDay3TempL);

			tvDay3TempH = new TextView(mContext);
			tvDay3TempH.setId(219);
			RelativeLayout.LayoutParams tvDay3TempHLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay3TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay3TempL.getId());
			tvDay3TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay3Date.getId());
			tvDay3TempHLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempH.getId());
			tvDay3TempHLayoutParams.leftMargin = 15;
			tvDay3TempHLayoutParams.width=60;
			tvDay3TempH.setLayoutParams(tvDay3TempHLayoutParams);
			tvDay3TempH.setGravity(Gravity.RIGHT);
			tvDay3TempH.setTextSize(18);
			if(weatherBean!=null){
				if(tempset=="1"||"1".equals(tempset))
				  {
					tvDay3TempH.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(2).getHigh()) + "°");
				  }else
					tvDay3TempH.setText(weatherBean.getForecastWeatherBeanList().get(2).getHigh() + "°");
		        }
			futureDay3Layout.addView(tvDay3TempH);

			tvDay3FutureCondition = new TextView(mContext);
			tvDay3FutureCondition.setId(220);
			RelativeLayout.LayoutParams tvDay3FutureConditionLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay3FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay3TempH.getId());
			tvDay3FutureConditionLayoutParams
					.addRule(RelativeLayout.CENTER_VERTICAL, tvDay3Date.getId());
			tvDay3FutureConditionLayoutParams.leftMargin = 14;
			tvDay3FutureCondition.setLayoutParams(tvDay3FutureConditionLayoutParams);
			if(weatherBean!=null){
			String tv3c=weatherBean.getForecastWeatherBeanList().get(2).getCondition();
			if(tv3c.length()>6)
				 tvDay3FutureCondition.setTextSize(13);
			    else
			     tvDay3FutureCondition.setTextSize(18);
				tvDay3FutureCondition.setText(tv3c);
		        }
			futureDay3Layout.addView(tvDay3FutureCondition);

			RelativeLayout lineLayout3Again = new RelativeLayout(mContext);
			lineLayout3Again.setId(221);
			RelativeLayout.LayoutParams lineLayout3AgainLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			lineLayout3AgainLayoutParams.addRule(RelativeLayout.BELOW, futureDay3Layout.getId());
			lineLayout3AgainLayoutParams.topMargin = 14;
			lineLayout3Again.setLayoutParams(lineLayout3AgainLayoutParams);
			lineLayout3Again.setBackgroundResource(R.drawable.future_line);

			futureLayout.addView(lineLayout3Again);

			RelativeLayout futureDay4Layout = new RelativeLayout(mContext);
			futureDay4Layout.setId(222);
			RelativeLayout.LayoutParams futureDay4LayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			futureDay4LayoutParams.addRule(RelativeLayout.BELOW, lineLayout3Again.getId());
			futureDay4LayoutParams.topMargin = 14;
			futureDay4Layout.setLayoutParams(futureDay4LayoutParams);

			futureLayout.addView(futureDay4Layout);

			tvDay4Date = new TextView(mContext);
			tvDay4Date.setId(223);
			RelativeLayout.LayoutParams tvDay4DateLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay4DateLayoutParams.leftMargin = 12;
			tvDay4Date.setLayoutParams(tvDay4DateLayoutParams);
			tvDay4Date.setTextSize(18);
			if(weatherBean!=null){
				 tvDay4Date.setText(weatherBean.getForecastWeatherBeanList().get(3).getDayOfWeek());
		        }
			futureDay4Layout.addView(tvDay4Date);

			ivDay4SmallIcon = new ImageView(mContext);
			ivDay4SmallIcon.setId(224);
			RelativeLayout.LayoutParams ivDay4SmallIconLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			ivDay4SmallIconLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay4Date.getId());
			ivDay4SmallIconLayoutParams
					.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay4Date.getId());
			ivDay4SmallIconLayoutParams.leftMargin = 10;
			ivDay4SmallIcon.setLayoutParams(ivDay4SmallIconLayoutParams);
            
			if(weatherBean!=null){
			ivDay4SmallIcon.setImageResource(getImageResourceIdFromFile(
					weatherBean.getForecastWeatherBeanList().get(3).getIcon(), "_s"));
	        }
			futureDay4Layout.addView(ivDay4SmallIcon);

			tvDay4TempL = new TextView(mContext);
			tvDay4TempL.setId(225);
			RelativeLayout.LayoutParams tvDay4TempLLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay4TempLLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay4Date.getId());
			tvDay4TempLLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay4Date.getId());
			tvDay4TempLLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempL.getId());
			tvDay4TempLLayoutParams.leftMargin = 65;
			tvDay4TempLLayoutParams.width=60;
			tvDay4TempL.setLayoutParams(tvDay4TempLLayoutParams);
			tvDay4TempL.setGravity(Gravity.RIGHT);
			tvDay4TempL.setTextSize(18);
			if(weatherBean!=null){
				 if(tempset=="1"||"1".equals(tempset))
				  {
					tvDay4TempL.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(3).getLow()) + "°");
				  }else
					tvDay4TempL.setText(weatherBean.getForecastWeatherBeanList().get(3).getLow() + "°");
		        }

			futureDay4Layout.addView(tvDay4TempL);

			tvDay4TempH = new TextView(mContext);
			tvDay4TempH.setId(226);
			RelativeLayout.LayoutParams tvDay4TempHLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay4TempHLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay4TempL.getId());
			tvDay4TempHLayoutParams.addRule(RelativeLayout.ALIGN_TOP, tvDay4Date.getId());
			tvDay4TempHLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempH.getId());
			tvDay4TempHLayoutParams.leftMargin = 15;
			tvDay4TempHLayoutParams.width=60;
			tvDay4TempH.setLayoutParams(tvDay4TempHLayoutParams);
			tvDay4TempH.setGravity(Gravity.RIGHT);
			tvDay4TempH.setTextSize(18);
			if(weatherBean!=null){
				 if(tempset=="1"||"1".equals(tempset))
				  {
					tvDay4TempH.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(3).getHigh()) + "°");
				  }else
					tvDay4TempH.setText(weatherBean.getForecastWeatherBeanList().get(3).getHigh() + "°");
		        }
			futureDay4Layout.addView(tvDay4TempH);

			tvDay4FutureCondition = new TextView(mContext);
			tvDay4FutureCondition.setId(227);
			RelativeLayout.LayoutParams tvDay4FutureConditionLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvDay4FutureConditionLayoutParams.addRule(RelativeLayout.RIGHT_OF, tvDay4TempH.getId());
			tvDay4FutureConditionLayoutParams
					.addRule(RelativeLayout.CENTER_VERTICAL, tvDay4Date.getId());
			tvDay4FutureConditionLayoutParams.leftMargin = 14;
			tvDay4FutureCondition.setGravity(Gravity.CENTER);
			tvDay4FutureCondition.setLayoutParams(tvDay4FutureConditionLayoutParams);
			if(weatherBean!=null){
			String tv4c=weatherBean.getForecastWeatherBeanList().get(3).getCondition();
			if(tv4c.length()>6)
				 tvDay4FutureCondition.setTextSize(13);
			    else
			     tvDay4FutureCondition.setTextSize(18);
			tvDay4FutureCondition.setText(tv4c);
		        }
			futureDay4Layout.addView(tvDay4FutureCondition);
 	}
		}
	}

	public void initLayoutForMdpi(){
		Calendar c = Calendar.getInstance();
		int week=c.get(Calendar.DAY_OF_WEEK);
		//设置第一部分布局
		weatherLayout=new RelativeLayout(this.mContext);
		//没有天气数据时只构建基本框架
		if(weatherBean==null&&windBean==null){
			weatherLayout.setId(100);
			LayoutParams weatherLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
			weatherLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			weatherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			weatherLayoutParams.height=300;
			weatherLayout.setLayoutParams(weatherLayoutParams);
			weatherLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(weatherLayout);
			//设置当前城市文本控件
			TextView tvCityName=new TextView(this.mContext);
			tvCityName.setId(101);
			LayoutParams cityNameLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			cityNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			cityNameLayoutParams.topMargin=4;
			cityNameLayoutParams.leftMargin=6;
			tvCityName.setLayoutParams(cityNameLayoutParams);
			tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
			tvCityName.setTextSize((float)21.0);
			String ctn=tls.subString(cityBean.getCityName(), 14);
			tvCityName.setText(ctn);
			weatherLayout.addView(tvCityName);
			//设置更新时间
			tvUpdateTime=new TextView(this.mContext);
			tvUpdateTime.setId(107);
			LayoutParams updateParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			updateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			updateParams.leftMargin=6;
			updateParams.bottomMargin=10;
			tvUpdateTime.setLayoutParams(updateParams);
			tvUpdateTime.setTextSize((float)12.0);
			tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
			tvUpdateTime.setText("更新于"+sdf.format(new Date()));
			weatherLayout.addView(tvUpdateTime);
			//当前时间显示
			if(weatheridall.length()==9||(weatheridall.length()<9&&cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes()))){
				tvCurrentTime=new TextView(this.mContext);
				tvCurrentTime.setId(109);
				LayoutParams timeLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				timeLayoutParams.leftMargin=330;
				timeLayoutParams.topMargin=5;
				tvCurrentTime.setLayoutParams(timeLayoutParams);
				tvCurrentTime.setTextSize((float)22.0);
				tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));
				SimpleDateFormat timeSdf=new SimpleDateFormat("HH:mm");
				if(this.hourset!="1"&&!"1".equals(this.hourset)){
					if(weatheridall.length()<9){
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone=null;
						if (_timeZone == null || "".equals(_timeZone)) {
							timeZone=TimeZone.getDefault();
						}else{
							timeZone=TimeZone.getTimeZone(_timeZone);
						}
						SimpleDateFormat forsdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTimeZone(timeZone);
						c.setTime(new Date());
						week=c.get(Calendar.DAY_OF_WEEK);
					}
					int hournow=c.get(Calendar.HOUR_OF_DAY);
					if(hournow>12){
						int hourview=hournow-12;
						tvCurrentTime.setText(tls.pad(hourview)+":"+tls.pad(c.get(Calendar.MINUTE)));
					}else{
						tvCurrentTime.setText(tls.pad(hournow)+":"+tls.pad(c.get(Calendar.MINUTE)));
					}

				}else{
					String timeview;
					if(weatheridall.length()<9){
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone=null;
						if (_timeZone == null || "".equals(_timeZone)) {
							timeZone=TimeZone.getDefault();
						}else{
							timeZone=TimeZone.getTimeZone(_timeZone);
						}
						SimpleDateFormat forsdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTimeZone(timeZone);
						c.setTime(new Date());
						week=c.get(Calendar.DAY_OF_WEEK);
						timeSdf.setTimeZone(timeZone);
						timeview=timeSdf.format(c.getTime());
					}else{
						timeview=timeSdf.format(new Date());
					}
					tvCurrentTime.setText(timeview);
				}
				weatherLayout.addView(tvCurrentTime);
				//上午
				tvCurrentTimeAm=new TextView(this.mContext);
				tvCurrentTimeAm.setId(110);
				LayoutParams tvCurrentTimeAmParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				tvCurrentTimeAmParams.leftMargin=414;
				tvCurrentTimeAmParams.topMargin=4;
				tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmParams);
				tvCurrentTimeAm.setTextSize((float)14.0);
				if(this.hourset!="1"&&!"1".equals(this.hourset)){
					int tsnow=c.get(Calendar.HOUR_OF_DAY);
					if(tsnow<12){
						tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
					}else{
						tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				tvCurrentTimeAm.setText("AM");
				weatherLayout.addView(tvCurrentTimeAm);
				//下午
				tvCurrentTimePm=new TextView(this.mContext);
				tvCurrentTimePm.setId(111);
				LayoutParams tvCurrentTimePmParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				tvCurrentTimePmParams.leftMargin=414;
				tvCurrentTimePmParams.topMargin=22;
				tvCurrentTimePm.setLayoutParams(tvCurrentTimePmParams);
				tvCurrentTimePm.setTextSize((float)14.0);
				if(this.hourset!="1"&&!"1".equals(this.hourset)){
					int tsnow=c.get(Calendar.HOUR_OF_DAY);
					if(tsnow>=12){
						tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
					}else{
						tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				tvCurrentTimePm.setText("PM");
				weatherLayout.addView(tvCurrentTimePm);
			}
			//显示星期
			if(this.weekset!="1"&&!"1".equals(this.weekset)){
				//农历
				weatherLayout.addView(getCurrentLunarDateView());
			}else{
				if(weatheridall.length()==9||(weatheridall.length()<9&&cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes()))){
					//星期日
					tvWeekSunday=new TextView(this.mContext);
					tvWeekSunday.setId(112);
					LayoutParams tvWeekSundayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekSundayParams.leftMargin=288;
					tvWeekSundayParams.topMargin=46;
					tvWeekSunday.setLayoutParams(tvWeekSundayParams);
					tvWeekSunday.setTextSize((float)14.0);
					tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.SUNDAY){
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);
					//农历
					weatherLayout.addView(getCurrentLunarDateView());
					//星期一
					tvWeekMonday=new TextView(this.mContext);
					tvWeekMonday.setId(113);
					LayoutParams tvWeekMondayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekMondayParams.leftMargin=310;
					tvWeekMondayParams.topMargin=46;
					tvWeekMonday.setLayoutParams(tvWeekMondayParams);
					tvWeekMonday.setTextSize((float)14.0);
					tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.MONDAY){
						tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekMonday.setText("一");
					weatherLayout.addView(tvWeekMonday);
					//星期二
					tvWeekTuesday=new TextView(this.mContext);
					tvWeekTuesday.setId(114);
					LayoutParams tvWeekTuesdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekTuesdayParams.leftMargin=332;
					tvWeekTuesdayParams.topMargin=46;
					tvWeekTuesday.setLayoutParams(tvWeekTuesdayParams);
					tvWeekTuesday.setTextSize((float)14.0);
					tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.TUESDAY){
						tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekTuesday.setText("二");
					weatherLayout.addView(tvWeekTuesday);
					//星期三
					tvWeekWednesday=new TextView(this.mContext);
					tvWeekWednesday.setId(115);
					LayoutParams tvWeekWednesdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekWednesdayParams.leftMargin=354;
					tvWeekWednesdayParams.topMargin=46;
					tvWeekWednesday.setLayoutParams(tvWeekWednesdayParams);
					tvWeekWednesday.setTextSize((float)14.0);
					tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.WEDNESDAY){
						tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekWednesday.setText("三");
					weatherLayout.addView(tvWeekWednesday);
					//星期四
					tvWeekThursday=new TextView(this.mContext);
					tvWeekThursday.setId(116);
					LayoutParams tvWeekThursdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekThursdayParams.leftMargin=376;
					tvWeekThursdayParams.topMargin=46;
					tvWeekThursday.setLayoutParams(tvWeekThursdayParams);
					tvWeekThursday.setTextSize((float)14.0);
					tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.THURSDAY){
						tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekThursday.setText("四");
					weatherLayout.addView(tvWeekThursday);
					//星期五
					tvWeekFriday=new TextView(this.mContext);
					tvWeekFriday.setId(117);
					LayoutParams tvWeekFridayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekFridayParams.leftMargin=398;
					tvWeekFridayParams.topMargin=46;
					tvWeekFriday.setLayoutParams(tvWeekFridayParams);
					tvWeekFriday.setTextSize((float)14.0);
					tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.FRIDAY){
						tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekFriday.setText("五");
					weatherLayout.addView(tvWeekFriday);
					//星期六
					tvWeekSaturday=new TextView(this.mContext);
					tvWeekSaturday.setId(118);
					LayoutParams tvWeekSaturdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekSaturdayParams.leftMargin=420;
					tvWeekSaturdayParams.topMargin=46;
					tvWeekSaturday.setLayoutParams(tvWeekSaturdayParams);
					tvWeekSaturday.setTextSize((float)14.0);
					tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.SATURDAY){
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			}

			//显示生活指数图标
			ImageView ivShowLifeIcon=new ImageView(this.mContext);
			ivShowLifeIcon.setId(122);
			LayoutParams ivShowLifeIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowLifeIconParams.leftMargin=403;
			ivShowLifeIconParams.bottomMargin=5;
			ivShowLifeIcon.setLayoutParams(ivShowLifeIconParams);
			ivShowLifeIcon.setImageResource(R.drawable.show_life);
			weatherLayout.addView(ivShowLifeIcon);
			//设置生活指数布局
			lifeLayout=new RelativeLayout(this.mContext);
			lifeLayout.setId(300);
			LayoutParams lifeLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
			lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lifeLayoutParams.height=300;
			lifeLayout.setLayoutParams(lifeLayoutParams);
			lifeLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(lifeLayout);
			createUvLayout(lifeLayout);
			createSunCureLayout(lifeLayout);
			createDressLayout(lifeLayout);
			createCleanCarLayout(lifeLayout);
			createComfortLayout(lifeLayout);
			createMorningExerciseLayout(lifeLayout);
			//显示天气图标
			ImageView ivShowWeatherIcon=new ImageView(this.mContext);
			ivShowWeatherIcon.setId(390);
			LayoutParams ivShowWeatherIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowWeatherIconParams.leftMargin=405;
			ivShowWeatherIconParams.bottomMargin=5;
			ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconParams);
			ivShowWeatherIcon.setImageResource(R.drawable.show_weather);
			lifeLayout.addView(ivShowWeatherIcon);
			//未来布局（只有横线）
			RelativeLayout futureLayout=new RelativeLayout(this.mContext);
			futureLayout.setId(200);
			LayoutParams futureLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			futureLayoutParams.addRule(RelativeLayout.BELOW, swapLayout.getId());
			futureLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			futureLayout.setLayoutParams(futureLayoutParams);
			futureLayout.setBackgroundResource(R.drawable.future_bg);
			mainLayout.addView(futureLayout);
			//_第一横线
			RelativeLayout lineLayout1=new RelativeLayout(this.mContext);
			lineLayout1.setId(207);
			LayoutParams future1LineLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			future1LineLayoutParams.addRule(RelativeLayout.BELOW, futureLayout.getId());
			future1LineLayoutParams.topMargin=64;
			lineLayout1.setLayoutParams(future1LineLayoutParams);
			lineLayout1.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout1);
			//_第二横线
			RelativeLayout lineLayout2=new RelativeLayout(this.mContext);
			lineLayout2.setId(214);
			LayoutParams future2LineLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			future2LineLayoutParams.addRule(RelativeLayout.BELOW, lineLayout1.getId());
			future2LineLayoutParams.topMargin=64;
			lineLayout2.setLayoutParams(future2LineLayoutParams);
			lineLayout2.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout2);
			//_第三横线
			RelativeLayout lineLayout3=new RelativeLayout(this.mContext);
			lineLayout3.setId(221);
			LayoutParams future3LineLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			future3LineLayoutParams.addRule(RelativeLayout.BELOW, lineLayout2.getId());
			future3LineLayoutParams.topMargin=64;
			lineLayout3.setLayoutParams(future3LineLayoutParams);
			lineLayout3.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout3);
		}else{
			//设置第一部分布局
			weatherLayout.setId(100);
			LayoutParams weatherLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
			weatherLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			weatherLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			weatherLayoutParams.height=300;
			weatherLayout.setLayoutParams(weatherLayoutParams);
			weatherLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(weatherLayout);
			//设置当前城市文本控件
			tvCityName=new TextView(this.mContext);
			tvCityName.setId(101);
			LayoutParams cityNameLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			cityNameLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			cityNameLayoutParams.topMargin=6;
			cityNameLayoutParams.leftMargin=12;
			tvCityName.setLayoutParams(cityNameLayoutParams);
			tvCityName.setTextColor(Color.parseColor("#FFFFFF"));
			tvCityName.setTextSize((float)21.0);
			tvCityName.setSingleLine();
			String ctn=tls.subString(cityBean.getCityName(), 14);
			tvCityName.setText(ctn);
			weatherLayout.addView(tvCityName);
			//设置当前气温文本控件
			tvCurrentTemp=new TextView(this.mContext);
			tvCurrentTemp.setId(103);
			LayoutParams currentTempLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			currentTempLayoutParams.leftMargin=12;
			currentTempLayoutParams.topMargin=65;
			tvCurrentTemp.setLayoutParams(currentTempLayoutParams);
			tvCurrentTemp.setTextSize((float)40.0);
			tvCurrentTemp.setTextColor(Color.parseColor("#DEC20F"));
			String temp="";
			if(windBean!=null){
				if(tls.isNumeric(windBean.getwTemp())){
					if(this.tempset!="1"&&!"1".equals(tempset)){
						temp=windBean.getwTemp()+"°";
					}else{
						temp=tls.CchangeF(1,windBean.getwTemp())+"°";
					}
				}
			}else if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(tempset)){
					if(weatherBean.getTempC()!=""&&!"".equals(weatherBean.getTempC())&&weatherBean.getTempC()!=null){
						temp=weatherBean.getTempC()+"°";
					}
				}else{
					if(weatherBean.getTempF()!=""&&!"".equals(weatherBean.getTempF())&&weatherBean.getTempF()!=null){
						temp=weatherBean.getTempF()+"°";
					}

				}
			}
			tvCurrentTemp.setText(temp);
			tvCurrentTemp.getPaint().setFakeBoldText(true);
			weatherLayout.addView(tvCurrentTemp);
			//设置当前天气情况
			tvCondition=new TextView(this.mContext);
			tvCondition.setId(104);
			LayoutParams currentConditionLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			currentConditionLayoutParams.leftMargin=12;
			currentConditionLayoutParams.topMargin=160;
			tvCondition.setLayoutParams(currentConditionLayoutParams);
			tvCondition.setTextSize((float)16.0);
			tvCondition.setTextColor(Color.parseColor("#C7C7C7"));
			if(weatherBean!=null){
				String currentCondition=weatherBean.getCondition();
				if(currentCondition==null||currentCondition==""||"".equals(currentCondition)){
					currentCondition=weatherBean.getForecastWeatherBeanList().get(0).getCondition();
				}
				tvCondition.setText(currentCondition);
			}
			weatherLayout.addView(tvCondition);
			//设置当前湿度
			tvHumidity=new TextView(this.mContext);
			tvHumidity.setId(105);
			LayoutParams humidityLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			humidityLayoutParams.leftMargin=12;
			humidityLayoutParams.topMargin=195;
			tvHumidity.setLayoutParams(humidityLayoutParams);
			tvHumidity.setTextSize((float)16.0);
			tvHumidity.setTextColor(Color.parseColor("#C7C7C7"));
			if(windBean!=null){
				tvHumidity.setText("湿度 "+windBean.getwSd());
			}else if(weatherBean!=null){
				tvHumidity.setText(tls.replaceColon(weatherBean.getHumidity()));
			}
			weatherLayout.addView(tvHumidity);
			//设置当前风况
			tvWind=new TextView(this.mContext);
			tvWind.setId(106);
			LayoutParams windLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			windLayoutParams.leftMargin=12;
			windLayoutParams.topMargin=230;
			tvWind.setLayoutParams(windLayoutParams);
			tvWind.setTextSize((float)16.0);
			tvWind.setTextColor(Color.parseColor("#C7C7C7"));
			if(windBean!=null){
				tvWind.setText(windBean.getwWd()+" "+windBean.getwWs());
			}else if(weatherBean!=null){
				String forwind=weatherBean.getWindCondition();
				tvWind.setText(tls.replaceColon(forwind));
			}
			weatherLayout.addView(tvWind);
			//设置更新时间
			tvUpdateTime=new TextView(this.mContext);
			tvUpdateTime.setId(107);
			LayoutParams updateParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			updateParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			updateParams.leftMargin=12;
			updateParams.bottomMargin=10;
			tvUpdateTime.setLayoutParams(updateParams);
			tvUpdateTime.setTextSize((float)12.0);
			tvUpdateTime.setTextColor(Color.parseColor("#8E8E8E"));
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm");
			tvUpdateTime.setText("更新于"+sdf.format(new Date()));
			weatherLayout.addView(tvUpdateTime);
			//设置图标
			ivCurrentIcon=new ImageView(this.mContext);
			ivCurrentIcon.setId(108);
			LayoutParams ivCurrentIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivCurrentIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			ivCurrentIconParams.leftMargin=138;
			ivCurrentIcon.setLayoutParams(ivCurrentIconParams);
			if(weatherBean!=null){
				String currenticon=weatherBean.getIcon();
				if(currenticon==null||currenticon==""||"".equals(currenticon)){
					currenticon=weatherBean.getForecastWeatherBeanList().get(0).getIcon();
				}
				ivCurrentIcon.setImageResource(getImageResourceIdFromFile(currenticon,"_l"));
			}
			weatherLayout.addView(ivCurrentIcon);
			//当前时间显示
			if(weatheridall.length()==9||(weatheridall.length()<9&&cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes()))){
				tvCurrentTime=new TextView(this.mContext);
				tvCurrentTime.setId(109);
				LayoutParams timeLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				timeLayoutParams.topMargin=5;
				timeLayoutParams.leftMargin=330;
				tvCurrentTime.setLayoutParams(timeLayoutParams);
				tvCurrentTime.setTextSize((float)22.0);
				tvCurrentTime.setTextColor(Color.parseColor("#FFDF00"));
				SimpleDateFormat timeSdf=new SimpleDateFormat("HH:mm");
				if(this.hourset!="1"&&!"1".equals(this.hourset)){
					if(weatheridall.length()<9){
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone=null;
						if (_timeZone == null || "".equals(_timeZone)) {
							timeZone=TimeZone.getDefault();
						}else{
							timeZone=TimeZone.getTimeZone(_timeZone);
						}
						SimpleDateFormat forsdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTimeZone(timeZone);
						c.setTime(new Date());
						week=c.get(Calendar.DAY_OF_WEEK);
					}
					int hournow=c.get(Calendar.HOUR_OF_DAY);
					if(hournow>12){
						int hourview=hournow-12;
						tvCurrentTime.setText(tls.pad(hourview)+":"+tls.pad(c.get(Calendar.MINUTE)));
					}else{
						tvCurrentTime.setText(tls.pad(hournow)+":"+tls.pad(c.get(Calendar.MINUTE)));
					}
				}else{
					String timeview;
					if(weatheridall.length()<9){
						String _timeZone = cityBean.getFornowtimes();
						TimeZone timeZone=null;
						if (_timeZone == null || "".equals(_timeZone)) {
							timeZone=TimeZone.getDefault();
						}else{
							timeZone=TimeZone.getTimeZone(_timeZone);
						}
						SimpleDateFormat forsdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						forsdf.setTimeZone(timeZone);
						c.setTimeZone(timeZone);
						c.setTime(new Date());
						week=c.get(Calendar.DAY_OF_WEEK);
						timeSdf.setTimeZone(timeZone);
						timeview=timeSdf.format(c.getTime());
					}else{
						timeview=timeSdf.format(new Date());
					}
					tvCurrentTime.setText(timeview);
				}
				weatherLayout.addView(tvCurrentTime);
				//上午时间显示
				tvCurrentTimeAm=new TextView(this.mContext);
				tvCurrentTimeAm.setId(110);
				LayoutParams tvCurrentTimeAmParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				tvCurrentTimeAmParams.leftMargin=414;
				tvCurrentTimeAmParams.topMargin=4;
				tvCurrentTimeAm.setLayoutParams(tvCurrentTimeAmParams);
				tvCurrentTimeAm.setTextSize((float)14.0);
				if(this.hourset!="1"&&!"1".equals(this.hourset)){
					int tsnow=c.get(Calendar.HOUR_OF_DAY);
					if(tsnow<12){
						tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
					}else{
						tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimeAm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				tvCurrentTimeAm.setText("AM");
				weatherLayout.addView(tvCurrentTimeAm);
				//下午时间显示
				tvCurrentTimePm=new TextView(this.mContext);
				tvCurrentTimePm.setId(111);
				LayoutParams tvCurrentTimePmParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
				tvCurrentTimePmParams.leftMargin=414;
				tvCurrentTimePmParams.topMargin=22;
				tvCurrentTimePm.setLayoutParams(tvCurrentTimePmParams);
				tvCurrentTimePm.setTextSize((float)14.0);
				if(this.hourset!="1"&&!"1".equals(this.hourset)){
					int tsnow=c.get(Calendar.HOUR_OF_DAY);
					if(tsnow>=12){
						tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
					}else{
						tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
					}
				}else{
					tvCurrentTimePm.setTextColor(Color.parseColor("#8E8E8E"));
				}
				tvCurrentTimePm.setText("PM");
				weatherLayout.addView(tvCurrentTimePm);
			}
			//显示星期
			if(this.weekset!="1"&&!"1".equals(this.weekset)){
				//农历
				weatherLayout.addView(getCurrentLunarDateView());
			}else{
				if(weatheridall.length()==9||(weatheridall.length()<9&&cityBean.getFornowtimes()!=null&&!"".equals(cityBean.getFornowtimes()))){
					//星期日
					tvWeekSunday=new TextView(this.mContext);
					tvWeekSunday.setId(112);
					LayoutParams tvWeekSundayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekSundayParams.leftMargin=288;
					tvWeekSundayParams.topMargin=46;
					tvWeekSunday.setLayoutParams(tvWeekSundayParams);
					tvWeekSunday.setTextSize((float)14.0);
					tvWeekSunday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.SUNDAY){
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);
					//农历
					weatherLayout.addView(getCurrentLunarDateView());
					//星期一
					tvWeekMonday=new TextView(this.mContext);
					tvWeekMonday.setId(113);
					LayoutParams tvWeekMondayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekMondayParams.leftMargin=310;
					tvWeekMondayParams.topMargin=46;
					tvWeekMonday.setLayoutParams(tvWeekMondayParams);
					tvWeekMonday.setTextSize((float)14.0);
					tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.MONDAY){
						tvWeekMonday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekMonday.setText("一");
					weatherLayout.addView(tvWeekMonday);
					//星期二
					tvWeekTuesday=new TextView(this.mContext);
					tvWeekTuesday.setId(114);
					LayoutParams tvWeekTuesdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekTuesdayParams.leftMargin=332;
					tvWeekTuesdayParams.topMargin=46;
					tvWeekTuesday.setLayoutParams(tvWeekTuesdayParams);
					tvWeekTuesday.setTextSize((float)14.0);
					tvWeekTuesday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.TUESDAY){
						tvWeekTuesday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekTuesday.setText("二");
					weatherLayout.addView(tvWeekTuesday);
					//星期三
					tvWeekWednesday=new TextView(this.mContext);
					tvWeekWednesday.setId(115);
					LayoutParams tvWeekWednesdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekWednesdayParams.leftMargin=354;
					tvWeekWednesdayParams.topMargin=46;
					tvWeekWednesday.setLayoutParams(tvWeekWednesdayParams);
					tvWeekWednesday.setTextSize((float)14.0);
					tvWeekWednesday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.WEDNESDAY){
						tvWeekWednesday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekWednesday.setText("三");
					weatherLayout.addView(tvWeekWednesday);
					//星期四
					tvWeekThursday=new TextView(this.mContext);
					tvWeekThursday.setId(116);
					LayoutParams tvWeekThursdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekThursdayParams.leftMargin=376;
					tvWeekThursdayParams.topMargin=46;
					tvWeekThursday.setLayoutParams(tvWeekThursdayParams);
					tvWeekThursday.setTextSize((float)14.0);
					tvWeekThursday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.THURSDAY){
						tvWeekThursday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekThursday.setText("四");
					weatherLayout.addView(tvWeekThursday);
					//星期五
					tvWeekFriday=new TextView(this.mContext);
					tvWeekFriday.setId(117);
					LayoutParams tvWeekFridayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekFridayParams.leftMargin=398;
					tvWeekFridayParams.topMargin=46;
					tvWeekFriday.setLayoutParams(tvWeekFridayParams);
					tvWeekFriday.setTextSize((float)14.0);
					tvWeekFriday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.FRIDAY){
						tvWeekFriday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekFriday.setText("五");
					weatherLayout.addView(tvWeekFriday);
					//星期六
					tvWeekSaturday=new TextView(this.mContext);
					tvWeekSaturday.setId(118);
					LayoutParams tvWeekSaturdayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekSaturdayParams.leftMargin=420;
					tvWeekSaturdayParams.topMargin=46;
					tvWeekSaturday.setLayoutParams(tvWeekSaturdayParams);
					tvWeekSaturday.setTextSize((float)14.0);
					tvWeekSaturday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==Calendar.SATURDAY){
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			}

			//尾号限行
			if(weatherBean!=null){
				if(!weatherBean.getTlHm().isEmpty()&&week>=Calendar.MONDAY){
					int tcwe=week-1;
					HashMap<String,String> hms=weatherBean.getTlHm();
					if(hms.get(String.valueOf(tcwe))!=null){
						String[] tclteam=hms.get(String.valueOf(tcwe)).split(",");
						tcl1=tclteam[0];
						tcl2=tclteam[1];
					}
					//尾号限行文本
					tvTrailText=new TextView(this.mContext);
					tvTrailText.setId(119);
					LayoutParams trailTextLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					if (tvCurrentLunarDate==null) {
						tvCurrentLunarDate=getCurrentLunarDateView();
					}
					trailTextLayoutParams.addRule(RelativeLayout.BELOW, tvCurrentLunarDate.getId());
					trailTextLayoutParams.leftMargin=337;
					tvTrailText.setLayoutParams(trailTextLayoutParams);
					tvTrailText.setTextSize((float)17.0);
					tvTrailText.setTextColor(Color.parseColor("#FED402"));
					tvTrailText.setText("尾号限行");
					weatherLayout.addView(tvTrailText);
					//后一个限行尾号控件
					tvTrailNumber2=new TextView(this.mContext);
					tvTrailNumber2.setId(121);
					LayoutParams trailNumberLayoutParams2=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					trailNumberLayoutParams2.addRule(RelativeLayout.BELOW, tvTrailText.getId());
					trailNumberLayoutParams2.leftMargin=394;
					trailNumberLayoutParams2.width=42;
					tvTrailNumber2.setLayoutParams(trailNumberLayoutParams2);
					tvTrailNumber2.setTextSize((float)20.0);
					tvTrailNumber2.setBackgroundResource(R.drawable.trail_number_bg);
					tvTrailNumber2.setTextColor(Color.parseColor("#000000"));
					tvTrailNumber2.setText(tcl2);
					tvTrailNumber2.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
					weatherLayout.addView(tvTrailNumber2);
					//前一个限行尾号控件
					tvTrailNumber1=new TextView(this.mContext);
					tvTrailNumber1.setId(120);
					LayoutParams trailNumberLayoutParams1=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					trailNumberLayoutParams1.addRule(RelativeLayout.ALIGN_TOP, tvTrailNumber2.getId());
					trailNumberLayoutParams1.rightMargin=10;
					trailNumberLayoutParams1.leftMargin=338;
					trailNumberLayoutParams1.width=42;
					tvTrailNumber1.setLayoutParams(trailNumberLayoutParams1);
					tvTrailNumber1.setTextSize((float)20.0);
					tvTrailNumber1.setBackgroundResource(R.drawable.trail_number_bg);
					tvTrailNumber1.setTextColor(Color.parseColor("#000000"));
					tvTrailNumber1.setText(tcl1);
					tvTrailNumber1.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
					weatherLayout.addView(tvTrailNumber1);
				}
			}
			//显示生活指数图标
			ImageView ivShowLifeIcon=new ImageView(this.mContext);
			ivShowLifeIcon.setId(122);
			LayoutParams ivShowLifeIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowLifeIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowLifeIconParams.leftMargin=403;
			ivShowLifeIconParams.bottomMargin=5;
			ivShowLifeIcon.setLayoutParams(ivShowLifeIconParams);
			ivShowLifeIcon.setImageResource(R.drawable.show_life);
			weatherLayout.addView(ivShowLifeIcon);
			/**********************************************第一部分布局结束**********************************************************************/
			/**********************************************第二部分布局开始**********************************************************************/
			//设置生活指数布局
			lifeLayout=new RelativeLayout(this.mContext);
			lifeLayout.setId(300);
			LayoutParams lifeLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.FILL_PARENT);
			lifeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lifeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lifeLayoutParams.height=300;
			lifeLayout.setLayoutParams(lifeLayoutParams);
			lifeLayout.setBackgroundResource(R.drawable.today_bg);
			swapLayout.addView(lifeLayout);
			//生活指数_紫外线
			createUvLayout(lifeLayout);
			createSunCureLayout(lifeLayout);
			//生活指数_穿衣指数
			createDressLayout(lifeLayout);
			//生活指数_洗车指数
			createCleanCarLayout(lifeLayout);
			//生活指数_舒适度
			createComfortLayout(lifeLayout);
			//生活指数_晨练指数
			createMorningExerciseLayout(lifeLayout);
			//显示天气图标
			ImageView ivShowWeatherIcon=new ImageView(this.mContext);
			ivShowWeatherIcon.setId(390);
			LayoutParams ivShowWeatherIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ivShowWeatherIconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			ivShowWeatherIconParams.leftMargin=403;
			ivShowWeatherIconParams.bottomMargin=5;
			ivShowWeatherIcon.setLayoutParams(ivShowWeatherIconParams);
			ivShowWeatherIcon.setImageResource(R.drawable.show_weather);
			lifeLayout.addView(ivShowWeatherIcon);

			/**********************************************第二部分布局结束**********************************************************************/

			/**********************************************第三部分布局开始**********************************************************************/
			/**
			 * 未来数天情况布局_开始
			 */
			//未来布局
			RelativeLayout futureLayout=new RelativeLayout(this.mContext);
			futureLayout.setId(200);
			LayoutParams futureLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			futureLayoutParams.addRule(RelativeLayout.BELOW, swapLayout.getId());
			futureLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			futureLayout.setLayoutParams(futureLayoutParams);
			futureLayout.setBackgroundResource(R.drawable.future_bg);
			mainLayout.addView(futureLayout);
			//未来第一天天气情况
			RelativeLayout futureDay1Layout=new RelativeLayout(this.mContext);
			futureDay1Layout.setId(201);
			LayoutParams futureDay1LayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			futureDay1LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			futureDay1LayoutParams.topMargin=12;
			futureDay1Layout.setLayoutParams(futureDay1LayoutParams);
			futureLayout.addView(futureDay1Layout);
			//未来数天_日期_开始
			tvDay1Date=new TextView(this.mContext);
			tvDay1Date.setId(202);
			LayoutParams tvDay1DateParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay1DateParams.leftMargin=12;
			tvDay1Date.setLayoutParams(tvDay1DateParams);
			tvDay1Date.setTextSize((float)18.0);
			if(weatherBean!=null){
				tvDay1Date.setText(weatherBean.getForecastWeatherBeanList().get(0).getDayOfWeek());
			}
			futureDay1Layout.addView(tvDay1Date);
			//未来数天_日期_结束
			//未来数天_小图标_开始
			ivDay1SmallIcon=new ImageView(this.mContext);
			ivDay1SmallIcon.setId(203);
			LayoutParams ivDay1SmallIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivDay1SmallIconParams.addRule(RelativeLayout.RIGHT_OF, tvDay1Date.getId());
			ivDay1SmallIconParams.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay1Date.getId());
			ivDay1SmallIconParams.leftMargin=10;
			ivDay1SmallIcon.setLayoutParams(ivDay1SmallIconParams);
			if(weatherBean!=null){
				ivDay1SmallIcon.setImageResource(getImageResourceIdFromFile(weatherBean.getForecastWeatherBeanList().get(0).getIcon(), "_s"));
			}
			futureDay1Layout.addView(ivDay1SmallIcon);
			//未来数天_小图标_结束
			//未来数天_最低气温_开始
			tvDay1TempL=new TextView(this.mContext);
			tvDay1TempL.setId(204);
			LayoutParams tvDay1TempLParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay1TempLParams.addRule(RelativeLayout.RIGHT_OF, tvDay1Date.getId());
			tvDay1TempLParams.addRule(RelativeLayout.ALIGN_TOP, tvDay1Date.getId());
			tvDay1TempLParams.leftMargin=65;
			tvDay1TempLParams.width=60;
			tvDay1TempL.setLayoutParams(tvDay1TempLParams);
			tvDay1TempL.setGravity(Gravity.RIGHT);
			tvDay1TempL.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay1TempL.setText(weatherBean.getForecastWeatherBeanList().get(0).
							getLow()+"°");
				}else{
					tvDay1TempL.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(0).
							getLow())+"°");
				}
			}
			futureDay1Layout.addView(tvDay1TempL);
			//未来数天_最低气温_结束
			//未来数天_最高气温_开始
			tvDay1TempH=new TextView(this.mContext);
			tvDay1TempH.setId(205);
			LayoutParams tvDay1TempHParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay1TempHParams.addRule(RelativeLayout.RIGHT_OF, tvDay1TempL.getId());
			tvDay1TempHParams.addRule(RelativeLayout.ALIGN_TOP, tvDay1Date.getId());
			tvDay1TempHParams.leftMargin=15;
			tvDay1TempHParams.width=60;
			tvDay1TempH.setLayoutParams(tvDay1TempHParams);
			tvDay1TempH.setGravity(Gravity.RIGHT);
			tvDay1TempH.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay1TempH.setText(weatherBean.getForecastWeatherBeanList().get(0).
							getHigh()+"°");
				}else{
					tvDay1TempH.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(0).
							getHigh())+"°");
				}
			}
			futureDay1Layout.addView(tvDay1TempH);
			//未来数天_最高气温_结束
			//未来数天_未来天气_开始
			tvDay1FutureCondition=new TextView(this.mContext);
			tvDay1FutureCondition.setId(206);
			LayoutParams tvDay1FutureConditionParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay1FutureConditionParams.addRule(RelativeLayout.RIGHT_OF, tvDay1TempH.getId());
			tvDay1FutureConditionParams.addRule(RelativeLayout.CENTER_VERTICAL, tvDay1Date.getId());
			tvDay1FutureConditionParams.leftMargin=14;
			tvDay1FutureCondition.setLayoutParams(tvDay1FutureConditionParams);
			if(weatherBean!=null){
				String tv1c=weatherBean.getForecastWeatherBeanList().get(0).
						getCondition();
				if(tv1c.length()>6){
					tvDay1FutureCondition.setTextSize((float)13.0);
				}else{
					tvDay1FutureCondition.setTextSize((float)18.0);
				}
				tvDay1FutureCondition.setText(tv1c);
			}
			futureDay1Layout.addView(tvDay1FutureCondition);
			//未来数天_未来天气_结束
			//_第一横线
			RelativeLayout lineLayout1=new RelativeLayout(this.mContext);
			lineLayout1.setId(207);
			LayoutParams future1LineLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			future1LineLayoutParams.addRule(RelativeLayout.BELOW, futureDay1Layout.getId());
			future1LineLayoutParams.topMargin=14;
			lineLayout1.setLayoutParams(future1LineLayoutParams);
			lineLayout1.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout1);
			//未来第二天天气情况
			RelativeLayout futureDay2Layout=new RelativeLayout(this.mContext);
			futureDay2Layout.setId(208);
			LayoutParams futureDay2LayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			futureDay2LayoutParams.addRule(RelativeLayout.BELOW, lineLayout1.getId());
			futureDay2LayoutParams.topMargin=14;
			futureDay2Layout.setLayoutParams(futureDay2LayoutParams);
			futureLayout.addView(futureDay2Layout);
			//未来数天_日期_开始
			tvDay2Date=new TextView(this.mContext);
			tvDay2Date.setId(209);
			LayoutParams tvDay2DateParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay2DateParams.leftMargin=12;
			tvDay2Date.setLayoutParams(tvDay2DateParams);
			if(weatherBean!=null){
				tvDay2Date.setText(weatherBean.getForecastWeatherBeanList().get(1).getDayOfWeek());
			}
			tvDay2Date.setTextSize((float)18.0);
			futureDay2Layout.addView(tvDay2Date);
			//未来数天_日期_结束
			//未来数天_小图标_开始
			ivDay2SmallIcon=new ImageView(this.mContext);
			ivDay2SmallIcon.setId(210);
			LayoutParams ivDay2SmallIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivDay2SmallIconParams.addRule(RelativeLayout.RIGHT_OF, tvDay2Date.getId());
			ivDay2SmallIconParams.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay2Date.getId());
			ivDay2SmallIconParams.leftMargin=10;
			ivDay2SmallIcon.setLayoutParams(ivDay2SmallIconParams);
			if(weatherBean!=null){
				ivDay2SmallIcon.setImageResource(getImageResourceIdFromFile(weatherBean.getForecastWeatherBeanList().get(1).getIcon(), "_s"));
			}
			futureDay2Layout.addView(ivDay2SmallIcon);
			//未来数天_小图标_结束
			//未来数天_最低气温_开始
			tvDay2TempL=new TextView(this.mContext);
			tvDay2TempL.setId(211);
			LayoutParams tvDay2TempLParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay2TempLParams.addRule(RelativeLayout.RIGHT_OF, tvDay2Date.getId());
			tvDay2TempLParams.addRule(RelativeLayout.ALIGN_TOP, tvDay2Date.getId());
			tvDay2TempLParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempL.getId());
			tvDay2TempLParams.leftMargin=65;
			tvDay2TempLParams.width=60;
			tvDay2TempL.setLayoutParams(tvDay2TempLParams);
			tvDay2TempL.setGravity(Gravity.RIGHT);
			tvDay2TempL.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay2TempL.setText(weatherBean.getForecastWeatherBeanList().get(1).
							getLow()+"°");
				}else{
					tvDay2TempL.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(1).
							getLow())+"°");
				}
			}
			futureDay2Layout.addView(tvDay2TempL);
			//未来数天_最低气温_结束
			//未来数天_最高气温_开始
			tvDay2TempH=new TextView(this.mContext);
			tvDay2TempH.setId(212);
			LayoutParams tvDay2TempHParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay2TempHParams.addRule(RelativeLayout.RIGHT_OF, tvDay2TempL.getId());
			tvDay2TempHParams.addRule(RelativeLayout.ALIGN_TOP, tvDay2Date.getId());
			tvDay2TempHParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempH.getId());
			tvDay2TempHParams.leftMargin=15;
			tvDay2TempHParams.width=60;
			tvDay2TempH.setLayoutParams(tvDay2TempHParams);
			tvDay2TempH.setGravity(Gravity.RIGHT);
			tvDay2TempH.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay2TempH.setText(weatherBean.getForecastWeatherBeanList().get(1).getHigh()+"°");
				}else{
					tvDay2TempH.setText(tls.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(1).
							getHigh())+"°");
				}
			}
			futureDay2Layout.addView(tvDay2TempH);
			//未来数天_最高气温_结束
			//未来数天_未来天气_开始
			tvDay2FutureCondition=new TextView(this.mContext);
			tvDay2FutureCondition.setId(213);
			LayoutParams tvDay2FutureConditionParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay2FutureConditionParams.addRule(RelativeLayout.RIGHT_OF, tvDay2TempH.getId());
			tvDay2FutureConditionParams.addRule(RelativeLayout.CENTER_VERTICAL, tvDay2Date.getId());
			tvDay2FutureConditionParams.leftMargin=14;
			tvDay2FutureCondition.setLayoutParams(tvDay2FutureConditionParams);
			if(weatherBean!=null){
				String tv2c=weatherBean.getForecastWeatherBeanList().get(1).getCondition();
				if(tv2c.length()>6){
					tvDay2FutureCondition.setTextSize((float)13.0);
				}else{
					tvDay2FutureCondition.setTextSize((float)18.0);
				}
				tvDay2FutureCondition.setText(tv2c);
			}
			futureDay2Layout.addView(tvDay2FutureCondition);
			//未来数天_未来天气_结束
			//_第二横线
			RelativeLayout lineLayout2=new RelativeLayout(this.mContext);
			lineLayout2.setId(214);
			LayoutParams future2LineLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			future2LineLayoutParams.addRule(RelativeLayout.BELOW, futureDay2Layout.getId());
			future2LineLayoutParams.topMargin=14;
			lineLayout2.setLayoutParams(future2LineLayoutParams);
			lineLayout2.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout2);
			//未来第三天天气情况
			RelativeLayout futureDay3Layout=new RelativeLayout(this.mContext);
			futureDay3Layout.setId(215);
			LayoutParams futureDay3LayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			futureDay3LayoutParams.addRule(RelativeLayout.BELOW, lineLayout2.getId());
			futureDay3LayoutParams.topMargin=14;
			futureDay3Layout.setLayoutParams(futureDay3LayoutParams);
			futureLayout.addView(futureDay3Layout);
			//未来数天_日期_开始
			tvDay3Date=new TextView(this.mContext);
			tvDay3Date.setId(216);
			LayoutParams tvDay3DateParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay3DateParams.leftMargin=12;
			tvDay3Date.setLayoutParams(tvDay3DateParams);
			if(weatherBean!=null){
				tvDay3Date.setText(weatherBean.getForecastWeatherBeanList().get(2).getDayOfWeek());
			}
			tvDay3Date.setTextSize((float)18.0);
			futureDay3Layout.addView(tvDay3Date);
			//未来数天_日期_结束
			//未来数天_小图标_开始
			ivDay3SmallIcon=new ImageView(this.mContext);
			ivDay3SmallIcon.setId(217);
			LayoutParams ivDay3SmallIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivDay3SmallIconParams.addRule(RelativeLayout.RIGHT_OF, tvDay3Date.getId());
			ivDay3SmallIconParams.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay3Date.getId());
			ivDay3SmallIconParams.leftMargin=10;
			ivDay3SmallIcon.setLayoutParams(ivDay3SmallIconParams);
			if(weatherBean!=null){
				ivDay3SmallIcon.setImageResource(getImageResourceIdFromFile(weatherBean.getForecastWeatherBeanList().get(2).getIcon(), "_s"));
			}
			futureDay3Layout.addView(ivDay3SmallIcon);
			//未来数天_小图标_结束
			//未来数天_最低气温_开始
			tvDay3TempL=new TextView(this.mContext);
			tvDay3TempL.setId(218);
			LayoutParams tvDay3TempLParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay3TempLParams.addRule(RelativeLayout.RIGHT_OF, tvDay3Date.getId());
			tvDay3TempLParams.addRule(RelativeLayout.ALIGN_TOP, tvDay3Date.getId());
			tvDay3TempLParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempL.getId());
			tvDay3TempLParams.leftMargin=65;
			tvDay3TempLParams.width=60;
			tvDay3TempL.setLayoutParams(tvDay3TempLParams);
			tvDay3TempL.setGravity(Gravity.RIGHT);
			tvDay3TempL.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay3TempL.setText(weatherBean.getForecastWeatherBeanList().get(2).
							getLow()+"°");
				}else{
					tvDay3TempL.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(2).
							getLow())+"°");
				}
			}
			futureDay3Layout.addView(tvDay3TempL);
			//未来数天_最低气温_结束
			//未来数天_最高气温_开始
			tvDay3TempH=new TextView(this.mContext);
			tvDay3TempH.setId(219);
			LayoutParams tvDay3TempHParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay3TempHParams.addRule(RelativeLayout.RIGHT_OF, tvDay3TempL.getId());
			tvDay3TempHParams.addRule(RelativeLayout.ALIGN_TOP, tvDay3Date.getId());
			tvDay3TempHParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempH.getId());
			tvDay3TempHParams.leftMargin=15;
			tvDay3TempHParams.width=60;
			tvDay3TempH.setLayoutParams(tvDay3TempHParams);
			tvDay3TempH.setGravity(Gravity.RIGHT);
			tvDay3TempH.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay3TempH.setText(weatherBean.getForecastWeatherBeanList().get(2).
							getHigh()+"°");
				}else{
					tvDay3TempH.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(2).
							getHigh())+"°");
				}
			}
			futureDay3Layout.addView(tvDay3TempH);
			//未来数天_最高气温_结束
			//未来数天_未来天气_开始
			tvDay3FutureCondition=new TextView(this.mContext);
			tvDay3FutureCondition.setId(220);
			LayoutParams tvDay3FutureConditionParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay3FutureConditionParams.addRule(RelativeLayout.RIGHT_OF, tvDay3TempH.getId());
			tvDay3FutureConditionParams.addRule(RelativeLayout.CENTER_VERTICAL, tvDay3Date.getId());
			tvDay3FutureConditionParams.leftMargin=14;
			tvDay3FutureCondition.setLayoutParams(tvDay3FutureConditionParams);
			if(weatherBean!=null){
				String tv3c=weatherBean.getForecastWeatherBeanList().get(2).getCondition();
				if(tv3c.length()>6){
					tvDay3FutureCondition.setTextSize((float)13.0);
				}else{
					tvDay3FutureCondition.setTextSize((float)18.0);
				}
				tvDay3FutureCondition.setText(tv3c);
			}
			futureDay3Layout.addView(tvDay3FutureCondition);
			//未来数天_未来天气_结束
			//_第三横线
			RelativeLayout lineLayout3=new RelativeLayout(this.mContext);
			lineLayout3.setId(221);
			LayoutParams future3LineLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			future3LineLayoutParams.addRule(RelativeLayout.BELOW, futureDay3Layout.getId());
			future3LineLayoutParams.topMargin=14;
			lineLayout3.setLayoutParams(future3LineLayoutParams);
			lineLayout3.setBackgroundResource(R.drawable.future_line);
			futureLayout.addView(lineLayout3);
			//未来第四天天气情况
			RelativeLayout futureDay4Layout=new RelativeLayout(this.mContext);
			futureDay4Layout.setId(222);
			LayoutParams futureDay4LayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			futureDay4LayoutParams.addRule(RelativeLayout.BELOW, lineLayout3.getId());
			futureDay4LayoutParams.topMargin=14;
			futureDay4Layout.setLayoutParams(futureDay4LayoutParams);
			futureLayout.addView(futureDay4Layout);
			//未来数天_日期_开始
			tvDay4Date=new TextView(this.mContext);
			tvDay4Date.setId(223);
			LayoutParams tvDay4DateParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay4DateParams.leftMargin=12;
			tvDay4Date.setLayoutParams(tvDay4DateParams);
			if(weatherBean!=null){
				tvDay4Date.setText(weatherBean.getForecastWeatherBeanList().get(3).getDayOfWeek());
			}
			tvDay4Date.setTextSize((float)18.0);
			futureDay4Layout.addView(tvDay4Date);
			//未来数天_日期_结束
			//未来数天_小图标_开始
			ivDay4SmallIcon=new ImageView(this.mContext);
			ivDay4SmallIcon.setId(224);
			LayoutParams ivDay4SmallIconParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivDay4SmallIconParams.addRule(RelativeLayout.RIGHT_OF, tvDay4Date.getId());
			ivDay4SmallIconParams.addRule(RelativeLayout.ALIGN_BOTTOM, tvDay4Date.getId());
			ivDay4SmallIconParams.leftMargin=10;
			ivDay4SmallIcon.setLayoutParams(ivDay4SmallIconParams);
			if(weatherBean!=null){
				ivDay4SmallIcon.setImageResource(getImageResourceIdFromFile(weatherBean.getForecastWeatherBeanList().get(3).getIcon(), "_s"));
			}
			futureDay4Layout.addView(ivDay4SmallIcon);
			//未来数天_小图标_结束
			//未来数天_最低气温_开始
			tvDay4TempL=new TextView(this.mContext);
			tvDay4TempL.setId(225);
			LayoutParams tvDay4TempLParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay4TempLParams.addRule(RelativeLayout.RIGHT_OF, tvDay4Date.getId());
			tvDay4TempLParams.addRule(RelativeLayout.ALIGN_TOP, tvDay4Date.getId());
			tvDay4TempLParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempL.getId());
			tvDay4TempLParams.leftMargin=65;
			tvDay4TempLParams.width=60;
			tvDay4TempL.setLayoutParams(tvDay4TempLParams);
			tvDay4TempL.setGravity(Gravity.RIGHT);
			tvDay4TempL.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay4TempL.setText(weatherBean.getForecastWeatherBeanList().get(3).
							getLow()+"°");
				}else{
					tvDay4TempL.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(3).
							getLow())+"°");
				}
			}
			futureDay4Layout.addView(tvDay4TempL);
			//未来数天_最低气温_结束
			//未来数天_最高气温_开始
			tvDay4TempH=new TextView(this.mContext);
			tvDay4TempH.setId(226);
			LayoutParams tvDay4TempHParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay4TempHParams.addRule(RelativeLayout.RIGHT_OF, tvDay4TempL.getId());
			tvDay4TempHParams.addRule(RelativeLayout.ALIGN_TOP, tvDay4Date.getId());
			tvDay4TempHParams.addRule(RelativeLayout.ALIGN_RIGHT, tvDay1TempH.getId());
			tvDay4TempHParams.leftMargin=15;
			tvDay4TempHParams.width=60;
			tvDay4TempH.setLayoutParams(tvDay4TempHParams);
			tvDay4TempH.setGravity(Gravity.RIGHT);
			tvDay4TempH.setTextSize((float)18.0);
			if(weatherBean!=null){
				if(this.tempset!="1"&&!"1".equals(this.tempset)){
					tvDay4TempH.setText(weatherBean.getForecastWeatherBeanList().get(3).
							getHigh()+"°");
				}else{
					tvDay4TempH.setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(3).
							getHigh())+"°");
				}
			}
			futureDay4Layout.addView(tvDay4TempH);
			//未来数天_最高气温_结束
			//未来数天_未来天气_开始
			tvDay4FutureCondition=new TextView(this.mContext);
			tvDay4FutureCondition.setId(227);
			LayoutParams tvDay4FutureConditionParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			tvDay4FutureConditionParams.addRule(RelativeLayout.RIGHT_OF, tvDay4TempH.getId());
			tvDay4FutureConditionParams.addRule(RelativeLayout.CENTER_VERTICAL, tvDay4Date.getId());
			tvDay4FutureConditionParams.leftMargin=14;
			tvDay4FutureCondition.setGravity(Gravity.CENTER);
			tvDay4FutureCondition.setLayoutParams(tvDay4FutureConditionParams);
			if(weatherBean!=null){
				String tv4c=weatherBean.getForecastWeatherBeanList().get(3).getCondition();
				if(tv4c.length()>6){
					tvDay4FutureCondition.setTextSize((float)13.0);
				}else{
					tvDay4FutureCondition.setTextSize((float)18.0);
				}
				tvDay4FutureCondition.setText(tv4c);
			}
			futureDay4Layout.addView(tvDay4FutureCondition);
			//未来数天_未来天气_结束
			/**
			 * 未来数天情况布局_结束
			 */
			/**********************************************第三部分布局结束**********************************************************************/
		}
	}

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
				SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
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
						c.setTimeZone(timeZone);
						c.setTime(new Date());
						week = c.get(Calendar.DAY_OF_WEEK);
						timeSdf.setTimeZone(timeZone);
						timeview = timeSdf.format(c.getTime());
					} else {
						timeview = timeSdf.format(new Date());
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
						c.setTimeZone(timeZone);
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
					if (c.get(Calendar.HOUR_OF_DAY) < 12) {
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
					if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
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
					if (week == Calendar.SUNDAY)
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);

					weatherLayout.addView(getCurrentLunarDateView());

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
					if (week == Calendar.MONDAY)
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
					if (week == Calendar.TUESDAY)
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
					if (week == Calendar.WEDNESDAY)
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
					if (week == Calendar.THURSDAY)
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
					if (week == Calendar.FRIDAY)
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
					if (week == Calendar.SATURDAY)
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			} else {
				weatherLayout.addView(getCurrentLunarDateView());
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
						temp = tls.CchangeF(1, windBean.getwTemp())+"°";
					} else {
						temp = windBean.getwTemp()+"°";
					}
				}
			}else if (weatherBean != null) {
				if (tempset == "1" || "1".equals(tempset)) {
					if (weatherBean.getTempF() != "" && !"".equals(weatherBean.getTempF()) && weatherBean.getTempF() != null) {
						temp = weatherBean.getTempF()+"°";
					}
				} else {
					if (weatherBean.getTempC() != "" && !"".equals(weatherBean.getTempC()) && weatherBean.getTempC() != null) {
						temp = weatherBean.getTempC()+"°";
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
					currentCondition = weatherBean.getForecastWeatherBeanList()
						.get(0).getCondition();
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
					currenticon = weatherBean.getForecastWeatherBeanList().get(0)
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
				SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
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
						c.setTimeZone(timeZone);
						c.setTime(new Date());
						week = c.get(Calendar.DAY_OF_WEEK);
						timeSdf.setTimeZone(timeZone);
						timeview = timeSdf.format(c.getTime());
					} else {
						timeview = timeSdf.format(new Date());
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
						c.setTimeZone(timeZone);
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
					if (c.get(Calendar.HOUR_OF_DAY) < 12) {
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
					if (c.get(Calendar.HOUR_OF_DAY) >= 12) {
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
					if (week == Calendar.SUNDAY)
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);

					weatherLayout.addView(getCurrentLunarDateView());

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
					if (week == Calendar.MONDAY)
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
					if (week == Calendar.TUESDAY)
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
					if (week == Calendar.WEDNESDAY)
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
					if (week == Calendar.THURSDAY)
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
					if (week == Calendar.FRIDAY)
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
					if (week == Calendar.SATURDAY)
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			} else {
				weatherLayout.addView(getCurrentLunarDateView());
			}

			// 尾号限行
			if ((weatherBean != null)
					&& ((!weatherBean.getTlHm().isEmpty()) && (week >= Calendar.MONDAY))) {
				int tcwe = week - 1;
				HashMap<String, String> hms = weatherBean.getTlHm();
				if (hms.get(String.valueOf(tcwe)) != null) {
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
					tvCurrentLunarDate = this.getCurrentLunarDateView();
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
				tvDay1Date.setText(weatherBean.getForecastWeatherBeanList()
						.get(0).getDayOfWeek());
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
						weatherBean.getForecastWeatherBeanList().get(0)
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
					tvDay1TempL.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(0).getLow())+"°");
				} else {
					tvDay1TempL.setText(weatherBean
							.getForecastWeatherBeanList().get(0).getLow()+"°");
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
					tvDay1TempH.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(0).getHigh())+"°");
				else
					tvDay1TempH.setText(weatherBean
							.getForecastWeatherBeanList().get(0).getHigh()+"°");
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
				String tv1c = weatherBean.getForecastWeatherBeanList().get(0)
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
				tvDay2Date.setText(weatherBean.getForecastWeatherBeanList()
						.get(1).getDayOfWeek());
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
						weatherBean.getForecastWeatherBeanList().get(1)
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
					tvDay2TempL.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(1).getLow())+"°");
				else
					tvDay2TempL.setText(weatherBean
							.getForecastWeatherBeanList().get(1).getLow()+"°");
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
					tvDay2TempH.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(1).getHigh())+"°");
				else
					tvDay2TempH.setText(weatherBean
							.getForecastWeatherBeanList().get(1).getHigh()+"°");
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
				String tv2c = weatherBean.getForecastWeatherBeanList().get(1)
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
				tvDay3Date.setText(weatherBean.getForecastWeatherBeanList()
						.get(2).getDayOfWeek());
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
						weatherBean.getForecastWeatherBeanList().get(2)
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
					tvDay3TempL.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(2).getLow())+"°");
				else
					tvDay3TempL.setText(weatherBean
							.getForecastWeatherBeanList().get(2).getLow()+"°");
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
					tvDay3TempH.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(2).getHigh())+"°");
				else
					tvDay3TempH.setText(weatherBean
							.getForecastWeatherBeanList().get(2).getHigh()+"°");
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
				String tv3c = weatherBean.getForecastWeatherBeanList().get(2)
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
				tvDay4Date.setText(weatherBean.getForecastWeatherBeanList()
						.get(3).getDayOfWeek());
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
						weatherBean.getForecastWeatherBeanList().get(3)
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
					tvDay4TempL.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(3).getLow())+"°");
				else
					tvDay4TempL.setText(weatherBean
							.getForecastWeatherBeanList().get(3).getLow()+"°");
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
					tvDay4TempH.setText(tls.CchangeF(1, weatherBean
							.getForecastWeatherBeanList().get(3).getHigh())+"°");
				else
					tvDay4TempH.setText(weatherBean
							.getForecastWeatherBeanList().get(3).getHigh()+"°");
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
				String tv4c = weatherBean.getForecastWeatherBeanList().get(3)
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
	
	//紫外线指数
	private void createUvLayout(RelativeLayout lifeLayout){
		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(301);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_uv);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(302);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_uv_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		
		String strUV=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexUV()!=null)
			{
				strUV=weatherBean.getIndexUV();
				if(weatherBean.getIndexUV().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexUV().equals("很强"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexUV().equals("强"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexUV().equals("中等"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexUV().equals("弱"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexUV().equals("最弱"))
				{
					checkedNum=5;
				}
				
			}
			else
				strUV="暂缺";
		}
		else
			strUV="暂缺";

		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}	

		TextView tvValue=new TextView(mContext);
		tvValue.setId(308);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strUV);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);		
	}
	
	//日晒指数
	private void createSunCureLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(309);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_sun_cure);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(310);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_suncure_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strLS=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexLS()!=null)
			{
				strLS=weatherBean.getIndexLS();
				if(weatherBean.getIndexLS().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexLS().equals("不宜"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexLS().equals("不太适宜"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexLS().equals("基本适宜"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexLS().equals("适宜"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexLS().equals("极适宜"))
				{
					checkedNum=5;
				}				
			}
			else
				strLS="暂缺";
		}
		else
			strLS="暂缺";
		
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}	
		
		TextView tvValue=new TextView(mContext);
		tvValue.setId(316);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strLS);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);

	}
	
	//穿衣指数
	private void createDressLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(317);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight*2;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_dress);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(318);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_dress_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strD=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexD()!=null)
			{
				strD=weatherBean.getIndexD();
				if(weatherBean.getIndexD().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexD().equals("炎热")||weatherBean.getIndexD().equals("寒冷"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexD().equals("冷")||weatherBean.getIndexD().equals("热"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexD().equals("凉"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexD().equals("温凉")||weatherBean.getIndexD().equals("暖"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexD().equals("舒适"))
				{
					checkedNum=5;
				}				
			}
			else
				strD="暂缺";
		}
		else
			strD="暂缺";
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}
		

		TextView tvValue=new TextView(mContext);
		tvValue.setId(324);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strD);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);
	}
	
	//洗车指数
	private void createCleanCarLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(325);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight*3;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_clean_car);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(326);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_car_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strXC=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexXC()!=null)
			{
				strXC=weatherBean.getIndexXC();
				if(weatherBean.getIndexXC().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexXC().equals("不宜"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexXC().equals("较不宜"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexXC().equals("较适宜"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexXC().equals("适宜"))
				{
					checkedNum=5;
				}				
			}
			else
				strXC="暂缺";
		}
		else
			strXC="暂缺";
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}	
		

		TextView tvValue=new TextView(mContext);
		tvValue.setId(332);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);	
		tvValue.setText(strXC);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);

	}	
	
	//舒适度指数
	private void createComfortLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(333);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight*4;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_comfort);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(334);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_comfort_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strCO=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexCO()!=null)
			{
				strCO=weatherBean.getIndexCO();
				if(weatherBean.getIndexCO().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexCO().equals("极不舒适"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexCO().equals("很不舒适"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexCO().equals("较不舒适"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexCO().equals("较舒适"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexCO().equals("舒适"))
				{
					checkedNum=5;
				}				
			}
			else
				strCO="暂缺";
		}
		else
			strCO="暂缺";
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}		

		TextView tvValue=new TextView(mContext);
		tvValue.setId(340);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strCO);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);

	}

    private void createMorningExerciseLayout(RelativeLayout lifeLayout) {

        // icon
        ImageView ivIcon = new ImageView(mContext);
        ivIcon.setId(341);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.topMargin = life_icon_topmargin + life_row_hight * 5;
        params.leftMargin = life_icon_leftmargin;
        ivIcon.setLayoutParams(params);
        ivIcon.setImageResource(R.drawable.icon_morning_exercise);
        lifeLayout.addView(ivIcon);

        // text
        TextView tvText = new TextView(mContext);
        tvText.setId(342);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.addRule(RelativeLayout.RIGHT_OF, ivIcon.getId());
        params1.addRule(RelativeLayout.ALIGN_TOP, ivIcon.getId());
        params1.leftMargin = life_text_leftmargin;
        params1.topMargin = life_text_topmargin;
        tvText.setLayoutParams(params1);
        tvText.setText(R.string.life_morningexercise_text);
        tvText.setTextSize(life_textsize);
        tvText.setTextColor(Color.parseColor("#FFFFFF"));
        lifeLayout.addView(tvText);

        int checkedNum = 0;
        String strCL = "暂缺";
        if(weatherBean != null){

            if(weatherBean.getIndexCL() != null){

                strCL = weatherBean.getIndexCL();

                if (weatherBean.getIndexCL().equals("暂缺")) {
                    checkedNum = 0;
                } else if (weatherBean.getIndexCL().equals("不宜")) {
                    checkedNum = 1;
                } else if (weatherBean.getIndexCL().equals("较不宜")) {
                    checkedNum = 2;
                } else if (weatherBean.getIndexCL().equals("较适宜")) {
                    checkedNum = 4;
                } else if (weatherBean.getIndexCL().equals("适宜")) {
                    checkedNum = 5;
                }

            }

        }

        // star checked
        int baseLeft = life_star_baseleft;
        int baseMargin = life_star_leftmargin;
        for (int i = 0; i < checkedNum; i++) {
            ImageView ivStarChecked = new ImageView(mContext);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params2.addRule(RelativeLayout.ALIGN_TOP, ivIcon.getId());
            params2.leftMargin = baseLeft + baseMargin * i;
            params2.topMargin = life_star_topmargin;
            ivStarChecked.setLayoutParams(params2);
            ivStarChecked.setImageResource(R.drawable.start_checked);

            lifeLayout.addView(ivStarChecked);
        }
        // star unchecked
        for (int i = 0; i < 5 - checkedNum; i++) {
            ImageView ivStar = new ImageView(mContext);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            params2.addRule(RelativeLayout.ALIGN_TOP, ivIcon.getId());
            params2.leftMargin = baseLeft + baseMargin * checkedNum + baseMargin
                    * i;
            params2.topMargin = life_star_topmargin;
            ivStar.setLayoutParams(params2);
            ivStar.setImageResource(R.drawable.start_unchecked);

            lifeLayout.addView(ivStar);
        }

        // value text
        TextView tvValue = new TextView(mContext);
        tvValue.setId(348);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.ALIGN_TOP, tvText.getId());
        params2.leftMargin = life_value_leftmarign;
        tvValue.setLayoutParams(params2);
        tvValue.setTextSize(life_textsize);
        tvValue.setText(strCL);
        tvValue.setTextColor(Color.parseColor("#7E7D8C"));

        lifeLayout.addView(tvValue);
    }

    public void updateData(CityCoordinateBean citybean, SettingBean setBean) {

        cityBean = citybean;

        StringBuffer sbFilePath = new StringBuffer();
        StringBuffer sbFileName = new StringBuffer();

        sbFilePath.append(Environment.getDataDirectory().getPath());
        sbFilePath.append("/data/");
        sbFilePath.append(mContext.getPackageName());
        sbFilePath.append("/files/");

        String[] arrCityCoordinate = cityBean.getCoordinates().split(",");

        // file name: both coordinates, in reverse order, without their decimal point and cut to three decimals
        sbFileName.append(cityBean.getCoordinates().split(",")[1].substring(0,cityBean.getCoordinates().split(",")[1].indexOf('.')) + arrCityCoordinate[1].substring(arrCityCoordinate[1].indexOf('.')+1,arrCityCoordinate[1].indexOf('.')+4));
        sbFileName.append(",");
        sbFileName.append(cityBean.getCoordinates().split(",")[0].substring(0, arrCityCoordinate[0].indexOf('.')) + arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.')+1,arrCityCoordinate[0].indexOf('.')+4));

        weatheridall = cityBean.getWeatherid();

        weatherBean = getWeatherBean(citybean, sbFileName.toString(), sbFilePath.toString(), true);
        windBean = getWindBean(citybean, sbFileName.toString(), sbFilePath.toString(), true);

        if(setBean != null){
            // 更新设置
            this.tempset = setBean.getTemperature();
            this.weekset = setBean.getWeek();
            this.hourset = setBean.getHours();

        }

        if (weatherBean != null || windBean != null) {


            String temp = "";

            if (windBean != null) {
                if (tls.isNumeric(windBean.getwTemp())) {
                    if(tempset == "1" || "1".equals(tempset)){
                        temp = tls.CchangeF(1, windBean.getwTemp()) + "°";
                    }
                    else{
                        temp = windBean.getwTemp() + "°";
                    }
                }
            } else if (weatherBean != null) {
                if(tempset == "1" || "1".equals(tempset)){
                    if(weatherBean.getTempF() != "" && !"".equals(weatherBean.getTempF()) && weatherBean.getTempF() != null){
                        temp = weatherBean.getTempF() + "°";
                    }
                }
                else{
                    if(weatherBean.getTempC() != "" && !"".equals(weatherBean.getTempC()) && weatherBean.getTempC() != null){
                        temp = weatherBean.getTempC() + "°";
                    }
                }

            }

            tvCurrentTemp.setText(temp);
            tvCurrentTemp.getPaint().setFakeBoldText(true); // 加粗

            if (weatherBean != null) {
                String currentCondition = weatherBean.getCondition();
                if (currentCondition == null || currentCondition == ""
                        || "".equals(currentCondition)) {

                    currentCondition = weatherBean.getForecastWeatherBeanList()
                            .get(0).getCondition();
                }
                tvCondition.setText(currentCondition);
            }

            if (windBean != null) {
                tvHumidity.setText("湿度 " + windBean.getwSd());
            } else if (weatherBean != null) {
                tvHumidity.setText(tls.replaceColon(weatherBean.getHumidity()));
            }

            if (windBean != null) {
                tvWind.setText(windBean.getwWd() + " " + windBean.getwWs());
            } else if (weatherBean != null) {
                tvWind.setText(tls.replaceColon(weatherBean.getWindCondition()));
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvUpdateTime.setText("更新于 " + sdf.format(new Date()));

            SimpleDateFormat lunarDateSdf = new SimpleDateFormat("MM月dd日");
            Calendar currentLunarDate = LunarUtils.getLunarDate();
            currentLunarDate.set(Calendar.MONTH,
                    currentLunarDate.get(Calendar.MONTH) - 1);

            this.tvCurrentLunarDate = getCurrentLunarDateView();
            this.tvCurrentLunarDate.setText("农历:"
                    + lunarDateSdf.format(currentLunarDate.getTime()));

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

            if (weatherBean != null) {

                tvDay1Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(0).getDayOfWeek());
                ivDay1SmallIcon.setImageResource(getImageResourceIdFromFile(
                        weatherBean.getForecastWeatherBeanList().get(0)
                                .getIcon(), "_s"));

                if(tempset == "1" || "1".equals(tempset)){
                    tvDay1TempL
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(0).getLow()) + "°");
                }
                else{
                    tvDay1TempL
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(0).getLow() + "°");
                }
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay1TempH
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(0).getHigh()) + "°");
                }
                else{
                    tvDay1TempH
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(0).getHigh() + "°");
                }

                String tv1c = weatherBean.getForecastWeatherBeanList().get(0)
                        .getCondition();

                if (tv1c.length() > 7) {
                    tvDay1FutureCondition.setTextSize(12);
                } else {
                    tvDay1FutureCondition.setTextSize(16);
                }

                tvDay1FutureCondition.setText(tv1c);

            }

            if (weatherBean != null) {

                tvDay2Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(1).getDayOfWeek());
                ivDay2SmallIcon.setImageResource(getImageResourceIdFromFile(
                        weatherBean.getForecastWeatherBeanList().get(1)
                                .getIcon(), "_s"));
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay2TempL
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(1).getLow()) + "°");

                }
                else{
                    tvDay2TempL
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(1).getLow() + "°");
                }
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay2TempH
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(1).getHigh()) + "°");
                }
                else{
                    tvDay2TempH
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(1).getHigh() + "°");

                }

                String tv2c = weatherBean.getForecastWeatherBeanList().get(1)
                        .getCondition();
                if (tv2c.length() > 7) {
                    tvDay2FutureCondition.setTextSize(12);
                } else {
                    tvDay2FutureCondition.setTextSize(16);
                }

                tvDay2FutureCondition.setText(tv2c);

            }

            if (weatherBean != null) {

                tvDay3Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(2).getDayOfWeek());
                ivDay3SmallIcon.setImageResource(getImageResourceIdFromFile(
                        weatherBean.getForecastWeatherBeanList().get(2)
                                .getIcon(), "_s"));
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay3TempL
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(2).getLow()) + "°");
                }
                else{
                    tvDay3TempL
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(2).getLow() + "°");
                }
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay3TempH
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(2).getHigh()) + "°");
                }else {
                    tvDay3TempH
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(2).getHigh() + "°");
                }

                String tv3c = weatherBean.getForecastWeatherBeanList().get(2)
                        .getCondition();
                if (tv3c.length() > 7) {
                    tvDay3FutureCondition.setTextSize(12);
                } else {
                    tvDay3FutureCondition.setTextSize(16);
                }

                tvDay3FutureCondition.setText(tv3c);

            }

            if (weatherBean != null) {

                tvDay4Date.setText(weatherBean.getForecastWeatherBeanList()
                        .get(3).getDayOfWeek());
                ivDay4SmallIcon.setImageResource(getImageResourceIdFromFile(
                        weatherBean.getForecastWeatherBeanList().get(3)
                                .getIcon(), "_s"));
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay4TempL
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(3).getLow()) + "°");
                }
                else{
                    tvDay4TempL
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(3).getLow() + "°");
                }
                if(tempset == "1" || "1".equals(tempset)){
                    tvDay4TempH
                            .setText(tls.CchangeF(1,weatherBean.getForecastWeatherBeanList()
                                    .get(3).getHigh()) + "°");
                }else{
                    tvDay4TempH
                            .setText(weatherBean.getForecastWeatherBeanList()
                                    .get(3).getHigh() + "°");
                }

                String tv4c = weatherBean.getForecastWeatherBeanList().get(3)
                        .getCondition();
                if (tv4c.length() > 7) {
                    tvDay4FutureCondition.setTextSize(12);
                } else {
                    tvDay4FutureCondition.setTextSize(16);
                }

                tvDay4FutureCondition.setText(tv4c);

            }

        }
    }

    private void applyRotation(int position, float start, float end) {
        // Find the center of the container
        final float centerX = swapLayout.getWidth() / 2.0f;
        final float centerY = swapLayout.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
                centerX, centerY, 310.0f, true);
        rotation.setDuration(400);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(position));

        swapLayout.startAnimation(rotation);
    }

    /**
     * Parses the weather-data file with a WeatherHandler.
     *
     * @param file        the weather-data file to read from
     * @param weatherid   the city identifier
     * @param coordinateX the city's X coordinate
     * @param coordinateY the city's Y coordinate
     * @return true if the file was read and parsed correctly
     */
    private boolean getWeatherFromFile(File file, String weatherid, String coordinateX, String coordinateY) {
        boolean ret = false;
        try {
            // Create the SAX parser factory.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware(true);
            // Create the parser.
            SAXParser sp = spf.newSAXParser();
            // Get the XML reader.
            XMLReader xmlreader = sp.getXMLReader();
            // Do not resolve external entities where the parser supports it.
            try {
                xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception ignored) {
            }
            // Register the event handler.
            WeatherHandler weatherHandler = new WeatherHandler(weatherid,
                    coordinateX, coordinateY);
            xmlreader.setContentHandler(weatherHandler);

            InputStreamReader isr;
            // Short ids use GBK-encoded files, longer ones UTF-8.
            if (weatherid.length() < 9) {
                isr = new InputStreamReader(new FileInputStream(file), "GBK");
            } else {
                isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            }
            InputSource is = new InputSource(isr);

            xmlreader.parse(is);
            ret = true;
        } catch (Exception e) {
            Log.e("WeatherView getWeatherFromFile", e.toString(), e);
        }
        return ret;
    }

    /**
     * Reads the wind-data file and hands its content to a WindHandler.
     *
     * @param file        the wind-data file to read from
     * @param weatherid   the city identifier
     * @param coordinateX the city's X coordinate
     * @param coordinateY the city's Y coordinate
     * @return true if the file was read and parsed correctly
     */
    private boolean getWindFromFile(File file, String weatherid, String coordinateX, String coordinateY) {
        boolean ret;
        try {
            StringBuffer sbWindinfo = new StringBuffer();
            InputStreamReader isr;
            isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
            BufferedReader in = new BufferedReader(isr);
            String text;
            while ((text = in.readLine()) != null) {
                sbWindinfo.append(text);
            }
            new WindHandler(sbWindinfo.toString(), weatherid, coordinateX, coordinateY);
            if (WindHandler.windflag) {
                ret = true;
            } else {
                ret = false;
                Log.e("WeatherView getWindFromFile", "an error occurd, please check the code");
            }
        } catch (Exception e) {
            ret = false;
            Log.e("WeatherView getWindFromFile", e.toString(), e);
        }
        return ret;
    }

    /**
     * Returns the Android resource ID of the icon referenced by the given file path.
     *
     * @param strFile   the path of the image file
     * @param strSuffix the suffix appended to the file's base name
     * @return the icon's Android resource ID, or 0 if none is found
     */
    private int getImageResourceIdFromFile(String strFile, String strSuffix) {
        int ImageResourceId = 0;
        if (strFile != null && !"".equals(strFile)) {
            String fileName = strFile.substring(strFile.lastIndexOf("/") + 1, strFile.lastIndexOf(".")) + strSuffix;
            // Access the R.drawable resource class directly.
            Class<R.drawable> res = R.drawable.class;
            // Read the field for the corresponding image name.
            Field field;
            try {
                field = res.getField(fileName);
                ImageResourceId = field.getInt(field.getName());
            } catch (Exception e) {
                ImageResourceId = 0;
            }
        }
        return ImageResourceId;
    }

    /**
     * Builds the display view holding the lunar date.
     *
     * @return a TextView for the lunar date
     */
    private TextView getCurrentLunarDateView() {
        tvCurrentLunarDate = new TextView(mContext);
        tvCurrentLunarDate.setId(CURRENT_LUNAR_DATE_ID);
        RelativeLayout.LayoutParams lunarDateLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (tvWeekSunday != null) {
            lunarDateLp.addRule(RelativeLayout.BELOW, tvWeekSunday.getId());
            lunarDateLp.addRule(RelativeLayout.ALIGN_RIGHT, tvCurrentTimeAm.getId());
        } else {
            lunarDateLp.addRule(RelativeLayout.ALIGN_RIGHT, 110); // the AM label, absent from a page without a clock
            lunarDateLp.topMargin = 48;
        }
        tvCurrentLunarDate.setLayoutParams(lunarDateLp);

        tvCurrentLunarDate.setTextSize(12);
        tvCurrentLunarDate.setTextColor(Color.parseColor("#8E8E8E"));
        SimpleDateFormat lunarDateSdf = new SimpleDateFormat("MM月dd日");
        Calendar lunarCal = LunarUtils.getLunarDate();
        lunarCal.set(Calendar.MONTH, lunarCal.get(Calendar.MONTH) - 1);
        tvCurrentLunarDate.setText("农历: " + lunarDateSdf.format(lunarCal.getTime()));
        return tvCurrentLunarDate;
    }

    /**
     * Runnable that swaps the displayed view: a position above -1 shows the
     * lifestyle-suggestion view, otherwise the weather view is shown, and the
     * container is rotated back into place.
     */
    private final class SwapViews implements Runnable {
        private final int mPosition;

        public SwapViews(int position) {
            mPosition = position;
        }

        @Override
        public void run() {
            final float centerX = swapLayout.getWidth() / 2.0f;
            final float centerY = swapLayout.getHeight() / 2.0f;
            Rotate3dAnimation rotation;

            if (mPosition > -1) {
                weatherLayout.setVisibility(View.INVISIBLE);
                lifeLayout.setVisibility(View.VISIBLE);
                lifeLayout.requestFocus();
                isSwap = false;
                rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            } else {
                lifeLayout.setVisibility(View.INVISIBLE);
                weatherLayout.setVisibility(View.VISIBLE);
                weatherLayout.requestFocus();

                rotation = new Rotate3dAnimation(-90, 0, centerX, centerY, 310.0f, false);
            }
            rotation.setDuration(400);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());
            swapLayout.startAnimation(rotation);
        }
    }

    /**
     * Listens for the end of the first half of the animation and then posts
     * the action that swaps the views.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        private final int mPosition;

        private DisplayNextView(int position) {
            mPosition = position;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            swapLayout.post(new SwapViews(mPosition));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

}
