/*
 * Callbacks for ad window and display events; JallaTixAdService calls onPauseShowAD when ads are
 * switched off.
 */
package com.jallatix.android.ad;

public interface ADEventListener {
	/**
	 * 广告隐藏窗口(不退出程序)
	 */
	void onHideWindowAD();

	/**
	 * 广告弹出窗口(不退出程序)
	 */
	void onPopWindowAD();

	/** 广告暂停开始(把广告关闭) */
	void onPauseShowAD();

	/** 广告从新开始（把广告最后一个申请开启） */
	void onStartShowAD();
}
