/*
 * Holds one saved or geocoded city as a plain mutable record: names, the raw "lon,lat,alt"
 * coordinates text, the E6 coordinates X (longitude) and Y (latitude), weather id, time zone id,
 * times and list order. Two beans are equal when both E6 coordinates match, which is what the
 * city-list reload uses to drop duplicate rows.
 */
package cn.jalvonex.weather.bean;

/**
 * 城市坐标信息
 * 
 */
public class CityCoordinateBean {
	// 城市名称
	private String cityName;
	// 城市全称
	private String cityFullName;
	// 地址
	private String address;
	// 坐标原文
	private String coordinates;
	// 坐标定位X
	private String coordinateX;
	// 坐标定位Y
	private String coordinateY;
	// 天气编号
	private String weatherid;
	// 时区
	private String fornowtimes;
	// 创建时间
	private String createTime;
	// 更新时间
	private String updateTime;
	// 排序
	private int orderid;

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityFullName() {
		return cityFullName;
	}

	public void setCityFullName(String cityFullName) {
		this.cityFullName = cityFullName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}

	public String getCoordinateX() {
		return coordinateX;
	}

	public void setCoordinateX(String coordinateX) {
		this.coordinateX = coordinateX;
	}

	public String getCoordinateY() {
		return coordinateY;
	}

	public void setCoordinateY(String coordinateY) {
		this.coordinateY = coordinateY;
	}

	public String getWeatherid() {
		return weatherid;
	}

	public void setWeatherid(String weatherid) {
		this.weatherid = weatherid;
	}

	public String getFornowtimes() {
		return fornowtimes;
	}

	public void setFornowtimes(String fornowtimes) {
		this.fornowtimes = fornowtimes;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setOrderid(int orderid) {
		this.orderid = orderid;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CityCoordinateBean)) {
			return false;
		}
		CityCoordinateBean other = (CityCoordinateBean) o;
		return String.valueOf(coordinateX).equals(String.valueOf(other.coordinateX))
				&& String.valueOf(coordinateY).equals(String.valueOf(other.coordinateY));
	}

	@Override
	public int hashCode() {
		return (coordinateX + "_" + coordinateY).hashCode();
	}
}
