/*
 * Wraps one writable SQLite file holding the city list and display settings. openDatabase must
 * succeed before any insert, delete, update, query or raw SQL call, since those all use the handle
 * it sets without checking it. The private helper builds the CityInformation and SetInfo tables,
 * seeds one settings row, and rebuilds both tables on upgrade. The write methods log exceptions
 * and report failure through their return values.
 */
package cn.jalvonex.weather.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.bean.SettingBean;

/**
 * @desription 数据库操作类
 *
 */
public class DatabaseOperator {

	// log标志
	public static final String MY_TAG = "DatabaseOperator";

	public static final String DB_NAME = "Weather.db";

	public Context myContext = null;
	
	private SQLiteDatabase mySQLiteDatabase = null;
	
	private DatabaseHelper myDatabaseHelper = null;

	public DatabaseOperator(Context context) 
	{
		myContext = context;
	}

	/**
	 * An existing handle that is still open is reused. Otherwise a new helper is built, which may
	 * create or upgrade the file. If opening throws, the error is only logged and the handle keeps
	 * its previous value.
	 */
	public void openDatabase() 
	{
		try 
		{
			 if(mySQLiteDatabase == null || !mySQLiteDatabase.isOpen()){
				 myDatabaseHelper = new DatabaseHelper(myContext);
				 mySQLiteDatabase = myDatabaseHelper.getWritableDatabase();
				 Log.i(MY_TAG, "open Database success");
			}
		} 
		catch (Exception e) 
		{
			Log.e(MY_TAG, "open Database fail", e);
		}
	}

	/**
	 * Both fields are nulled so a later openDatabase builds a fresh helper. Calling this before a
	 * successful open throws, because the fields are still null.
	 */
	public void closeDatabase() 
	{
		mySQLiteDatabase.close();
		mySQLiteDatabase = null;
		myDatabaseHelper.close();
		myDatabaseHelper = null;
		Log.i(MY_TAG, "close database success");
	}

	public void executeSQL(String strSql) 
	{
		mySQLiteDatabase.execSQL(strSql);
	}

	/**
	 * Returns the row id from SQLiteDatabase.insert, which is -1 on failure. An exception leaves
	 * the result at 0, so treat any value below 1 as no row inserted.
	 */
	public long insertData(String strTableName, ContentValues values) 
	{
		long resultCount = 0;
		try 
		{
			resultCount = mySQLiteDatabase.insert(strTableName, null, values);
			if (resultCount > 0) 
			{
				Log.i(MY_TAG, "insert data success");
			} 
			else 
			{
				Log.e(MY_TAG, "insert data failed");
			}
		} 
		catch (Exception e) 
		{
			Log.e("Database Operator insertData", e.toString(),e);
		}
		return resultCount;
	}

	/**
	 * Returns true only when at least one row was removed. A where clause that matches nothing, or
	 * an exception, returns false.
	 */
	public boolean deleteData(String strTableName, String strWhere,String[] strWhereArgs) 
	{
		boolean flag = false;
		try 
		{
			int resultCount = mySQLiteDatabase.delete(strTableName, strWhere,strWhereArgs);
			if (resultCount > 0) 
			{
				Log.i(MY_TAG, "delete data success");
				flag = true;
			} 
			else 
			{
				Log.e(MY_TAG, "delete data failed");
				flag = false;
			}
		} 
		catch (Exception e) 
		{
			Log.e("Database Operator deleteData", e.toString(),e);
		}
		return flag;
	}

	/**
	 * Same contract as deleteData: true only if some row changed.
	 */
	public boolean updateData(String strTableName, ContentValues updateData,String strWhere, String[] strWhereArgs) 
	{
		boolean flag = false;
		try 
		{
			int resultCount = mySQLiteDatabase.update(strTableName, updateData,strWhere, strWhereArgs);
			if (resultCount > 0) 
			{
				Log.i(MY_TAG, "update data success");
				flag = true;
			} 
			else 
			{
				Log.e(MY_TAG, "update data failed");
				flag = false;
			}
		} 
		catch (Exception e) 
		{
			Log.e("Database Operator updateData", e.toString(),e);
		}
		return flag;
	}

	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor fetchDataByCondition(String strTableName,String[] columns,String selection,String[] strWhereArgs,String groupBy,String having,String orderBy,String limit) 
	{
		return mySQLiteDatabase.query(strTableName, columns, selection,strWhereArgs, groupBy, having, orderBy, limit);
	}

	private class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			// Version 12: opening a file created with an older version runs onUpgrade.
			super(context, DB_NAME, null, 12);
		}

		public void onCreate(SQLiteDatabase db) 
		{
			String initSql = "CREATE TABLE CityInformation (CoordinateX nvarchar(15,0) NOT NULL, CoordinateY nvarchar(15,0) NOT NULL,"
						   + "Coordinates nvarchar(100,0), CityName nvarchar(50,0) NOT NULL, CityFullName nvarchar(200,0), WeatherId varchar(10),"
						   + " CreateTime int NOT NULL, UpdateTime int NOT NULL, FornowTimes nvarchar(100,0), OrderId int);"; 
			Log.v("DatabaseOperator", "===create table: " + initSql);
			db.execSQL(initSql);
			//createTable
			String createSetInfoSql="CREATE TABLE SetInfo(TempView char(1), WeekView char(1), HoursView char(1));";
			db.execSQL(createSetInfoSql);
			// Seeds the single settings row with TempView '0', WeekView '1' and HoursView '0'.
			String insertSetInfoSql="insert into SetInfo(TempView,WeekView,HoursView) values('0','1','0')";
			db.execSQL(insertSetInfoSql);
			SettingBean bean=Constants.settingBeanMap.get("setting");
			if(bean==null){
				bean = new SettingBean();
				bean.setHours("0");
				bean.setTemperature("0");
				bean.setWeek("1");
			}
		}

		/**
		 * Drops both tables before recreating them, so saved cities and settings are lost and the
		 * default row is seeded again.
		 */
		public void onUpgrade(SQLiteDatabase db,int oldVersion, int newVersion) 
		{
			String sql = "DROP TABLE IF EXISTS CityInformation";
			db.execSQL(sql);
			db.execSQL("DROP TABLE IF EXISTS SetInfo");
			onCreate(db);
		}
	}
}
