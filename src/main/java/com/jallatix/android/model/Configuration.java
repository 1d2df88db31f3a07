package com.jallatix.android.model;

/**
 * Configuration
 */
public class Configuration {

	/**
	 * Request ad regularly, and interval time
	 */
	public static int intervalTime = 15;

	/**
	 * AD animation-related
	 */
	public static int adAnimation = 0;
	
	/**
	 * AD switch
	 */
	public static boolean adSwitch = true;
	
	/**
	 * baidu
	 */
	public static class Baidu {
		
		public static String baiduID;
		
		public static String gurl;
		
		public static String url;
		
		
	}
	
	
	/**
	 * Get configuration file address
	 */
    public static String CONFIGURE_SERVICE = "https://config.adservice.example/mobisdk/02/cfg.htm";
}
