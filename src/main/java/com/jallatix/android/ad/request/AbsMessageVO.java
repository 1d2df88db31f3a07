/*
 * Base for protocol message value objects; it adds a per-instance protocol version byte that
 * defaults to 2.
 */
package com.jallatix.android.ad.request;

public abstract class AbsMessageVO extends AbsValueObject {

	protected static byte CurrentVersion = 0;
	private byte protocolVersion = 2;

	public byte getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(byte protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

}
