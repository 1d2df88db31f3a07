/*
 * Action byte of the binary ad response; the values are ConstantsUtil.ResponseActionType.
 */
package com.jallatix.android.ad;

public class ActionType {
	private final byte value;

	public ActionType(byte value) {
		this.value = value;
	}

	public byte getValue() {
		return value;
	}
}
