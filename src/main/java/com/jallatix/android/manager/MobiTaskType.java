/*
 * Integer codes naming ad, image, APK download and landing-page events, used as task or message
 * types. Each constant has a distinct value. Codes 1 to 33 run without gaps, and the landing-page
 * group uses 40 to 50.
 */
package com.jallatix.android.manager;

public class MobiTaskType {
	
	/**
	 * Codes 1 to 33 cover ad requests, display, clicks, view teardown, and image and APK
	 * downloads. A new code must not reuse any value in this file, or two events become
	 * indistinguishable.
	 */
	public static final int MSG_START_REQUEST_AD = 1;
	public static final int MSG_STOP_REQUEST_AD = 2;
	public static final int MSG_SET_INTERVAL = 3;
	public static final int MSG_ADD_ADINFO = 4;
	public static final int MSG_GET_ADINFO = 5;
	public static final int MSG_UPDATE_AD = 6;
	public static final int MSG_AD_REQUEST_FALSE = 7;
	public static final int MSG_START_AD_SYS = 8;
	public static final int MSG_DOWNLOAD_IMG = 9;
	public static final int MSG_DOWN_OK = 10;
	public static final int MSG_DOWN_FALSE = 11;
	public static final int MSG_GET_IMG = 12;
	public static final int MSG_REQUEST_AD = 13;
	public static final int MSG_AD_SHOW = 14;
	public static final int MSG_REFRESH_AD = 15;
	public static final int MSG_NEW_VIEW = 16;
	public static final int MSG_GET_NEXT_AD = 17;
	public static final int MSG_GET_IMG_FALSE = 18;
	public static final int MSG_REQUEST_AD_FALSE = 19;
	public static final int MSG_CLICK_OPEN_ACTION = 20;
	public static final int MSG_DESTORY_VIEW = 21;
	public static final int MSG_DESTORY = 22;
	public static final int MSG_DOWNLOAD_NOT_ENOUGH_DIRSPACE = 23;
	public static final int MSG_DOWNLOAD_DIALOG_UPDATE = 24;	
	public static final int MSG_DOWNLOAD_COMPLETE = 25;
	public static final int MSG_DOWNLOAD_FALSE = 26;
	public static final int MSG_DOWNLOAD_APK_CANCEL = 27;
	public static final int MSG_DOWNLOAD_APK = 28;
	public static final int MSG_DOWNLOAD_DIALOG_CLOSE = 29;
	public static final int MSG_GOT_APK = 30;
	public static final int MSG_APK_DOWNLOAD = 31;
	public static final int MSG_DOWNLOAD_APK_OK = 32;
	public static final int MSG_FIND_AD_IMG = 33;
	
	/**
	 * 49 sits out of order here, between the landing-page codes 48 and 50, so the 40 to 50 block
	 * holds no free value.
	 */
	public static final int  MSG_GET_LPG_IMG_FALSE=49;//下载落地页或内置文件失败
	
	
	
	public static final int GET_LANDINGPAGE_FROM_NET = 40;//从网络获取落地页
	public static final int CHECK_IS_NEED_DOWNLOAD = 41;//检测返回的url包含在附件中所需要的文件是否存在
	public static final int DOWN_LPG_AND_INNER_FILE = 42;// 下载落地页以及相关的附件文件 
	public static final int DOWN_LPG_AND_INNER_FILE_SUCCESS = 43;//下载落地也以及相关文件成功
	public static final int DOWN_LPG_AND_INNER_FILE_FAILURE = 44;// 下载落地也以及相关文件失败
	public static final int REPLACE_LPG_INNER_URL = 45;// 替换落地页内置的url 
	public static final int SAVE_LANDINGPAGE_SUCCESS = 46;
	public static final int SAVE_LANDINGPAGE_FAILURE = 47;
	public static final int SHOW_GROUP_AD = 48;
	/**
	 * 50 follows 48 because 49 is already taken by the landing-page download failure code above.
	 */
	public static final int SAVE_ALL_LANDINGPAGE_SUCCESS = 50;
	
}
