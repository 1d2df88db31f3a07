/*
 * Contract for ad requests that serialize themselves to the bytes RequestAdHelper posts.
 */
package com.jallatix.android.ad.request;

public interface IReqAdMsg {

	/**
	 * 获取广告请求的二进制数据
	 * 
	 * @return 二进制流数据
	 */
	public byte[] GetBinaryStream();
}
