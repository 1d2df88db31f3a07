/*
 * Base WebView whose three constructors all end by applying one fixed set of settings, so a
 * subclass behaves the same whichever constructor creates it.
 */
package com.jallatix.android.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * An abstract WebView
 * 
 */
public abstract class AbstractWebView extends WebView {

	public AbstractWebView(Context context) {
		super(context);

		commonInit();
	}

	public AbstractWebView(Context context, AttributeSet attrs) {
		super(context, attrs);

		commonInit();
	}

	public AbstractWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		commonInit();
	}

	/**
	 * Enables JavaScript and file access and turns off zoom, zoom controls and multiple windows.
	 * LOAD_NO_CACHE makes content load from the network rather than the cache.
	 */
	private void commonInit() {
		this.getSettings().setSupportZoom(false);
		this.getSettings().setSupportMultipleWindows(false);
		this.getSettings().setJavaScriptEnabled(true);
		this.getSettings().setBuiltInZoomControls(false);
		this.getSettings().setAllowFileAccess(true);
		this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	}

}
