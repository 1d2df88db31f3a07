/*
 * Singleton broadcast receiver for the broadcast sent when a user cancels an app download midway;
 * onReceive only writes one log line.
 */
package com.jallatix.android.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jallatix.android.ad.JallaTixView;

//用户在下载过程中取消应用下载时收到的广播
public class UserCancelDownReceiver extends BroadcastReceiver{

	private JallaTixView view;
	public final String TAG = "UserCancelDownReceiver";

	public static Object obj = new Object();

	public JallaTixView getView() {
		return view;
	}

	public void setView(JallaTixView view) {
		this.view = view;
	}

	/**
	 * Created eagerly when the class loads; getInstance builds a replacement only while this field
	 * is null, and assigns it under the lock on obj.
	 */
	private static UserCancelDownReceiver instance = new UserCancelDownReceiver();

	public static UserCancelDownReceiver getInstance() {
		if (instance == null) {
			synchronized (obj) {
				instance = new UserCancelDownReceiver();
			}
		}
		return instance;
	}

	private UserCancelDownReceiver() {

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i(TAG, "广播接收:下载过程中用户手工选择了取消下载,现在重新发起广告请求..");
	}
}
