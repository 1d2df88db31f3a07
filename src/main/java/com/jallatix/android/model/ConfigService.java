/*
 * Process-wide singleton that runs the configuration fetch and the host-watching cleanup on two
 * timers. init creates and starts it once; later calls only re-point it at a new Activity when the
 * old one is destroyed. ConfigCleanupTask clears the singleton when the host finishes.
 */
package com.jallatix.android.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.jallatix.android.utility.JallatixUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ConfigService {

    static ConfigService cs = null;
    Context context;
    /**
     * Request to get the baidu configuration every 10 minutes
     */
    private int request_baidu_id_time = 600 * 1000;

    Timer timer = new Timer();
    Timer cleanupTimer = new Timer();

    String publishId = "";

    private final TimerTask timerTask = new ConfigFetchTask(this);

    private final TimerTask cleanupTask = new ConfigCleanupTask(this);


    public static void init(Context context) {
        // Unwraps ContextWrapper layers until an Activity is reached, so the finishing and
        // destroyed checks see the host screen; a non-wrapper context ends the loop.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (cs == null) {
            cs = new ConfigService();
            cs.start(context);
        } else if (Build.VERSION.SDK_INT >= 17 && cs.context instanceof Activity && ((Activity) cs.context).isDestroyed()) {
            // the host was recreated (e.g. rotated): the service follows the new one
            cs.context = context;
        }
    }

    /**
     * Runs only on a freshly created instance, because a TimerTask can be scheduled once. The
     * fetch runs at once and then every 600,000 ms; the cleanup check runs every 1000 ms.
     */
    private void start(Context context) {
        this.context = context;
        if (publishId == null || "".equals(publishId)) {
            publishId = JallatixUtils.getPublishId(context);
        }
        timer.schedule(timerTask, 0, request_baidu_id_time);
        cleanupTimer.schedule(cleanupTask, 0, 1000);
    }

}
