/*
 * Callbacks a host implements to learn when an ad arrives or fails, when a screen opens or closes,
 * and when the user leaves the application.
 */
package com.jallatix.android.ad;

public interface JallaTixAdStateListener {
	/**
	 * Called when an Ad is received
	 */
	public void onReceiveAd();

	/**
	 * Called when an Ad is failed to receive
	 */
	public void onFailedToReceiveAd();
	
	/**
	 * Called when a screen is being presented
	 */
	public void onPresentScreen();

	/**
	 * Called when a screen is being dismissed
	 */
	public void onDismissScreen();

	/**
	 * Called when the application is left
	 */
	public void onLeaveApplication();
}
