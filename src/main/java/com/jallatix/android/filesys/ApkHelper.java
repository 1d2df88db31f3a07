/*
 * Collects APK entries from an "apk" subfolder under each non-null directory, creating the
 * subfolder when absent, in which case that directory adds nothing on this call.
 */
package com.jallatix.android.filesys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApkHelper {
	public static List<Apk> getFileList(File[] dirs) {
		ArrayList<Apk> fileArrays = new ArrayList<Apk>();
		for (File dir : dirs) {
			if (dir == null) {
				continue;
			}
			File folder = new File(dir, "apk");
			if (!folder.exists()) {
				folder.mkdir();
			} else {
				List<File> list = Arrays.asList(folder.listFiles());
			
				for (File f : list) {
					String name = f.getName();
					// A match at index 0 is skipped, so "game.apk" is listed but a file named only
					// ".apk" is not.
					if (name.indexOf(".apk") > 0) {
						Apk apk= new Apk();
						apk.setName(name);
						apk.setPath(f.getAbsolutePath());
						fileArrays.add(apk);
					}
				}
			}
		}
		return fileArrays;
	}
}
