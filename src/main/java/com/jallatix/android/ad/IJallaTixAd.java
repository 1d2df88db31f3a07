package com.jallatix.android.ad;

/**
 * 广告类接口
 * 
 */
public interface IJallaTixAd {
	/**
	 * 启动MobiSage广告平台
	 */
	public void startRequest();

	/**
	 * 停止MobiSage广告平台
	 */
	public void stopRequest();
}
