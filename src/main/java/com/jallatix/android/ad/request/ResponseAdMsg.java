/*
 * Decodes an ad response from a binary stream into fields: fillByStream reads a fixed sequence of
 * bytes, little-endian ints and length-prefixed US-ASCII strings, using readInt and readBytes for
 * each. statusID serves as the outcome: it is set to 0 at the start and again on any error, and
 * stays 0 when the protocol version does not match. Callers can therefore treat 0 as no usable ad.
 * Getters for the text fields return "" (or " " for the check code) when nothing was read.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.ad.ActionType;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseAdMsg extends AbsMessageVO implements IResAdMsg {
	private byte   		statusID;
	private	int    		adID;
	private	byte   		adType;
	private String 		defaultHTML;
	private ActionType	actionType;
	private String 		clickHTML;
	private String		checkCode;
	private int	landingWidth; 
	private int	landingHeight; 
	private int	intervalTime;
	private int tracktype;
	private int tracktimetype;
	private int logoWight;
	private int logoHeight;
	private String logoURL;

	public final void setStatusID(byte statusIDInt){
		this.statusID = statusIDInt;
	}

	public final byte getStatusID(){
		return statusID;
	}

	public final void setAdID(int adIDInt){
		this.adID = adIDInt;
	}
	
	public final int getAdID(){
		return adID;
	}
	
	public final void setAdType(byte adTypeInt){
		this.adType = adTypeInt;
	}
	
	public final byte getAdType(){
		return adType;
	}

	public final String getDefaultHTML(){
		if(defaultHTML == null) {
			defaultHTML = "";
		}
		return defaultHTML;
	}
	
	public final void setDefaultHTML(String defaultHTMLStr){
		this.defaultHTML = defaultHTMLStr;
	}
	
	public final void setActionType(ActionType actionTypeStr){
		this.actionType = actionTypeStr;
	}
	
	public final ActionType getActionType(){
		return actionType;
	}
	
	public final String getCheckCode(){
		if(checkCode == null) {
			checkCode = " ";
		}
		return checkCode;
	}
		

	
	public final void setCheckCode(String checkCodeStr){
		this.checkCode = checkCodeStr;		
	}

	@SuppressWarnings("unused")
	@Override
	public void fillByString(String s) {
		try {
			JSONObject obj = new JSONObject(s);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	// reads a little-endian int
	private int readInt(DataInputStream reader) throws IOException{
		int[] data=new int[4];
		for (int i=0;i<data.length;i++){
			data[i] = reader.readByte();
		}
		// readByte returns -128..127, so masking with 0xff stops sign extension from filling the
		// upper bits; bytes 10 00 00 00 give 16 and FF FF FF FF give -1. Fewer than four bytes
		// left throws EOFException.
		return ( (0x000000ff&data[3]) <<24) | ((0x000000ff&data[2])<<16)|(( 0x000000ff&data[1])<<8)|(0x000000ff&data[0]);
	}
	// reads exactly length bytes, growing the buffer only as data arrives
	private byte[] readBytes(DataInputStream reader, int length) throws IOException{
		if (length < 0)
			throw new IOException("Invalid length: " + length);
		// Capping the buffer at 8192 keeps a huge length prefix from allocating everything up
		// front. A length of 20000 is read in chunks of at most 8192, 8192 and 3616, and a length
		// of 0 returns an empty array without reading.
		byte[] buf = new byte[Math.min(length, 8192)];
		ByteArrayOutputStream out = new ByteArrayOutputStream(buf.length);
		int remaining = length;
		while (remaining > 0){
			// read may return fewer bytes than asked, hence the loop. A result of -1 means the
			// stream ended before length bytes arrived.
			int n = reader.read(buf, 0, Math.min(buf.length, remaining));
			if (n < 0)
				throw new EOFException();
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	public void fillByStream(InputStream in) {
		DataInputStream reader = null;
		try {
			JallaTixDebug.log("ResponseAD:", "begion-------------------");
			// Cleared first, so an early return or an exception leaves statusID at 0.
			this.setStatusID((byte)0);
			reader = new DataInputStream(in);
			this.setProtocolVersion(reader.readByte());
			// On a version mismatch decoding stops with statusID 0 and no other field read.
			if(this.getProtocolVersion() != AbsMessageVO.CurrentVersion)
				return;
			JallaTixDebug.log("ResponseAD","ProtocolVersion: "+this.getProtocolVersion());
			this.setStatusID(reader.readByte());
			// A status byte of 0 ends decoding here, with the remaining fields left unset.
			if(this.getStatusID() == 0)
				return;
			JallaTixDebug.log("ResponseAD","StatusID: "+this.getStatusID());
			this.setAdID(readInt(reader));
			JallaTixDebug.log("ResponseAD","AdID: "+this.getAdID());
			this.setAdType(reader.readByte());
			JallaTixDebug.log("ResponseAdMsg","AdType: "+this.getAdType());
			int length = this.readInt(reader);
			byte[] bs = readBytes(reader, length);
			this.setDefaultHTML(new String(bs,"US-ASCII"));
			JallaTixDebug.log("ResponseAD","defaultHTML: "+this.getDefaultHTML());
			// The action byte is wrapped in ActionType straight away; its meaning lives in that
			// class.
			this.setActionType(new ActionType(reader.readByte()));
			int lengthClickHTML = readInt(reader);			
			byte[] lengthClickHTMLArr = readBytes(reader, lengthClickHTML);
			this.setClickHTML(new String(lengthClickHTMLArr,"US-ASCII"));
			JallaTixDebug.log("ResponseAD","clickHTML: "+this.getClickHTML());
			int CheckCodeNum = this.readInt(reader);
			byte[] CheckCodeArr = readBytes(reader, CheckCodeNum);
			this.setCheckCode(new String(CheckCodeArr,"US-ASCII"));
			// Three consecutive little-endian ints, each read with readInt.
			this.setLandingWidth(readInt(reader));
			this.setLandingHeight(readInt(reader));
			this.setIntervalTime(readInt(reader));
			// length-prefixed string that is read and discarded
			int sizeLogo = readInt(reader);
			if ( sizeLogo != 0)
			{
				byte[] bytes = readBytes(reader, sizeLogo);
				String s = new String(bytes,"US-ASCII");
			}
			// Field order from here on must match the sender exactly: an extra or missing int
			// shifts every later read and corrupts the logo URL.
			this.setTrackType(readInt(reader));
			this.setTrackTimeType(readInt(reader));
			this.setLogoWight(readInt(reader));
			this.setLogoHeight(readInt(reader));
			int lengthLogo = readInt(reader);
			
			byte[] lengthLogoArr = readBytes(reader, lengthLogo);
			this.setLogoURL(new String(lengthLogoArr,"US-ASCII"));
			JallaTixDebug.log("ResponseAD","logoURLArr: "+this.getLogoURL());
			JallaTixDebug.log("ResponseAD:", "end-------------------");
		} catch(Throwable e) {
			this.setStatusID((byte)0);
			JallaTixDebug.log("ResponseAD", "read error: " + e);
		} finally {
			// Closing the DataInputStream also closes the caller's InputStream.
			if(reader != null) {
				try {
					reader.close();
				} catch(Exception e) {
					JallaTixDebug.log("inStream Close Error", e.getMessage());
				}
			}
		}
	}

	public final int getLandingWidth() {
		return landingWidth;
	}
	
	public final void setLandingWidth(int landingWidth) {
		this.landingWidth = landingWidth;
	}
	
	public final int getLandingHeight() {
		return landingHeight;
	}
	
	public final void setLandingHeight(int landingHeight) {
		this.landingHeight = landingHeight;
	}
	
	public final String getClickHTML() {
		if(clickHTML == null) {
			clickHTML = "";
		}
		return clickHTML;
	}
	
	public final void setClickHTML(String clickHTML) {
		this.clickHTML = clickHTML;
	}	
	
	public final int getIntervalTime() {
		return intervalTime;
	}
	
	public final void setIntervalTime(int intervalTime) {
		this.intervalTime = intervalTime;
	}

	public final void setTrackTimeType(int tracktimetype) {
		this.tracktimetype = tracktimetype;
	}
	
	public final void setTrackType(int tracktype) {
		this.tracktype = tracktype;
	}

	public int getLogoHeight() {
		return logoHeight;
	}

	public void setLogoHeight(int logoHeight) {
		this.logoHeight = logoHeight;
	}

	public String getLogoURL() {
		if(logoURL == null) {
			logoURL = "";
		}
		return logoURL;
	}

	public void setLogoURL(String logoURL) {
		this.logoURL = logoURL;
	}

	public int getLogoWight() {
		return logoWight;
	}

	public void setLogoWight(int logoWight) {
		this.logoWight = logoWight;
	}

	/**
	 * Fields are printed raw, so null strings show as "null" rather than the getter defaults.
	 */
	@Override
	public String toString() {
		return "ResponseAdMsg [statusID=" + statusID + ", adID=" + adID
				+ ", adType=" + adType + ", defaultHTML=" + defaultHTML
				+ ", actionType=" + actionType + ", clickHTML=" + clickHTML
				+ ", checkCode=" + checkCode + ", landingWidth=" + landingWidth
				+ ", landingHeight=" + landingHeight + ", intervalTime="
				+ intervalTime + ", tracktype=" + tracktype
				+ ", tracktimetype=" + tracktimetype + ", logoWight="
				+ logoWight + ", logoHeight=" + logoHeight + ", logoURL="
				+ logoURL + "]";
	}
}
