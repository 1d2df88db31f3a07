/*
 * Shared constants for the ad code: intent extra keys, message names, request parameter names and
 * small groups of status and action codes. Fields declared in an interface are implicitly public
 * static final, so they are read as ConstantsUtil.NAME or obtained by implementing the interface.
 * The nested DownState and ResponseActionType classes group related numeric codes.
 */
package com.jallatix.android.utility;

public interface ConstantsUtil {
	//当前SDK版本信息
	static final String SDK_VERSION = "2.0.0.0";
	//Handler广告显示后的回调函数
	static final String CONFIRM_AD_MSG = "confirmAdMsg";
	//Handler广告分享显示后的回调函数
	static final String SHARE_MSG = "shareMsg";
	//传递下载APK的URL
	static final String DOWN_LOAD_URL = "DOWN_LOAD_URL";
	//传递当前的调用下载服务的命令
	static final String DOWN_LOAD_CMD = "CMD";
	//取消下载状态
	static final String USER_CANCEL_DOWNLOAD = "userCancelDownload";
	//跳转activity时传递的上个activity的名称
	static final String GO_ACTIVITY_KEY = "GO_ACTIVITY_KEY";
	//跳转activity时传递的上个activity的名称   adView中的webview需要设为gone的标识
	static final String GO_ACTIVITY_KEY_DOWNLOADID = "GO_ACTIVITY_KEY_DOWNLOADID";
	//跳转activity时传递的上个activity的名称   adView中的webview需要设为gone的标识
	static final String GO_ACTIVITY_KEY_DOWNLOAD = "GO_ACTIVITY_KEY_DOWNLOAD";
	//跳转activity时传递的上个activity的名称   adView中的webview需要setClickable(true)的标识
	static final String GO_ACTIVITY_KEY_BAIDU = "GO_ACTIVITY_KEY_BAIDU";
	//跳转activity时传递的上个activity的名称   百度小图标广告的    ContextKeyword 标识
	static final String GO_ACTIVITY_KEY_BAIDU_KW = "GO_ACTIVITY_KEY_BAIDU_KW";
	//跳转activity时传递的上个activity的名称   百度小图标广告的    PID 标识
	static final String GO_ACTIVITY_KEY_BAIDU_PID = "GO_ACTIVITY_KEY_BAIDU_PID";
	//跳转activity时传递的上个activity的名称   百度小图标广告的    版本 标识
	static final String GO_ACTIVITY_KEY_BAIDU_VER = "GO_ACTIVITY_KEY_BAIDU_VER";
	
	/**
	 * 302 is the HTTP status code for a redirect (Found).
	 */
	static final int RESPONSE_CODE_302 = 302;
	//暂停播放广告的动作
	static final int STOP_SUPPLY_AD = 0;
	//appName
	static final String APP_NAME = "appName";
	//publishID
	static final String Jallatix_publishID = "publishID";
	//channel
	static final String Jallatix_channel = "channel";
	
	/**
	 * Download command codes sent as the DOWN_LOAD_CMD intent extra; DownUtil sends
	 * DOWN_STATE_START to begin a download.
	 */
	static class DownState {
		// 开始状态
		public static final int DOWN_STATE_START = 0;
		// 正在启动中
		public static final int DOWN_STATE_STARTING = 1;
		// 停止
		public static final int DOWN_STATE_STOPED = 2;
		// 已经启动
		public static final int DOWN_STATE_STARTED = 3;
	}

	/**
	 * Action codes kept as bytes with values 1 to 4.
	 */
	static class ResponseActionType {
		// Action_Webpage跳转到本页面，输出一个Web页面。
		public static final byte Action_Webpage = 1;
		// Action_AppStroe跳转到市场的对应应用程序，如果市场位置安装，尝试打开WebBrowser到对应市场的Web页面。
		public static final byte Action_AppStroe = 2;
		// Action_ClickToCall跳转到拨打电话的应用程序。
		public static final byte Action_ClickToCall = 3;
		// Action_WebBrowser跳转到移动设备上默认的web浏览器中。
		public static final byte Action_WebBrowser = 4;
	}

	//参数AD_ID
	public static final String AD_ID = "adID";

	//参数AD_GROUP_ID
	public static final String AD_GROUP_ID = "adGroupId";

	//参数TOKEN
	public static final String TOKEN = "token";

	//参数ANDROID_ID
	public static final String ANDROID_ID = "android_id";

	//参数checkCode
	public static final String CHECK_CODE = "checkCode";

	//参数mac
	public static final String MAC = "mac";

	//参数deviceId
	public static final String DEVICE_ID = "deviceId";

	//参数eventType
	public static final String EVENT_TYPE = "eventType";

	//参数webUrl
	public static final String WEB_URL = "webUrl";

	//参数customerData
	public static final String CUSTOMER_DATA = "customerData";

	//参数adEventListenerObj
	public static final String AD_EVENT_LISTENER_OBJ = "adEventListenerObj";

	//参数closeInnerPage
	public static final String CLOSE_INNER_PAGE = "closeInnerPage";
}
