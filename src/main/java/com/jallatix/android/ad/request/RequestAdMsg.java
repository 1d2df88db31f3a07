/*
 * Holds the device, app and placement details of an ad request and packs them with GetBinaryStream
 * into a byte array for sending. Values are set through setters beforehand. During packing the
 * getters turn a null model type, system version or machine ID into an empty string and a null
 * keyword into a single space, so those fields still get a length prefix. Every int goes out
 * little-endian through writeInt, and each string goes out as a four-byte length followed by its
 * bytes.
 */
package com.jallatix.android.ad.request;

import com.jallatix.android.ad.AdSize;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class RequestAdMsg extends AbsMessageVO implements IReqAdMsg {
		
	public RequestAdMsg(){}
	/**
	 * Must be set before GetBinaryStream or toString is called, since both read its width and
	 * height.
	 */
	private AdSize adOfSize;
	private int    adID;
	private String modelType;
	private String systemVersion;
	private byte   networkState;
	private String publisherID;
	private String machineUniqueID;
	private String keyWord;
	/**
	 * Returned only by getIsjailbroken; GetBinaryStream writes a literal 0 byte in its place
	 * rather than this string.
	 */
	private final String isjailbroken="0";
	private final String sdkVersion = "2.2.0.0";
	private String macAddress = "";
	private String appName = "";
	private String android_id = "";
	public final AdSize getAdSize(){
		return adOfSize;
	}

	public final void setAdOfSize(AdSize adOfSize) {
		this.adOfSize = adOfSize;
	}

	public final String getModelType(){
		if(modelType == null) {
			modelType = "";
		}
		return modelType;
	}
	
	public final void setModelType(String modelTypeStr){
		this.modelType = modelTypeStr;
	}
	
	public final String getSystemVersion(){
		if(systemVersion == null) {
			systemVersion = "";
		}
		return systemVersion;
	}
	
	public final void setSystemVersion(String systemVersionStr){
		this.systemVersion = systemVersionStr;
	}
	
	public final byte getNetworkState(){
		return networkState;
	}

	public final void setNetworkState(byte networkStateItr){
		this.networkState = networkStateItr;
	}
	
	public final String getPublisherID(){
		return publisherID;
	}
	
	public final void setPublisherID(String publisherIDStr){
		this.publisherID = publisherIDStr;
	}
	
	public final String getMachineUniqueID(){
		if(machineUniqueID == null) {
			machineUniqueID = "";
		}
		return machineUniqueID;
	}
	
	public final void setMachineUniqueID(String machineUniqueIDStr){
		this.machineUniqueID = machineUniqueIDStr;
	}
	
	public final String getKeyWord(){
		if(keyWord == null) {
			keyWord = " ";
		}
		return keyWord;
	}
	
	public final void setKeyWord(String keyWordStr){
		this.keyWord = keyWordStr;
	}
	
	/**
	 * 是否越狱
	 * @return
	 */
	public String getIsjailbroken() {
		return isjailbroken;
	}
	
	public String getSdkVersion() {
		return sdkVersion;
	}
	
	public final int getAdID() {
		return adID;
	}
	
	public final void setAdID(int adID) {
		this.adID = adID;
	}

	// writes the int in little-endian byte order
	private void writeInt(DataOutputStream os,int data){
		// Each cast keeps the low eight bits and the unsigned shift brings the next byte down, so
		// 0x01020304 goes out as 04 03 02 01. IOExceptions are swallowed here and the caller gets
		// no error.
		byte b4 = (byte)data;
		data>>>=8;
		byte b3 = (byte)data;
		data>>>=8;
		byte b2 = (byte)data;
		data>>>=8;
		byte b1 = (byte)data;
		try{
			os.writeByte(b4);
			os.writeByte(b3);
			os.writeByte(b2);
			os.writeByte(b1);
		}catch (IOException e) {
		}
	}

	/**
	 * The order of writes is the wire layout: a leading byte 2, width, height, model type, system
	 * version, network-state byte, publisher ID, machine ID, keyword, a zero byte, SDK version,
	 * the int 2, then app name. An IOException stops packing, and the bytes written so far are
	 * returned.
	 */
	@Override
	public byte[] GetBinaryStream() {
		StringBuffer sb = new StringBuffer();
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		DataOutputStream stream = null;
		try {
			stream = new DataOutputStream(ba);
			stream.writeByte(2);
			sb.append("protocolVersion="+this.getProtocolVersion()+",");
			// Width and height are strings parsed as decimal ints, and text that is not a number
			// throws NumberFormatException, which the IOException handler does not catch.
			writeInt(stream,Integer.parseInt(this.getAdSize().getWidth()));
			writeInt(stream,Integer.parseInt(this.getAdSize().getHeight()));
			sb.append("width="+this.getAdSize().getWidth()+",height="+this.getAdSize().getHeight()+",");
			// US-ASCII gives one byte per char and replaces unmappable chars with '?', so the
			// prefix equals the string length; an empty model type goes out as 00 00 00 00 with no
			// bytes after it.
			byte[] bs = this.getModelType().getBytes("US-ASCII");
			writeInt(stream,bs.length);
			stream.write(bs);
			sb.append("modleType="+this.getModelType()+",");
			bs = this.getSystemVersion().getBytes("US-ASCII");
			writeInt(stream,bs.length);
			stream.write(bs);
			sb.append("systemVersion="+this.getSystemVersion()+",");
			stream.writeByte(this.getNetworkState());
			sb.append("networkState="+this.getNetworkState()+",");
			bs = this.getPublisherID().getBytes("US-ASCII");
			writeInt(stream,bs.length);
			stream.write(bs);
			sb.append("publishID="+this.getPublisherID()+",");
			// Only this field is UTF-8, so its prefix counts bytes and can exceed the char count
			// when the ID holds non-ASCII text.
			bs = this.getMachineUniqueID().getBytes("UTF-8");
			writeInt(stream,bs.length);
			stream.write(bs);
			// A null keyword reads as " ", giving the prefix 01 00 00 00 followed by one space
			// byte.
			bs = this.getKeyWord().getBytes("US-ASCII");
			writeInt(stream,bs.length);
			stream.write(bs);
			sb.append("keyword="+this.getKeyWord()+",");
			// The jailbreak flag goes out as a single zero byte, not as the isjailbroken string.
			stream.writeByte(0);
			sb.append("isbroken=0,");
			bs = this.getSdkVersion().getBytes("US-ASCII");
			writeInt(stream,bs.length);
			stream.write(bs);
			sb.append("sdkVersion="+this.getSdkVersion()+",");
			// The platform code is sent as a four-byte little-endian int, unlike the single-byte
			// fields around it.
			writeInt(stream,2);
			sb.append("platform=2,");
			bs = this.getAppName().getBytes("US-ASCII");
			writeInt(stream,bs.length);
			stream.write(bs);
			sb.append("appName="+this.getAppName());
			stream.flush();
				
		}catch(IOException e){
		}finally{
			try{
				if(stream != null)
					stream.close();
			}catch (Exception e) {				
			}
		}
		// ByteArrayOutputStream keeps its buffer after close, so this still returns everything
		// written.
		return ba.toByteArray();
	}

	public void setMacAddress(String address) {
		macAddress = address;
	}
	
	public String getMacAddress()
	{
		return macAddress;
	}
	
	public void setAppName(String app){
		appName = app;
	}
	
	public String getAppName(){
		return appName;
	}
	
	public String getAndroid_id()
	{
		return android_id;
	}
	
	public void setAndroid_id(String android)
	{
		android_id = android;
	}
	@Override
	public String toString() {
		return "RequestAdMsg [adOfSize=" + adOfSize + "width=" + this.getAdSize().getWidth()+",height=" + this.getAdSize().getHeight()+
		", modelType=" + modelType + ", systemVersion=" + systemVersion
				+ ", networkState=" + networkState + ", publisherID="
				+ publisherID + ", machineUniqueID=" + machineUniqueID
				+ ", keyWord=" + keyWord + ", isjailbroken=" + isjailbroken
				+ ", sdkVersion=" + sdkVersion + ", macAddress=" + macAddress+ ", appName=" + appName+ ", android_id=" + android_id + "]";
	}
}
