/*
 * Turns ad events, app lifecycle events and custom events into tracking-pixel URLs, then stores
 * each URL with a timestamp through JallaTixSqliteManager rather than sending it here. One shared
 * instance holds device and app facts gathered by initJallaTixTrack. That call must come first,
 * since it sets isCalled and mContext, which every public tracking method checks or uses. Public
 * entry points fill a parameter map, the package-private sendJallaTixTrack picks makeUserTrack,
 * makeADTrack or makeBaiduTrack by TRACK_KIND, and sendTrack persists the result. The session id
 * and per-object entry times carry over between system events, and app termination resets the
 * session and isCalled.
 */
package com.jallatix.android.track;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.JallaTixDebug;
import com.jallatix.android.utility.JallatixUtils;
import com.jallatix.android.utility.SystemEvent;
import com.jallatix.android.utility.TimeUtil;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class JallaTixTrack implements IJallaTixTrack {
	/**
	 * Eager singleton built when the class loads; the constructor is private, so getInstance is
	 * the only way to reach it.
	 */
	private static final JallaTixTrack mTrackService = new JallaTixTrack();
	/**
	 * 用户追踪的标识 md 运行环境 pid 出版人ID muid 机器唯一ID nS 网络连接状态 nSr 网络运营商 aV 软件版本
	 * eID 事件标识 eB 事件对象 sE 系统事件 st 停留时间 et 发生时间 scr 屏幕大小 OL 是否联网 sV 系统版本 sL
	 * 系统语言 cv 当前版本 ib 是否越狱 tm 时间 tz 时区 sID 会话标识 iCh 发行渠道
	 */
	private String mModeType = null;
	private String mPublisherID = null;
	private String mMachineUniqueID = null;
	private String mNetworkState = null;
	private String mNetworkService = null;
	private String mAppVersion = null;
	private String eventID = null;
	private String eventObject = null;
	private int mStayTime = 0;
	private String mStartTime = null;
	private String mEventTime = null;
	private String mScreenDisplay = null;
	private String mIsOnline = null;
	private String mSystemVersion = null;
	private String mSystemLanguage = null;
	private String mCurrentversion = null;
	private Byte mIsBroken = null;
	private String mTimezone = null;
	private String mSessionID = "0";
	private String mChannel = null;
	private String mMacAdress = null;
	/**
	 * Sent both as the aV value of user tracks (via mAppVersion) and as the sv parameter of every
	 * ad track.
	 */
	private final String Track_Server_AppVersion = "2.2.0.0";

	private String android_id = "";

	// 用来存储对象与对象进入的时间匹配
	private HashMap<String, Time> objRecord = new HashMap<String, Time>();
	/**
	 * Set by initJallaTixTrack and used for every JallatixUtils lookup and for SharedPreferences,
	 * so tracking before initialisation has no context.
	 */
	private Context mContext = null;
	// 是否属于正在运行的软件
	private Boolean isCalled = false;

	/**
	 * 私有的用户信息构造器
	 */
	private JallaTixTrack() {
	}

	private DelayedRepostThread dbThread = null;

	public enum TRACK_KIND {
		USER_TRACK,
		// 用户行为的追踪
		AD_TRACK,
		// 广告展示的追踪
		BAIDU_TRACK
		// 百度联盟广告展示追踪
	};

	/**
	 * 拼接M1请求的公共参数
	 */
	private synchronized String commonM1Request(Map<String, Object> map,
			EventType type) {
		// The timestamp goes out as the time parameter, for example "20240101093000" for the
		// yyyyMMddHHmmss pattern.
		String nowTime = TimeUtil.getInstance().getFormatedDateString(null,
				"yyyyMMddHHmmss");
		StringBuilder track = new StringBuilder();
		String adgroupId = "0";
		String adId = "0";
		String tokenString = "";
		// A null or empty map keeps the defaults adid "0", adgroupid "0" and an empty token.
		if (map != null && map.size() > 0) {
			adId = map.get("adid") == null ? "0" : (String) map.get("adid");
			adgroupId = map.get("adgroupid") == null ? "0" : (String) map
					.get("adgroupid");
			tokenString = map.get("token") == null ? "" : (String) map.get("token");

		}
		// Every value is URL-encoded; if any step throws (for example a null value passed to
		// URLEncoder), the stack trace is printed and the parameters appended so far are returned.
		try {
			track.append("&token="
					+ URLEncoder.encode(tokenString, "UTF-8"));
			track.append("&adGroupid="
					+ URLEncoder.encode(adgroupId, "UTF-8"));
			track.append("&adId="
					+ URLEncoder.encode(adId, "UTF-8"));
			track.append("&pid="
					+ URLEncoder.encode(JallatixUtils.getPublishId(mContext), "UTF-8"));

			track.append("&time=" + URLEncoder.encode(nowTime, "UTF-8"));
			track.append("&uid="
					+ URLEncoder.encode(mMachineUniqueID, "UTF-8"));
			// 非展示事件附加tag参数
			if (type != EventType.SHOW) {
				track.append("&tag=" + URLEncoder.encode(" ", "UTF-8"));
			}
			track.append("&sv="
					+ URLEncoder.encode(Track_Server_AppVersion, "UTF-8"));
			track.append("&cdata="
					+ URLEncoder.encode(JallatixUtils.getCustomerData(mContext),
							"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return track.toString();
	}

	/**
	 * 获得MobiSageTrack的单例
	 */
	public synchronized static JallaTixTrack getInstance() {
		// Returns the instance created at class load, whether or not initJallaTixTrack has run
		// yet.
		return mTrackService;
	}

	/*
	 * 获取当前的网络类型
	 */
	private final synchronized String getNetWorkName() {
		// Returns the active network's type name (for example "WIFI" or "MOBILE"), or an empty
		// string when no network is active or any lookup throws; callers read an empty result as
		// offline.
		String typeName = "";
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			connectivityManager.getAllNetworkInfo();

			NetworkInfo connectivityInfo = connectivityManager
					.getActiveNetworkInfo();

			if (connectivityInfo != null) {

				connectivityInfo.getType();
				typeName = connectivityInfo.getTypeName();
			}
		} catch (Exception ex) {

		}
		return typeName;
	}

	/**
	 * 进行用户信息静态数据的初始化
	 */
	private synchronized void initUserTrack(Context context) {
		TelephonyManager phoneManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 获取手机屏幕大小
		Display dp = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int screenXS = dp.getWidth();
		int screenYS = dp.getHeight();
		// Puts the longer side first so the value does not depend on orientation: a 480x800
		// portrait display is stored as "800x480".
		if (screenXS < screenYS) {
			int tempVar = screenXS;
			screenXS = screenYS;
			screenYS = tempVar;
		}
		String ScreenSize = Integer.toString(screenXS) + "x"
				+ Integer.toString(screenYS);
		Configuration config = context.getResources().getConfiguration();
		Locale systemLoc = config.locale;
		String languageString = systemLoc.getDisplayName();
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			mCurrentversion = pi.versionName;
			JallaTixDebug.log("TRACK", pi.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			JallaTixDebug.log("has exception with",
					"can't get the version of the application");
		}
		WifiManager wifi = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		// A null MAC becomes a single space so later URL encoding never receives null.
		mMacAdress = info.getMacAddress();
		if (mMacAdress == null) {
			mMacAdress = " ";
		}
		mModeType = Build.MODEL;
		// These JallatixUtils calls read mContext, not the context argument, which is why
		// initJallaTixTrack assigns mContext before calling this method.
		mPublisherID = JallatixUtils.getPublishId(mContext);
		mMachineUniqueID = JallatixUtils.getDeviceId(mContext);
		// Kept non-null because commonM1Request encodes mMachineUniqueID directly, and a null
		// value would cut the ad URL short.
		if (mMachineUniqueID == null) {
			mMachineUniqueID = " ";
		}
		// Only the listed SIM operator codes set a carrier name; any other code or a null operator
		// leaves mNetworkService as it was, and makeUserTrack then sends "na".
		String netType = phoneManager.getSimOperator();
		if (netType != null)
			if (netType.equals("46000") || netType.equals("46002")
					|| netType.equals("46007")) {// 中国移动
				mNetworkService = "中国移动";
			} else if (netType.equals("46001")) {// 中国联通
				mNetworkService = "中国联通";
			} else if (netType.equals("46003")) {// 中国电信
				mNetworkService = "中国电信";
			}
		mAppVersion = Track_Server_AppVersion;
		mScreenDisplay = ScreenSize;
		mSystemVersion = Build.VERSION.RELEASE;
		mSystemLanguage = languageString;
		mIsBroken = 0;
		mTimezone = TimeZone.getDefault().getDisplayName();
		mChannel = JallatixUtils.getChannel(mContext);

		android_id = JallatixUtils.getAndroidID(mContext);
	}

	/**
	 * 往用户信息中添加指标与对应的值
	 */
	private synchronized String makeADTrack(HashMap<String, Object> trackMaps) {
		// The event type decides the ver value and which map supplies the ad parameters; a missing
		// eventType is treated as a show.
		EventType event = (EventType) trackMaps.get("eventType");
		if (mMachineUniqueID != null && mMachineUniqueID.trim().equals("")) {
		}
		StringBuilder sb = new StringBuilder("http://trc.tracker.example/trc/sdk/x.gif?");
		try {
			if (event == null || event == EventType.SHOW) {
				// For shows, the ad fields come from the nested map under M1_SHOW_DATA_FROM_JS; if
				// it is absent, commonM1Request falls back to the "0" and empty defaults.
				HashMap<String, Object> showData = (HashMap<String, Object>) trackMaps
						.get("M1_SHOW_DATA_FROM_JS");

				sb.append("ver=M1_01");
				sb.append(commonM1Request(showData, event));

			} else if (event == EventType.CLICK) {
				sb.append("ver=M2_01&event=");
				sb.append(EventType.CLICK.getValue());
				Map<String, Object> param = null;
				// If the AD_GROUP_INNER_CLICK key is present, the track map itself holds adid,
				// adgroupid and token; otherwise they are parsed out of the M1_CLICK_DATA_FROM_JS
				// string.
				if (trackMaps.get("AD_GROUP_INNER_CLICK") != null) {
					param = trackMaps;
				} else {
					String m1Info = (String) trackMaps
							.get("M1_CLICK_DATA_FROM_JS");
					Map<String, Object> clickData = AdUtil
							.getInstance().jiexiData(m1Info);
					param = clickData;
				}
				sb.append(commonM1Request(param, event));

			} else if (event == EventType.TEL) {
				sb.append("ver=M2_01&event=");
				sb.append(EventType.TEL.getValue());
				Map<String, Object> param = null;
				// Phone-call events use a different marker key, isInnerWebViewCkick, to choose the
				// track map over the parsed click data.
				if (trackMaps.get("isInnerWebViewCkick") != null) {
					param = trackMaps;
				} else {
					String m1Info = (String) trackMaps
							.get("M1_CLICK_DATA_FROM_JS");
					Map<String, Object> clickData = AdUtil
							.getInstance().jiexiData(m1Info);
					param = clickData;
				}
				sb.append(commonM1Request(param, event));

			} else if (event == EventType.LANDING_TRACK) {
				sb.append("ver=M2_01&event=");
				sb.append(EventType.LANDING_TRACK.getValue());
				// Landing events always take their ad fields straight from the track map.
				sb.append(commonM1Request(trackMaps, event));
			}

		} catch (Exception e) {
			JallaTixDebug.log("TRACK", sb.toString());
		}
		// Event types other than show, click, tel and landing return only the base URL with no
		// parameters.
		return sb.toString();
	}

	/**
	 * 组装百度联盟使用的追踪链接
	 * 
	 * @param trackMaps
	 * @return
	 */
	private synchronized String makeBaiduTrack(HashMap<String, Object> trackMaps) {
		StringBuilder sb = new StringBuilder();
		sb.append("http://trc.tracker.example/trc/sdk/x.gif?");
		// Values are appended without URL encoding, and a missing key appends the text "null".
		sb.append("ver=").append(trackMaps.get("ver"));
		sb.append("&pid=").append(trackMaps.get("pid"));
		sb.append("&kw=").append(trackMaps.get("kw"));
		return sb.toString();
	}

	/**
	 * 用户信息数据集合拼成字符串
	 */
	private synchronized String makeUserTrack(HashMap<String, Object> trackMaps) {
		// 下面作各项参数的检验，已保证上传的是参数是正确的
		// 运行模式
		String modeTypeString = (String) trackMaps.get("modeType");
		// Each missing or blank field gets a placeholder ("na", "an", "NS_NA", "0", "jallaTixSDK")
		// so the query always carries every key.
		if (modeTypeString == null || modeTypeString.trim().equals("")) {
			modeTypeString = "na";
		}

		String publishidString = (String) trackMaps.get("publisherID");

		// 机器唯一ID
		String muidString = (String) trackMaps.get("machineUniqueID");
		if (muidString == null || muidString.trim().equals("")) {
			muidString = "an";
		}
		// 网络状态，非wifi统一为WWAN
		String networkStateString = (String) trackMaps.get("networkState");
		if (networkStateString == null || networkStateString.trim().equals("")) {
			networkStateString = "NS_NA";
		} else {
			// The network type name is kept only for "wifi"/"WIFI"; any other non-empty name, such
			// as "MOBILE", is sent as "WWAN".
			if (networkStateString.equals("wifi")
					|| networkStateString.equals("WIFI")) {

			} else {
				networkStateString = "WWAN";
			}

		}
		String networkServiceString = (String) trackMaps.get("networkService");
		if (networkServiceString == null
				|| networkServiceString.trim().equals("")) {
			networkServiceString = "na";
		}
		String appVersionString = (String) trackMaps.get("appVersion");
		String eventIdString = (String) trackMaps.get("eventID");
		if (eventIdString == null || eventIdString.trim().equals("")) {
			eventIdString = "na";
		}
		String eventObjectString = (String) trackMaps.get("eventObject");
		if (eventObjectString == null || eventObjectString.trim().equals("")) {
			eventObjectString = "na";
		}
		Integer systemEventInt = (Integer) trackMaps.get("systemEvent");
		Integer stayTimeInt = (Integer) trackMaps.get("stayTime");
		if (stayTimeInt == null) {
			stayTimeInt = 0;
		}
		String eventTimeString = (String) trackMaps.get("eventTime");
		// 屏幕大小自动获取，这个参数可以不设置
		String screenDisplayString = (String) trackMaps.get("screenDisplay");
		if (screenDisplayString == null
				|| screenDisplayString.trim().equals("")) {
			screenDisplayString = "na";
		}

		// 设备是否在线， 0/1
		Boolean isOnline = (Boolean) trackMaps.get("isOnline");
		if (isOnline == null) {
			isOnline = false;
		}
		// 当前系统软件的版本号，如android2.3, ios5.5
		String systemVersionString = (String) trackMaps.get("systemVersion");
		if (systemVersionString == null
				|| systemVersionString.trim().equals("")) {
			systemVersionString = "na";
		}

		// 当前系统软件的语言说明
		String systemLanguageString = (String) trackMaps.get("systemLanguage");
		if (systemLanguageString == null
				|| systemLanguageString.trim().equals("")) {
		}

		String currentVersionString = (String) trackMaps.get("currentversion");
		if (currentVersionString == null || currentVersionString.equals("")) {
			currentVersionString = "na";
		}

		Byte jailbroken = (Byte) trackMaps.get("isBroken");

		// eventTimetime holds the HH:mm:ss part and eventTime the yyyy-MM-dd part; both are filled
		// by the trackX methods.
		String timeString = (String) trackMaps.get("eventTimetime");

		String timezoneStr = (String) trackMaps.get("timezone");
		if (timezoneStr == null || timezoneStr.trim().equals("")) {
			timezoneStr = "na";
		}

		String sessionID = (String) trackMaps.get("sessionID");
		if (sessionID == null || sessionID.trim().equals("")) {
			sessionID = "0";
		}
		String channel = (String) trackMaps.get("channel");
		if (channel == null || channel.trim().equals("")) {
			channel = "jallaTixSDK";
		}
		String macString = (String) trackMaps.get("macAdress");
		if (macString == null || macString.equals("")) {
			macString = " ";
		}

		StringBuilder sb = new StringBuilder("ver=M3_01");
		try {

			sb.append("&md=" + URLEncoder.encode(modeTypeString, "UTF-8"));
			// pid is read again from JallatixUtils rather than from the publisherID entry of the
			// map.
			sb.append("&pid="
					+ URLEncoder.encode(JallatixUtils.getPublishId(mContext), "UTF-8"));
			sb.append("&muid=" + URLEncoder.encode(muidString, "UTF-8"));
			sb.append("&nS="
					+ URLEncoder.encode(networkStateString, "UTF-8"));
			sb.append("&nSr="
					+ URLEncoder.encode(networkServiceString, "UTF-8"));
			sb.append("&aV="
					+ URLEncoder.encode(appVersionString, "UTF-8"));
			sb.append("&eID="
					+ URLEncoder.encode(eventIdString, "UTF-8"));
			sb.append("&eB="
					+ URLEncoder.encode(eventObjectString, "UTF-8"));
			// systemEvent has no default, so a map without it throws here; the catch then returns
			// the URL with only the parameters built before this point.
			sb.append("&sE="
					+ URLEncoder.encode(systemEventInt.toString(), "UTF-8"));
			sb.append("&st=" + URLEncoder.encode(Integer.toString(stayTimeInt), "UTF-8"));
			sb.append("&et="
					+ URLEncoder.encode(eventTimeString, "UTF-8"));
			sb.append("&scr="
					+ URLEncoder.encode(screenDisplayString, "UTF-8"));
			// The isOnline boolean is sent as 1 or 0.
			sb.append("&OL="
					+ URLEncoder.encode(Integer.toString(isOnline ? 1 : 0), "UTF-8"));
			sb.append("&sV="
					+ URLEncoder.encode(systemVersionString, "UTF-8"));
			// The language sent is the current default locale's language code, not the
			// systemLanguage value from the map.
			sb.append("&sL="
					+ URLEncoder.encode(Locale.getDefault().getLanguage(), "UTF-8"));
			sb.append("&cv="
					+ URLEncoder.encode(currentVersionString, "UTF-8"));
			sb.append("&ib=" + URLEncoder.encode(Byte.toString(jailbroken), "UTF-8"));
			sb.append("&tm="
					+ URLEncoder.encode(timeString, "UTF-8"));
			sb.append("&tz="
					+ URLEncoder.encode(timezoneStr, "UTF-8"));
			sb.append("&sID="
					+ URLEncoder.encode(sessionID, "UTF-8"));
			sb.append("&iCh=" + URLEncoder.encode(channel, "UTF-8"));
			sb.append("&mac=" + URLEncoder.encode(JallatixUtils.getLocalMacAddress(mContext), "UTF-8"));
			
			JallaTixDebug.log("TRACK", sb.toString());
		} catch (Exception e) {
		}
		// The base URL is always prepended, so a failure while encoding still yields a URL,
		// possibly with fewer parameters.
		return "http://trc.tracker.example/trc/sdk/x.gif?" + sb.toString();
	}

	private JallaTixSqliteManager sqliteManager = null;

	/**
	 * 将追踪数据写入数据库
	 */
	private synchronized void sendInsertToDB(String track, long time,
			Boolean isInt) {
		// The manager is fetched from the current mContext on each insert; if none is returned,
		// the track is silently dropped.
		sqliteManager = JallaTixSqliteManager.getSqlManager(mContext);
		if (sqliteManager != null) {
			sqliteManager.insertRecord(time, track);
		}
	}

	/**
	 * 根据追踪类型组装并保存追踪数据
	 */
	synchronized void sendJallaTixTrack(TRACK_KIND trackKind,
			HashMap<String, Object> trackMaps) {

		// One timestamp, taken when the event is dispatched, is stored with the record whichever
		// kind of track is built.
		long curentTime = System.currentTimeMillis();
		Boolean isInt = true;
		switch (trackKind) {
		case USER_TRACK:
			JallaTixDebug.log("TRACK", "before maketrack");
			String userTrack = makeUserTrack(trackMaps);
			JallaTixDebug.log("TRACK", userTrack);
			JallaTixDebug.log("TRACK", "before sendtrack");
			sendTrack(userTrack, curentTime, isInt);
			break;
		case AD_TRACK:
			String adTrack = makeADTrack(trackMaps);
			JallaTixDebug.log("TRACK", adTrack);
			sendTrack(adTrack, curentTime, isInt);
			break;
		case BAIDU_TRACK:
			String baiduTrack = makeBaiduTrack(trackMaps);
			JallaTixDebug.log("TRACK", baiduTrack);
			sendTrack(baiduTrack, curentTime, isInt);
			break;
		default:
			JallaTixDebug.log("TRACK", "the kind of track is unfind.");
			break;
		}
	}

	/**
	 * Every track kind ends here; persisting through sendInsertToDB is the only output of this
	 * class.
	 */
	private synchronized void sendTrack(String track, long time, Boolean isInt) {
		// 将数据放入数据库
		sendInsertToDB(track, time, isInt);
	}

	private static final int MSG_INSERT = 1;
	private static final int MSG_DELETE = 2;
	private static final String RECORDINDEX = "RECORDINDEX";
	private static final String RECORDVALUE = "RECORDVALUE";
	private static final String NETWORKSTATE = "NETWORKSTATE";
	private static final long SENDINTERVAL = 5000;
	public static final int SHORT_INTERVAL_TIME = 15000;

	public static final int LONG_INTERVAL_TIME = 60000;
	/*
	 * 进行百度联盟数据追踪
	 * 
	 * @param trackMaps
	 */
	public synchronized void sendJallaTixBaiduTrack(
			HashMap<String, Object> trackMaps, String state) {
		// Records only after initialisation and only when state is exactly "only_for_jallatix";
		// state must not be null.
		if (isCalled && state.equals("only_for_jallatix")) {
			sendJallaTixTrack(TRACK_KIND.BAIDU_TRACK, trackMaps);
		}
	}

	/*
	 * 进行mobisage数据追踪
	 * 
	 * @param trackMaps
	 */
	public synchronized void sendJallaTixTrack(
			HashMap<String, Object> trackMaps, String state) {
		// Same gate as the BAIDU_TRACK entry point, but builds an ad track from the eventType and
		// ad keys in trackMaps.
		if (isCalled && state.equals("only_for_jallatix")) {
			sendJallaTixTrack(TRACK_KIND.AD_TRACK, trackMaps);
		}
	}

	/**
	 * 发送内置浏览器中的跟踪消息
	 */
	public void sendTack(HashMap<String, Object> trackMap) {
		sendJallaTixTrack(trackMap, "only_for_jallatix");
	}

	/**
	 * 先解码广告展示数据,再逐条发送展示跟踪
	 */
	public void sendImpresstionrack(String encodedAdData) {
		String str = AdUtil.getInstance().decodeStr(encodedAdData, "UTF-8");
		Log.i("TrackObject", "广告展示解码后:" + str);
		// One map is reused for every send; each pass overwrites its
		// M1_SHOW_DATA_FROM_JS entry, so every call to sendJallaTixTrack receives the
		// same map object.
		HashMap trackMap = new HashMap();
		trackMap.put("eventType", EventType.SHOW);
		List<Map<String, Object>> list = AdUtil.getInstance().jiexiAdShowData(str);
		// A null or empty parse result sends nothing.
		if (list != null && list.size() > 0) {
			Map map = new HashMap();
			for (int i = 0, j = list.size(); i < j; ++i) {
				map = list.get(i);
				// Null or empty entries are skipped without a pause: for entries a, an
				// empty map, and b, two events go out and the thread sleeps 400 ms in
				// total.
				if (map != null && map.size() >= 1) {
					trackMap.put("M1_SHOW_DATA_FROM_JS", map);
					sendJallaTixTrack(trackMap, "only_for_jallatix");
					// The 200 ms pause follows each send; an interrupt is only printed
					// and the loop moves on to the next entry.
					try {
						Thread.sleep(200L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

		}

	}

	/**
	 * 初始化用户信息收集
	 */
	public synchronized void initJallaTixTrack(Context context) {
		// Calling this again is allowed: it refreshes the context and re-reads all device facts
		// without resetting the session.
		if (!isCalled) {
			isCalled = true;
		}
		// Must come before initUserTrack, which reads mContext through JallatixUtils.
		this.mContext = context;
		if (sqliteManager == null) {
			sqliteManager = JallaTixSqliteManager
					.getSqlManager(context);
		}
		SendTrackHelper.getInstance(context);
		initUserTrack(context);
	}

	/**
	 * 用户自定义事件的统计 eventid和eventobject都是字符串，非键值对的形式
	 */
	@Override
	public void trackCustomerEvent(String eventid, String eventObject) {
		synchronized (this) {
			if (isCalled) {
				// Built from the cached device facts plus the caller's id and object; stayTime is
				// always 0 and the current session id is reused.
				HashMap<String, Object> maps = new HashMap<String, Object>();
				maps.put("modeType", mModeType);
				maps.put("publisherID", mPublisherID);
				maps.put("machineUniqueID", mMachineUniqueID);
				maps.put("networkService", mNetworkService);
				maps.put("appVersion", mAppVersion);
				maps.put("stayTime", 0);
				maps.put("screenDisplay", mScreenDisplay);
				maps.put("systemVersion", mSystemVersion);
				maps.put("systemLanguage", mSystemLanguage);
				maps.put("currentversion", mCurrentversion);
				maps.put("isBroken", mIsBroken);
				maps.put("timezone", mTimezone);
				maps.put("sessionID", mSessionID);
				maps.put("channel", mChannel);
				maps.put("macAdress", mMacAdress);
				maps.put("systemEvent", SystemEvent.CustomerEvent.ordinal());
				maps.put("eventObject", eventObject);
				maps.put("eventID", eventid);
				String netType = getNetWorkName();
				if (netType.equals("")) {
					maps.put("isOnline", false);
				} else {
					maps.put("isOnline", true);
				}
				maps.put("networkState", netType);
				// This Time value is never read; the date strings below are formatted in the
				// device's default zone, even though timezone is then reported as
				// "Asia/Chongqing".
				Time nowtime = new Time("Asia/Chongqing");
				nowtime.setToNow();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
				Date now = new Date();
				String dateStr = sdf.format(now);
				String timeStr = timeFormat.format(now);

				maps.put("eventTime", dateStr);
				maps.put("eventTimetime", timeStr);
				maps.put("timezone", "Asia/Chongqing");
				// Unlike trackSystemEvent, the URL is built and stored synchronously on the
				// caller's thread while the lock is held.
				sendJallaTixTrack(TRACK_KIND.USER_TRACK, maps);
			}
		}
	}

	/**
	 * 内部支持的track事件追踪
	 */
	@Override
	public void trackSystemEvent(SystemEvent systemEve, String eventobject) {
		synchronized (this) {
			if (isCalled) {
				HashMap<String, Object> maps = new HashMap<String, Object>();
				maps.put("systemEvent", systemEve.ordinal());
				maps.put("eventObject", eventobject);
				maps.put("modeType", mModeType);
				maps.put("publisherID", mPublisherID);
				maps.put("machineUniqueID", mMachineUniqueID);
				maps.put("networkService", mNetworkService);
				maps.put("appVersion", mAppVersion);
				maps.put("stayTime", 0);
				maps.put("screenDisplay", mScreenDisplay);
				maps.put("systemVersion", mSystemVersion);
				maps.put("systemLanguage", mSystemLanguage);
				maps.put("currentversion", mCurrentversion);
				maps.put("isBroken", mIsBroken);
				maps.put("timezone", mTimezone);
				maps.put("channel", mChannel);
				maps.put("macAdress", mMacAdress);
				maps.put("systemEvent", systemEve.ordinal());
				maps.put("eventObject", eventobject);
				String netType;
				// The first switch sets eventID and the session: launch starts a new session,
				// entry and leave reuse it, termination sends the current id and then resets it to
				// "0".
				switch (systemEve) {
				case AppLaunchingEvent:
					maps.put("eventID", "in");
					// The session id is the launch time in whole seconds: dropping the last three
					// digits of 1234567890123 ms gives "1234567890".
					mSessionID = Long.valueOf(System.currentTimeMillis())
							.toString();
					mSessionID = mSessionID.substring(0,
							mSessionID.length() - 3);
					maps.put("sessionID", mSessionID);
					break;
				case ObjEntryingEvent:
					maps.put("eventID", "objin");
					maps.put("sessionID", mSessionID);
					break;
				case ObjLeaveingEvent:
					maps.put("eventID", "objout");
					maps.put("sessionID", mSessionID);
					break;
				case AppTeminatingEvent:
					maps.put("eventID", "out");
					maps.put("sessionID", mSessionID);
					mSessionID = "0";
					break;
				default:
					maps.put("eventID", systemEve.toString());
					// System events other than the four handled are not recorded at all.
					return;
				}
				netType = getNetWorkName();
				if (netType == null || netType.equals("")) {
					maps.put("isOnline", false);
				} else {
					maps.put("isOnline", true);
				}
				maps.put("networkState", netType);
				Time nowtime;
				nowtime = new Time("Asia/Chongqing");
				nowtime.setToNow();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
				Date now = new Date();
				String dateStr = sdf.format(now);
				String timeStr = timeFormat.format(now);

				maps.put("eventTime", dateStr);
				maps.put("eventTimetime", timeStr);
				maps.put("timezone", "Asia/Chongqing");
				// The second switch records entry times under the event object and, on leave or
				// termination, computes the seconds elapsed since the matching entry or launch.
				switch (systemEve) {
				case AppLaunchingEvent:
					if (objRecord != null) {
						// The launch time is stored under the same key as object entries, so
						// termination with the same event object measures the whole session.
						objRecord.put(eventobject, nowtime);
					}
					break;
				case AppTeminatingEvent:
					if (objRecord != null) {
						if (objRecord.containsKey(eventobject)) {
							Time beginTime = objRecord.get(eventobject);
							Time endTime = new Time("Asia/Chongqing");
							endTime.setToNow();
							// The millisecond difference is cast to int before dividing, so 90500
							// ms becomes 90 seconds with the remainder dropped.
							int stayTime = (int) (endTime
									.toMillis(true) - beginTime.toMillis(true)) / 1000;
							maps.put("stayTime", stayTime);
						}
					}
					break;
				case ObjEntryingEvent:
					if (objRecord != null) {
						objRecord.put(eventobject, nowtime);
					}
					break;
				case ObjLeaveingEvent:
					// If no entry was recorded for this object, stayTime stays 0; recorded entries
					// are never removed, so a later leave measures from the latest entry.
					if (objRecord.containsKey(eventobject)) {
						Time beginTime = objRecord.get(eventobject);
						Time endTime = new Time("Asia/Chongqing");
						endTime.setToNow();
						int stayTime = (int) (endTime
								.toMillis(true) - beginTime.toMillis(true)) / 1000;
						maps.put("stayTime", stayTime);
					}
					break;
				default:
					break;
				}

				// The map is handed to UserTrackTask on a new thread, so the caller is not blocked
				// while the track is built and stored.
				new Thread(new UserTrackTask(this, maps)).start();
				// After termination, the shareMsg preferences are cleared and tracking stops until
				// initJallaTixTrack is called again.
				if (systemEve == SystemEvent.AppTeminatingEvent) {
					SharedPreferences shareMsgPref = mContext
							.getSharedPreferences("shareMsg",
									Context.MODE_PRIVATE);
					SharedPreferences.Editor shareMsgEditor = shareMsgPref.edit();
					shareMsgEditor.clear();
					shareMsgEditor.commit();
					isCalled = false;
				}
			}
		}
	}

	private class DelayedRepostThread extends Thread {
		public Handler handler;

		@Override
		public void run() {
			// Each run re-posts this thread as a Runnable to the handler, so once started it
			// repeats every 3000 ms on the handler's looper; handler must be set first.
			handler.postDelayed(this, 3000L);
		}
	}
}
