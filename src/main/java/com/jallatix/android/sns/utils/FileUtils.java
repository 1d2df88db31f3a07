/*
 * Wraps file operations under the external storage root captured when the object is built. Most
 * methods that take a name put that root in front of it, so names should be relative.
 * write2SDFromInput chains directory creation, file creation and a buffered copy from a stream
 * into the new file.
 */
package com.jallatix.android.sns.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class FileUtils {

	/**
	 * Ends in "/" when storage was mounted, otherwise empty, so paths then resolve against the
	 * process working directory.
	 */
	private String SDPATH;

	public FileUtils() {
		// 得到当前外部存储设备的目录，未挂载时为空
		if (Environment.getExternalStorageState().equals("mounted")) {
			SDPATH = Environment.getExternalStorageDirectory() + "/";
		} else {
			SDPATH = "";
		}
	}
	/**
	 * Picks the largest unit below the size, divides and formats with two decimals; e.g. 1536
	 * gives "1.50K", 500 gives "500.00B", and 0 gives ".00B".
	 */
	public String FormetFileSize(long fileS) {
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileS < 1024L) {
			fileSizeString = df.format((double) fileS) + "B";
		} else if (fileS < 1048576L) {
			fileSizeString = df.format((double) fileS / 1024) + "K";
		} else if (fileS < 1073741824L) {
			fileSizeString = df.format((double) fileS / 1048576) + "M";
		} else {
			fileSizeString = df.format((double) fileS / 1073741824) + "G";
		}
		System.out.println("--------------------"+fileSizeString);
		return fileSizeString;
	}
	/**
	 * 在SD卡上创建文件
	 * 
	 * @throws IOException
	 */
	public File creatSDFile(String fileName) throws IOException {
		File file = new File(SDPATH + fileName);
		file.createNewFile();
		return file;
	}

	/**
	 * 在SD卡上创建目录
	 * 
	 * @param dirName
	 */
	public File creatSDDir(String dirName) {
		File dir = new File(SDPATH + dirName);
		// mkdir creates only the last path segment, so its parent must already exist; the boolean
		// result is ignored.
		dir.mkdir();
		return dir;
	}

	/**
	 * 判断SD卡上的文件夹是否存在
	 */
	public boolean isFileExist(String fileName) {
		File file = new File(SDPATH + fileName);
		return file.exists();
	}
	public boolean deleteSDDir(String dir) {
		// Unlike deleteSDDir2, the argument is used as given, without the storage root in front.
		File file = new File(dir);
		return file.delete();
	}
	/**
	 * The size comes from the stream's available() count; a missing file is created empty and
	 * reported as 0.
	 */
	public long getFileSizes(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			FileInputStream fis = new FileInputStream(f);
			size = fis.available();
			fis.close();
			System.out.println("s+++++++++++++++++++++"+size);
		} else {
			f.createNewFile();
			System.out.println("文件不存在");
		}
		return size;
	}
	
	
	public String getSDPATH() {
		return SDPATH;
	}

	public boolean deleteSDDir2(String fileName) {
		File file = new File(SDPATH + fileName);
		return file.delete();
	}

	/**
	 * 将一个InputStream里面的数据写入到SD卡中
	 */
	public File write2SDFromInput(String path, String fileName,
			InputStream input) {
		File file = null;
		OutputStream output = null;
		/**
		 * 创建路径，创建类文件对象， 将InputStream中的内容写入文件
		 */
		try {
			creatSDDir(path);
			// path and fileName are joined directly, so path needs its own trailing separator.
			file = creatSDFile(path + fileName);
			output = new FileOutputStream(file);
			byte buffer[] = new byte[4 * 1024];
			int length;
			while ((length = input.read(buffer)) != -1) {
				output.write(buffer, 0, length);
			}
			output.flush();
		} catch (Exception e) {
			// Any failure is printed and null is returned; a file that the copy opened is deleted,
			// so no partial file is left behind.
			e.printStackTrace();
			if (output != null) {
				file.delete();
			}
			file = null;
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return file;
	}
}
