/*
 * Lets the user add a city, either by tapping a hot city in a grid or by typing a name and picking
 * one of the results. A typed or tapped name is geocoded over HTTP into a list of coordinate
 * beans. For the chosen city the code checks the shared weather map for a duplicate, resolves a
 * weather id from the coordinates and inserts a row through the bound database service. It then
 * sets shared coordinates and flags in Constants, posts a refresh to a main-thread handler and
 * finishes. The database service must have connected before any insert, and ru is set only by
 * getCityWeatherId, which must run before the refresh message is handled.
 */
package cn.jalvonex.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalvonex.weather.adapter.SelectListAdapter;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.database.DatabaseOperatorBean;
import cn.jalvonex.weather.database.DatabaseService;
import cn.jalvonex.weather.utils.ConnectionUtils;
import cn.jalvonex.weather.utils.RefreshUtils;
import cn.jalvonex.weather.utils.ShowWeatherUtils;
import cn.jalvonex.weather.xmlhandler.CoordinateHandler;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class CityAddActivity extends Activity {

	private HighHotCityAdapter hadapter;
	private LowHotCityAdapter ladapter;
	private GridView gridView;
	private EditText editText;
	private TextView hotcityText;
	private ProgressDialog pgdialog;
	private String[] arrHotCity;
	/**
	 * This list is replaced only when getCityCoordinate succeeds, and grid positions in the result
	 * list index directly into it.
	 */
	private List<CityCoordinateBean> citylist;
	/**
	 * A new instance is created by each getCityWeatherId call and later used by the refresh
	 * handler and the foreign-time lookup, so those only work after a weather id has been
	 * resolved.
	 */
	private RefreshUtils ru;
	/**
	 * The value is captured once when the activity is constructed, and saveCity stores it plus one
	 * as OrderId, so with three cities already listed the new row gets OrderId 4.
	 */
	private int addOrderID = Constants.cityList.size();
	private static final String MY_TAG = "City Add Activity";
	/**
	 * It stays null until onServiceConnected runs and becomes null again after a disconnect, and
	 * saveCity needs it to be set.
	 */
	private DatabaseService databaseService;
	
	// 网络连接工具对象 
	ConnectionUtils connectionUtils = new ConnectionUtils(); 
	// 实例化获取天气状况对象
	ShowWeatherUtils showWeatherUtils = new ShowWeatherUtils();
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	setContentView(R.layout.cityadd_layout);
    	
    	// 绑定DatabaseService服务
		bindService(new Intent(this, DatabaseService.class), databaseServiceConn, Context.BIND_AUTO_CREATE);
		
		gridView = (GridView) findViewById(R.id.hotcity_gridview);
		editText = (EditText)findViewById(R.id.cityname_edittext);    	
		//将“热门城市”这几个字符串变为白色字体
		hotcityText = (TextView) findViewById(R.id.hotcityview);
		// This colors the first four characters of the label white, so the label text must be at
		// least four characters long and held as a Spannable for the cast and span to work.
		Spannable hotcityText_span = (Spannable)hotcityText.getText();
		hotcityText_span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//初始化热门城市列表
		initHotCity(); 
		pgdialog = new ProgressDialog(this); 
		// 查询button
		Button button = (Button) this.findViewById(R.id.search_button);
		button.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) {  
	            String query=editText.getText().toString();
				// Empty input shows a prompt instead of making a network request.
				if(query!=null&&!"".equals(query)) { 
		    		getCityViewOne(editText.getText().toString());
				} else {
					//查询内容为空
					new AlertDialog.Builder(CityAddActivity.this)
					.setTitle("请输入查询内容")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).show();
				}
            } 
        }); 
    }
	
    /**
     * 初始化热门城市gridView
     */
    private void initHotCity() {
    	// Hot city names come from one comma-separated string resource, and the array order is the
    	// grid position order that the click handler indexes into.
    	arrHotCity = this.getResources().getString(R.string.hot_city).split(",");  
    	DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// 初始化GridView  
    	if(displayMetrics.heightPixels>480){
    		hadapter = new HighHotCityAdapter(this, arrHotCity);  
    		gridView.setAdapter(hadapter);  
    	}else if(displayMetrics.heightPixels<=480){
    		ladapter = new LowHotCityAdapter(this, arrHotCity);
    		gridView.setAdapter(ladapter);  
    		//android:gravity属性 用gridView.setGravity()定义
    		gridView.setGravity(Gravity.CENTER);
    	}
    	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
    		public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {  
				// The dialog is dismissed by a posted message, which only runs after this click
				// handler returns, because the geocoding and weather lookups below block the UI
				// thread.
				initProgressDialog();  
				// 判断是否连接网络 
				if(connectionUtils.isConnectInternet(CityAddActivity.this)) {
					//根据所选热门城市取得坐标
					boolean cityflag = getCityCoordinate(arrHotCity[position]);
					// A successful request with no results only shows a toast, while a failed
					// request falls through to the network-error dialog.
					if(cityflag && citylist.size()==0) {
						showToast("地址无法找到或服务器响应超时");
					} else if(cityflag) {
						// Existing cities are keyed in the shared map as X_Y, so coordinates 12
						// and 34 give the key "12_34"; for a hot city only the first geocoding
						// result is used.
						if(Constants.weatherBeanMap.get(citylist.get(0).getCoordinateX()+"_"+citylist.get(0).getCoordinateY())!=null) {
							AlertDialog alertDialog = new AlertDialog.Builder(CityAddActivity.this).setTitle("系统提示").setMessage("该城市已存在，请重新选择城市").setPositiveButton("确定", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									dialog.dismiss(); 
									pgdialog.dismiss();
								}
							}).create();
							alertDialog.show();
						} else {
							// Resolving the weather id also creates ru, which the refresh thread
							// started below relies on.
							String wd = getCityWeatherId(citylist.get(0).getCoordinates(),citylist.get(0).getCityName(),citylist.get(0).getCityFullName());
							citylist.get(0).setWeatherid(wd);
							saveCity(citylist.get(0));
							//添加成功，将isNewCity设置为true，将添加的城市id赋值给weatherId
							Constants.isNewCity = true;
							// Coordinates and the weather id are held as strings and parsed to
							// ints here, so non-numeric values throw NumberFormatException.
							Constants.CoordinateX = Integer.parseInt(citylist.get(0).getCoordinateX());
							Constants.CoordinateY = Integer.parseInt(citylist.get(0).getCoordinateY());
							Constants.WeatherId = Integer.parseInt(wd);
							Constants.isAddCity = true;
							// The thread only posts message 1 to handler, so the refresh itself
							// runs on the main thread after this activity has been asked to
							// finish.
							new LooperThread().start();
							finish();
						}
					} else {
						AlertDialog alertDialog = new AlertDialog.Builder(CityAddActivity.this).setTitle("系统提示").setMessage("网络异常，请检查后再查询").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								dialog.dismiss(); 
								pgdialog.dismiss();
							}
						}).create();
						alertDialog.show();
					}
				} else {
					AlertDialog alertDialog = new AlertDialog.Builder(CityAddActivity.this).setTitle("系统提示").setMessage("网络异常，请检查后再查询").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss(); 
							pgdialog.dismiss();
						}
					}).create();
					alertDialog.show();
				}
            } 
        }); 
    }
    
    /**
     * 改变城市列表内容
     * @param strCityName 查询的城市名称
     */
    public void getCityViewOne(String strCityName) {
    	// 判断所查询城市
		boolean getflag = getCityCoordinate(strCityName);
		// False means the URL check, the connectivity check or parsing failed, and in that case
		// citylist keeps its previous contents.
		if(getflag) {
			try {
				// 判断查询结果列表是否为空 
				if(citylist.size()==0) {   					
					// With no results, the hot city label is hidden, the grid gets an empty
					// single-column adapter and a toast reports that nothing was found.
					CityAddActivity.this.findViewById(R.id.hotcityview).setVisibility(View.GONE);
					//查询结果列表的行数赋值给arrCityName数组
					String[] arrCityName = new String[citylist.size()];  
					for (int i = 0; i < arrCityName.length; i++) {  
						arrCityName[i] = strCityName+" - "+citylist.get(i).getCityFullName();  
					}
					// 初始化List adapter  
			    	SelectListAdapter adapter = new SelectListAdapter(CityAddActivity.this, arrCityName);
			    	// 设置adapter
			    	gridView.setAdapter(adapter);
			    	//设定gridView每行的列数，设置列数为1则显示成列表的形式
			    	gridView.setNumColumns(1);
			    	showToast("地址无法找到或服务器响应超时");
				} else {
					// Results replace the hot city grid in the same GridView as a single column,
					// each row being the typed name, a dash and the full name, so typing "Paris"
					// with full name "Paris, France" gives "Paris - Paris, France".
					CityAddActivity.this.findViewById(R.id.hotcityview).setVisibility(View.GONE);
					//查询结果列表的行数赋值给arrCityName数组
					String[] arrCityName = new String[citylist.size()];  
					for (int i = 0; i < arrCityName.length; i++) {  
						arrCityName[i] = strCityName+" - "+citylist.get(i).getCityFullName();  
					} 			
					// 初始化List adapter  
			    	SelectListAdapter adapter = new SelectListAdapter(CityAddActivity.this, arrCityName);
			    	// 设置adapter
			    	gridView.setAdapter(adapter);
			        //设定gridView每行的列数，设置列数为1则显示成列表的形式
			    	gridView.setNumColumns(1);
				    //添加点击选择当前城市事件
			    	gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {						
						// This replaces the hot city listener, so position now indexes citylist
						// rather than arrHotCity; unlike the hot city path, the duplicate check
						// here runs before the connectivity check.
						public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
							initProgressDialog();
							//判断所选城市是否已存在
							if(Constants.weatherBeanMap.get(citylist.get(position).getCoordinateX()+"_"+citylist.get(position).getCoordinateY())!=null) {
								AlertDialog alertDialog = new AlertDialog.Builder(CityAddActivity.this).setTitle("系统提示").setMessage("该城市已存在，请重新选择城市").setPositiveButton("确定", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										dialog.dismiss(); 
										pgdialog.dismiss();
									}
								}).create();
								alertDialog.show();
							} else {	
								// 判断是否连接网络 
								if(connectionUtils.isConnectInternet(CityAddActivity.this)) {
									String wd = getCityWeatherId(citylist.get(position).getCoordinates(),citylist.get(position).getCityName(),citylist.get(position).getCityFullName());
									String times = "";
									// Foreign local time is fetched only for a non-empty weather
									// id whose length is not nine characters; otherwise
									// FornowTimes is saved as an empty string.
									if(wd!=null&&!"".equals(wd)&&wd.length()!=9) {
										// 根据编码刷新真实时间
										times = ru.refreshForeignTime(citylist.get(position).getCoordinates());
									}
									citylist.get(position).setWeatherid(wd);
									citylist.get(position).setFornowtimes(times);
									saveCity(citylist.get(position));
									//添加成功，将isNewCity设置为true，将添加的城市id赋值给weatherId
									Constants.isNewCity = true;
									Constants.CoordinateX = Integer.parseInt(citylist.get(position).getCoordinateX());
									Constants.CoordinateY = Integer.parseInt(citylist.get(position).getCoordinateY());
									Constants.WeatherId = Integer.parseInt(wd);
									Constants.isAddCity = true;
									new LooperThread().start();
									finish();
								} else {
									AlertDialog alertDialog = new AlertDialog.Builder(CityAddActivity.this).setTitle("系统提示").setMessage("网络异常，请检查后再查询").setPositiveButton("确定", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int whichButton) {
											dialog.dismiss(); 
											pgdialog.dismiss();
										}
									}).create();
									alertDialog.show();
								}
							}
						}
					});
				}
			} catch(Exception ex) {
	    		// Any failure while building the list or wiring the listener is only logged, and
	    		// the screen keeps whatever state it had reached.
	    		Log.e(MY_TAG, "getCityViewOne error", ex);
	    	}
		} else {
			AlertDialog alertDialog = new AlertDialog.Builder(CityAddActivity.this).setTitle("系统提示").setMessage("网络异常，请检查后再查询").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.dismiss();
				}
			}).create();
			alertDialog.show();
		}
    }
	
    /**
     * 获取citylist
     * @param strCityName 查询的城市名称
     */
    public boolean getCityCoordinate(String strCityName) {  
    	boolean getcoordinateflag = false;
    	try {			 
			// The city name is URL-encoded as UTF-8, and the request asks for XML output in
			// Chinese.
			String strUrl="http://ditu.google.cn/maps/geo?q=" + URLEncoder.encode(strCityName,"UTF-8") + "&output=xml&oe=utf8&hl=zh-CN&sensor=true&key=YOUR_API_KEY";
			// 判断URL地址是否连接  
			if(connectionUtils.urlConnection(strUrl)) { 
				// 判断是否连接网络 
				if(connectionUtils.isConnectInternet(CityAddActivity.this)) {
					URL url = new URL(strUrl);					
					SAXParserFactory factory = SAXParserFactory.newInstance();  
					factory.setNamespaceAware(true);
					SAXParser parser = factory.newSAXParser();  
					XMLReader xmlreader = parser.getXMLReader();  
					CoordinateHandler handler = new CoordinateHandler();  
					xmlreader.setContentHandler(handler);   
					// The response stream is decoded as UTF-8 and fed through the SAX handler,
					// which builds the coordinate bean list read below.
					InputStreamReader isr = new InputStreamReader(url.openStream(), "UTF-8");
					InputSource is = new InputSource(isr);  
					xmlreader.parse(is);  
					citylist = handler.getCityCoordinateBeans();
					getcoordinateflag = true;
		        }
			}   
		} catch (Exception ex) {
			// Any exception, including URL, I/O or parse errors, is logged and yields false.
			getcoordinateflag = false;
			Log.e(MY_TAG, "Get City Coordinate error", ex);
		}
		return getcoordinateflag;
	}
    
	/**
	 * 保存城市信息至数据库
	 * @param cityBean 城市对象
	 */
	private void saveCity(CityCoordinateBean cityBean) {
		// Both timestamps use a four-digit year through seconds with no separators, and they come
		// from two separate Date objects, so they can differ by a second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		
		ContentValues values = new ContentValues();
		values.put("CoordinateX", cityBean.getCoordinateX());
		values.put("CoordinateY", cityBean.getCoordinateY());
		values.put("Coordinates", cityBean.getCoordinates());
		values.put("CityName", cityBean.getCityName());
		values.put("CityFullName", cityBean.getCityFullName());
		values.put("WeatherId", cityBean.getWeatherid());
		values.put("CreateTime", sdf.format(new Date()));
		values.put("UpdateTime", sdf.format(new Date()));
		values.put("FornowTimes", cityBean.getFornowtimes());
		values.put("OrderId", addOrderID+1);
		
		DatabaseOperatorBean bean = new DatabaseOperatorBean ();
		bean.setStrTableName("CityInformation");
		bean.setValues(values);
		// The insert goes to the CityInformation table through the bound service and needs
		// databaseService to be connected.
		databaseService.insertData(bean);
	}
    
	/**
     * 根据城市坐标获取天气编号
     */
    private String getCityWeatherId(String strCoordinates,String cityname,String cityfullname) { 
    	String latitude = "0";
    	String longitude = "0";
    	// Coordinates arrive as a comma-separated string whose first field feeds longitude and
    	// whose second field feeds latitude.
    	String[] arrCityCoordinate = strCoordinates.split(",");
    	if(arrCityCoordinate[1]!="0"&&!"0".equals(arrCityCoordinate[1])) {
    		// Each coordinate becomes a digit string by dropping the decimal point and the final
    		// character, so "39.904200" becomes "39" plus "90420", giving "3990420"; if the
    		// latitude field is "0", both values stay "0".
    		latitude = arrCityCoordinate[1].substring(0,arrCityCoordinate[1].indexOf('.'))+arrCityCoordinate[1].substring(arrCityCoordinate[1].indexOf('.')+1,arrCityCoordinate[1].length()-1);
        	longitude = arrCityCoordinate[0].substring(0,arrCityCoordinate[0].indexOf('.'))+arrCityCoordinate[0].substring(arrCityCoordinate[0].indexOf('.')+1,arrCityCoordinate[0].length()-1);
    	} 	
    	// A fresh RefreshUtils is built for each lookup and kept in ru for the refresh handler and
    	// the foreign-time call.
    	ru = new RefreshUtils (CityAddActivity.this, strCoordinates);
    	return ru.getWeatherId(latitude, longitude, cityname, cityfullname);
    }
    
    /**
     * 显示载入进度框
     */ 
    public void initProgressDialog() { 
    	// Each call replaces the reference with a new dialog, so mHandler dismisses only the most
    	// recent one.
    	pgdialog = new ProgressDialog(this);
    	pgdialog.setMessage("载入中，请稍候...");
    	pgdialog.show();  
    	// After 1 ms, runnable sends message 1 to mHandler, which dismisses whatever dialog
    	// pgdialog points to at that moment.
    	mHandler.postDelayed(runnable,1);
    }
    
	/**
	 * 开启/切换到数据库服务
	 */
	private ServiceConnection databaseServiceConn = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to DatabaseService's own binder type to reach the service
			// instance.
			databaseService = ( (DatabaseService.DatabaseBinder) service).getService();
			Log.i(MY_TAG, "DatabaseService Connect Success");
		}

		public void onServiceDisconnected(ComponentName name) {
			databaseService = null;
			Log.i(MY_TAG, "DatabaseService Disconnect Success");
		}
	};
    
	//请求刷新，消息处理 
	Handler handler = new Handler() { 
		// This handler is created with the activity on the main thread, so messages from
		// LooperThread are handled there; message 1 refreshes through ru and then raises the
		// shared end-of-refresh flag, and other codes are ignored.
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
					case 1: { 
						ru.RefreshCity();
						Constants.isRefreshEndflag = true;
						break; 
					} 						
				} 
			} 
			super.handleMessage(msg); 
		} 
	};
	
	/**
	 * It only forwards message 1 to mHandler, so that initProgressDialog can schedule the
	 * dismissal.
	 */
	private Runnable runnable = new Runnable(){ 
		public void run(){
			Message msg = new Message();
			msg.what = 1;
			mHandler.sendMessage(msg);
		}
	};
	
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case 1:
					if(pgdialog!=null){
						pgdialog.dismiss();	
					}
					break;
			}
		}
	};
	
	/**
	 *刷新线程 
	 */
	class LooperThread extends Thread {
		/**
		 * The thread does no work itself beyond posting message 1, so the refresh runs on the
		 * thread that owns handler.
		 */
		public void run() {
			super.run();  
			try {
				Message msg = new Message();
				msg.what = 1;
				handler.sendMessage(msg); 
			} catch (Exception e) {
				e .printStackTrace(); 
			} 
		} 
	}
	
	@Override 
	public void onPause() { 
		super .onPause(); 
	}
	
	@Override 
	public void onResume() { 
		super.onResume(); 
	}
	
	@Override 
	public void onDestroy() { 
		super.onDestroy();
		// This pairs with the bindService call in onCreate.
		unbindService(databaseServiceConn);
	}
	
	/**
	 * 监听后退键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True is returned for every key, so all key events are consumed here, and the back key
		// also finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return true;
	}
    
	/**
	 * 显示Toast
	 * @param msg 提示内容
	 */
	public void showToast(CharSequence msg) {
		Toast.makeText(CityAddActivity.this, msg, Toast.LENGTH_SHORT).show();
	}
	
    /**
     * This is the grid adapter for taller screens; getItem and getItemId both return the position,
     * and getView reuses a recycled TextView when one is given but resets its text, size and
     * gravity every time.
     */
    public class HighHotCityAdapter extends BaseAdapter {  
        private Context mContext;  
        private String[] mCityname;  
  
        public HighHotCityAdapter(Context c, String[] cityname) {  
        	mContext = c;  
        	mCityname= cityname;  
        } 
        
        public int getCount() {  
            return mCityname.length;  
        }  
  
        public Object getItem(int position) {  
            return position;  
        }  
  
        public long getItemId(int position) {  
            return position;  
        } 
  
        public View getView(int position, View convertView, ViewGroup parent) {  
            TextView textView;  
  
            if (convertView == null) {  
                textView = new TextView(mContext);  
                textView.setLayoutParams(new GridView.LayoutParams(140, 60)); 
                textView.setPadding(0, 0,0, 0);  
            } else {  
                textView = (TextView) convertView;  
            }
            textView.setText(mCityname[position]);  
            //设置热门城市字体大小
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            return textView;  
        }
    }
    
    /**
     * It matches HighHotCityAdapter but uses smaller fixed cells and larger text, and it serves
     * screens 480 pixels tall or less.
     */
    public class LowHotCityAdapter extends BaseAdapter {  
        private Context mContext;  
        private String[] mCityname;  
  
        public LowHotCityAdapter(Context c, String[] cityname) {  
        	mContext = c;  
        	mCityname= cityname;  
        } 
        
        public int getCount() {  
            return mCityname.length;  
        }  
  
        public Object getItem(int position) {  
            return position;  
        }  
  
        public long getItemId(int position) {  
            return position;  
        }
  
        public View getView(int position, View convertView, ViewGroup parent) {  
            TextView textView;  
  
            if (convertView == null) {  
                textView = new TextView(mContext);  
                textView.setLayoutParams(new GridView.LayoutParams(105, 50)); 
                textView.setPadding(0, 0,0, 0);  
            } else {  
                textView = (TextView) convertView;  
            }
            textView.setText(mCityname[position]);  
            //设置热门城市字体大小
            textView.setTextSize(20);
            textView.setGravity(Gravity.CENTER);
            return textView;  
        }
    }
}
