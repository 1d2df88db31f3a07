/*
 * Shared constants: data keys, view ids for the browser buttons, ad, tracking and configuration
 * endpoints, and group-ad flag strings.
 */
package com.jallatix.android.model;

/*****
 * Const
 */
public class Const {
	public static final String M1_CLICK_DATA_FROM_JS = "M1_CLICK_DATA_FROM_JS";
	public static final String M1_SHOW_DATA_FROM_JS = "M1_SHOW_DATA_FROM_JS";
	/**
	 * IRUN is the only mutable field here; it starts true and any class may change it.
	 */
	public static boolean IRUN = true;
	/**
	 * View ids of the close, back, forward and flush buttons.
	 */
	public static final int CLOSE_ID = 0x2b67;
	/**
	 * The four button ids run consecutively from CLOSE_ID, so a new view id must avoid this range
	 * to stay distinct.
	 */
	public static final int BACK_ID = 0x2b68;
	public static final int FORWARD_ID = 0x2b69;
	public static final int FLUSH_ID = 0x2b6a;
	/**
	 * Get AD related
	 */
	public final static String URL_REQUEST_AD = "http://mobi.adservice.example/sdk/default.js";
	public final static String TRACK_M1_URL = "http://trc.adservice.example/trc/sdk/x.gif?";
	public final static String TRACK_M5_URL = "http://trc.adservice.example/trc/sdk/x.gif?";
	/**
	 * Baidu related configuration parameters
	 */
	public final static String TRACK_BAIDU_URL = "http://trc.adservice.example/trc/sdk/x.gif?";
	/**
	 * Get configuration message address
	 */
    public static final String CONFIG = "https://config.adservice.example/mobisdk/02/cfg.htm";
    /**
     * CONFIG holds the same address as Configuration.CONFIGURE_SERVICE, which ConfigFetchTask
     * posts to; BAIDU differs only in one path segment.
     */
    public static final String BAIDU = "https://config.adservice.example/mobisdk/01/cfg.htm";
    /**
     * Group AD
     */
    public static final String ONLY_FOR_JALLATIX = "only_for_jallatix";
    public static final String IS_GROUPAD_OR_NOT = "is_groupad_or_not";
    public static final String AD_GROUP_INNER_CLICK = "AD_GROUP_INNER_CLICK";
    public static final String AD = "ad";
    /**
     * Group-ad state is carried as the strings "1" and "0", not as booleans.
     */
    public static final String GROUP_AD_YES = "1";
    public static final String GROUP_AD_NOT = "0";
}
