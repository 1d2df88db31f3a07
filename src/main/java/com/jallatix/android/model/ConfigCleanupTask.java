/*
 * ConfigService runs this check every second. Once the host Activity is finishing, it clears
 * baiduID, cancels and drops both timers, and nulls the singleton so that the next init builds a
 * fresh service.
 */
package com.jallatix.android.model;

import android.app.Activity;

import java.util.TimerTask;

class ConfigCleanupTask extends TimerTask {
	final ConfigService service;
	ConfigCleanupTask(ConfigService service) {
		super();
		this.service = service;
	}
	@Override
	public void run() {
		if (service.context instanceof Activity && ((Activity) (service.context)).isFinishing()) {
			Configuration.Baidu.baiduID = "";
			service.timer.cancel();
			service.timer = null;
			service.cleanupTimer.cancel();
			service.cleanupTimer = null;
			ConfigService.cs  = null;
		}
	}
}
