package com.jallatix.android.sns.renren.view;

import android.os.Bundle;

import com.jallatix.android.sns.renren.exception.RenrenAuthError;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 人人网登录对话框的监听：回调地址中的 access_token 交给 RenrenAuthListener 的 onComplete，
 * error=login_denied 交给 onCancelLogin，error=access_denied 交给 onCancelAuth，其他错误和页面加载失败交给 onRenrenAuthError
 */
public class RenrenAuthDialogListener implements RenrenDialogListener {

	// RenrenDialog 按返回键时报告的地址，与回调地址无关
	private static final String BACK_REPORT = "http://graph.renren.com/oauth/login_success.html?error=login_denied";

	private String redirectUrl;
	private RenrenAuthListener listener;

	public RenrenAuthDialogListener(String redirectUrl, RenrenAuthListener listener) {
		this.redirectUrl = redirectUrl;
		this.listener = listener;
	}

	public boolean onPageStart(String url) {
		return onPageBegin(url) == ACTION_PROCCESSED;
	}

	public int onPageBegin(String url) {
		if (url == null || !url.startsWith(redirectUrl) && !url.equals(BACK_REPORT)) {
			return ACTION_DIALOG_PROCCESS;
		}
		Bundle values = parseUrl(url);
		String error = values.getString("error");
		if (error == null) {
			listener.onComplete(values);
		} else if ("login_denied".equals(error)) {
			listener.onCancelLogin();
		} else if ("access_denied".equals(error)) {
			listener.onCancelAuth(values);
		} else {
			listener.onRenrenAuthError(new RenrenAuthError(error, values.getString("error_description"), values.getString("error_uri")));
		}
		return ACTION_PROCCESSED;
	}

	public void onPageFinished(String url) {
	}

	public void onReceivedError(int errorCode, String description, String failingUrl) {
		listener.onRenrenAuthError(new RenrenAuthError(String.valueOf(errorCode), description, failingUrl));
	}

	// 回调地址 ? 和 # 之后的参数
	private static Bundle parseUrl(String url) {
		Bundle values = new Bundle();
		String query = url.replaceFirst("^[^?#]*[?#]?", "").replace('#', '&');
		for (String pair : query.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				try {
					values.putString(URLDecoder.decode(pair.substring(0, i), "utf-8"), URLDecoder.decode(pair.substring(i + 1), "utf-8"));
				} catch (UnsupportedEncodingException e) {
				}
			}
		}
		return values;
	}
}
