/*
 * Contract for ad responses filled from the response body text RequestAdHelper reads.
 */
package com.jallatix.android.ad.request;

public interface IResAdMsg {

	/**
	 * 通过响应返回的字符串填充并组装数据
	 * 
	 * @param str
	 *            请求结果流转换为String
	 */
	public void fillByString(String str);

}
