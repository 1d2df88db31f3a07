/*
 * Gates logcat output on the isDebug flag: the three-argument log writes an error entry only when
 * the flag is true and every argument is non-null.
 */
package com.jallatix.android.utility;

import android.util.Log;

/**
 * 调试信息封装类，使用Android自带的Log类
 * 
 */
public class JallaTixDebug {
	
	private static final Boolean isDebug = false;

	public static void log(String TAG, String aMessage)
    {
        if (!isDebug || TAG == null)
            return;
    }

	public static void log(String TAG, String aMessage, Throwable aThrowable)
    {
        if (!isDebug || TAG == null || aMessage == null || aThrowable == null)
            return;
        Log.e(TAG, aMessage, aThrowable);
    }
}
