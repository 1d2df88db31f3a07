package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;
import cn.jalvonex.weather.tools.Tools;
import cn.jalvonex.weather.utils.LunarUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WeatherView extends RelativeLayout {

    private Tools tls = new Tools();
    private String tempset = "0";
    private String weekset = "0";
    private String hourset = "0";
    private Context mContext;
    private CityCoordinateBean cityBean;

    private RelativeLayout swapLayout;

    private ImageView ivCurrentIcon;
    private TextView tvCurrentTemp;
    private TextView tvCondition;

    private TextView tvHumidity;
    private TextView tvWind;
    private TextView tvUpdateTime;
    private TextView tvCurrentLunarDate;

    private TextView tvDay1Date;
    private TextView tvDay1FutureCondition;
    private TextView tvDay1TempH;
    private TextView tvDay1TempL;
    private ImageView ivDay1SmallIcon;

    private TextView tvDay2Date;
    private TextView tvDay2FutureCondition;
    private TextView tvDay2TempH;
    private TextView tvDay2TempL;
    private ImageView ivDay2SmallIcon;

    private TextView tvDay3Date;
    private TextView tvDay3FutureCondition;
    private TextView tvDay3TempH;
    private TextView tvDay3TempL;
    private ImageView ivDay3SmallIcon;

    private TextView tvDay4Date;
    private TextView tvDay4FutureCondition;
    private TextView tvDay4TempH;
    private TextView tvDay4TempL;
    private ImageView ivDay4SmallIcon;

    private WeatherBean weatherBean;
    private WindBean windBean;

    private String weatheridall;

    private int life_icon_topmargin = 0;
    private int life_icon_leftmargin = 0;
    private int life_text_leftmargin = 0;
    private int life_text_topmargin = 0;
    private int life_star_baseleft = 0;
    private int life_star_leftmargin = 0;
    private int life_star_topmargin = 0;
    private int life_value_leftmarign = 0;
    private int life_row_hight = 0;
    private int life_textsize = 0;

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

            SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日");
            Calendar currentLunarDate = LunarUtils.getLunarDate();
            currentLunarDate.set(Calendar.MONTH,
                    currentLunarDate.get(Calendar.MONTH) - 1);

            this.tvCurrentLunarDate = getCurrrentLanuhDateView();
            this.tvCurrentLunarDate.setText("农历:"
                    + sdf1.format(currentLunarDate.getTime()));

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

    private final class DisplayNextView implements Animation.AnimationListener {
        private final int mPosition;

        private DisplayNextView(int position) {
            mPosition = position;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            swapLayout.post(new SwapViews(mPosition));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }
}
