/*
 * Holds app-wide mutable state as public static fields shared between activities. These are cached
 * weather, wind and setting beans in lists and keyed maps, the list of saved cities, and flags one
 * screen sets for another to read. Nothing is synchronized, and the values last only as long as
 * the process.
 */
package cn.jalvonex.weather;

import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.bean.WeatherBean;
import cn.jalvonex.weather.bean.WindBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class Constants {
	public static List<WeatherBean> weatherBeanList = new ArrayList<WeatherBean>();
	/**
	 * Keyed by a city's X and Y coordinates joined with an underscore, as CityManageActivity
	 * removes entries.
	 */
	public static HashMap<String, WeatherBean> weatherBeanMap = new HashMap<String, WeatherBean>();
	public static List<WindBean> windBeanList = new ArrayList<WindBean>();
	public static HashMap<String, WindBean> windBeanMap = new HashMap<String, WindBean>();
	public static List<SettingBean> settingBeanList = new ArrayList<SettingBean>();
	public static HashMap<String, SettingBean> settingBeanMap = new HashMap<String, SettingBean>();
	public static int showCount = 0;
	// 城市信息
	public static List<CityCoordinateBean> cityList = new ArrayList<CityCoordinateBean>();
	public static boolean isAddCity = false;
	public static boolean isAddCity2 = false;
	// 当前城市下标
	public static int currentCityNum = 0;
	// 是否设置城市
	public static boolean isSettingCity = false;
	// 是否是新城市
	public static boolean isNewCity = true;
	// 是否管理界面
	public static boolean isManagerCity = false;
	// 天气刷新是否已完成
	public static boolean isRefreshEndflag = false;
	public static int CoordinateX = 0;
	public static int CoordinateY = 0;
	public static int WeatherId = 0;
	public static int currentCityIndex = 0;
	public static boolean isScroll = false;
	/**
	 * Gates the delete button in CityManageActivity; it starts true.
	 */
	public static boolean isDeleteFlag = true;
	/**
	 * Cleared when the city manager resumes and set after it rebuilds its list following a
	 * deletion.
	 */
	public static boolean isDelFlag = false;
	

}
