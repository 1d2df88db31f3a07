/*
 * Wraps the common envelope of a Tencent Weibo API response: the ret and errcode status codes, the
 * msg text and the data payload, all read once in the constructor. Other classes then parse
 * getData into their own types.
 */
package com.jallatix.android.sns.tencent;

import com.jallatix.android.sns.utils.JSONUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 微博api返回信息格式. 该类是json的映射。表示基本的返回信息， 具体的data由其他类解析。 例如，获取到几条时间线后，将data解析为时间线再进行操作。
 * 
 * 备注: TencentWrapper接受完服务器后其实就初始化完毕，可以访问了，不用在解析
 *
 */
public class TencentWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private int ret;
	private String msg;// 错误提示
	private int errcode;

	/**
	 * data is obtained by reading "data" as a string and parsing it again into a JSONObject.
	 */
	private JSONObject data = null;// 返回的json数据

	/**
	 * Every field is filled from the envelope at construction, so no separate parsing step is
	 * needed before the getters are used.
	 */
	public TencentWrapper(JSONObject tencentRet) {
		this.ret = JSONUtils.getInt("ret", tencentRet);
		this.msg = JSONUtils.getString("msg", tencentRet);
		this.errcode = JSONUtils.getInt("errcode", tencentRet);
		this.data = JSONUtils.asJSONObject(JSONUtils.getString("data", tencentRet));
	}

	/**
	 * Compares all four fields, and hashCode combines the same four.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		TencentWrapper other = (TencentWrapper) obj;
		if (data == null) {
			if (other.data != null)
				return false;
		} else if (!data.equals(other.data))
			return false;
		if (errcode != other.errcode)
			return false;
		if (msg == null) {
			if (other.msg != null)
				return false;
		} else if (!msg.equals(other.msg))
			return false;
		if (ret != other.ret)
			return false;
		return true;
	}

	public JSONObject getData() {
		return data;
	}

	public int getErrcode() {
		return errcode;
	}

	public String getMsg() {
		return msg;
	}

	public int getRet() {
		return ret;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((data == null) ? 0 : data.hashCode());
		result = prime * result + errcode;
		result = prime * result + ((msg == null) ? 0 : msg.hashCode());
		result = prime * result + ret;
		return result;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public void setErrcode(int errcode) {
		this.errcode = errcode;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	@Override
	public String toString() {
		return "TencentWrapper [ret=" + ret + ", msg=" + msg + ", errcode="
				+ errcode + ", data=" + data + "]";
	}

}
