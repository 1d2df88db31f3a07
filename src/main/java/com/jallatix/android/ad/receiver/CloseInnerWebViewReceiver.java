/*
 * Singleton broadcast receiver that passes a close-web-view broadcast to the JallaTixView given
 * through setView, calling onHideWindowAD on that view's ad event listener. With no view set, or a
 * view without a listener, the broadcast is only logged.
 */
package com.jallatix.android.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jallatix.android.ad.JallaTixView;

// 关闭内置网页后收到广播,通知开发者InnerWebView被关闭,归还控制权
public class CloseInnerWebViewReceiver extends BroadcastReceiver {

    public final String TAG = "CloseInnerWebViewReceiver";

    public static Object obj = new Object();

    public JallaTixView getView() {
        return view;
    }

    public void setView(JallaTixView view) {
        this.view = view;
    }

    /**
     * Created eagerly when the class loads; getInstance builds a new one only if this field is
     * null, and assigns it while holding the lock on obj.
     */
    private static CloseInnerWebViewReceiver instance = new CloseInnerWebViewReceiver();

    public static CloseInnerWebViewReceiver getInstance() {
        if (instance == null) {
            synchronized (obj) {
                instance = new CloseInnerWebViewReceiver();
            }
        }
        return instance;
    }

    private CloseInnerWebViewReceiver() {

    }

    private JallaTixView view;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "收到关闭webview的广播");
        if (view != null) {
            if (view.getAdEventListener() != null) {
                Log.i(TAG, "内置网页被关闭,onHideWindowAD()将被调用");
                view.getAdEventListener().onHideWindowAD();
            }
        }
    }
}
