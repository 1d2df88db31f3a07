/*
 * Makes downloaded files and the cache folder readable by other apps (the package installer)
 * with chmod, as download/DownloadUtils does inline.
 */
package com.jallatix.android.utility;

import java.io.IOException;

public class LinuxCMDUtil {

	public static void changeFilePermission(String path) {
		try {
			Runtime.getRuntime().exec("chmod 644 " + path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void changeDirPermission(String path) {
		try {
			Runtime.getRuntime().exec("chmod 755 " + path);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
