/*
 * Holds one view's ad state, which JallaTixAdService stores under the view's name: the view, its
 * request parameters, the request flag and the refresh time. It is a plain holder with no logic of
 * its own. The service reads and writes its fields while it handles tasks, and toString prints all
 * of them.
 */
package com.jallatix.android.ad;

import java.util.Timer;
import java.util.TimerTask;

public class AdInfo {

	public AdInfo() {
	}

	private JallaTixView view;
	private int adID = 0;
	private AdSize adSize;
	private String keyWord = "";
	/**
	 * Every instance creates a Timer; the service code shown only uses the timer task, which it
	 * cancels when requests stop.
	 */
	private Timer timer = new Timer();
	private TimerTask timerTask;
	private long refreshTime;
	/**
	 * Gates both requests and deliveries in the service. A start task sets it to true and a stop
	 * task sets it to false; it is false by default.
	 */
	private boolean isRequestAd;
	private int interval = 0;

	public int getAdID() {
		return adID;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public int getInterval() {
		return interval;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public long getRefreshTime() {
		return refreshTime;
	}

	public Timer getTimer() {
		return timer;
	}

	public TimerTask getTimerTask() {
		return timerTask;
	}

	public JallaTixView getView() {
		return view;
	}

	public boolean isRequestAd() {
		return isRequestAd;
	}

	public void setAdID(int adID) {
		this.adID = adID;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setRefreshTime(long refreshTime) {
		this.refreshTime = refreshTime;
	}

	public void setRequestAd(boolean isRequestAd) {
		this.isRequestAd = isRequestAd;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public void setTimerTask(TimerTask timerTask) {
		this.timerTask = timerTask;
	}

	public void setView(JallaTixView view) {
		this.view = view;
	}

	@Override
	public String toString() {
		return "AdInfo [view=" + view + ", adID=" + adID + ", adSize=" + adSize
				+ ", keyWord=" + keyWord + ", timer=" + timer + ", timerTask="
				+ timerTask + ", refreshTime=" + refreshTime
				+ ", isRequestAd=" + isRequestAd + ", interval=" + interval
				+ "]";
	}

}
