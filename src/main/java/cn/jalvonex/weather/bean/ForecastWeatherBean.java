/*
 * Holds one day of a weather forecast, every value kept as the String the feed gave.
 */
package cn.jalvonex.weather.bean;

/**
 * 预报天气信息
 * 
 */
public class ForecastWeatherBean {
	// 星期
	private String dayOfWeek;
	// 最低温度
	private String low;
	// 最高温度
	private String high;
	// 图标
	private String icon;
	// 天气状况
	private String condition;

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}
}
