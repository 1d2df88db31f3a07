/*
 * An APK file known to the file system: its file name and, once found, its path.
 */
package com.jallatix.android.filesys;

public class Apk {
	private String name;
	private String path;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
