/*
 * Collects device, network and app-configuration values for the rest of the program. Most getters
 * share one private SharedPreferences file, "shareMsg": they read a cached key first and, only
 * when it is empty, resolve the value from system services or the manifest meta-data and commit
 * it, so later calls skip the lookup. The app name and publisher id are required, and their
 * getters throw Error when the meta-data is absent; the channel and customer data fall back to
 * fixed defaults instead. Screen size and network state are read fresh on every call and never
 * cached.
 */
package com.jallatix.android.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import java.util.UUID;

public class JallatixUtils {
    public static final String TAG = "JallatixUtils";

    public static final String URLENCODE = "UTF-8";
    public static final String URLDECODE = "UTF-8";
    public static final String ASCII_ENCODE = "US-ASCII";
    public static final String TIMEZONE = "Asia/Chongqing";
    public static final String TIMEFORMAT = "yyyy-MM-dd";
    public static final String TIMEFORMAT_H = "HH:mm:ss";
    
    public static final String OTHER = "OTHER";
    public static final String WIFI = "WIFI";
    
    public static String emptyString = " ";
    
    /* 获取Android_id，并缓存到本地 */
    public static String getAndroidID(Context context) {
        // Starts empty so a null context yields ""; exceptions are swallowed, so after a failure
        // the result is whatever had been read before it.
        String androidId="";
        try {
        	if(context == null){
        		return androidId;
        	}
        	SharedPreferences sPre = context.getSharedPreferences("shareMsg",0);
        	androidId = sPre.getString("android_id", "");
        	// The cached value is trimmed before the test, so a stored blank id counts as missing
        	// and the system setting is read again.
        	if("".equals(androidId.trim())){
	            androidId = Settings.Secure.getString(
	                    context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
	            // Settings.Secure.getString can return null; storing "" in its place means the
	            // next call sees an empty cache and retries.
	            if(androidId == null){
	            	androidId = "";
	            }
	        	Editor e = sPre.edit();
	        	e.putString("android_id",androidId);
	        	e.commit();
        	}
        } catch (Exception e) {
        }
        return androidId;
    }
    /**
     * 获取应用程序名称
     */
    public static String getAppName(Context context) {
        String appName = " ";
        try {
            // A null context raises NullPointerException here, which the catch turns into the same
            // Error as missing meta-data.
            SharedPreferences preference = context.getSharedPreferences(
                    "shareMsg", 0);
            appName = preference.getString("appName", "");
            if ("".equals(appName)) {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA);
                // metaData is null when the manifest declares no meta-data at all; that
                // NullPointerException is caught and rethrown as the Error below.
                appName = ai.metaData.getString("appName");
                if (appName == null) {
                    // Error is not an Exception, so this throw passes straight through the catch
                    // below and nothing is cached.
                    throw new Error(
                            "please config your 'appName' in application meta-data");
                }
                Editor edt = preference.edit();
                edt.putString("appName", appName);
                edt.commit();
            }
        } catch (Exception e) {
            JallaTixDebug.log("service", "Failed to load meta-data, NullPointer: " + e.getMessage());
            throw new Error(
                    "please config your 'appName' in application meta-data");
        }
        return appName;
    }
    /**
     * 获取频道号
     */
    public static String getChannel(Context context) {
        String channel = " ";
        try {
            SharedPreferences preference = context.getSharedPreferences(
                    "shareMsg", 0);
            channel = preference.getString("channel", "");
            if ("".equals(channel)) {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA);
                // The default used when this key is missing is not written to the cache, so each
                // call re-reads the manifest until a channel is configured.
                channel = ai.metaData.getString("Jallatix_channel");
                //未配置时取默认值。
                if(channel != null){
                	Editor edt = preference.edit();
                	edt.putString("channel", channel);
                	edt.commit();
                }
                else{
                	channel = "jallaTixSDK";
                }
            }
        } catch (Exception e) {
            JallaTixDebug.log("service", "Failed to load meta-data, NullPointer: " + e.getMessage());
            // Any failure, including a manifest with no meta-data, yields the same default as an
            // unset key rather than an error.
            channel = "jallaTixSDK";
        }
        return channel;
    }

    /**
     * 获取自定义数据
     */
    public static String getCustomerData(Context context) {
        String customerData = " ";
        try {
            SharedPreferences preference = context.getSharedPreferences(
                    "shareMsg", 0);
            customerData = preference.getString("customerData", "");
            if ("".equals(customerData)) {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA);
                // As in getChannel, an absent key returns a single space without caching it, and
                // any failure also returns a single space.
                customerData = ai.metaData.getString("Jallatix_customer_data");
                //未配置时取默认值。
                if(customerData != null){
                	Editor edt = preference.edit();
                	edt.putString("customerData", customerData);
                	edt.commit();
                }
                else{
                	customerData = " ";
                }
            }
        } catch (Exception e) {
            JallaTixDebug.log("service", "Failed to load meta-data, NullPointer: " + e.getMessage());
            //出错时取默认值。
            customerData = " ";
        }
        return customerData;
    }

    /**
     * 获取手机唯一ID
     */
    public static String getDeviceId(Context context) {
        String devIDShort = "";
        try {
            SharedPreferences preference = context.getSharedPreferences(
                    "shareMsg", 0);
            devIDShort = preference.getString("deviceId", "");
            // Trimmed like getAndroidID, so a blank cached id is recomputed.
            if ("".equals(devIDShort.trim())) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
    
                String tmDevice, tmSerial, androidId;
                // Concatenating with "" turns a null from the telephony or settings call into the
                // text "null", so hashCode below always has a string to work on.
                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                androidId = "" + android.provider.Settings.Secure.getString(
                        context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
    
                // The UUID's high 64 bits are the android id's hash widened from int; the low 64
                // bits put the device-id hash in the upper 32 bits and OR in the SIM serial hash.
                // The same three inputs always give the same id.
                UUID deviceUuid = new UUID(androidId.hashCode(),
                        ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                devIDShort = deviceUuid.toString();
                if (devIDShort == null) {
                    devIDShort = " ";
                }
                Editor edt = preference.edit();
                edt.putString("deviceId", devIDShort);
                edt.commit();
            }
        } catch (Exception e) {
            // Any exception, such as one raised when the app lacks phone-state permission, returns
            // "" and leaves the cache empty so the next call tries again.
            devIDShort = "";
            e.printStackTrace();
        }
        return devIDShort;
    }

    /**
     * 获取该手机分辨率
     */
    public static String getFenBianLv(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        // Builds the larger side first whatever the orientation: width 720 and height 1280 give
        // "1280x720", and width 1280 with height 720 give the same string.
        String s = Integer.toString(height) + "x" + Integer.toString(width);
        if (width > height) {
            s = Integer.toString(width) + "x" + Integer.toString(height);
        }
        return s;
    }

    /**
     * 获取mac地址
     */
	public static String getLocalMacAddress(Context context) {
        // Not wrapped in a try, so a null context throws to the caller.
        SharedPreferences preference = context.getSharedPreferences("shareMsg", 0);
        Editor edt = preference.edit();
        String mac = preference.getString("mac", "");
        if ("".equals(mac)) {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                // Returning before the commit leaves the cache empty, so a later call with Wi-Fi
                // available can still fill it.
                return mac;
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            if(info == null){
            	return mac;
            }
            mac = info.getMacAddress();
            if(mac == null){
            	// A null address is cached as "", which the empty check above treats as uncached
            	// on the next call.
            	mac = "";
            }
            edt.putString("mac", mac);
            edt.commit();
        }

        return mac;
    }
	
    /**
     * 获得当前网络状态：1 为WIFI，2 为其他网络，-1 为无网络或出错
     */
    public static int getNetWorkState(Context context) {
    	// Stays -1 when there is no active network or the lookup throws, for example with a null
    	// context.
    	int networkType = -1;
        try {
        	ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                int network_type = info.getType();
                // Only TYPE_WIFI maps to 1; mobile and any other active type map to 2.
                if(network_type == ConnectivityManager.TYPE_WIFI){
                	networkType = 1;
                }
                else{
                	networkType = 2;
                }
            }
        } catch (Exception e) {
            JallaTixDebug.log("Goto URL Error", e.toString());
        }
        return networkType;
    }
    
    /**
     * 获取发布者id
     */
    public static String getPublishId(Context context) {
        String publishId = " ";
        try {
            SharedPreferences preference = context.getSharedPreferences(
                    "shareMsg", 0);
            // Same flow as getAppName: cache first, then the required meta-data key, with every
            // failure ending in Error.
            publishId = preference.getString("publishID", "");
            if ("".equals(publishId)) {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(
                        context.getPackageName(),
                        PackageManager.GET_META_DATA);
                publishId = ai.metaData.getString("Jallatix_publishID");
                if (publishId == null) {
                    throw new Error(
                            "please config your 'Jallatix_publishID' in application meta-data");
                }
                Editor edt = preference.edit();
                edt.putString("publishID", publishId);
                edt.commit();
            }
        } catch (Exception e) {
            JallaTixDebug.log("service", "Failed to load meta-data, NullPointer: " + e.getMessage());
            throw new Error(
                    "please config your 'Jallatix_publishID' in application meta-data");
        }
        return publishId;
    }

    /**
     * 查询网络是否可用
     */
    public static boolean netAvailable(Context context) {
        // Returns false when no network is active; otherwise the active network's isAvailable flag
        // decides.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm.getActiveNetworkInfo() != null){
        	return cm.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }
}
