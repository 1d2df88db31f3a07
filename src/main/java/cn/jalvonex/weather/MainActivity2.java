/*
 * Main weather screen: shows one page per city in a horizontally paged scroll view, with a row of
 * ten indicator dots, and opens the city management, city add, settings and about screens.
 * onCreate builds at most three WeatherView pages from the static Constants.cityList and hands
 * them to PageScrollView through MyImgAdapter. It also starts a background thread that posts
 * message 1 every 500 ms; the main-thread handler then resets the neighbouring pages and redraws
 * their clocks. Much state is static in Constants (cities, settings, cached weather and wind
 * beans, the scroll flag and the return flags), and onResume rebuilds the pages when a return flag
 * is set. On confirmed exit, the first city's weather is read from the cache or from files and
 * saved to the default SharedPreferences.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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

@SuppressWarnings("deprecation")
public class MainActivity2 extends Activity {

    /**
     * Dialog id passed to showDialog when the city limit is reached; onCreateDialog and
     * onPrepareDialog both switch on it.
     */
    private static final int CITY_LIMIT_DIALOG = 1;
    public ViewGroup cityLeft;
    public ViewGroup cityMiddle;
    public ViewGroup cityRight;
    private Tools tls = new Tools();
    private PageScrollView scrollView;
    /**
     * Indicator images for slots 1 to 10: a slot's "c" image marks the current page and its "o"
     * image marks another city's page. initCityPage hides all twenty and initCityCount shows one
     * per city.
     */
    private ImageView ivp1c,ivp2c,ivp3c,ivp4c,ivp5c,ivp6c,ivp7c,ivp8c,
    ivp9c,ivp10c,ivp1o,ivp2o,ivp3o,ivp4o,ivp5o,ivp6o,ivp7o,ivp8o,ivp9o,ivp10o;
    private RelativeLayout mainLayout,addcity,setting;
    private MyImgAdapter adapter;
    private DisplayMetrics displayMetrics;
    /**
     * Pages shown by the scroll view, 0 to 3 of them, so there may be fewer pages than cities. The
     * adapter and the scroll view hold this reference, so a new array has to be handed to both, as
     * onResume does.
     */
    WeatherView[] weatherViews;
    /** Keeps the timer thread started in onCreate running; onDestroy clears it. */
    private volatile boolean timerRun = true;
    private TableLayout cityCountlayout;
    private TableRow tableRow;


    /**
     * Created on the main thread in a field initializer, so its messages run on the UI thread. The
     * timer thread in onCreate posts what=1 here, and all view changes happen in this method.
     */
    private Handler handler = new Handler(){
	    @SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
            	switch (msg.what)
            	{
            	case 1:
            		// No refresh while Constants.isScroll is set; the page-change listener clears
            		// it when a page change finishes.
            		if (!Constants.isScroll) {
            			renewWeatherView(Constants.currentCityIndex);
            			SettingBean settingBean = Constants.settingBeanMap.get("setting");
            			// cityNum is the smaller of the page count and the city count, so
            			// weatherViews[i] and cityList.get(i) both stay in range. Example: 3 pages
            			// and 5 cities give 3.
            			int cityNum = 0;
            	        if (weatherViews.length <= Constants.cityList.size())
            	        {
            	        	cityNum = weatherViews.length;
            	        } else if (weatherViews.length > Constants.cityList.size()) {
            	        	cityNum = Constants.cityList.size();
            	        }
            			for (int i = 0; i < cityNum; i++) {
            				// Only pages that renewWeatherView flagged with isSwap get their clock
            				// redrawn. Page i is paired with city i, and 100 is the weather layout
            				// id that renewWeatherView also uses.
            				if (weatherViews[i].isSwap)
            				{
                				CityCoordinateBean cityBean = Constants.cityList.get(i);
                				RelativeLayout weatherLayout = (RelativeLayout) weatherViews[i].findViewById(100);
                				showTime(weatherLayout, cityBean, settingBean);
            				}
            			}
            		}
            		break;
            	default:
            		break;
            	}
                
        }
        super.handleMessage(msg);
	}
	};


    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
      // requestWindowFeature must be called before setContentView, or Android throws.
      super.onCreate(savedInstanceState);
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(R.layout.main);

      ivp1c = (ImageView) findViewById(R.id.page1c);
      ivp2c = (ImageView) findViewById(R.id.page2c);
      ivp3c = (ImageView) findViewById(R.id.page3c);
      ivp4c = (ImageView) findViewById(R.id.page4c);
      ivp5c = (ImageView) findViewById(R.id.page5c);
      ivp6c = (ImageView) findViewById(R.id.page6c);
      ivp7c = (ImageView) findViewById(R.id.page7c);
      ivp8c = (ImageView) findViewById(R.id.page8c);
      ivp9c = (ImageView) findViewById(R.id.page9c);
      ivp10c= (ImageView) findViewById(R.id.page10c);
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
	  displayMetrics = getResources().getDisplayMetrics();

	  // Must run before the adapter is built, because the adapter keeps this array reference.
	  initCityWeatherView();
      adapter = new MyImgAdapter(this, weatherViews);
      scrollView = new PageScrollView(this, this);
  	  // Fixed ids 10 and 20 let the RelativeLayout BELOW rules refer to the scroll view and to the
  	  // indicator table.
  	  scrollView.setId(10);
  	  RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(
  	            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  	  params.addRule(RelativeLayout.BELOW, titleLayout.getId()); //设置相对位置
  	  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
  	  
      // 当分辨率为WVGA分辨率及更高时
  	  if(displayMetrics.widthPixels > 320)
  	  {
  		  params.topMargin = 20;
  		  scrollView.setAdapter(adapter,480);
  	  }else if(displayMetrics.widthPixels <= 320)	/***当分辨率为HVGA、QVGA分辨率时***/
  	  {
    		  params.topMargin = 10;
    		  scrollView.setAdapter(adapter,320);
      }
  	  //添加滚动视窗
  	  scrollView.setLayoutParams(params);
  	  mainLayout.addView(scrollView);

      //创建TableLayout
  	  cityCountlayout = new TableLayout(this);
  	  cityCountlayout.setId(20);
  	  params= new RelativeLayout.LayoutParams(
  	            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  	  params.addRule(RelativeLayout.BELOW, scrollView.getId()); //设置相对位置
  	  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
  	  
      // 当分辨率为WVGA分辨率及更高时
  	  if(displayMetrics.widthPixels > 320)
  	  {
  		  params.topMargin = 10;
      }else if(displayMetrics.widthPixels <= 320) {	/***当分辨率为HVGA、QVGA分辨率时***/
    		  params.topMargin = 10;
      }
  	  cityCountlayout.setLayoutParams(params);
  	  mainLayout.addView(cityCountlayout);   	  
      
  	  // advertise has an empty body.
  	  advertise();
  	  //定义TableRow
  	  tableRow = new TableRow(this);
  	  tableRow.setId(200);
  	  TableLayout.LayoutParams params1= new TableLayout.LayoutParams(
  	            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  	  tableRow.setLayoutParams(params1);
  	  cityCountlayout.addView(tableRow);
  	  
  	  // The scroll view gets the indicator row and the page array to work with when pages change.
  	  scrollView.setTr(tableRow);
  	  scrollView.setWeatherViews(weatherViews);
	  
  	  // Clearing isScroll here turns the handler's 500 ms refresh back on after each page change.
  	  scrollView.setOnPageChangeListener(new PageScrollView.OnPageChangeListener() {
 		@Override
 		public void onPageChange(int currentIndex, int prevIndex) {
 			Constants.isScroll = false;
 		}
  	  });
  	  
  	  //还没有城市时提示去添加城市
      if(weatherViews.length <= 0)
      {
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("您还没有添加城市。\n现在就去添加城市？")
		.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
			//点否执行的程序
			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
			//点确定执行的程序
			public void onClick(DialogInterface dialog, int whichButton) {
				Intent it = new Intent(MainActivity2.this, CityAddActivity.class);
				startActivity(it);
			}
		})
		.show();      	
      }
      
  	  addcity = (RelativeLayout) findViewById(R.id.editcity_layout);
      //添加城市监听
  	  addcity.setOnClickListener(new View.OnClickListener(){

 		@Override
 		public void onClick(View v) {
			cityAdd();
		}});

      // Shows one indicator per city with page 0 as the current one; this call only sets images
      // visible.
      initCityCount(tableRow, 0);
      
  	  setting = (RelativeLayout) findViewById(R.id.setting_button);
  	  setting.setOnClickListener(new View.OnClickListener(){

 		@Override
 		public void onClick(View v) {
			weatherSettings();
		}});

      // 定时UI刷新
      new Thread(){
          // Loops until onDestroy: every 500 ms it sends message 1 through sendMsg. An interrupted
          // sleep is caught and printed, and the loop goes on.
          public void run(){
              while(timerRun){
                  try{
                      sleep(500);
                      sendMsg(1);
                  }catch(Exception e){
                      e.printStackTrace();
                  }
              }
          }
      }.start();
    }

public void advertise()
{
}
    
	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		timerRun = false;
	}

    public void sendMsg(int flag){
        // Handler.sendMessage may be called from any thread, which lets the timer thread use this
        // method.
        Message msg = new Message();
        msg.what = flag;
        handler.sendMessage(msg);
    }

 /**
  * 初始化各城市天气界面
  */
 private void initCityWeatherView() {
     // Builds a page for each of the first min(3, n) cities. Every page gets the first SettingBean
     // in settingBeanList, or null when that list is empty. Example: 5 cities give pages for
     // cities 0, 1 and 2; 0 cities give an empty array.
     WeatherView weatherView;
     if (Constants.cityList.size() == 1)
     {
     	weatherViews = new WeatherView[1];
     	weatherView = new WeatherView(this, Constants.cityList.get(0), 
				Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
     	weatherViews[0] = weatherView;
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
  * 根据城市个数动态加载图片翻页指示
  */
 private void initCityCount(TableRow tableRow, int currentIndex) {
	// Centres the dots among ten slots: city j goes to slot k = f + j. Examples: 3 cities give f =
	// 4 and slots 4, 5, 6; 10 cities give f = 1 and slots 1 to 10; 1 city uses slot 5. Counts
	// outside 1 to 10 leave f at 0, so city 0 maps to slot 0, which has no image. The slot for
	// currentIndex shows its "c" image and every other slot its "o" image. Nothing is hidden here,
	// so callers run initCityPage first to clear old dots.
	int f = 0, j, k;
	
	if (Constants.cityList.size() == 1 
			|| Constants.cityList.size() == 2) {f = 5;
	} else if (Constants.cityList.size() == 3
			|| Constants.cityList.size() == 4) {f = 4;
	} else if (Constants.cityList.size() == 5
			|| Constants.cityList.size() == 6) {f = 3;
	} else if (Constants.cityList.size() == 7
			|| Constants.cityList.size() == 8) {f = 2;
	} else if (Constants.cityList.size() == 9
			|| Constants.cityList.size() == 10) {f = 1;
	}
	
	for (j = 0; j < Constants.cityList.size(); j++) {
		k = f + j;
		if (k == 1) {
			if (currentIndex == j)
				{ivp1c.setVisibility(View.VISIBLE);
			} else
				ivp1o.setVisibility(View.VISIBLE);
		}
		
		if (k == 2) {
			if (currentIndex == j)
				{ivp2c.setVisibility(View.VISIBLE);
			} else
				ivp2o.setVisibility(View.VISIBLE);
		}
		
		if (k == 3) {
			if (currentIndex == j)
				{ivp3c.setVisibility(View.VISIBLE);
			} else
				ivp3o.setVisibility(View.VISIBLE);
		}
		
		if (k == 4) {
			if (currentIndex == j)
				{ivp4c.setVisibility(View.VISIBLE);
			} else
				ivp4o.setVisibility(View.VISIBLE);
		}
		
		if (k == 5) {
			if (currentIndex == j)
				{ivp5c.setVisibility(View.VISIBLE);
			} else
				ivp5o.setVisibility(View.VISIBLE);
		}
		
		if (k == 6) {
			if (currentIndex == j)
				{ivp6c.setVisibility(View.VISIBLE);
			} else
				ivp6o.setVisibility(View.VISIBLE);
		}
		
		if (k == 7) {
			if (currentIndex == j)
				{ivp7c.setVisibility(View.VISIBLE);
			} else
				ivp7o.setVisibility(View.VISIBLE);
		}
		
		if (k == 8) {
			if (currentIndex == j)
				{ivp8c.setVisibility(View.VISIBLE);
			} else
				ivp8o.setVisibility(View.VISIBLE);
		}
		
		if (k == 9) {
			if (currentIndex == j)
				{ivp9c.setVisibility(View.VISIBLE);
			} else
				ivp9o.setVisibility(View.VISIBLE);
		}
		
		if (k == 10) {
			if (currentIndex == j)
				{ivp10c.setVisibility(View.VISIBLE);
			} else
				ivp10o.setVisibility(View.VISIBLE);
		}
	}
 }
  
  /**
   * 把当前页两侧的天气视图切回天气界面
   */
  private void renewWeatherView(int currentIndex)
  {
		// For the pages on either side of currentIndex, a visible child with id 300 is hidden and
		// the child with id 100 is shown. isSwap is then set so the handler redraws that page's
		// clock. The left page needs 0 < currentIndex < length and the right page needs
		// currentIndex < length - 1, so an empty array runs neither branch. Example: 3 pages at
		// index 1 reset pages 0 and 2.
		RelativeLayout lifeLayout, weatherLayout;
		
		if(currentIndex > 0 && currentIndex < weatherViews.length) {
			lifeLayout = (RelativeLayout) weatherViews[currentIndex - 1].findViewById(300);
			weatherLayout = (RelativeLayout) weatherViews[currentIndex - 1].findViewById(100);
			if (lifeLayout.getVisibility() == View.VISIBLE) {
				lifeLayout.setVisibility(View.INVISIBLE);
				weatherLayout.setVisibility(View.VISIBLE);
			}
			weatherViews[currentIndex - 1].isSwap = true;
		}
		
		if(currentIndex < weatherViews.length -1) {
			lifeLayout = (RelativeLayout) weatherViews[currentIndex + 1].findViewById(300);
			weatherLayout = (RelativeLayout) weatherViews[currentIndex + 1].findViewById(100);
			if (lifeLayout.getVisibility() == View.VISIBLE) {
				lifeLayout.setVisibility(View.INVISIBLE);
				weatherLayout.setVisibility(View.VISIBLE);
			}
			weatherViews[currentIndex + 1].isSwap = true;
		}
  }

 /**
  * Feeds the pages to the scroll view. The position serves as both item and id, and getView wraps
  * the page in a new RelativeLayout on every call.
  */
 class MyImgAdapter extends BaseAdapter{
     private Context context;
     private WeatherView[] weatherViews;

     public MyImgAdapter(Context context, WeatherView[] weatherviews){
         this.context = context;
         this.weatherViews = weatherviews;
     }

     public int getCount() {return weatherViews.length;}

     /**
      * Callers must call notifyDataSetChanged after this, as onResume does.
      */
     public void setWeatherViews(WeatherView[] weatherViews)
     {
    	 this.weatherViews = weatherViews;
     }
     
     public Object getItem(int position) {return position;}

     public long getItemId(int position) {return position;}
     
     public View getView(int position, View convertView, ViewGroup parent) {
      RelativeLayout layout = new RelativeLayout(context);
      layout.addView(weatherViews[position]);
      return layout;
     }
   }

// 捕获返回按钮被按下的事件
 @Override
 public void onBackPressed()
 {
		// Asks before exiting. On confirm it saves the first city's summary, brings the home
		// screen to the front and then finishes this activity.
		new AlertDialog.Builder(this)
		.setTitle("提示")
		.setMessage("确定要退出程序么？")
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			//点否执行的程序
			public void onClick(DialogInterface dialog, int which) {
			}
		})
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			//点确定执行的程序
			public void onClick(DialogInterface dialog, int whichButton) {
				saveCityWeatherInfo();
				Intent startMain = new Intent(Intent.ACTION_MAIN);
				startMain.addCategory(Intent.CATEGORY_HOME);
				startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(startMain);
				MainActivity2.this.finish();
			}
		})
		.show();
 }

    /**
     * 保存城市信息
     */
    @SuppressWarnings("deprecation")
	private void saveCityWeatherInfo() {
        // Saves the first city's name, forecast time, current temperature, hour setting, weather
        // id, today's low and high, condition, icon and the current city number. With no cities
        // every weather value is stored as an empty string.
        SharedPreferences appSetting = PreferenceManager
                .getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = appSetting.edit();
        Tools tools = new Tools();
        String weatherId = "";
        String currentTemp = "";
        WeatherBean weatherBean = null;
        WindBean windBean = null;
        
        CityCoordinateBean cityBean = null;
        if (Constants.cityList.size() > 0) {
        	cityBean = Constants.cityList.get(0);
        }
        if(cityBean != null) {
        	weatherId = cityBean.getWeatherid();
           	weatherBean = initWeatherBean(this, cityBean);
        	windBean = initWindBean(this, cityBean);
            editor.putString("cityName", tools.subString(cityBean.getCityName(), 8));
            editor.putString("nowTimes", String.valueOf(cityBean.getFornowtimes()));
        } else {
            editor.putString("cityName", "");
            editor.putString("nowTimes", "");
        }

        SettingBean settingBean = Constants.settingBeanMap.get("setting");
        // Default settings when none are stored: hours "0", temperature "0", week "1". With these,
        // each temperature choice below takes its second branch.
        if(settingBean == null) {
        	settingBean = new SettingBean();
        	settingBean.setHours("0");
        	settingBean.setTemperature("0");
        	settingBean.setWeek("1");
        }
		// Temperature "1" picks the converted value: the wind temperature passed through
		// CchangeF(1, …), or else the weather bean's getTempF. Any other setting picks the raw
		// wind temperature, or else getTempC. Wind data comes first in both cases, and with
		// neither bean the value is empty.
		if ("1".equals(settingBean.getTemperature())) 
		{
			if (windBean != null) {
				currentTemp = tools.CchangeF(1, windBean.getwTemp());
				editor.putString("currentTemp", currentTemp);
			} else {
				if (weatherBean != null) {
					editor.putString("currentTemp", weatherBean.getTempF());
				} else {
					editor.putString("currentTemp", "");
				}
			}
		} else {
			if (windBean != null) {editor.putString("currentTemp", windBean.getwTemp());
			} else {
				if (weatherBean != null) {editor.putString("currentTemp", weatherBean.getTempC());
				} else {editor.putString("currentTemp", "");
				}
			}
		}

		editor.putString("hourSet", settingBean.getHours());
		editor.putString("weatherId", weatherId);
        // Low and high come from the first forecast entry, so a weather bean needs at least one
        // forecast entry here.
        if (weatherBean != null)
        {
    		if ("1".equals(settingBean.getTemperature()))
    		{
    				editor.putString("tempLow", tools.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(0).getLow()));
                	editor.putString("tempHigh", tools.CchangeF(1,weatherBean.getForecastWeatherBeanList().get(0).getHigh()));
    		} else {
    			editor.putString("tempLow", weatherBean.getForecastWeatherBeanList().get(0).getLow());
            	editor.putString("tempHigh", weatherBean.getForecastWeatherBeanList().get(0).getHigh());
    		}
    		// The bean's own condition and icon are used when non-empty, otherwise those of the
    		// first forecast entry. "".equals(null) is false, so a null value still reaches the
    		// null test and falls back to the forecast.
    		if (!"".equals(weatherBean.getCondition()) && weatherBean.getCondition() != null) {
        		editor.putString("condition", weatherBean.getCondition());
    		} else {
    			editor.putString("condition", weatherBean.getForecastWeatherBeanList().get(0).getCondition());
    		}
    		
    		if (!"".equals(weatherBean.getIcon()) && weatherBean.getIcon() != null) {
    			editor.putString("conditionIcon", weatherBean.getIcon());
    		} else {
    			editor.putString("conditionIcon", weatherBean.getForecastWeatherBeanList().get(0).getIcon());
    		}
        } else {
			editor.putString("tempLow", "");
			editor.putString("tempHigh", "");
			editor.putString("condition", "");
			editor.putString("conditionIcon", "");
        }
		editor.putInt("currentCity", Constants.currentCityNum);
        // commit writes synchronously, so the values are stored before the home intent is started.
        editor.commit();
    }

	/**
	 * 设定Menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 0 to 3 match the switch in onOptionsItemSelected. Icons are set by index in the
		// same order.
		menu.add(Menu.NONE, 0, 0, "管理城市");
		menu.add(Menu.NONE, 1, 1, "添加城市");
		menu.add(Menu.NONE, 2, 2, "程序设置");
		menu.add(Menu.NONE, 3, 3, "关于我们");
		menu.getItem(0).setIcon(R.drawable.menu_del);
		menu.getItem(1).setIcon(R.drawable.menu_add);
		menu.getItem(2).setIcon(R.drawable.setting);
		menu.getItem(3).setIcon(R.drawable.about);
		return super.onCreateOptionsMenu(menu);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true for every id, including unknown ones.
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			cityManager();
			break;

		case 1:
			cityAdd();
			break;

		case 2:
			weatherSettings();
			break;

		case 3:
			openAboutDialog();
			break;
		}
		return true;
	}

	/**
	 * menu管理城市的响应事件
	 */
	private void cityManager()
	{
		Intent it = new Intent(this, CityManageActivity.class);
		startActivity(it);
	}

	/**
	 * Menu添加城市的响应事件
	 */
	private void cityAdd()
	{
		// At exactly 10 cities the limit dialog opens instead of CityAddActivity; ten is also the
		// number of indicator slots.
		if(Constants.cityList.size() == 10)
		{
			showDialog(CITY_LIMIT_DIALOG);
		}else{
			Intent it = new Intent(this, CityAddActivity.class);
			startActivity(it);
		}
	}

	/**
	 * Menu程序设置的响应事件
	 */
	private void weatherSettings()
	{
		Intent it = new Intent(this, SettingsActivity.class);
		startActivity(it);
	}

	/**
	 * Menu关于的响应事件
	 */
	private void openAboutDialog()
	{
		Intent it = new Intent(this, AboutActivity.class);
		startActivity(it);
	}

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // When any return flag is set, the page array is rebuilt and passed to the adapter. The
        // adapter is then attached again with the same 480/320 width rule as onCreate, and the
        // indicator row and all dots are cleared.
        super.onResume();
        // 从CityManageActivity或CityAddActivity或SettingsActivity返回后
        if (Constants.isAddCity || Constants.isSettingCity || Constants.isManagerCity)
        {
  	        /****更新天气界面***/
  	        if(Constants.cityList.size() == 1)
  	        {
  	        	weatherViews = new WeatherView[1];
  	        	WeatherView weatherView = new WeatherView(this, Constants.cityList.get(0),
  	        			Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
  	        	weatherViews[0] = weatherView;
  		    } else if (Constants.cityList.size() == 2) {
  		    	weatherViews = new WeatherView[2];
  		    	for (int i = Constants.cityList.size() - 2; i < Constants.cityList.size(); i++) {
  		    	 	WeatherView weatherView = new WeatherView(this, Constants.cityList.get(i), 
								Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
  		    		weatherViews[i] = weatherView;
  		    	}
  		    } else if (Constants.cityList.size() >= 3) {
  		    	weatherViews = new WeatherView[3];
  		    	for (int i = 0; i < 3; i++) {
  		    		WeatherView weatherView = new WeatherView(this, Constants.cityList.get(i), 
								Constants.settingBeanList.size() > 0 ? Constants.settingBeanList.get(0) : null);
  		    		weatherViews[i] = weatherView;
  		    	}
  		    } else {
  		    	weatherViews = new WeatherView[0];
  		    }
  	        adapter.setWeatherViews(weatherViews);
  	        adapter.notifyDataSetChanged();
  	        scrollView.setWeatherViews(weatherViews);
  	        // Removes the old page views before setAdapter adds the new ones.
  	        scrollView.removeAllViews();
  	        // 当分辨率为WVGA分辨率及更高时
  		    if(displayMetrics.widthPixels > 320)
  		    {
  			      scrollView.setAdapter(adapter,480);
  		    }else if(displayMetrics.widthPixels <= 320){	/***当分辨率为HVGA、QVGA分辨率时***/
  			      scrollView.setAdapter(adapter,320);
  		    }
  		  
  		    tableRow.removeAllViews();
  		    
  	        // Hides all twenty dots so that the delayed initCityCount below starts from an empty
  	        // row.
  	        initCityPage();
        }

	    // Runs 500 ms later on the main thread and handles only one flag, in this order. Add shows
	    // the last city, settings shows Constants.currentCityNum, and manage only redraws the dots
	    // with page 0 as current, without moving the scroll view. The add and settings flags are
	    // cleared only when scrollView is not null.
	    new Handler().postDelayed(new Runnable() {	
	        @Override
	        public void run() {
	        	if (Constants.isAddCity)
	        	{
	        		if (scrollView != null)
	        		{
	        			scrollView.setPageIndex(Constants.cityList.size() - 1);
	        			initCityCount(tableRow, Constants.cityList.size() - 1);
	        			Constants.isAddCity = false;
	        		}
	        	} else if (Constants.isSettingCity) {
	        		if (scrollView != null)
	        		{
	        			scrollView.setPageIndex(Constants.currentCityNum);
	        			initCityCount(tableRow, Constants.currentCityNum);
	        			Constants.isSettingCity = false;
	        		}
	        	} else if (Constants.isManagerCity) {
	        		initCityCount(tableRow, 0);
	        		Constants.isManagerCity = false;
	        	}
	        }
	    }, 500);   
    }

    public void initCityPage() {
		// initCityCount only ever makes images visible, so all twenty are hidden here before the
		// dots are drawn again for a changed city count or page.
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
     * Updates the clock text (id 109) and the AM/PM labels (ids 110 and 111) inside a page's
     * weather layout. Hours setting "1" gives 24-hour text; any other value gives 12-hour text
     * with one label highlighted. Weather ids shorter than 9 characters take the time from the
     * city's fornowtimes through tls.getFormatedDateString; longer ids use the device clock.
     */
    private void showTime(RelativeLayout weatherLayout, CityCoordinateBean cityBean, SettingBean settingBean)
    {
	    TextView tvCurrentTime = (TextView) weatherLayout.findViewById(109);
	    TextView tvCurrentTimeAm = (TextView) weatherLayout.findViewById(110);
	    TextView tvCurrentTimePm = (TextView) weatherLayout.findViewById(111);
	    String timeview="";
	    String textValue = "";
		// The current text is kept so that setText runs only when the shown time changes, not on
		// every 500 ms tick.
		if (tvCurrentTime != null && tvCurrentTime.getText() != null && !"".equals(tvCurrentTime.getText()))
		{
			textValue = tvCurrentTime.getText().toString();
		}
	    Calendar c = Calendar.getInstance();
 	    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
 	    //显示时间
 	    if(settingBean.getHours() == "1" || "1".equals(settingBean.getHours())) {
 	    	if (cityBean.getWeatherid().length() < 9)
			 {
				    timeview = tls.getFormatedDateString(cityBean.getFornowtimes());
			 } else {
				 timeview = sdf.format(new Date());
			 }
 	    	if (!textValue.equals(timeview)) tvCurrentTime.setText(timeview);
 	    	if (tvCurrentTimeAm != null) tvCurrentTimeAm.setTextColor(Color.parseColor("#FFFFFF"));
 	    	if (tvCurrentTimePm != null) tvCurrentTimePm.setTextColor(Color.parseColor("#FFFFFF"));
 	    } else {
 	    	int hournow = 0,minunow = 0;
 	    	if (cityBean.getWeatherid().length() < 9)
			{
			    timeview = tls.getFormatedDateString(cityBean.getFornowtimes());
			    if (timeview != null && !"".equals(timeview))
			    {
				    // Reads the hour from characters 0 and 1 and the minutes from characters 3 and
				    // 4. Example: "15:07" gives 15 and 7. Null or empty text leaves both at 0.
				    hournow = Integer.parseInt(timeview.substring(0, 2));
				    minunow = Integer.parseInt(timeview.substring(3, 5));
			    }
			} else {
		 	    hournow = c.get(Calendar.HOUR_OF_DAY);
		 	    minunow = c.get(Calendar.MINUTE);
			}
 	    	// Hours above 12 have 12 taken off: 15:07 is shown as pad(3) + ":" + pad(7).
 	    	if (hournow > 12)
 	    	{
 	    	    int hourview = hournow-12;
 	    		if (!textValue.equals(tls.pad(hourview)+":"+tls.pad(minunow)))
 	    			{
 	    			if (tvCurrentTime != null) {
 	    				tvCurrentTime.setText(tls.pad(hourview)+":"+tls.pad(minunow));
 	    			}
 	    		}
 	    	} else {
 	    		if (!textValue.equals(tls.pad(hournow)+":"+tls.pad(minunow)))
 		    	{
 	    			if (tvCurrentTime != null) {
 	    				tvCurrentTime.setText(tls.pad(hournow)+":"+tls.pad(minunow));
 	    			}
 	    		}
 	    	}

 	    	// From hour 12 on the PM label gets #FED402 and AM stays white; otherwise it is the
 	    	// other way round. Example: hour 9 highlights AM, hour 12 PM.
 	    	if (hournow >= 12)
 	    	{
 	    		if (tvCurrentTimeAm != null) tvCurrentTimeAm.setTextColor(Color.parseColor("#FFFFFF"));
 	 	    	if (tvCurrentTimePm != null) tvCurrentTimePm.setTextColor(Color.parseColor("#FED402"));
 	    	} else {
 	    		if (tvCurrentTimeAm != null) tvCurrentTimeAm.setTextColor(Color.parseColor("#FED402"));
 	 	    	if (tvCurrentTimePm != null) tvCurrentTimePm.setTextColor(Color.parseColor("#FFFFFF"));
 	    	}
 	    }
    }
    /*
     * 弹出警告对话框
     */
    @SuppressWarnings("deprecation")
	@Override
    protected Dialog onCreateDialog(int id) {
        // Builds the city-limit alert for id 1; other ids go to the superclass.
        Dialog dialog;
        switch(id) {
        case CITY_LIMIT_DIALOG:
        	AlertDialog.Builder cityadddialog = new AlertDialog.Builder(MainActivity2.this);
        	cityadddialog.setTitle("添加城市已达到10个");
        	cityadddialog.setPositiveButton("确定", new DialogInterface.OnClickListener(){
               		public void onClick(DialogInterface dialog, int which) {
                		dialog.dismiss();
                	}
            });
             dialog = cityadddialog.create();
             break;
        default:
             dialog = super.onCreateDialog(id);
             break;
        }
        return dialog;
    }
    
    @SuppressWarnings("deprecation")
	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Called before each showing of a managed dialog, so the title and button are set again on
        // the cached AlertDialog.
        switch(id) {
        case CITY_LIMIT_DIALOG:
            AlertDialog cityadddialog = (AlertDialog)dialog;
            cityadddialog.setTitle("添加城市已达到10个");
            cityadddialog.setButton("确定", new DialogInterface.OnClickListener(){
            	public void onClick(DialogInterface dialog, int which) {
                		dialog.dismiss();
            	}
            });
            break;
        default:
            break;
        }
        super.onPrepareDialog(id, dialog);
    }
    
 /**
  * Returns the WeatherBean stored in Constants.weatherBeanMap under "coordinateX_coordinateY". If
  * there is none, it parses the city's XML file in the app's files directory and looks in the map
  * again. Returns null when the file is missing or parsing fails.
  */
 private static WeatherBean initWeatherBean(Context context, CityCoordinateBean cityBean) {
        StringBuffer sbFilePath = new StringBuffer();
        StringBuffer sbFileName = new StringBuffer();
	    WeatherBean weatherBean = null;
	    String sbWeatherFileName = null;
		/**
		 * 创建文件目录路径名
		 */
		sbFilePath.append(Environment.getDataDirectory().getPath());
		sbFilePath.append("/data/");
		sbFilePath.append(context.getPackageName());
		sbFilePath.append("/files/");
		
		/**
		 * 创建文件名，先取第二个坐标再取第一个坐标，去掉小数点，只保留小数点后的3位
		 */
        String[] arrCityCoordinate = cityBean.getCoordinates().split(",");
        // The file name uses the second coordinate, then the first, each as its whole digits plus
        // three decimal digits. Example: "116.40739,39.90420" gives "39904,116407". Each part
        // needs a '.' followed by at least three digits; otherwise substring throws, and nothing
        // in this method or in saveCityWeatherInfo catches it.
        sbFileName.append(cityBean.getCoordinates().split(",")[1].substring(0, cityBean.getCoordinates().split(",")[1].indexOf('.')) 
						+ arrCityCoordinate[1].substring(arrCityCoordinate[1].indexOf('.') + 1, arrCityCoordinate[1].indexOf('.') + 4));
        sbFileName.append(",");
        sbFileName.append(cityBean.getCoordinates().split(",")[0].substring(0, arrCityCoordinate[0].indexOf('.'))
				    + arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.') + 1, arrCityCoordinate[0].indexOf('.') + 4));
        
        //取cache的天气
	    weatherBean = Constants.weatherBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
        if (weatherBean == null)
        {
        	// The weather file adds ",0.xml" to the base name, for example "39904,116407,0.xml".
        	// initWindBean uses ",1.txt".
        	sbWeatherFileName = sbFileName + ",0.xml";
            //判断天气文件是否存在
    	    File weatherFile = new File(sbFilePath + sbWeatherFileName);
    	    if (weatherFile.exists())
    	    {
				if (getWeatherFromFile(weatherFile, cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY()))
				{
					// After a successful parse the map is read again under the same key. If the
					// parse stored nothing there, null is still returned.
					weatherBean = Constants.weatherBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
				}
    	    }
        }
		return weatherBean;
 }

/**
 * Same path, file name and cache lookup as initWeatherBean, but using Constants.windBeanMap and
 * the ",1.txt" file.
 */
private static WindBean initWindBean(Context context, CityCoordinateBean cityBean) {
    StringBuffer sbFilePath = new StringBuffer();
    StringBuffer sbFileName = new StringBuffer();
    String sbWindFileName = null;
    WindBean windBean = null;
	/**
	 * 创建文件目录路径名
	 */
	sbFilePath.append(Environment.getDataDirectory().getPath());
	sbFilePath.append("/data/");
	sbFilePath.append(context.getPackageName());
	sbFilePath.append("/files/");
	
	/**
	 * 创建文件名，先取第二个坐标再取第一个坐标，去掉小数点，只保留小数点后的3位
	 */
	String[] arrCityCoordinate = cityBean.getCoordinates().split(",");
	sbFileName.append(cityBean.getCoordinates().split(",")[1].substring(0, cityBean.getCoordinates().split(",")[1].indexOf('.')) 
					+ arrCityCoordinate[1].substring(arrCityCoordinate[1].indexOf('.') + 1, arrCityCoordinate[1].indexOf('.') + 4));
	sbFileName.append(",");
	sbFileName.append(cityBean.getCoordinates().split(",")[0].substring(0, arrCityCoordinate[0].indexOf('.'))
			    + arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.') + 1, arrCityCoordinate[0].indexOf('.') + 4));
   
	windBean = Constants.windBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
	//判断风向文件是否存在
    if (windBean == null)
    {
    	sbWindFileName = sbFileName + ",1.txt";
    	File windFile = new File(sbFilePath + sbWindFileName);
	    if (windFile.exists()) {
				if (getWindFromFile(windFile, cityBean.getWeatherid(), cityBean.getCoordinateX(), cityBean.getCoordinateY()))
				{
					windBean = Constants.windBeanMap.get(cityBean.getCoordinateX() + "_" + cityBean.getCoordinateY());
				}
	    }
    }
	return windBean;
}
    
    /**
	 * 解析天气文件
	 * @param file
	 */
	private static boolean getWeatherFromFile(File file, String weatherid, String coordinateX , String coordinateY) {
	    // Parses one weather XML file with SAX, passing the weather id and coordinates to
	    // WeatherHandler. Returns false and logs on any exception, otherwise true.
	    SAXParserFactory factory;
	    SAXParser parser;
	    XMLReader xmlreader;
	    WeatherHandler handler = null;
	    InputSource is;
	    InputStreamReader isr;

	    try {
	    	factory = SAXParserFactory.newInstance();
			parser = factory.newSAXParser();
	        xmlreader = parser.getXMLReader();
	        // 不解析外部实体
	        try {
	            // Turns off external general and parameter entities. If the parser rejects these
	            // features, the error is ignored and it is used as is.
	            xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	        } catch (Exception ignored) {
	        }
	        handler = new WeatherHandler(weatherid, coordinateX, coordinateY);
	        xmlreader.setContentHandler(handler);
	        // Weather ids shorter than 9 characters select GBK, others UTF-8; showTime uses the
	        // same length test.
	        if (weatherid.length() < 9)
	        {
	            isr = new InputStreamReader(new FileInputStream(file), "GBK");
	        } else {
	            isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
	        }
	        is = new InputSource(isr);
	       
	        xmlreader.parse(is);
		} catch (Exception ex) {
			Log.e("WeatherView getWeatherFromFile", ex.toString(), ex);
			return false;
		}
		return true;
	}
	
    /**
	 * 解析风向文件
	 * @param file
	 */
	private static boolean getWindFromFile(File file, String weatherid, String coordinateX , String coordinateY)  {
		// Reads the whole file as UTF-8 and joins the lines with no separator. The text goes to a
		// WindHandler that is built only for its effect. Success is read from the static
		// WindHandler.windflag, so the result depends on this construction setting that flag. A
		// false flag or a read error returns false and is logged.
		String text;
		StringBuffer sbWindinfo = new StringBuffer();
		InputStreamReader isr;
		BufferedReader in;

	    try {
	    	isr = new InputStreamReader(new FileInputStream(file), "UTF-8");
	        in = new BufferedReader(isr);
	        while ((text = in.readLine()) != null) {
	            sbWindinfo.append(text);
	        }
	        new WindHandler(sbWindinfo.toString(), weatherid, coordinateX, coordinateY); 
	        /** 风向获取成功 **/
		    if (WindHandler.windflag == true) {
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
