package com.jallatix.android.sns.renren.exception;

/**
 * 人人网授权失败时的错误：OAuth 返回的 error、error_description 和 error_uri
 *
 */
public class RenrenAuthError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String error;
	private String errorDescription;
	private String errorUri;

	public RenrenAuthError(String error, String errorDescription, String errorUri) {
		super(errorDescription);
		this.error = error;
		this.errorDescription = errorDescription;
		this.errorUri = errorUri;
	}

	public String getError() {
		return error;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public String getErrorUri() {
		return errorUri;
	}

	@Override
	public String toString() {
		return "RenrenAuthError [error=" + error + ", errorDescription=" + errorDescription + ", errorUri="
				+ errorUri + "]";
	}
}
