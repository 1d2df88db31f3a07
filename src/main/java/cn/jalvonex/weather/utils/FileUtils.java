/*
 * Writes downloaded data to a named file under a directory, creating the directory first and
 * overwriting any existing file. Errors are logged and swallowed, so callers cannot tell whether a
 * write succeeded.
 */
package cn.jalvonex.weather.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {
	
	private static String MY_TAG = "File Utils";
	
	public void saveXmlFile(InputStream is, 
			String fileName, String filePath) {
		// Ensures a trailing slash so the path and file name join correctly, e.g. "/x/files" and
		// "a.xml" give "/x/files/a.xml".
		if(!filePath.endsWith("/")) {
			filePath += "/";
		}
		File file = new File(filePath);
		if(!file.exists()) {
			file.mkdirs();
		}
		
		try {
			FileOutputStream fos = new FileOutputStream(filePath+fileName);
			byte[] buf = new byte[1024];
			int numread;
			while(true){
				// Copies in 1 KB chunks until read returns -1 at end of stream; only the first
				// numread bytes of each chunk are written.
				numread = is.read(buf);
				if(numread == -1) break;
				fos.write(buf, 0, numread);
			}
			fos.close();
		} catch (Exception e) {
			Log.e(MY_TAG, "Save XML File Error", e);
		}
	}
	
	public void saveJsonFile(String json, String fileName, String filePath){
		if(!filePath.endsWith("/")) {
			filePath += "/";
		}
		File file = new File(filePath);
		if(!file.exists()) {
			file.mkdirs();
		}
		
		try {
			FileOutputStream fos = new FileOutputStream(filePath+fileName);
			// getBytes encodes with the platform default charset.
			byte[] buf = json.getBytes();
			fos.write(buf);
			fos.close();
		} catch (Exception e) {
			Log.e(MY_TAG, "Save JSON File Error", e);
		}
		
	}
	
}
