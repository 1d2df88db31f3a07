package com.jallatix.android.sns.model;

import com.jallatix.android.sns.utils.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries an SNS failure with its HTTP status and, when a JSON error body was available, the
 * service's error code and message. A value of -1 marks a code that was not supplied.
 */
public class SNSException extends Exception {
	private static final long serialVersionUID = 1L;
	private int statusCode = -1;
	private int errorCode = -1;
	private String errorMsg = "";
	private String error;
	private String request;

	public SNSException(Exception cause) {
		super(cause);
	}

	public SNSException(String msg) {
		super(msg);
	}

	public SNSException(String msg, int statusCode) {
		super(msg);
		this.statusCode = statusCode;
		// msg is also parsed for error fields. If "error_code" parses but "error" is missing,
		// errorCode keeps the parsed value and errorMsg stays "".
		JSONObject json = JSONUtils.asJSONObject(msg);
		// A body that is not JSON (e.g. a gateway's error page) leaves the codes unset.
		if (json != null) {
			try {
				this.errorCode = json.getInt("error_code");
				this.errorMsg = json.getString("error");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public SNSException(String msg, Exception cause) {
		super(msg, cause);
	}

	public SNSException(String msg, Exception cause, int statusCode) {
		super(msg, cause);
		this.statusCode = statusCode;
	}

	public SNSException(String msg, JSONObject json, int statusCode) {
		super(msg);
		this.statusCode = statusCode;
		// This form fills error and request but not errorMsg, so getErrorMsg returns "" unless
		// setErrorMsg is called.
		this.errorCode = JSONUtils.getInt("error_code", json);
		this.error = JSONUtils.getString("error", json);
		this.request = JSONUtils.getString("request", json);
	}

	public String getError() {
		return this.error;
	}

	public int getErrorCode() {
		return this.errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getRequest() {
		return this.request;
	}

	public int getStatusCode() {
		return this.statusCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
