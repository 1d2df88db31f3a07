/*
 * Holds one city's current weather as parsed from a feed: the coordinates it was requested for,
 * the current conditions and the life indices, all kept as the Strings the feed gave. The forecast
 * list and the traffic-limit map (weekday index to the two barred plate digits) start empty, never
 * null, so the parser can append to the list and readers can test the map directly.
 */
package cn.jalvonex.weather.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 天气信息
 * 
 */
public class WeatherBean {
	// 天气编号
	private String weatherid;
	// 坐标定位X
	private String latitudeE6;
	// 坐标定位Y
	private String longitudeE6;
	// 单位制式(SI/US)
	private String language;
	// 天气状况
	private String condition;
	// 华氏温度
	private String tempF;
	// 摄氏温度
	private String tempC;
	// 湿度
	private String humidity;
	// 图标
	private String icon;
	// 风况
	private String windCondition;
	// 紫外线指数
	private String indexUV;
	// 洗车指数
	private String indexXC;
	// 旅游指数
	private String indexTR;
	// 舒适度指数
	private String indexCO;
	// 晨练指数
	private String indexCL;
	// 穿衣指数
	private String indexD;
	// 晾晒指数
	private String indexLS;
	// 限行数据地址
	private String trafficlimit;
	// 尾号限行
	private HashMap<String, String> tlHm = new HashMap<String, String>();
	// 预报天气
	private List<ForecastWeatherBean> forecastWeatherBeanList = new ArrayList<ForecastWeatherBean>();

	public void setWeatherid(String weatherid) {
		this.weatherid = weatherid;
	}

	public String getLatitudeE6() {
		return latitudeE6;
	}

	public void setLatitudeE6(String latitudeE6) {
		this.latitudeE6 = latitudeE6;
	}

	public String getLongitudeE6() {
		return longitudeE6;
	}

	public void setLongitudeE6(String longitudeE6) {
		this.longitudeE6 = longitudeE6;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public String getTempF() {
		return tempF;
	}

	public void setTempF(String tempF) {
		this.tempF = tempF;
	}

	public String getTempC() {
		return tempC;
	}

	public void setTempC(String tempC) {
		this.tempC = tempC;
	}

	public String getHumidity() {
		return humidity;
	}

	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getWindCondition() {
		return windCondition;
	}

	public void setWindCondition(String windCondition) {
		this.windCondition = windCondition;
	}

	public String getIndexUV() {
		return indexUV;
	}

	public void setIndexUV(String indexUV) {
		this.indexUV = indexUV;
	}

	public String getIndexXC() {
		return indexXC;
	}

	public void setIndexXC(String indexXC) {
		this.indexXC = indexXC;
	}

	public void setIndexTR(String indexTR) {
		this.indexTR = indexTR;
	}

	public String getIndexCO() {
		return indexCO;
	}

	public void setIndexCO(String indexCO) {
		this.indexCO = indexCO;
	}

	public String getIndexCL() {
		return indexCL;
	}

	public void setIndexCL(String indexCL) {
		this.indexCL = indexCL;
	}

	public String getIndexD() {
		return indexD;
	}

	public void setIndexD(String indexD) {
		this.indexD = indexD;
	}

	public String getIndexLS() {
		return indexLS;
	}

	public void setIndexLS(String indexLS) {
		this.indexLS = indexLS;
	}

	public void setTrafficlimit(String trafficlimit) {
		this.trafficlimit = trafficlimit;
	}

	public HashMap<String, String> getTlHm() {
		return tlHm;
	}

	public void setTlHm(HashMap<String, String> tlHm) {
		this.tlHm = tlHm;
	}

	public List<ForecastWeatherBean> getForecastWeatherBeanList() {
		return forecastWeatherBeanList;
	}
}
