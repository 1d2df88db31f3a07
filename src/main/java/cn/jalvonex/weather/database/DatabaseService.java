/*
 * Bound service that runs all database work on one background HandlerThread. onCreate queues an
 * open-database message and then a city-list refresh. The looper handles messages one at a time in
 * order, so the open runs before any later request. The public methods only post a message
 * carrying the request bean and return at once. Results appear through the Constants fields that
 * DatabaseServiceHandler fills.
 */
package cn.jalvonex.weather.database;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

/**
 * @descripction 数据库操作service，异步操作
 *
 */
public class DatabaseService extends Service{
	// log tag
	private static final String MY_TAG = "DatabaseService";

	private final IBinder mBinder = new DatabaseBinder();

	private HandlerThread moniterThread;

	private DatabaseServiceHandler mHandler;

	/**
	 * Local binder: clients cast it and call getService to reach this instance directly.
	 */
	public class DatabaseBinder extends Binder 
	{
		public DatabaseService getService() 
		{
			return DatabaseService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		return mBinder;
	}

	@Override
	public void onCreate() 
	{
		moniterThread = new HandlerThread("DatabaseService_MoniterThread");
		moniterThread.start();
		mHandler = new DatabaseServiceHandler(moniterThread.getLooper());
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.InitDatabase_MSG, this));
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.GetCityList_MSG,this));
		Log.i(MY_TAG, "On Create");
	}

	@Override
	public void onDestroy() 
	{
		Log.i(MY_TAG, "On Destory");
		// Work already queued runs first, then the database closes and the thread ends.
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.CloseDatabase_MSG));
		mHandler.post(new Runnable() {
			public void run() {
				moniterThread.quit();
			}
		});
		super.onDestroy();
	}
	
	/**
	 * Callers get no return value or completion signal; the insert and the city-list refresh that
	 * follows run later on the background thread.
	 */
	public void insertData(DatabaseOperatorBean dBean)
	{
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.AddData_MSG,dBean));
	}
	
	public void updateData(DatabaseOperatorBean dBean)
	{
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.UpdateData_MSG,dBean));
	}
	
	public void deleteData(DatabaseOperatorBean dBean)
	{
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.DeleteData_MSG,dBean));
	}
	
	public void selectData(DatabaseOperatorBean dBean)
	{
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.SelectData_MSG,dBean));
	}
	
	public void getCityList(DatabaseOperatorBean dBean)
	{
		mHandler.sendMessage(mHandler.obtainMessage(DatabaseServiceHandler.GetCityList_MSG,dBean));
	}
}
