/*
 * Holds one wind reading for a located city as a plain mutable record, with every value kept as a
 * String exactly as set, including coordinates, temperature, codes, update time and radar data.
 * The final class has only paired getters and setters, with no validation, parsing or defaults.
 * Unset fields read back as null, and the caller must do any conversion to numbers or times.
 */
package cn.jalvonex.weather.bean;

/**
 * 风信息
 * 
 */
public final class WindBean {
	// 坐标定位X
	private String wCoordinateX;
	// 坐标定位Y
	private String wCoordinateY;
	// 该风信息对应请求的坐标ID
	private String wWeatherid;
	// 城市名称
	private String wCity;
	// 城市编码
	private String wCityid;
	// 温度
	private String wTemp;
	// 风向
	private String wWd;
	// 风向代码
	private String wWs;
	// 风力
	private String wSd;
	// 风力风速代码
	private String wWse;
	// 更新时间
	private String wTime;
	// 是否有雷达图
	private String wIsRadar;
	// 雷达算法
	private String wRadar;

	public String getwCoordinateX() {
		return wCoordinateX;
	}

	public void setwCoordinateX(String wCoordinateX) {
		this.wCoordinateX = wCoordinateX;
	}

	public String getwCoordinateY() {
		return wCoordinateY;
	}

	public void setwCoordinateY(String wCoordinateY) {
		this.wCoordinateY = wCoordinateY;
	}

	public String getwWeatherid() {
		return wWeatherid;
	}

	public void setwWeatherid(String wWeatherid) {
		this.wWeatherid = wWeatherid;
	}

	public String getwCity() {
		return wCity;
	}

	public void setwCity(String wCity) {
		this.wCity = wCity;
	}

	public String getwCityid() {
		return wCityid;
	}

	public void setwCityid(String wCityid) {
		this.wCityid = wCityid;
	}

	public String getwTemp() {
		return wTemp;
	}

	public void setwTemp(String wTemp) {
		this.wTemp = wTemp;
	}

	public String getwWd() {
		return wWd;
	}

	public void setwWd(String wWd) {
		this.wWd = wWd;
	}

	public String getwWs() {
		return wWs;
	}

	public void setwWs(String wWs) {
		this.wWs = wWs;
	}

	public String getwSd() {
		return wSd;
	}

	public void setwSd(String wSd) {
		this.wSd = wSd;
	}

	public String getwWse() {
		return wWse;
	}

	public void setwWse(String wWse) {
		this.wWse = wWse;
	}

	public String getwTime() {
		return wTime;
	}

	public void setwTime(String wTime) {
		this.wTime = wTime;
	}

	/**
	 * The radar flag is text rather than a boolean, so callers decide its meaning by comparing the
	 * string value.
	 */
	public String getwIsRadar() {
		return wIsRadar;
	}

	public void setwIsRadar(String wIsRadar) {
		this.wIsRadar = wIsRadar;
	}

	/**
	 * Stored verbatim like every other field; nothing here interprets the radar value.
	 */
	public String getwRadar() {
		return wRadar;
	}

	public void setwRadar(String wRadar) {
		this.wRadar = wRadar;
	}

}
