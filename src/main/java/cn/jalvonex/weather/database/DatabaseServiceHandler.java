/*
 * Carries out database requests on the looper it is given, one message at a time, through a
 * DatabaseOperator created by the init message. Every other path uses that operator, so init must
 * be handled first. Inserts, updates and successful deletes then reload CityInformation into
 * Constants.cityList and the first SetInfo row into Constants.settingBeanMap and settingBeanList.
 * The UI therefore reads results from those shared fields rather than from return values.
 */
package cn.jalvonex.weather.database;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import cn.jalvonex.weather.Constants;
import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @descripction 数据库操作实现类
 */
public class DatabaseServiceHandler extends Handler {
	
	/**
	 * Message codes. Init expects a Context in obj and the data operations a DatabaseOperatorBean;
	 * close and city list ignore obj.
	 */
	public static final int InitDatabase_MSG = 1;
	public static final int AddData_MSG = 2;
	public static final int UpdateData_MSG = 3;
	public static final int DeleteData_MSG = 4;
	public static final int SelectData_MSG = 5;
	public static final int CloseDatabase_MSG = 6;
	public static final int GetCityList_MSG = 7;
	
	private DatabaseOperator databaseOperator;

	public DatabaseServiceHandler(Looper looper) 
	{
		super(looper);
	}
	
	public void handleMessage(Message message)
	{
		switch(message.what)
		{
		 case InitDatabase_MSG:
			initDatabase((Context)message.obj);
			break;
		 case CloseDatabase_MSG:
			closeDatabase();
			break;
		 case AddData_MSG:
			insertData((DatabaseOperatorBean)message.obj);
			break;
		 case UpdateData_MSG:
			updateData((DatabaseOperatorBean)message.obj);
			break;
		 case DeleteData_MSG:
			deleteData((DatabaseOperatorBean)message.obj);
			break;
		 case SelectData_MSG:
			selectData((DatabaseOperatorBean)message.obj);
			break;
		case GetCityList_MSG:
			getCityList();
			break;
		 default:
			super.handleMessage(message);
			break;
		}
	}
	
	private void initDatabase(Context context)
	{
		databaseOperator = new DatabaseOperator(context);
        databaseOperator.openDatabase();
	}
	
	private void closeDatabase()
	{
		databaseOperator.closeDatabase();
	}
	
	/**
	 * A CityInformation row is inserted only when no row shares both coordinates. A duplicate is
	 * dropped with no refresh. Other tables insert unconditionally.
	 */
	private void insertData(DatabaseOperatorBean dBean)
	{
		if(dBean.getStrTableName() == "CityInformation" || "CityInformation".equals(dBean.getStrTableName()))
		{
			if(!isHaveData(dBean))
			{
				databaseOperator.insertData(dBean.getStrTableName(), dBean.getValues());
				getCityList();
			}
		}else{
			databaseOperator.insertData(dBean.getStrTableName(), dBean.getValues());
			getCityList();
		}
	}
	
	/**
	 * The list is reloaded even when the update matched no row.
	 */
	private void updateData(DatabaseOperatorBean dBean)
	{
		databaseOperator.updateData(dBean.getStrTableName(), dBean.getValues(), dBean.getStrWhere(), dBean.getStrWhereArgs());
		getCityList();
	}
	
	/**
	 * A delete that removed nothing leaves the shared lists untouched.
	 */
	private void deleteData(DatabaseOperatorBean dBean)
	{
		boolean delflag = databaseOperator.deleteData(dBean.getStrTableName(), dBean.getStrWhere(), dBean.getStrWhereArgs());
			if(delflag){
			getCityList();
		}
	}
	
	/**
	 * Only logs the first column of each matching row; nothing is returned or stored.
	 */
	private void selectData(DatabaseOperatorBean dBean)
	{
		Cursor cur = databaseOperator.fetchDataByCondition(dBean.getStrTableName(), dBean.getColumns(), dBean.getStrWhere(), dBean.getStrWhereArgs(), dBean.getGroupBy(), dBean.getHaving(), dBean.getGroupBy(), dBean.getLimit());
		if(cur!=null&&cur.getCount()>0){
			if(cur.moveToFirst()){   
				do{
					Log.i("DatabaseServiceHandler", cur.getString(0));
				}while(cur.moveToNext());
			}
		}
		cur.close();
	}
	
	/**
	 * 查询城市表，判断是否存在重复数据
	 * @param dBean
	 * @return boolean
	 */
	private boolean isHaveData(DatabaseOperatorBean dBean)
	{
		boolean flag = false;
		Cursor cur = databaseOperator.fetchDataByCondition(dBean.getStrTableName(), dBean.getColumns()," CoordinateX = ? AND CoordinateY = ? ", new String[]{dBean.getValues().getAsString("CoordinateX"),dBean.getValues().getAsString("CoordinateY")}, null, null, null, null);
		if(cur != null && cur.getCount() > 0){
			flag =true;
		}
		cur.close();
		return flag;
	}
	
	/**
	 * 查询城市列表
	 */
	private void getCityList()
	{
		// Rows come back ordered by OrderId, so the list order matches the stored order.
		Cursor cur = databaseOperator.fetchDataByCondition("CityInformation", null, null, null, null, null, "OrderId" , null);
		List<CityCoordinateBean> list = new ArrayList<CityCoordinateBean>();
		if(cur != null && cur.getCount() > 0){
			if(cur.moveToFirst()){   
				do {
					CityCoordinateBean cityBean = new CityCoordinateBean();
					cityBean.setCityName(cur.getString(cur.getColumnIndex("CityName")));
					cityBean.setCityFullName(cur.getString(cur.getColumnIndex("CityFullName")));
					cityBean.setCoordinateX(cur.getString(cur.getColumnIndex("CoordinateX")));
					cityBean.setCoordinateY(cur.getString(cur.getColumnIndex("CoordinateY")));
					cityBean.setCreateTime(cur.getString(cur.getColumnIndex("CreateTime")));
					cityBean.setUpdateTime(cur.getString(cur.getColumnIndex("UpdateTime")));
					cityBean.setWeatherid(cur.getString(cur.getColumnIndex("WeatherId")));
					cityBean.setCoordinates(cur.getString(cur.getColumnIndex("Coordinates")));
					cityBean.setFornowtimes(cur.getString(cur.getColumnIndex("FornowTimes")));
					cityBean.setOrderid(cur.getInt(cur.getColumnIndex("OrderId")));
					// Skips a row equal to one already collected, as decided by
					// CityCoordinateBean.equals.
					if(!list.contains(cityBean)){
						list.add(cityBean);
					}					
				}while(cur.moveToNext());
			}
		}
		// A new list replaces Constants.cityList rather than changing the old one, so code holding
		// the previous list keeps a stale snapshot.
		Constants.cityList = list;
		cur.close();
		//去数据库查询设置，是否有数据
		Cursor curs = databaseOperator.fetchDataByCondition("SetInfo", null, null, null, null, null, null , null);
		List<SettingBean> lists = new ArrayList<SettingBean>();
		if(curs != null && curs.getCount() > 0){
			// Only the first SetInfo row is read. If the table is empty, the previous settings in
			// Constants stay unchanged.
			if(curs.moveToFirst()){   
				SettingBean setBean = new SettingBean();
				setBean.setTemperature(curs.getString(curs.getColumnIndex("TempView")));
				setBean.setWeek(curs.getString(curs.getColumnIndex("WeekView")));
				setBean.setHours(curs.getString(curs.getColumnIndex("HoursView")));
				Constants.settingBeanList.clear();
				Constants.settingBeanMap.put("setting", setBean);
				lists.add(setBean);
				Constants.settingBeanList.clear();
				Constants.settingBeanList = lists;
			}
		}
		curs.close();
	}
}
