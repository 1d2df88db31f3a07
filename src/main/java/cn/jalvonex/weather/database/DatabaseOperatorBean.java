/*
 * Carries one database request to DatabaseService: the table, the values to write, and the where
 * clause with its arguments. Columns, group-by, having and limit are read by the query paths and
 * stay null, which means all columns, no grouping and no limit.
 */
package cn.jalvonex.weather.database;

import android.content.ContentValues;

/**
 * @descripction 数据库操作参数
 */
public class DatabaseOperatorBean {
	// 表名
	private String strTableName;
	// 插入、更新的数据
	private ContentValues values;
	// 条件
	private String strWhere;
	// 条件参数
	private String[] strWhereArgs;
	// 查询列
	private String[] columns;
	private String groupBy;
	private String having;
	private String limit;

	public String getStrTableName() {
		return strTableName;
	}

	public void setStrTableName(String strTableName) {
		this.strTableName = strTableName;
	}

	public ContentValues getValues() {
		return values;
	}

	public void setValues(ContentValues values) {
		this.values = values;
	}

	public String getStrWhere() {
		return strWhere;
	}

	public void setStrWhere(String strWhere) {
		this.strWhere = strWhere;
	}

	public String[] getStrWhereArgs() {
		return strWhereArgs;
	}

	public void setStrWhereArgs(String[] strWhereArgs) {
		this.strWhereArgs = strWhereArgs;
	}

	public String[] getColumns() {
		return columns;
	}

	public String getGroupBy() {
		return groupBy;
	}

	public String getHaving() {
		return having;
	}

	public String getLimit() {
		return limit;
	}
}
