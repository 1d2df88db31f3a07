/*
 * Shows one swipeable weather page per saved city, with a row of page dots and an ad strip, and
 * keeps each page's clock current. onCreate first builds at most three WeatherView pages. 500 ms
 * later it rebuilds the full set and starts a background thread that every 500 ms sends message 1
 * (clock refresh) to the UI-thread handler, and sends message 3 (data refresh) whenever the shared
 * refresh flag is set. City lists, settings and cached weather live in static fields of Constants
 * that other screens change; onResume reads the flags those screens leave to rebuild pages and
 * dots. On confirmed exit, the first city's weather is taken from memory or parsed from files in
 * the app's files directory and stored in the default SharedPreferences.
 */
package cn.jalvonex.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;
import cn.jalvonex.weather.tools.Tools;
import cn.jalvonex.weather.views.PageScrollView;
import cn.jalvonex.weather.views.WeatherView;
import cn.jalvonex.weather.xmlhandler.WeatherHandler;
import cn.jalvonex.weather.xmlhandler.WindHandler;

import com.jallatix.android.ad.JallaTixView;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.SystemEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MainActivity extends Activity {   

	/**
	 * Replaced whenever the page array changes and handed to the scroll view through setAdapter,
	 * together with a page width chosen from the screen width.
	 */
	private MyImgAdapter adapter;
	private RelativeLayout mainLayout;
	private RelativeLayout addcity;
	private RelativeLayout setting;   
	private PageScrollView scrollView;  
	private Tools tls = new Tools();
	private TableLayout cityCountlayout;
	private TableRow tableRow;
	private DisplayMetrics displayMetrics;	
	/**
	 * One page per city, where page i is built from Constants.cityList entry i. The array is
	 * replaced as a whole, never resized, so the adapter and scroll view must be given the new
	 * array each time.
	 */
	WeatherView[] weatherViews;
	/** Keeps the timer thread started in onCreate running; onDestroy clears it. */
	private volatile boolean timerRun = true;
	//广告平台
	private static JallaTixView adver = null;
	
	/**
	 * Twenty page-dot images at ten fixed slots: the c set marks the current city and the o set
	 * marks the other cities. initCityCount makes them visible and initCityPage hides them all.
	 */
	private ImageView ivp1c;
	private ImageView ivp2c;
	private ImageView ivp3c;
	private ImageView ivp4c;
	private ImageView ivp5c;
	private ImageView ivp6c;
	private ImageView ivp7c;
	private ImageView ivp8c;
	private ImageView ivp9c;
	private ImageView ivp10c;
	private ImageView ivp1o;
	private ImageView ivp2o;
	private ImageView ivp3o;
	private ImageView ivp4o;
	private ImageView ivp5o;
	private ImageView ivp6o;
	private ImageView ivp7o;
	private ImageView ivp8o;
	private ImageView ivp9o;
	private ImageView ivp10o;	

	/**
	 * Created on the main thread while the activity is constructed, so messages from the timer
	 * thread run here on the UI thread, where views may be touched. Message 1 redraws clocks, 2
	 * fills the last page slot, and 3 reloads every page's data.
	 */
	private Handler handler = new Handler() {		
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 1://时间轴显示
					// 根据比较时间来更新天气信息
					Constants.isDeleteFlag  = false;
					// Nothing is redrawn while a swipe is in progress or when no city exists; the
					// neighbouring pages are reset before their clocks are drawn.
					if (!Constants.isScroll && Constants.cityList.size()>0) {
						MainActivity.this.renewWeatherView(Constants.currentCityIndex);
						
						SettingBean settingBean = Constants.settingBeanMap.get("setting");
			
						// Only pages that exist and have a city are visited, because cityNum is
						// the smaller of the two counts: 3 pages and 5 cities gives 3.
						int cityNum = 0;
						if (weatherViews.length <= Constants.cityList.size()) {
							cityNum = weatherViews.length;
						} else if (weatherViews.length > Constants.cityList.size()) {
							cityNum = Constants.cityList.size();
						}
						for (int i = 0; i < cityNum; i++) {
							
							// Only pages whose isSwap is true get their clock redrawn, using their
							// child view with id 100; renewWeatherView sets the flag on the
							// current page's neighbours.
							if (weatherViews[i].isSwap) {									
								CityCoordinateBean cityBean = Constants.cityList.get(i);
								RelativeLayout weatherLayout = (RelativeLayout) weatherViews[i].findViewById(100);								
								showTime(weatherLayout, cityBean, settingBean);
							}
						}							
					}
					// Restored only after the loop, so isDeleteFlag is false exactly while this
					// refresh runs.
					Constants.isDeleteFlag = true;
					break;
				case 2:// 添加天气View
					 // Fills the last slot from the city at the same index, so the array must
					 // already have room for it and the city must already be in cityList;
					 // isAddCity2 is cleared once done.
					 weatherViews[weatherViews.length - 1] = new
					 WeatherView(MainActivity.this, Constants.cityList.get(weatherViews.length - 1), 
							 Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
					 adapter = new MyImgAdapter(MainActivity.this, weatherViews);
					 Constants.isAddCity2 = false;
					break;
				case 3:// 刷新天气View
					// Reloads each page from the city at the same index, which requires cityList
					// to hold at least as many entries as there are pages; each page gets the
					// first setting bean, or null if there is none.
					for (int i = 0; i < weatherViews.length; i++) {
						weatherViews[i].updateData(Constants.cityList.get(i),
								Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
					}
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	};	

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title bar is removed before setContentView, the only point at which
        // requestWindowFeature is accepted.
        super.onCreate(savedInstanceState); 
                
		//隐藏Title 
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		
        setContentView(R.layout.main);

		// initial city page menu
		ivp1c = (ImageView) findViewById(R.id.page1c);
		ivp2c = (ImageView) findViewById(R.id.page2c);
		ivp3c = (ImageView) findViewById(R.id.page3c);
		ivp4c = (ImageView) findViewById(R.id.page4c);
		ivp5c = (ImageView) findViewById(R.id.page5c);
		ivp6c = (ImageView) findViewById(R.id.page6c);
		ivp7c = (ImageView) findViewById(R.id.page7c);
		ivp8c = (ImageView) findViewById(R.id.page8c);
		ivp9c = (ImageView) findViewById(R.id.page9c);
		ivp10c = (ImageView) findViewById(R.id.page10c);
		
		ivp1o = (ImageView) findViewById(R.id.page1o);
		ivp2o = (ImageView) findViewById(R.id.page2o);
		ivp3o = (ImageView) findViewById(R.id.page3o);
		ivp4o = (ImageView) findViewById(R.id.page4o);
		ivp5o = (ImageView) findViewById(R.id.page5o);
		ivp6o = (ImageView) findViewById(R.id.page6o);
		ivp7o = (ImageView) findViewById(R.id.page7o);
		ivp8o = (ImageView) findViewById(R.id.page8o);
		ivp9o = (ImageView) findViewById(R.id.page9o);
		ivp10o = (ImageView) findViewById(R.id.page10o);		
		
		mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
		RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
        //获得屏幕参数：主要是分辨率，像素等。
        displayMetrics = this.getResources().getDisplayMetrics();


        // Builds at most three pages; the delayed task further down replaces them with one page
        // per city.
        initCityWeatherView();
        
        //创建适配器
        adapter = new MyImgAdapter(this, weatherViews);
        //创建页面滚动控件
    
        scrollView = new PageScrollView(this, this);
        // The ids 10 and 20 matter because the dot table is placed BELOW the scroll view by id, so
        // setId must run before getId is read.
        scrollView.setId(10);

    	RelativeLayout.LayoutParams params = 
    		new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    	params.addRule(RelativeLayout.BELOW, titleLayout.getId());
    	params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Screen width picks both the top margin and the page width passed to setAdapter. Above
        // 480 px gives 45 and 600, 321 to 480 px gives 15 and 480, and 320 px or less gives 10 and
        // 320. A 720 px wide screen, for example, uses 600.
        if (displayMetrics.widthPixels > 480) {
        	params.topMargin = 45;        	 
        	scrollView.setAdapter(adapter, 600);
        }else if(displayMetrics.widthPixels >320 && displayMetrics.widthPixels <= 480){
        	params.topMargin = 15;        	 
        	scrollView.setAdapter(adapter, 480);
        }else if(displayMetrics.widthPixels <= 320){
        	params.topMargin = 10;
        	scrollView.setAdapter(adapter, 320);
        }
        
        scrollView.setLayoutParams(params);
        mainLayout.addView(scrollView);
        // 创建城市页码TableLayout容器
        cityCountlayout = new TableLayout(this);
		cityCountlayout.setId(20);
		

		params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, scrollView.getId());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Both width branches give the same 10 px margin.
        if (displayMetrics.widthPixels > 320) {        	
        	params.topMargin = 10;
        }else if(displayMetrics.widthPixels <= 320){
        	params.topMargin = 10;
        }		
		cityCountlayout.setLayoutParams(params);
		// 添加到mainlayout中
		mainLayout.addView(cityCountlayout);
		
        //广告
        advertise();
        
		// The row is created empty here and handed to the scroll view through setTr; onResume
		// clears its children before the dots are redrawn.
		tableRow = new TableRow(this);
		tableRow.setId(200);
	
		TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		tableRow.setLayoutParams(rowParams);


		// 添加TableRow到TableLayout
		cityCountlayout.addView(tableRow);
		
	    //设置scrollView 属性
        
        scrollView.setTr(tableRow);
        scrollView.setWeatherViews(weatherViews);
        
        // The listener only clears isScroll, which lets the next message 1 redraw clocks again.
        scrollView.setOnPageChangeListener(new PageScrollView.OnPageChangeListener() {
			public void onPageChange(int currentIndex,int prevIndex) {
				
				Constants.isScroll = false;//停止滚动
			}
		});

        // When no city is saved, the user is offered the add-city screen; the negative button just
        // closes the dialog.
        if(weatherViews.length<=0){
        	new AlertDialog.Builder(this)
			.setTitle("提示")
			.setMessage("您还没有添加城市。\n现在就去添加城市？")
			.setNegativeButton("稍后再说",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
						}
					}).setPositiveButton("现在就去",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							Intent it = new Intent(MainActivity.this,CityAddActivity.class);
							startActivity(it);
						}
					}).show();
        }

		// Opens the add screen unless ten cities already exist (see cityAdd).
		addcity = (RelativeLayout) findViewById(R.id.editcity_layout);
		addcity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				cityAdd();
			}
		});

		// 城市页码添加
		initCityCount(tableRow, 0);
		
        setting = (RelativeLayout) findViewById(R.id.setting_button);
        setting.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				weatherSettings();
			}
		});
        // 500 ms after creation the page array is rebuilt with one page per city, replacing the
        // three or fewer pages from initCityWeatherView. The scroll view is then emptied and
        // re-attached to the adapter, using the same width rule as above.
        new Handler().postDelayed(new Runnable() {
			public void run() {
				weatherViews = new WeatherView[Constants.cityList.size()];
				
				// At most ten pages are filled, matching the ten-city limit that cityAdd enforces.
				for(int i = 0; i < Constants.cityList.size() && i < 10; i++){
			 		weatherViews[i] = new WeatherView(MainActivity.this, Constants.cityList.get(i), 
			 				Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
				}

				adapter.setWeatherViews(weatherViews);
				adapter.notifyDataSetChanged();	
				scrollView.setWeatherViews(weatherViews);
				scrollView.removeAllViews();
			    if (displayMetrics.widthPixels > 480) {        	 
			    	scrollView.setAdapter(adapter, 600);
			    }else if(displayMetrics.widthPixels >320 && displayMetrics.widthPixels <= 480){        	 
			    	scrollView.setAdapter(adapter, 480);
			    }else if(displayMetrics.widthPixels <= 320){
			    	scrollView.setAdapter(adapter, 320);
			    }
			}
		}, 500);
        // The timer thread never touches views; it only posts messages. The inner loop sleeps 500
        // ms and asks for a clock refresh. Each time isRefreshEndflag is set, it clears the flag
        // first and then requests one full data refresh, so the same refresh is not requested
        // twice. Any exception ends the inner loop and the outer loop restarts it, so the timer
        // keeps running until onDestroy.
        new Thread() {
			public void run() {
				// 出错后继续循环
				while (timerRun) {
					try {				
						while (timerRun) {
							sleep(500);
							// 触发临界点消息
							sendMsg(1);
							if(Constants.isRefreshEndflag){
								Constants.isRefreshEndflag = false;
								sendMsg(3);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}.start();
    }
    
    /**
     * 广告平台
     */
    public void advertise() {
		// 取得广告容器
		LinearLayout ad_container = (LinearLayout) findViewById(R.id.ads01);
		// The ad view is created only when the layout has the ad container; otherwise the static
		// adver keeps its earlier value, and onPause and onResume skip it when it is null.
		if (ad_container != null) {
			// 实例化MobiSage,注意这里使用的参数this为Activity的上下文，必填
			adver = new JallaTixView(this);

			// 设置ID
			adver.setId(500);

			ad_container.addView(adver);
			// 用程序名称注册当前app启动
			JallaTixTrack.getInstance().trackSystemEvent(SystemEvent.AppLaunchingEvent,getString(R.string.app_name));
		}
	}    
    
    @Override
    public void onStop(){  
    	super.onStop(); 
    }

	
	/**
	 * 触发临界点消息
	 * @param flag
	 */
	public void sendMsg(int flag){
		// Each call allocates a fresh Message whose what field carries the command code read by
		// the handler's switch.
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}
    
	/**
	 * 初始化每个市的天气View
	 */
	private void initCityWeatherView() {

		// Sizes the array to the city count capped at three: 0, 1, 2, or 3 for three or more
		// cities. Five cities, for example, give pages for cities 0 to 2.
		if (Constants.cityList.size() == 1) {
			weatherViews = new WeatherView[1];
			weatherViews[0] = new WeatherView(this, Constants.cityList.get(0), 
					Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
		} else if (Constants.cityList.size() == 2) {
			weatherViews = new WeatherView[2];

			for (int i = 0; i < Constants.cityList.size(); i++) {
		 		weatherViews[i] = new WeatherView(this, Constants.cityList.get(i), 
		 				Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
			}

		} else if (Constants.cityList.size() >= 3) {
			weatherViews = new WeatherView[3];

			for (int i = 0; i < 3; i++) {
		 		weatherViews[i] = new WeatherView(this, Constants.cityList.get(i), 
		 				Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);				
			}
		} else {
			weatherViews = new WeatherView[0];
		}

	}

	/**
	 * 添加城市页码
	 */
	private void initCityCount(TableRow tableRow, int currentIndex) {

		// Centres the dots among the ten slots: f is the first slot used, from 5 for one or two
		// cities down to 1 for nine or ten, and city j goes to slot f+j. Four cities give f=4 and
		// slots 4 to 7; with currentIndex 1 the current dot is ivp5c, while ivp4o, ivp6o and ivp7o
		// show. Dots are only made visible here, never hidden, so callers that redraw call
		// initCityPage first.
		int cnum = Constants.cityList.size();
		int f = 0;

		if (cnum == 1 || cnum == 2) {
			f = 5;//1,2
		} else if (cnum == 3 || cnum == 4) {
			f = 4;//1,2,3,4
		} else if (cnum == 5 || cnum == 6) {
			f = 3;
		} else if (cnum == 7 || cnum == 8) {
			f = 2;
		} else if (cnum == 9 || cnum == 10) {
			f = 1;
		}
		
		// With zero cities the loop does not run. Above ten cities f stays 0, and the first city
		// maps to slot 0, which has no dot.
		for (int j = 0; j < Constants.cityList.size(); j++) {
			int i = f+j;
			if (i == 1) {
				if (currentIndex == j) {
					ivp1c.setVisibility(View.VISIBLE);
				} else {
					ivp1o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 2) {
				if (currentIndex == j) {
					ivp2c.setVisibility(View.VISIBLE);
				} else {
					ivp2o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 3) {
				if (currentIndex == j) {
					ivp3c.setVisibility(View.VISIBLE);
				} else {
					ivp3o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 4) {
				if (currentIndex == j) {
					ivp4c.setVisibility(View.VISIBLE);
				} else {
					ivp4o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 5) {
				if (currentIndex == j) {
					ivp5c.setVisibility(View.VISIBLE);
				} else {
					ivp5o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 6) {
				if (currentIndex == j) {
					ivp6c.setVisibility(View.VISIBLE);
				} else {
					ivp6o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 7) {
				if (currentIndex == j) {
					ivp7c.setVisibility(View.VISIBLE);
				} else {
					ivp7o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 8) {
				if (currentIndex == j) {
					ivp8c.setVisibility(View.VISIBLE);
				} else {
					ivp8o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 9) {
				if (currentIndex == j) {
					ivp9c.setVisibility(View.VISIBLE);
				} else {
					ivp9o.setVisibility(View.VISIBLE);
				}
			}
			if (i == 10) {
				if (currentIndex == j) {
					ivp10c.setVisibility(View.VISIBLE);
				} else {
					ivp10o.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 更新天气界面数据
	 * 
	 * @param currentCityIndex
	 */
	private void renewWeatherView(int currentCityIndex) {
		// Resets the two pages beside the current one to their weather panel (id 100) when their
		// life panel (id 300) is showing, and marks them isSwap so the clock refresh includes
		// them. The current page is not touched. The left neighbour needs an index of at least 1
		// inside the array, and the right neighbour needs a page after the current one; with three
		// pages and index 2, only page 1 changes.
		if (currentCityIndex > 0
				&& currentCityIndex < weatherViews.length) {

			// 判断某市天气view是否已更新

			RelativeLayout lifeLayout = (RelativeLayout) weatherViews[currentCityIndex - 1]
					.findViewById(300);
			RelativeLayout weatherLayout = (RelativeLayout) weatherViews[currentCityIndex - 1]
					.findViewById(100);

			if (lifeLayout.getVisibility() == View.VISIBLE) {
				lifeLayout.setVisibility(View.INVISIBLE);
				weatherLayout.setVisibility(View.VISIBLE);
			}
			weatherViews[currentCityIndex - 1].isSwap = true;
		}

		if (currentCityIndex < weatherViews.length - 1) {
				// 判断某市天气view是否已更新

				RelativeLayout lifeLayout = (RelativeLayout) weatherViews[currentCityIndex + 1]
						.findViewById(300);
				RelativeLayout weatherLayout = (RelativeLayout) weatherViews[currentCityIndex + 1]
						.findViewById(100);

				if (lifeLayout.getVisibility() == View.VISIBLE) {
					lifeLayout.setVisibility(View.INVISIBLE);
					weatherLayout.setVisibility(View.VISIBLE);
				}
				weatherViews[currentCityIndex + 1].isSwap = true;
		}

	}
	
	@Override
	public void onBackPressed() {
		// Exit asks for confirmation. On yes, the preference snapshot is saved first, then the
		// home screen is brought forward and this activity finishes.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage("确定要退出程序么？")
				.setNegativeButton("取消",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
							}
						}).setPositiveButton("确定",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
		            			// 回到后台并保存天气信息
		            			saveCityWeatherInfo();

		            			// Starting the launcher as a new task puts the home screen in
		            			// front before finish runs.
		            			Intent startMain = new Intent(Intent.ACTION_MAIN);
		            			startMain.addCategory(Intent.CATEGORY_HOME);
		            			startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            			MainActivity.this.startActivity(startMain);
		            			MainActivity.this.finish();
							}
						}).show();		
	}
    
	/**
	 * The terminating event is tracked after super.onDestroy, once per destroy of this activity.
	 */
	public void onDestroy() {
		Log.i("MainActivity onDestroy", "程序退出了.....");
		super.onDestroy();
		timerRun = false;
		// 程序退出时记录退出事件
		JallaTixTrack.getInstance().trackSystemEvent(SystemEvent.AppTeminatingEvent,getString(R.string.app_name));
	}
	
	/**
	 * 保存widget天气信息
	 */
    private void saveCityWeatherInfo(){
        // Writes a snapshot of the first saved city into the default SharedPreferences: cityName
        // (cut by tools.subString to 8), nowTimes, currentTemp, hourSet, weatherId, tempLow,
        // tempHigh, condition, conditionIcon and currentCity. Every text key is always written, as
        // an empty string when data is missing, so no value from an earlier city survives.
        SharedPreferences appSetting = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        SharedPreferences.Editor editor = appSetting.edit();
		
		Tools tools = new Tools();

		WeatherBean weatherBean = null;
		WindBean windBean = null;
		CityCoordinateBean cityBean = null;
		String weatherId = "";
		if(Constants.cityList.size()>0){
			cityBean = Constants.cityList.get(0);
		}
		if (cityBean != null) {
			weatherId = cityBean.getWeatherid();		
			// Each bean comes from memory first and falls back to parsing its cached file; either
			// may still be null.
			weatherBean = initWeatherBean(MainActivity.this, cityBean);
			windBean = initWindBean(MainActivity.this, cityBean);
			
			editor.putString("cityName",tools.subString(cityBean.getCityName(),8));
			editor.putString("nowTimes",String.valueOf(cityBean.getFornowtimes()));
		}else{
			editor.putString("cityName","");
			editor.putString("nowTimes","");
		}

		SettingBean settingBean = Constants.settingBeanMap.get("setting");
		// Without a stored setting, the defaults are hours "0" (12-hour, per the comment below)
		// and temperature "0" (Celsius).
		if (settingBean == null) {
			settingBean = new SettingBean();
			settingBean.setHours("0");
			settingBean.setTemperature("0");
			settingBean.setWeek("1");
		}
		
		// 温度单位：wTemp单位是摄氏温度,TempC单位是摄氏温度,TempF单位是华氏温度
		if ("1".equals(settingBean.getTemperature())) {
			// The wind bean's wTemp is preferred over the weather bean. In Fahrenheit mode it is
			// converted with CchangeF(1, …), while the weather bean supplies its own TempF.
			if (windBean != null) {
				editor.putString("currentTemp",tools.CchangeF(1, windBean.getwTemp()));
			} else if (weatherBean != null) {
				editor.putString("currentTemp",weatherBean.getTempF());
			}else{
				editor.putString("currentTemp","");
			}
		} else {
			if (windBean != null) {
				editor.putString("currentTemp",windBean.getwTemp());
			} else if (weatherBean != null) {
				editor.putString("currentTemp",weatherBean.getTempC());
			}else{
				editor.putString("currentTemp","");
			}
		}
		// 时间显示形式 0为12小时，1为24小时
		editor.putString("hourSet",settingBean.getHours());
		
		editor.putString("weatherId",weatherId);
		
		// Low and high come from the first forecast entry, so a non-null weather bean must carry
		// at least one forecast, or get(0) throws.
		if (weatherBean != null) {					
			// 最低、最高温度
			if ("1".equals(settingBean.getTemperature())) {
				editor.putString("tempLow",tools.CchangeF(1, weatherBean.getForecastWeatherBeanList().get(0).getLow()));
				editor.putString("tempHigh",tools.CchangeF(1, weatherBean
						.getForecastWeatherBeanList().get(0).getHigh()));
			} else {
				editor.putString("tempLow",weatherBean.getForecastWeatherBeanList().get(0).getLow());
				editor.putString("tempHigh",weatherBean.getForecastWeatherBeanList().get(0).getHigh());
			}
			
			// Current condition and icon fall back to the first forecast's values when they are
			// empty or null.
			if (!"".equals(weatherBean.getCondition()) && weatherBean.getCondition() != null)
				editor.putString("condition",weatherBean.getCondition());
			else
				editor.putString("condition",weatherBean.getForecastWeatherBeanList().get(0).getCondition());
			
			if (!"".equals(weatherBean.getIcon()) && weatherBean.getIcon() != null)
				editor.putString("conditionIcon",weatherBean.getIcon());
			else
				editor.putString("conditionIcon",weatherBean.getForecastWeatherBeanList().get(0).getIcon());

		} else {
			editor.putString("tempLow","");
			editor.putString("tempHigh","");
			editor.putString("condition","");
			editor.putString("conditionIcon","");
		}
		
		// currentCity is stored as an int, unlike the other keys.
		editor.putInt("currentCity",Constants.currentCityNum);
		
		// commit writes synchronously, so the values are stored before the activity finishes.
		editor.commit();
	}
    
	// Menu: menu.add(groupId,itemId,order,title); groupId:组标识：整数或常数,
	// itemId:子菜单项标识：整数或常数；order：分组排序号；title：菜单项标题。
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 to 3 are the values switched on in onOptionsItemSelected; the order values
		// keep the same sequence, so getItem(n) below is item id n.
		menu.add(0, 0, 0, "管理城市");//第一组，子菜单项标识，排序号，标题
		menu.add(0, 1, 1, "添加城市");
		menu.add(0, 2, 2, "程序设置");
		menu.add(0, 3, 3, "关于我们");

		menu.getItem(0).setIcon(R.drawable.menu_del);
		menu.getItem(1).setIcon(R.drawable.menu_add);
		menu.getItem(2).setIcon(R.drawable.setting);
		menu.getItem(3).setIcon(R.drawable.about);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The super call's result is ignored, and every item, known or not, is reported as
		// handled.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 3:
			openAboutDialog();
			break;
		case 1:
			cityAdd();
			break;
		case 2:
			weatherSettings();
			break;
			
		case 0:
			cityManager();
			break;
		}

		return true;
	}

	private void cityManager(){
		Intent it = new Intent(this,CityManageActivity.class);				
		startActivity(it);
	}
	
	private void cityAdd() {
		// Exactly ten cities is the limit: the managed dialog CITY_LIMIT_DIALOG is shown instead
		// of the add screen.
		if (Constants.cityList.size() == 10)
			showDialog(CITY_LIMIT_DIALOG);
		else {
			Intent it = new Intent(this,CityAddActivity.class);
			startActivity(it);
		}
	}

	private void weatherSettings() {
		Intent it = new Intent(this,SettingsActivity.class);
		startActivity(it);
	}

	private void openAboutDialog() {
		Intent it = new Intent(this,AboutActivity.class);
		startActivity(it);
	}
    
	@Override
	public void onPause() { 
		super.onPause();  
		// adver is static and may be null when the layout had no ad container; requests stop while
		// paused and restart in onResume.
		if (adver != null) {
			adver.stopRequest();
		}

	}  
   
	@Override
	public void onResume(){
		super.onResume();
		if (adver != null) {
			adver.startRequest();
		}		

		// The three flags are left by the add, settings and manage screens. If any is set, pages
		// are rebuilt for the current city list, the scroll view is re-attached, and every dot is
		// hidden so the delayed step can draw them again.
		if(Constants.isAddCity || Constants.isSettingCity || Constants.isManagerCity){
			weatherViews = new WeatherView[Constants.cityList.size()];
			
			for(int i = 0; i < Constants.cityList.size() && i < 10; i++){
		 		weatherViews[i] = new WeatherView(MainActivity.this, Constants.cityList.get(i), 
		 				Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
			}
			adapter.setWeatherViews(weatherViews);
			adapter.notifyDataSetChanged();		
			scrollView.setWeatherViews(weatherViews);
			scrollView.removeAllViews();

		    if (displayMetrics.widthPixels > 480) {        	 
		    	scrollView.setAdapter(adapter, 600);
		    }else if(displayMetrics.widthPixels >320 && displayMetrics.widthPixels <= 480){        	 
		    	scrollView.setAdapter(adapter, 480);
		    }else if(displayMetrics.widthPixels <= 320){
		    	scrollView.setAdapter(adapter, 320);
		    }
	    	tableRow.removeAllViews();
	    	initCityPage();	    			

		}
   
		// Runs 500 ms later and handles and clears only the first set flag. Add moves to the last
		// city, settings moves to Constants.currentCityNum, and manage redraws the dots with the
		// first city current. Any other flag still set waits for the next onResume.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if(Constants.isAddCity){
					if(scrollView != null){
						scrollView.setPageIndex(Constants.cityList.size()-1);
						initCityCount(tableRow, Constants.cityList.size() - 1);
						Constants.isAddCity = false;
					}
				}else if(Constants.isSettingCity){
					if(scrollView != null){
						scrollView	.setPageIndex(Constants.currentCityNum);
						initCityCount(tableRow, Constants.currentCityNum);
						Constants.isSettingCity = false;
					}
				}else if(Constants.isManagerCity){

					// On screens wider than 480 px, when isDelFlag is false, the pages are built
					// once more and the dot row is emptied before the dots are drawn.
					if (displayMetrics.widthPixels > 480) {
						if(!Constants.isDelFlag){
						 	weatherViews = new WeatherView[Constants.cityList.size()];
						 	
						 	for(int i = 0; i < Constants.cityList.size() && i < 10; i++){
						 		weatherViews[i] = new WeatherView(MainActivity.this, Constants.cityList.get(i), 
						 				Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
							}
									
							adapter.setWeatherViews(weatherViews);
							adapter.notifyDataSetChanged();	
							scrollView.setWeatherViews(weatherViews);
							scrollView.removeAllViews();
							
							// 重叠页初始化
        if (displayMetrics.widthPixels > 480) {        	 
        	scrollView.setAdapter(adapter, 600);
        }else if(displayMetrics.widthPixels >320 && displayMetrics.widthPixels <= 480){        	 
        	scrollView.setAdapter(adapter, 480);
        }else if(displayMetrics.widthPixels <= 320){
        	scrollView.setAdapter(adapter, 320);
        }
	 
							tableRow.removeAllViews();
						}
					}
												
					initCityCount(tableRow, 0);
					Constants.isManagerCity = false;
				}
			}
		}, 500);
	}
	
	/**
	 * Hides every dot in both sets; initCityCount then shows only those for the current city
	 * count.
	 */
	public void initCityPage(){
		ivp1c.setVisibility(View.INVISIBLE);
		ivp2c.setVisibility(View.INVISIBLE);
		ivp3c.setVisibility(View.INVISIBLE);
		ivp4c.setVisibility(View.INVISIBLE);
		ivp5c.setVisibility(View.INVISIBLE);
		ivp6c.setVisibility(View.INVISIBLE);
		ivp7c.setVisibility(View.INVISIBLE);
		ivp8c.setVisibility(View.INVISIBLE);
		ivp9c.setVisibility(View.INVISIBLE);
		ivp10c.setVisibility(View.INVISIBLE);
		
		ivp1o.setVisibility(View.INVISIBLE);
		ivp2o.setVisibility(View.INVISIBLE);
		ivp3o.setVisibility(View.INVISIBLE);
		ivp4o.setVisibility(View.INVISIBLE);
		ivp5o.setVisibility(View.INVISIBLE);
		ivp6o.setVisibility(View.INVISIBLE);
		ivp7o.setVisibility(View.INVISIBLE);
		ivp8o.setVisibility(View.INVISIBLE);
		ivp9o.setVisibility(View.INVISIBLE);
		ivp10o.setVisibility(View.INVISIBLE);	
	}
	
	/**
	 * 处理时间显示
	 * @param weatherLayout
	 * @param cityBean
	 * @param settingBean
	 */
	private void showTime(RelativeLayout weatherLayout, CityCoordinateBean cityBean, SettingBean settingBean) {
		// Ids 109, 110 and 111 are the time text and the AM and PM labels inside a page's weather
		// panel. Any of them may be missing, so each use is null-checked. The current text is read
		// first, so setText runs only when the shown time changes. settingBean must not be null.
		TextView tvCurrentTime = (TextView) weatherLayout.findViewById(109);
		TextView tvCurrentTimeAm = (TextView) weatherLayout.findViewById(110);
		TextView tvCurrentTimePm = (TextView) weatherLayout.findViewById(111);

		String textValue = "";
		if (tvCurrentTime != null && tvCurrentTime.getText() != null && !"".equals(tvCurrentTime.getText())) {
			textValue = tvCurrentTime.getText().toString();
		}

		// 更新时间
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");	

		// Hours setting "1" is 24-hour mode, where both AM and PM labels get the same colour.
		if (settingBean.getHours() == "1" ||"1".equals(settingBean.getHours())) {
		
			String timeview = "";
			// Ids shorter than nine characters use the city's own time from getFornowtimes,
			// formatted by tls; longer ids use the device clock.
			if (cityBean.getWeatherid().length() < 9) {
				timeview = tls.getFormatedDateString(cityBean.getFornowtimes());
			} else {
				timeview = sdf.format(new Date());
			}
			
			if (tvCurrentTime == null || "".equals(tvCurrentTime)) {
				tvCurrentTimePm = (TextView) weatherLayout.findViewById(111);
			}				
			if (!textValue.equals(timeview)) {
				if (tvCurrentTime != null) {
					tvCurrentTime.setText(timeview);
				}
			}
			if (tvCurrentTimeAm != null) {
				tvCurrentTimeAm.setTextColor(Color.parseColor("#FFFFFF"));
			}
			if (tvCurrentTimePm != null) {
				tvCurrentTimePm.setTextColor(Color.parseColor("#FFFFFF"));
			}
			
		} else {
			// In 12-hour mode the formatted string must start with HH:mm, because hour and minute
			// are parsed from characters 0–1 and 3–4; an empty or null result leaves both at 0.
			int hournow = 0;
			int minunow = 0;
			int hourview = 0;
			
			if (cityBean.getWeatherid().length() < 9) {
				String timeview = tls.getFormatedDateString(cityBean.getFornowtimes());
				if (timeview != null && !"".equals(timeview)) {		
					hournow = Integer.parseInt(timeview.substring(0, 2));
					minunow = Integer.parseInt(timeview.substring(3, 5));
				}
			} else {
				hournow = c.get(Calendar.HOUR_OF_DAY);
				minunow = c.get(Calendar.MINUTE);
			}
			
			// Hours after 12 lose 12, so 15:07 shows 03:07 and 12:30 stays 12:30. From 12:00 on the
			// PM label gets the highlight colour; 00:15 shows 00:15 and highlights AM.
			if (hournow > 12) {
				hourview = hournow - 12;
	
				if (!textValue.equals(tls.pad(hourview) + ":" + tls.pad(minunow))) {
					if (tvCurrentTime != null) {
						tvCurrentTime.setText(tls.pad(hourview)	+ ":" + tls.pad(minunow));
					}
				}
			} else {
				if (!textValue.equals(tls.pad(hournow) + ":" + tls.pad(minunow))) {
					if (tvCurrentTime != null) {
						tvCurrentTime.setText(tls.pad(hournow) + ":" + tls.pad(minunow));
					}
				}
			}
			if (hournow < 12) {
				if (tvCurrentTimeAm != null) {
					tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
				}
				if (tvCurrentTimePm != null) {
					tvCurrentTimePm.setTextColor(Color.parseColor("#7B778D"));
				}
			} else {
				if (tvCurrentTimeAm != null) {
					tvCurrentTimeAm.setTextColor(Color.parseColor("#7B778D"));
				}
				if (tvCurrentTimePm != null) {
					tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
				}
			}		
		}
	}

	/**
	 * Id passed to showDialog: onCreateDialog builds that dialog once, and onPrepareDialog updates
	 * it before each showing.
	 */
	private static final int CITY_LIMIT_DIALOG = 1;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result;
		switch (id) {
		case CITY_LIMIT_DIALOG:
			AlertDialog.Builder cityadddialog = new AlertDialog.Builder(this);
			cityadddialog.setTitle("添加城市已达到10个");
			cityadddialog.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						/** {@inheritDoc} */
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});

			result = cityadddialog.create();
			break;

		default:
			result = super.onCreateDialog(id);
			break;
		}
		return result;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case CITY_LIMIT_DIALOG:
			// 创建dialog(添加城市已达到10个城市)提示框
			AlertDialog cityadddialog = (AlertDialog) dialog;
			// Title and button are set again on the reused dialog; the button only dismisses it.
			cityadddialog.setTitle("添加城市已达到10个");
			cityadddialog.setButton("确定",new DialogInterface.OnClickListener() {
								/** {@inheritDoc} */
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();//dismiss是否点取消都消失	
								}
							});
			break;
		}
		super.onPrepareDialog(id, dialog);
	}
	
	/**
	 * Adapter over the page array: positions are array indices, and getItem returns the position
	 * itself.
	 */
	class MyImgAdapter extends BaseAdapter {
		// 定义Context
		private Context context;
		
		private WeatherView[] weatherViews;

		public MyImgAdapter(Context context, WeatherView[] weatherviews) {
			this.context = context;
			this.weatherViews = weatherviews;
		}

		/**
		 * Reads whichever array is current, so after setWeatherViews the new length is reported
		 * once notifyDataSetChanged runs.
		 */
		public int getCount() {
			return weatherViews.length;
		}
		
		public void setWeatherViews(WeatherView[] weatherViews){
			this.weatherViews = weatherViews;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public android.view.View getView(int position, View convertView,ViewGroup parent) {
			// A new wrapper is built on every call and convertView is ignored; the page placed
			// inside is the instance held in the array.
			RelativeLayout layout = new RelativeLayout(context);
			layout.addView(weatherViews[position]);

			return layout;
		}

	}
	
	/**
	 * 启动后加载天气信息
	 * @param context
	 * @param cityBean
	 */
	private static WeatherBean initWeatherBean(Context context, CityCoordinateBean cityBean) {
		// Looks up the city's WeatherBean in Constants.weatherBeanMap by the key
		// coordinateX_coordinateY. When it is absent, the cached file is parsed and the map is
		// read again. Null is returned if the file is missing, fails to parse, or leaves nothing
		// under that key.
		StringBuffer sbFilePath = new StringBuffer();
		StringBuffer sbFileName = new StringBuffer();
		WeatherBean weatherBean = null;

		// The cache directory is built from the data directory and package name as <data
		// dir>/data/<package>/files/.
		sbFilePath.append(Environment.getDataDirectory().getPath());
		sbFilePath.append("/data/");
		sbFilePath.append(context.getPackageName());
		sbFilePath.append("/files/");

		// 文件名
		String[] arrCityCoordinate = cityBean.getCoordinates().split(",");
		// The file name comes from the coordinates string "first,second": the second part comes
		// first, and each part is written as its whole-number part followed by the first three
		// digits after the point, joined by a comma. "116.407,39.904" gives "39904,116407". Each
		// part needs a point with at least three digits after it, or substring throws.
		sbFileName.append(cityBean.getCoordinates()
				.split(",")[1].substring(0, cityBean
				.getCoordinates().split(",")[1].indexOf('.'))
				+ arrCityCoordinate[1].substring(
						arrCityCoordinate[1].indexOf('.') + 1,
						arrCityCoordinate[1].indexOf('.') + 4));
		sbFileName.append(",");
		sbFileName.append(cityBean.getCoordinates().split(",")[0].substring(0, arrCityCoordinate[0].indexOf('.'))
				+ arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.') + 1,
						arrCityCoordinate[0].indexOf('.') + 4));
		
		// 取内存中的天气信息Bean
		weatherBean = Constants.weatherBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());

		// 未取到天气信息Bean则从硬盘中重新读取一次
		if (weatherBean == null) {
			// The suffix ",0.xml" names the weather file; the wind file uses the same base name
			// with ",1.txt".
			String sbWeatherFileName = sbFileName.toString() + ",0.xml";

			File weatherFile = new File(sbFilePath.toString()
					+ sbWeatherFileName);
			boolean weatherConfigFlag = false;
			if (weatherFile.exists()) {
				// 读出天气信息,进行解析
				weatherConfigFlag = getWeatherFromFile(weatherFile,
						cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY());

				if (weatherConfigFlag) {// 天气文件解析成功
					weatherBean = Constants.weatherBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
				}
			}
		}
		return weatherBean;
	}
	
	/**
	 * 启动后加载风力信息
	 * 
	 * @param cityBean
	 */
	private static WindBean initWindBean(Context context, CityCoordinateBean cityBean) {
		// Same lookup as initWeatherBean, but against Constants.windBeanMap and the text file read
		// by getWindFromFile.
		StringBuffer sbFilePath = new StringBuffer();
		StringBuffer sbFileName = new StringBuffer();
		WindBean windBean = null;

		// 文件路径
		sbFilePath.append(Environment.getDataDirectory().getPath());
		sbFilePath.append("/data/");
		sbFilePath.append(context.getPackageName());
		sbFilePath.append("/files/");

		// 文件名
		String[] arrCityCoordinate = cityBean.getCoordinates().split(",");
		sbFileName.append(cityBean.getCoordinates()
				.split(",")[1].substring(0, cityBean
				.getCoordinates().split(",")[1].indexOf('.'))
				+ arrCityCoordinate[1].substring(arrCityCoordinate[1]
						.indexOf('.') + 1,arrCityCoordinate[1].indexOf('.') + 4));
		sbFileName.append(",");
		sbFileName.append(cityBean.getCoordinates().split(",")[0]
				.substring(0, arrCityCoordinate[0].indexOf('.'))
				+ arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.') + 1,
						arrCityCoordinate[0].indexOf('.') + 4));

		// 取内存中的风力信息Bean
		windBean = Constants.windBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());

		// 未取到风力信息Bean则从硬盘中重新读取一次
		if (windBean == null) {
			String sbWindFileName = sbFileName.toString() + ",1.txt";

			File windFile = new File(sbFilePath.toString()
					+ sbWindFileName);
			boolean windConfigFlag = false;
			if (windFile.exists()) {
				// 读出风力信息,进行解析
				windConfigFlag = getWindFromFile(windFile, cityBean
						.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY());

				if (windConfigFlag) {// 风力文件解析成功
					windBean = Constants.windBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
				}
			}
		}
		
		return windBean;
	}
	/**
	 * 解析天气信息文件到内存中
	 * @param file
	 * @return
	 */
	private static boolean getWeatherFromFile(File file, String weatherid, String coordinateX, String coordinateY) {
		// Returns true only if SAX parsing finishes without an exception; WeatherHandler gets the
		// id and coordinates that the caller's map lookup uses. Ids shorter than nine characters
		// are decoded as GBK and longer ones as UTF-8.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();

			WeatherHandler handler = new WeatherHandler(weatherid, coordinateX, coordinateY);
			xmlreader.setContentHandler(handler);
			InputStreamReader isr;
			if(weatherid.length()<9){
				isr = new InputStreamReader(new FileInputStream(file), "GBK");
			}else{
				isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
			}
			InputSource is = new InputSource(isr);
			xmlreader.parse(is);
			return true;
		} catch (Exception ex) {
			Log.e("WeatherView getWeatherFromFile", ex.toString(), ex);
			return false;
		}
	}

	/**
	 * 解析风力信息文件到内存中
	 * @param file
	 * @return
	 */
	private static boolean getWindFromFile(File file, String weatherid, String coordinateX, String coordinateY) {
		// Joins all lines with no separator between them and hands the text to WindHandler's
		// constructor; success is then read from the static WindHandler.windflag rather than from
		// a return value. Any exception while reading is logged and gives false.
		try {
			String text = "";
			StringBuffer sbWindinfo = new StringBuffer();
			InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
			BufferedReader in = new BufferedReader(isr);
			while ((text = in.readLine()) != null) {
				sbWindinfo.append(text);
			}

			new WindHandler(sbWindinfo.toString(), weatherid, coordinateX, coordinateY);
			if (WindHandler.windflag) {
				return true;
			} else {
				Log.e("WeatherView getWindFromFile", "an error occurd, please check the code");
				return false;
			}
		} catch (Exception ex) {
			Log.e("WeatherView getWindFromFile", ex.toString(), ex);
			return false;
		}
	}
}
