/*
 * Runs one queue of download-related tasks on a polling loop. The queue is static, so any code can
 * add work through downloadTask without holding an instance. run takes one task about every 500 ms
 * and dispatches it by type. Type 9 starts a MobiDownloadTh thread, which later enqueues type 10
 * or 11. Those are retyped to 12 or 18 and passed to the file system's list.
 */
package com.jallatix.android.download;

import com.jallatix.android.filesys.LandingPageFileSys;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class JallaTixDownSys implements Runnable {
	/**
	 * Shared by all instances and guarded by synchronizing on the list itself.
	 */
	private static LinkedList<MobiTask> downloadTasks = new LinkedList<MobiTask>();
	private JallaTixFileSys fileSys;
	private LandingPageFileSys lpgFileSys;
	private boolean isrun;
	public final String TAG = "JallaTixDownSys";

	@SuppressWarnings("unchecked")
	private void doTask(MobiTask task) {
		HashMap<String, Object> param = null;
		List<String> url = null;
		String taskID = null;
		String filePath = null;
		switch (task.getTaskType()) {
		case MobiTaskType.MSG_DOWNLOAD_IMG:
			/**
			 * 重新取出参数.
			 */
			param = task.getTaskParam();

			url = (List<String>) param.get("url");
			taskID = (String) param.get("taskID");
			filePath = (String) param.get("filePath");
			// The download runs on its own thread, so the loop keeps polling. Its outcome comes
			// back later through downloadTask.
			MobiDownloadTh dth = new MobiDownloadTh(taskID, url, filePath);
			new Thread(dth).start();
			break;
		case MobiTaskType.MSG_DOWN_OK:
			JallaTixDebug.log("downSys", "MSG_DOWN_OK");
			// setFileSys must have been called before type 10 or 11 arrives, or fileSys is null
			// here.
			task.setTaskType(MobiTaskType.MSG_GET_IMG);
			fileSys.getList().add(task);
			break;
		case MobiTaskType.MSG_DOWN_FALSE:
			JallaTixDebug.log("downSys", "MSG_DOWN_FALSE");
			task.setTaskType(MobiTaskType.MSG_GET_IMG_FALSE);
			fileSys.getList().add(task);
			break;
		case MobiTaskType.MSG_DESTORY:
			JallaTixDebug.log("downSys", "MSG_DESTORY");
			isrun = false;
			downloadTasks.clear();
			break;
		case MobiTaskType.MSG_APK_DOWNLOAD:
			HashMap<String, Object> taskParam = task.getTaskParam();
			File sdCardDir = (File) taskParam.get("SDCardDir");
			String newSDCardDir = null;
			if (sdCardDir != null) {
				// A null "SDCardDir" leaves the directory null for the download call.
				newSDCardDir = sdCardDir.getAbsolutePath() + "/apk";
				File f = new File(newSDCardDir);
				if (!f.exists()) {
					f.mkdir();
				}
			}
			String apkUrl = (String) taskParam.get("urlStr");
			String name = (String) taskParam.get("viewName");
			try {
				// Runs inside run's lock on the queue, so downloadTask callers wait until this
				// download returns.
				DownloadUtils.downloadFile(apkUrl, newSDCardDir, name);
			} catch (IOException e) {
				JallaTixDebug.log("service", "download:" + e.getMessage());
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	public static void downloadTask(MobiTask task) {
		synchronized (downloadTasks) {
			downloadTasks.addLast(task);
		}
	}

	public void run() {
		isrun = true;
		while (isrun) {
			synchronized (downloadTasks) {
				if (downloadTasks.size() > 0) {
					JallaTixDebug.log("downSys", downloadTasks.size() + "");

					// Only one task is handled per pass; the next waits for the following pass,
					// after the 500 ms sleep.
					MobiTask task = downloadTasks.removeFirst();
					try {
						doTask(task);
					} catch (Exception e) {
						JallaTixDebug.log("downSys", "" + e.getMessage());
						e.printStackTrace();
					}
				}
			}
			try {
				Thread.sleep(500L);
			} catch (Exception ex) {
			}
		}
	}

	public void setFileSys(JallaTixFileSys fileSys) {
		this.fileSys = fileSys;
	}

	public void setLpgFileSys(LandingPageFileSys lpgFileSys) {
		this.lpgFileSys = lpgFileSys;
	}

	public void stopDownSys() {
		this.isrun = false;
	}
}
