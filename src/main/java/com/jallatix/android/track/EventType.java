/*
 * Ad event kinds for tracking; getValue() is sent as the M2 event parameter. Only TEL = 5 is
 * known (from the log text of the phone-call confirmation); the other values are chosen here.
 */
package com.jallatix.android.track;

public enum EventType {
	SHOW(1), CLICK(2), LANDING_TRACK(3), TEL(5);

	private final int value;

	EventType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
