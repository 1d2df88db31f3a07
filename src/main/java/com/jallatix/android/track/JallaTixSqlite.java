/*
 * Opens the SQLite database under a caller-given name and creates one table, whose name is also
 * supplied, holding a long Id key and a non-null message text.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JallaTixSqlite extends SQLiteOpenHelper 
{
	private static final String TAG = "JallaTixSqlite";
	//数据库版本号
	static final int VERSION = 10;
	private String tablenameString = null;
	
	public JallaTixSqlite(Context context,String name, String tablename) 
	{
		//1.上下文  2。数据库名称  3.游标工厂(null系统默认)  4。版本号
		super(context,name,null,VERSION);
		tablenameString = tablename;
	}
	@Override
	public void onCreate(SQLiteDatabase database) 
	{
		// The table name is concatenated into the DDL, so it must be a valid SQL identifier; "if
		// not exists" makes a repeated create harmless.
		String shareStr = new StringBuilder().append("create table if not exists ").append(tablenameString).
		append(" ([Id] long PRIMARY KEY,").append("[MsgString] text not null").append(")").toString();
		
		if(null != database)
		{
			database.execSQL(shareStr);
		}
	}
	@Override
	public void onOpen(SQLiteDatabase db)
	{
		super.onOpen(db);
	}
	/**
	 * Upgrades do nothing, so raising VERSION keeps the existing table and rows.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) 
	{

	}
	
}
