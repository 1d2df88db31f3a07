package cn.jalvonex.weather.views;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;
import cn.jalvonex.weather.tools.Tools;
import java.io.File;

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
            weatherBean = Constants.weatherBeanMap.get(new StringBuilder(String.valueOf(cityBean.getCoordinateX())).append("_")
            		.append(cityBean.getCoordinateY()).toString());
        }
        if (weatherBean == null) {
            String fileNameWeather = new StringBuilder(String.valueOf(fileName)).append(",0.xml").toString();
            File fWeather = new File(new StringBuilder(String.valueOf(filePath)).append(fileNameWeather.toString())
                    .toString());
            if (fWeather.exists()) {
                if(getWeatherFromFile(fWeather, cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY())) {
                    weatherBean = Constants.weatherBeanMap.get(new StringBuilder(String.valueOf(cityBean.getCoordinateX())).append("_")
                            .append(cityBean.getCoordinateY()).toString());
                }
            }
        }
        return weatherBean;
    }
    
    public WindBean getWindBean(CityCoordinateBean cityBean, String fileName, String filePath,
            boolean isUpdate) {
        WindBean windBean = null;
        if (!isUpdate) {
        	windBean = Constants.windBeanMap.get(new StringBuilder(String.valueOf(cityBean.getCoordinateX())).append("_")
                    .append(cityBean.getCoordinateY()).toString());
        }
        if (windBean == null) {
            String windFileName = new StringBuilder(String.valueOf(fileName)).append(",1.txt").toString();
            File fWind = new File(new StringBuilder(String.valueOf(filePath)).append(windFileName.toString()).toString());
            if (fWind.exists()) {
                if(getWindFromFile(fWind, cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY())) {
                	windBean = Constants.windBeanMap.get(new StringBuilder(String.valueOf(cityBean.getCoordinateX())).append("_")
                            .append(cityBean.getCoordinateY()).toString());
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

}
