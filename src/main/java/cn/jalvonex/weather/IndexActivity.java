/*
 * Splash screen that binds DatabaseService and, on each resume, starts two threads. One posts
 * message 1 after 2 s to open MainActivity. The other posts message 2 every five minutes while
 * keepRefreshing is true. Message 2 scans Constants.cityList and refreshes, through RefreshUtils, cities
 * last updated more than 300000 ms ago, then stores their new UpdateTime. For short weather ids
 * with no FornowTimes it also starts a LooperThread to fetch and store that value. MyTime repeats
 * the stale-city refresh and additionally schedules an alarm for RefreshReceiver.
 */
package cn.jalvonex.weather;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Window;

import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.broadcast.RefreshReceiver;
import cn.jalvonex.weather.database.DatabaseOperatorBean;
import cn.jalvonex.weather.database.DatabaseService;
import cn.jalvonex.weather.utils.RefreshUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

/**
 * 用于启动引导界面及加载有关数据
 */
public class IndexActivity extends Activity {
	private static final String MY_TAG = "IndexActivity";
	/**
	 * Keeps the five-minute loop alive; after onDestroy clears it, the loop notices only once its
	 * current sleep ends.
	 */
	private boolean keepRefreshing=true;
	private List<CityCoordinateBean> cityList = Constants.cityList;
	private DatabaseService databaseService;
	private RefreshUtils ru;
	private String strFortime;
	/**
	 * Handed to LooperThread through these shared fields, read when that thread is created.
	 */
	private String coorx,coory;
	private ServiceConnection databaseServiceConn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			databaseService = ((DatabaseService.DatabaseBinder) service).getService();
			Log.i(MY_TAG, "DatabaseService Connect Success");
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			databaseService = null;
			Log.i(MY_TAG, "DatabaseService Disconnect Success");
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.index_layout);
		// 绑定、初始化数据库Service
		bindService(new Intent(this, DatabaseService.class), databaseServiceConn, BIND_AUTO_CREATE);
	}

	/**
	 * 当界面可见时执行一次其他线程
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Sends message 1 once; the loop repeats only if sleep or sendMsg throws.
		new Thread() {
			public void run() {
				while (true) {
					try {
						sleep(2000);
						sendMsg(1);
						break;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}.start();

		// Every onResume starts another such loop; all of them stop only once keepRefreshing is false.
		new Thread() {
			public void run() {
				try {
					while (keepRefreshing) {
						sleep(1000 * 60 * 5);
						sendMsg(2);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}.start();
		keepRefreshing=true;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	/**
	 * handler processes messages on the thread that created it, so background threads pass work
	 * back to it through here.
	 */
	public void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}

	/**
	 * 隐藏页面的Handle 1.跳转到主界面 2.每5分钟检查一次，刷新超时城市的天气数据
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				// Opens the main screen with IsNewCity set to false.
				case 1: {
					Intent it = new Intent(IndexActivity.this, MainActivity.class);
					Bundle bundle = new Bundle();
					bundle.putBoolean("IsNewCity", false);
					it.putExtras(bundle);
					startActivity(it);
					break;
				}
				case 2:
				{
					cityList = Constants.cityList;
					Date nowdt = new Date();
					boolean refreshendflag = false;
					for (int i = 0; i < cityList.size(); i++) {
						String update = cityList.get(i).getUpdateTime();
						// Update times are stored as yyyyMMddHHmmss, and age becomes their age in
						// ms. An update six minutes old gives 360000, above 300000, so that city
						// is refreshed. If parsing fails, age stays 0 and the city is skipped.
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						SimpleDateFormat storedFormat = new SimpleDateFormat("yyyyMMddHHmmss");
						Date updateDate = new Date();
						long age = 0;
						try {
							updateDate = storedFormat.parse(update);
							String updateText = sdf.format(updateDate);
							updateDate = sdf.parse(updateText);
							age = nowdt.getTime() - updateDate.getTime();
						} catch (ParseException e) {
							e.printStackTrace();
						}						
						String times = cityList.get(i).getFornowtimes();
						// Only weather ids shorter than 9 characters whose FornowTimes is null or
						// empty get a LooperThread.
						if(cityList.get(i).getWeatherid().length()<9){							
							if (times == null || times == "" || "".equals(times)) {
								strFortime=cityList.get(i).getCoordinates();
								coorx=cityList.get(i).getCoordinateX();
								coory=cityList.get(i).getCoordinateY();
								ru = new RefreshUtils(IndexActivity.this, strFortime);
								new LooperThread().start();								
							}
						}
						if (age > 300000) {
							String strCoordinates = cityList.get(i).getCoordinates();
							String weatherid = cityList.get(i).getWeatherid();
							String strCoordinateX = cityList.get(i).getCoordinateX();
							String strCoordinateY = cityList.get(i).getCoordinateY();
							ru = new RefreshUtils(IndexActivity.this, strCoordinates);
							ru.setWeatherid(weatherid);
							// The new UpdateTime is written only when RefreshCity returns true;
							// otherwise the city stays stale and is tried again on the next pass.
							if (ru.RefreshCity()) {
								ContentValues values = new ContentValues();
								// Uses the same yyyyMMddHHmmss form that the age check parses.
								values.put("UpdateTime", storedFormat.format(nowdt));
								DatabaseOperatorBean bean = new DatabaseOperatorBean();
								bean.setStrTableName("CityInformation");
								bean.setValues(values);
								bean.setStrWhere("CoordinateX=? And CoordinateY=?");
								bean.setStrWhereArgs(new String[] { strCoordinateX, strCoordinateY });
								databaseService.updateData(bean);								
								refreshendflag = true;
							}
						}
					}
					// Set only when at least one city refreshed in this pass; it is not cleared
					// here.
					if (refreshendflag) {
						Constants.isRefreshEndflag = true;
					}
					break;
				}				
				}
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Runs the same stale-city scan as message 2, but on whichever thread runs the task. After
	 * each successful refresh it also sets an RTC_WAKEUP alarm at the current time, so
	 * RefreshReceiver gets a broadcast at once. Request code 0 and flags 0 yield a matching
	 * PendingIntent each time, so each set replaces the previous alarm.
	 */
	public class MyTime extends TimerTask {
		@Override
		public void run() {
			cityList=Constants.cityList;
			Date nowdt = new Date();
			for(int i=0;i<cityList.size();i++){				
				String update=cityList.get(i).getUpdateTime();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat storedFormat = new SimpleDateFormat("yyyyMMddHHmmss");
				Date updateDate=new Date();
				long age = 0;
				try {
					updateDate = storedFormat.parse(update);
					String updateText = sdf.format(updateDate);
					updateDate = sdf.parse(updateText);
					age=nowdt.getTime() - updateDate.getTime();
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				if (age > 300000) {
					String strCoordinates = cityList.get(i).getCoordinates();
					String weatherid = cityList.get(i).getWeatherid();
					String strCoordinateX = cityList.get(i).getCoordinateX();
					String strCoordinateY = cityList.get(i).getCoordinateY();
					ru = new RefreshUtils(IndexActivity.this, strCoordinates);
					ru.setWeatherid(weatherid);
					if (ru.RefreshCity()) {
						ContentValues values = new ContentValues();
						values.put("UpdateTime", storedFormat.format(nowdt));
						DatabaseOperatorBean bean = new DatabaseOperatorBean();
						bean.setStrTableName("CityInformation");
						bean.setValues(values);
						bean.setStrWhere("CoordinateX=? And CoordinateY=?");
						bean.setStrWhereArgs(new String[] { strCoordinateX, strCoordinateY });
						databaseService.updateData(bean);
						//启动闹钟
						AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
						Intent intent = new Intent(IndexActivity.this, RefreshReceiver.class);
						Bundle bundle = new Bundle();
						bundle.putBoolean("isRefresh", true);
						PendingIntent sender = PendingIntent.getBroadcast(IndexActivity.this,
								0,
								intent,
								0);
						Calendar calendar = Calendar.getInstance();
						calendar.setTimeInMillis(System.currentTimeMillis());
						am.set(AlarmManager.RTC_WAKEUP,
								calendar.getTimeInMillis(),
								sender);
					} 
				}
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();		
		// Stops the five-minute loop after its current sleep; later database calls from running
		// threads no longer have a bound service.
		keepRefreshing=false;
		unbindService(databaseServiceConn);
	}
	
	/**
	 * Fetches the foreign time for strFortime through ru and, if non-empty, stores it as
	 * FornowTimes on the CityInformation row matched by coorx and coory. It runs off the main
	 * thread, and any exception is caught and printed.
	 */
	class LooperThread extends Thread{
		private final RefreshUtils ru = IndexActivity.this.ru;
		private final String strFortime = IndexActivity.this.strFortime, coorx = IndexActivity.this.coorx, coory = IndexActivity.this.coory;
		
		@Override
		 public void run(){
		  super.run();
		  try{
			 String times=ru.refreshForeignTime(strFortime);
			 Log.i(MY_TAG, "times===="+times);
			 if (times!=null&&times!=""&&!"".equals(times)) {
				ContentValues values = new ContentValues();
				values.put("FornowTimes", times);
				DatabaseOperatorBean bean = new DatabaseOperatorBean();
				bean.setStrTableName("CityInformation");
				bean.setValues(values);
				bean.setStrWhere("CoordinateX=? And CoordinateY=?");
				bean.setStrWhereArgs(new String[] { coorx, coory });
				databaseService.updateData(bean);				
			}							
		  } catch(Exception e){
			e.printStackTrace();
		  }
		 }		 
		}
}
