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

public class WeatherView extends RelativeLayout{
	private RelativeLayout weatherLayout; //第一部分布局
	private RelativeLayout lifeLayout; //生活指数布局
	private RelativeLayout swapLayout; //切换布局

	private WeatherBean weatherBean; //天气信息
	private WindBean windBean; //实时天气信息

	private String tempset="0"; //温度设置,默认为摄氏度（1：华氏度）
	private String weekset="0"; //周日至周六设置，默认为不显示（1：显示）
	private String hourset="0"; //12|24小时设置，默认为12小时（0：12小时 1：24小时）
	private CityCoordinateBean cityBean; //城市信息
	private String weatheridall;
	private Tools tls=new Tools();

	private TextView tvUpdateTime;	//更新时间
	private TextView tvCityName;	//城市名称
	private TextView tvCurrentTemp;	//当前气温
	private TextView tvCurrentLunarDate;	//当前农历日期
	private TextView tvCurrentTime;	//当前时间
	private TextView tvCurrentTimeAm; //上午
	private TextView tvCurrentTimePm; //下午
	private TextView tvWeekSaturday;
	private TextView tvWeekFriday;
	private TextView tvWeekThursday;
	private TextView tvWeekWednesday;
	private TextView tvWeekTuesday;
	private TextView tvWeekMonday;
	private TextView tvWeekSunday;
	private TextView tvCondition;	//当前天气情况
	private TextView tvWind;	//当前风况
	private TextView tvHumidity;	//当前湿度
	private TextView tvTrailText;	//尾号限行
	private TextView tvTrailNumber1;	//限行尾号
	private TextView tvTrailNumber2;	//限行尾号
	private ImageView ivCurrentIcon;	//当前天气图标

	private TextView tvDay1Date;	//第一天日期
	private TextView tvDay1FutureCondition;	//第一天未来天气
	private TextView tvDay1TempL;	//第一天最低温度
	private TextView tvDay1TempH;	//第一天最高温度
	private ImageView ivDay1SmallIcon;	//第一天小图标
	private TextView tvDay2Date;	//第二天日期
	private TextView tvDay2FutureCondition;	//第二天未来天气
	private TextView tvDay2TempL;	//第二天最低温度
	private TextView tvDay2TempH;	//第二天最高温度
	private ImageView ivDay2SmallIcon;	//第二天小图标
	private TextView tvDay3Date;	//第三天日期
	private TextView tvDay3FutureCondition;	//第三天未来天气
	private TextView tvDay3TempL;	//第三天最低温度
	private TextView tvDay3TempH;	//第三天最高温度
	private ImageView ivDay3SmallIcon;	//第三天小图标
	private TextView tvDay4Date;	//第四天日期
	private TextView tvDay4FutureCondition;	//第四天未来天气
	private TextView tvDay4TempL;	//第四天最低温度
	private TextView tvDay4TempH;	//第四天最高温度
	private ImageView ivDay4SmallIcon;	//第四天小图标
	private Context mContext;
	private RelativeLayout mainLayout;
	private String tcl1="";
	private String tcl2="";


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
				SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm");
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
						c.setTime(new Date());
						week=c.get(Calendar.DAY_OF_WEEK);
						timeview=sdf1.format(c.getTime());
					}else{
						timeview=sdf1.format(new Date());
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
					if(tsnow<=12){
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
					if(tsnow>12){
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
				weatherLayout.addView(getCurrrentLanuhDateView());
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
					if(week==1){
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);
					//农历
					weatherLayout.addView(getCurrrentLanuhDateView());
					//星期一
					tvWeekMonday=new TextView(this.mContext);
					tvWeekMonday.setId(113);
					LayoutParams tvWeekMondayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekMondayParams.leftMargin=310;
					tvWeekMondayParams.topMargin=46;
					tvWeekMonday.setLayoutParams(tvWeekMondayParams);
					tvWeekMonday.setTextSize((float)14.0);
					tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==2){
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
					if(week==3){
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
					if(week==4){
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
					if(week==5){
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
					if(week==6){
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
					if(week==7){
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
				SimpleDateFormat sdf1=new SimpleDateFormat("HH:mm");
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
						c.setTime(new Date());
						week=c.get(Calendar.DAY_OF_WEEK);
						timeview=sdf1.format(c.getTime());
					}else{
						timeview=sdf1.format(new Date());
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
					if(tsnow<=12){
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
					if(tsnow>12){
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
				weatherLayout.addView(getCurrrentLanuhDateView());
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
					if(week==1){
						tvWeekSunday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSunday.setText("日");
					weatherLayout.addView(tvWeekSunday);
					//农历
					weatherLayout.addView(getCurrrentLanuhDateView());
					//星期一
					tvWeekMonday=new TextView(this.mContext);
					tvWeekMonday.setId(113);
					LayoutParams tvWeekMondayParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					tvWeekMondayParams.leftMargin=310;
					tvWeekMondayParams.topMargin=46;
					tvWeekMonday.setLayoutParams(tvWeekMondayParams);
					tvWeekMonday.setTextSize((float)14.0);
					tvWeekMonday.setTextColor(Color.parseColor("#8E8E8E"));
					if(week==2){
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
					if(week==3){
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
					if(week==4){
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
					if(week==5){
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
					if(week==6){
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
					if(week==7){
						tvWeekSaturday.setTextColor(Color.parseColor("#FED402"));
					}
					tvWeekSaturday.setText("六");
					weatherLayout.addView(tvWeekSaturday);
				}
			}

			//尾号限行
			if(weatherBean!=null){
				if(!weatherBean.getTlHm().isEmpty()&&week>=2){
					int tcwe=week-1;
					HashMap<String,String> hms=weatherBean.getTlHm();
					if(hms.size()>0){
						String[] tclteam=hms.get(String.valueOf(tcwe)).split(",");
						tcl1=tclteam[0];
						tcl2=tclteam[1];
					}
					//尾号限行文本
					tvTrailText=new TextView(this.mContext);
					tvTrailText.setId(119);
					LayoutParams trailTextLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
					if (tvCurrentLunarDate==null) {
						tvCurrentLunarDate=getCurrrentLanuhDateView();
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
					trailNumberLayoutParams1.addRule(RelativeLayout.LEFT_OF, tvTrailNumber2.getId());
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
}
