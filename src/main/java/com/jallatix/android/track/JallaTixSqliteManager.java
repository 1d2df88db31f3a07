/*
 * Serialises all access to the tracking table behind one process-wide instance. Every public
 * method is synchronized, lazily opens a writable database from the shared helper, runs one
 * statement or query, then closes the database in its finally block. Callers must obtain the
 * instance through getSqlManager with a Context before any other call, because the helper is
 * created only there. Failures are logged rather than thrown, so callers see a default result (0,
 * null, an empty list or false) instead of an exception.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jallatix.android.utility.LogExceptionUtil;

import java.util.ArrayList;
import java.util.List;

//数据库sql语句管理器。单例模式。
public class JallaTixSqliteManager 
{
	public static final String TAG = "JallaTixSqliteManager";
	private static JallaTixSqliteManager sqlManagerInstance = null;
	private SQLiteDatabase dataBase = null;
	private static JallaTixSqlite jallatixSqlite = null;
	
	// 一些变量
	private static final String dbname = "JallatixDb";
	private static final String tablename = "TrackMsgTable";
	private static final String columnId = "Id";
	private static final String columnString= "MsgString";
	
	/**
	 * Called from every finally block; the field is nulled even if close throws, so the next call
	 * reopens a fresh handle.
	 */
	private synchronized void closeDataBase()
	{
		if(null != dataBase)
		{
			try
			{
				dataBase.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
				LogExceptionUtil.getInstance().logExcep(TAG, e);
			}
			
			dataBase = null;
		}
	}
	private JallaTixSqliteManager() 
	{

	}

	/**
	 * Only the first Context passed is used; later calls return the same instance whatever they
	 * pass.
	 */
	public static synchronized JallaTixSqliteManager getSqlManager(Context mycontext) 
	{	
		try
		{
			if (null == sqlManagerInstance) 
			{
				sqlManagerInstance = new JallaTixSqliteManager();
				// 只创建一次。
				jallatixSqlite = new JallaTixSqlite(mycontext, dbname, tablename);
			}
		}
		catch(Exception e)
		{
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}
		
		return sqlManagerInstance;
	}
	
	/**
	 * Id is the primary key, so inserting an existing id raises SQLException, which is logged and
	 * the row is not stored.
	 */
	public synchronized void insertRecord(long id,String msg)
	{
		String sql = String.format("INSERT INTO [%s] values(?,?)",	tablename);
		
		try
		{
			if(null == dataBase)
			{
				dataBase = jallatixSqlite.getWritableDatabase();
			}
		
			dataBase.execSQL(sql, new Object[]{id, msg});
		}
		catch(SQLException ex)
		{
			LogExceptionUtil.getInstance().logExcep(TAG, ex);
		}
		finally
		{
			closeDataBase();
		}
	}
	
	/**
	 * Returns the largest Id, or 0 when no row comes back or any error occurs; the long key is
	 * read through getInt.
	 */
	public synchronized int getMaxIndex()
	{
		String sql = String.format("SELECT Max(%s) from %s",columnId, tablename);
		
		Cursor cursor = null;
		try
		{
			if(null == dataBase)
			{
				dataBase = jallatixSqlite.getWritableDatabase();
			}
			cursor = dataBase.rawQuery(sql, new String[]{});
			if(null == cursor)
			{
				return 0;
			}
			if(cursor.moveToFirst())
			{
				return cursor.getInt(0);
			}
			else
			{
				cursor.close();
				return 0;
			}
		}
		catch(Exception ex)
		{
			LogExceptionUtil.getInstance().logExcep(TAG, ex);
			return 0;
		}
		finally
		{
			if(cursor != null)
			{
				try
				{
					cursor.close();		
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
			
			closeDataBase();
		}
	}
	
	/**
	 * Reads every row into a list; the list is empty when the table is empty and is null only if
	 * opening or querying threw before it was created.
	 */
	public synchronized ArrayList<TrackEntity> GetAllRecord()
	{
		String sql = String.format("SELECT * from %s order by 'id' desc",tablename);

		Cursor cursor = null;
		ArrayList<TrackEntity> arrayList = null;

		try
		{
			if(null == dataBase)
			{
				dataBase = jallatixSqlite.getWritableDatabase();
			}
			cursor = dataBase.rawQuery(sql, new String[]{});
			arrayList = new ArrayList<TrackEntity>();

			if(null != cursor)
			{
				while(cursor.moveToNext())
				{
					// Columns are looked up by name on each row, so the query's column order does
					// not matter.
					String msgString = cursor.getString(cursor.getColumnIndex(columnString));	
					long id = cursor.getLong(cursor.getColumnIndex(columnId));

					arrayList.add(new TrackEntity(id,msgString));		
				}	
			}
		}
		catch (Exception ex) 
		{					
			LogExceptionUtil.getInstance().logExcep(TAG, ex);

		}
		finally
		{
			if(cursor != null)
			{
				try
				{
					cursor.close();
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}

			}

			closeDataBase();

		}
		return arrayList;
	}

	/**
	 * Returns true without touching the database for a null or blank id; otherwise true only when
	 * the delete ran without SQLException, even if no row matched.
	 */
	public synchronized boolean deleteRecord(String id)
	{
		boolean hasDel = false;
		
		if(null != id &&(!"".equals(id.trim())))
		{
			String sql = "delete from "+ tablename + " where "+columnId+"=?";
			
			try
			{
				if(null == dataBase)
				{
					dataBase = jallatixSqlite.getWritableDatabase();
				}
				if(null != dataBase)
				{
					dataBase.execSQL(sql, new Object[]{id});
					hasDel = true;
				}
			}
			catch (SQLException ex) 
			{
				LogExceptionUtil.getInstance().logExcep(TAG, ex);
			}
			finally
			{
				closeDataBase();
			}
			
			return hasDel;
		}
	
		return true;	
		
	}
	/**
	 * 批量删除数据
	 * @param idList 数据ID列表
	 * */
	public synchronized boolean deleteRecordBatch(List<Long> idList)
	{
		boolean hasDel = false;
		// A null or empty list counts as success, with nothing executed.
		if(null == idList || idList.size() < 1) return true;
		
		// For ids 1 and 2 this builds delete from TrackMsgTable where id in ('1','2'), each value
		// quoted and separated by commas except after the last.
		StringBuffer strResult = new StringBuffer("delete from "+ tablename);
		strResult.append(" where id in (");
		int recordNum = idList.size();
		for(int i = 0;i < recordNum;i++)
		{
			strResult.append("'" + String.valueOf(idList.get(i)) + "'");
			if(i < recordNum -1)
			{
				strResult.append(",");
			}
		}
		strResult.append(")");
		
		try
		{
			if(null == dataBase)
			{
				dataBase = jallatixSqlite.getWritableDatabase();
			}
			if(null != dataBase)
			{
				dataBase.execSQL(strResult.toString());
				hasDel = true;
			}
		}
		catch (SQLException ex) 
		{
			LogExceptionUtil.getInstance().logExcep(TAG, ex);
		}
		finally
		{
			closeDataBase();
		}
		
		return hasDel;
	}
	

	/**
	 * Runs caller-supplied SQL with no bound arguments; errors are logged, not reported to the
	 * caller.
	 */
	public synchronized void execSQl(String sqlstr)
	{
		try
		{
			if(null == dataBase)
			{
				dataBase = jallatixSqlite.getWritableDatabase();
			}
			dataBase.execSQL(sqlstr);
		}
		catch (SQLException ex) 
		{
			LogExceptionUtil.getInstance().logExcep(TAG, ex);
		}
		finally
		{
			closeDataBase();
		}
	}
	
	/**
	 * A null or non-positive count falls back to 3. Returns up to count rows, highest Id first, as
	 * id/message pairs; returns null on any error, and also if the database or cursor was null.
	 */
	public synchronized List<TrackEntity> queryRecord(Integer count)
	{
		if(count == null || count.intValue() < 1)
		{
			count = new Integer(3);
		}
		
		Cursor queryResult = null;
		List<TrackEntity> arrayList = null;
		
		try
		{
			if(null == dataBase)
			{
				dataBase = jallatixSqlite.getWritableDatabase();
			}			
			if(null  != dataBase)
			{
				// The limit is passed as text, so a count of 3 becomes the LIMIT string "3".
				queryResult = dataBase.query(tablename, new String[] { columnId,columnString }, 
						null, null, null, null, columnId + " desc ", count + "");
						
				if(null != queryResult )
				{
					arrayList = new ArrayList<TrackEntity>();
					while(queryResult.moveToNext())
					{
						Long id = queryResult.getLong(queryResult.getColumnIndex(columnId));
						String msgString =  queryResult.getString(queryResult.getColumnIndex(columnString));
						arrayList.add(new TrackEntity(id, msgString));		
					}
				}	
			}
		}
		catch (Exception ex) 
		{			
			LogExceptionUtil.getInstance().logExcep(TAG, ex);
			return null;
		}
		finally
		{
			if(queryResult != null)
			{
				try
				{
					queryResult.close();
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
			closeDataBase();
		}


		return arrayList;

	}

}
