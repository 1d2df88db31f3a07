/*
 * Sets a WebView's default zoom from the screen density: low density zooms close, high density
 * far, and medium or any other density keeps MEDIUM.
 */
package com.jallatix.android.utility;

import android.content.Context;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 封装WebView常用设置的工具类
 * 
 */
public class WebViewUtil {

    public static final String TAG = "WebViewUtil";

    private static WebViewUtil instance = null;

    private WebViewUtil() {
    }

    /**
     * Lazily creates the shared instance on first call.
     */
    public static WebViewUtil getInstance() {
        if (instance == null)
            instance = new WebViewUtil();
        return instance;
    }

    /**
     * 根据应用设备的显示屏像素密度设置WebView的缩放系数
     */
    public void setWebViewSizeByDensity(WebView webView) {
        if (webView == null) return;
        Context context = webView.getContext();
        if (webView.getContext() == null) return;

        // 根据手机的像素密度设定WebView缩放系数
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // MEDIUM is also the answer for densities not listed below, such as 320 dpi.
        WebSettings.ZoomDensity scaleDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
        // 120
        case DisplayMetrics.DENSITY_LOW:
            scaleDensity = WebSettings.ZoomDensity.CLOSE;
            break;
        // 160
        case DisplayMetrics.DENSITY_MEDIUM:
            scaleDensity = WebSettings.ZoomDensity.MEDIUM;
            break;
        // 240
        case DisplayMetrics.DENSITY_HIGH:
            scaleDensity = WebSettings.ZoomDensity.FAR;
            break;
        default:
            break;
        }
        webView.getSettings().setDefaultZoom(scaleDensity);
    }
}
