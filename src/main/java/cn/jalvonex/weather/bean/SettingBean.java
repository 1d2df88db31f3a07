/*
 * Holds the display settings, each "0" or "1" as stored in the SetInfo table: temperature ("1"
 * shows Fahrenheit), week ("1" shows weekdays) and hours ("1" shows a 24-hour clock).
 */
package cn.jalvonex.weather.bean;

/**
 * 设置信息
 * 
 */
public class SettingBean {
	// 温度单位
	private String temperature;
	// 星期显示
	private String week;
	// 时间显示形式
	private String hours;

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}
}
