/*
 * Downloads a list of files to one folder on its own thread and reports the outcome back to the
 * download queue. The constructor takes over the caller's URLs and derives a file name for each.
 * run downloads them in order through downLoad, which saves to the shared file field that run then
 * reads. run then enqueues the task with type 10 and a URL-to-path map, or type 11 on failure,
 * through JallaTixDownSys.downloadTask.
 */
package com.jallatix.android.download;

import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MobiDownloadTh implements Runnable {
	private String TAG = "MobiDownloadTh";
	private String taskID;
	private List<String> downURL;
	private List<String> fileName;
	private File file;
	private String downPath;
	private MobiTask task = new MobiTask();

	public MobiDownloadTh() {
	}

	/**
	 * The caller's list is copied and then cleared, so the caller's list is empty afterwards; a
	 * null list makes addAll throw.
	 */
	@SuppressWarnings("unused")
	public MobiDownloadTh(String taskID, List<String> downURL, String downPath) {

		if (downURL != null) {
			for (int i = 0; i < downURL.size(); i++) {

			}
		}

		this.downURL = Collections.synchronizedList(new ArrayList<String>());
		this.downURL.addAll(downURL);
		downURL.clear();
		int count = 0;
		if (this.downURL != null) {
			count = this.downURL.size();
		}
		this.downPath = downPath;
		this.taskID = taskID;
		if (this.downURL != null) {
			this.fileName = Collections
					.synchronizedList(new ArrayList<String>());
			Iterator<String> iter = this.downURL.iterator();
			while (iter.hasNext()) {
				String keyURL = iter.next();
				if (keyURL != null && !keyURL.trim().equals("")) {
					// The file name is the part after the last separator, e.g. "x/y/pic.jpg" gives
					// "pic.jpg". Blank URLs get no name, so the names stay aligned with the URLs
					// only when none are blank.
					String fName = keyURL.substring(keyURL
							.lastIndexOf(File.separator) + 1);
					this.fileName.add(fName);
				}
			}
		}

	}

	/**
	 * Saves one URL as downPath/innerFileName through a ".xxx" temp file and returns true if it is
	 * saved or needs no download. On any failure both the target and the temp file are deleted at
	 * once, and false is returned.
	 */
	public boolean downLoad(String downURL, String innerFileName) {
		boolean saved = false;
		File tempFile = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream out = null;
		try {
			if (downURL != null && !downURL.trim().equals("")) {
				JallaTixDebug.log("downTh", "downURL:" + downURL);
				File fileSavePathFile = new File(this.downPath);
				this.file = new File(fileSavePathFile, innerFileName);
				int dot = innerFileName.lastIndexOf(".");
				String renameFileName = innerFileName.substring(0,
						dot < 0 ? innerFileName.length() : dot) + ".xxx";
				tempFile = new File(fileSavePathFile, renameFileName);

				boolean isNeedDown = FileUtil.getInstance()
						.isFileNeedDownload(this.file, downURL);
				if (!isNeedDown) {
					return true;
				}

				fileSavePathFile.mkdirs();

				conn = (HttpURLConnection) new URL(downURL).openConnection();
				conn.setReadTimeout(2000);
				conn.setConnectTimeout(2000);
				int size = conn.getContentLength();
				if (conn.getResponseCode() == 200) {
					is = conn.getInputStream();
					out = new FileOutputStream(downPath + File.separator
							+ renameFileName);
					byte[] buff = new byte[1024];
					int len = 0;
					while ((len = is.read(buff)) != -1) {
						out.write(buff, 0, len);
					}
					out.flush();
					// The rename happens only when the written length equals the content length.
					// An unknown length (-1) or a short body fails.
					if (tempFile != null && size == tempFile.length()) {
						try {
							if (!tempFile.renameTo(this.file)) {
								throw new RuntimeException();
							}
						} catch (Exception e) {
							throw new RuntimeException();
						}
					} else {
						throw new RuntimeException();
					}
					saved = true;
				} else {
					throw new RuntimeException();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Runs before the finally block closes the stream, so the temp file may still be open
			// when it is deleted.
			if (this.file != null) {
				this.file.delete();
			}
			if (tempFile != null) {
				tempFile.delete();
			}
			saved = false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return saved;
	}

	/**
	 * Stops at the first failure. filePath is filled before the check, so it also holds the path
	 * of the file that failed, but the map is passed on only on success.
	 */
	@Override
	public void run() {
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("taskID", this.taskID);

		HashMap<String, String> filePath = new HashMap<String, String>();

		if (this.downURL != null && this.downURL.size() > 0) {
			boolean downloaded = false;
			for (int i = 0; i < this.downURL.size(); i++) {
				String iurl = this.downURL.get(i);
				downloaded = downLoad(iurl, fileName.get(i));
				// file is the field that downLoad just set, so this must follow that call.
				filePath.put(iurl, file.getAbsolutePath());
				if (!downloaded) {
					break;
				}
			}
			if (downloaded) {
				task.setTaskType(MobiTaskType.MSG_DOWN_OK);
				param.put("filePath", filePath);
				show(filePath);
			} else {
				task.setTaskType(MobiTaskType.MSG_DOWN_FALSE);
			}
			task.setTaskParam(param);

			JallaTixDownSys.downloadTask(task);
		}
	}

	public void show(HashMap<String, String> filePath) {
		if (filePath != null) {
			Iterator<Map.Entry<String, String>> iter = filePath.entrySet()
					.iterator();
			while (iter.hasNext()) {
				iter.next();
			}
		}
	}
}
