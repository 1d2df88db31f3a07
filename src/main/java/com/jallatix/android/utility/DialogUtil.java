/*
 * Static helpers that build a cancelable spinner ProgressDialog, with a default Chinese loading
 * message when msg is null, and that show a short Toast from either a string or a resource id.
 */
package com.jallatix.android.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class DialogUtil {

	/**
	 * 获取ProgressDialog对象
	 * 
	 * @param context
	 * @param msg 为null时使用默认提示文字
	 * @return
	 */
	public static ProgressDialog getProgressDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		// Setting cancelable lets the user dismiss the dialog with the back key.
		dialog.setCancelable(true);
		if (null == msg) {
			msg = "页面加载中,请稍候...";
		}
		dialog.setMessage(msg);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		return dialog;
	}

	/**
	 * 用Toast来显示消息
	 * 
	 * @param context
	 * @param msg
	 */
	public static void displayMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void displayMsg(Context context, int msgId) {
		Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
	}
}
