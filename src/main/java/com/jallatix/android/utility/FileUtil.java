/*
 * Locates the local folder used for downloads and cache, and decides whether a stored file is
 * stale. getFileDir prefers external storage when it is mounted and otherwise uses the app's files
 * directory; other methods check file age against a seven-day limit and clear the web view cache
 * folder.
 */
package com.jallatix.android.utility;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
	public static final String TAG = "FileUtil";
	public static final String WEBVIEW_CACHE_FILE_DIR = "/data/data/cn.jallatix.android/cache/webviewCache/";
	/**
	 * 7 days in milliseconds: 604,800,000.
	 */
	public static final long FILE_OVER_DUE_TIME = 7 * 24 * 60 * 60 * 1000;

	private static FileUtil instance = null;

	private FileUtil() {

	}

	public synchronized static FileUtil getInstance() {
		if (instance == null) {
			instance = new FileUtil();
		}
		return instance;
	}

	/**
	 * 在SDCard或手机的内置存储器上建立一个名为mobisage的文件夹, 用来存储从服务器上下载的APK或其他程序会在运行期间产生的一些Cache信息
	 * 
	 * @param context
	 * @return
	 */
	public synchronized String getFileDir(Context context) {
		String path = "";
		// External storage must report MEDIA_MOUNTED; otherwise the folder goes under
		// context.getFilesDir().
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 系统内sd卡存在
			path = Environment.getExternalStorageDirectory() + "/jallatix";
			try {
				File adCacheDir = new File(path);
				// Permissions are changed before the folder exists; any failure to create it is
				// ignored, and the path is returned either way.
				LinuxCMDUtil.changeDirPermission(path);
				if (!adCacheDir.exists()) {
					adCacheDir.mkdir();
				}
			} catch (Exception e1) {
				// 创建文件夹失败
			}
		}else{
			path = context.getFilesDir().getAbsolutePath() + "/jallatix";
			File adCacheDir = new File(path);
			LinuxCMDUtil.changeDirPermission(path);
			if (!adCacheDir.exists()) {
				try {
					adCacheDir.mkdir();
				} catch (Exception e1) {
					// 创建文件夹失败
				}
			}
		}
		return path;
	}

	/**
	 * 判断文件是否过期
	 * @param file
	 * @return
	 */
	public boolean isFileOverDue(File file) {
		if(file == null || !file.exists()) return false;
		// A file last changed more than 604,800,000 ms ago counts as over due; a missing or null
		// file is not.
		long vaildTimeDelta = System.currentTimeMillis() - file.lastModified();
		return vaildTimeDelta > FILE_OVER_DUE_TIME;
	}
	
	/**
	 * 判断文件是否需要重新下载
	 * @param file
	 * @param slaveUrl
	 * @return
	 */
	public synchronized boolean isFileNeedDownload(File file,String slaveUrl){
		if(slaveUrl != null && !"".equals(slaveUrl.trim())){
			slaveUrl.substring(slaveUrl.lastIndexOf(File.separator) + 1);
		}
		// A missing, empty or over due file always needs downloading.
		if(file == null || !file.exists() || file.length() <= 0 || isFileOverDue(file)){
			return true;
		}
		// With a usable file, the result depends only on slaveUrl: blank or null means download,
		// anything else means keep.
		if (slaveUrl == null || slaveUrl.trim().equals("")) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * 删除webview的缓存
	 */
	public void deleteWebViewCache(){
		try{
			File fileDir = new File(WEBVIEW_CACHE_FILE_DIR);
			File[] files = fileDir.listFiles();
			if(files != null){
				int len = files.length;
				for(int i=0;i<len;i++){
					File file = files[i];
					if(file != null){
						// Only direct entries are removed; File.delete leaves a non-empty
						// subdirectory in place, and failed deletes are ignored.
						file.delete();
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
}
