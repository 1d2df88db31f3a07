/*
 * Runs one worker loop that drains a shared static task queue and moves ad tasks through image and
 * landing-page preparation before handing them back to JallaTixAdService. An incoming ad task is
 * parked in resMap under a random id, and follow-up tasks carrying that id are re-queued here
 * until the id is removed and a stored task is sent on as MSG_AD_SHOW or MSG_REQUEST_AD_FALSE. APK
 * downloads are tracked by file name so each file is requested once while pending. setContext must
 * precede init.
 */
package com.jallatix.android.filesys;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.jallatix.android.ad.JallaTixAdService;
import com.jallatix.android.ad.request.IResAdMsg;
import com.jallatix.android.ad.request.RequestAdHelper;
import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.LandingPageDownTh;
import com.jallatix.android.download.JallaTixDownSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LandingPageFileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class JallaTixFileSys implements Runnable {
	public static final String TAG = "JallaTixFileSys";
	/**
	 * Param key under which landing-page tasks carry the resMap id of their group.
	 */
	public static final String GROUPAD_TASKID = "groupad_taskid";

	/**
	 * Shared FIFO queue read by run from index 0; its monitor is also the lock for every
	 * synchronized block in this class.
	 */
	public static ArrayList<MobiTask> fileTaskList = new ArrayList<MobiTask>();

	/**
	 * Pending group tasks keyed by group id; an entry is removed when the group's result goes to
	 * the ad service.
	 */
	private Map<String, MobiTask> resMap = new HashMap<String, MobiTask>();

	private boolean isrun;

	private static File fileDir;// app private dir
	/**
	 * Set by init and reset by each findImg call; null when external storage is not mounted or
	 * creating the folder threw.
	 */
	private static File SDCardDir;
	private Context context;

	/**
	 * APK file names requested for download and not yet reported as finished or failed.
	 */
	private List<Apk> apks = new ArrayList<Apk>();

	/**
	 * Handles one queued task, often by changing its type and re-queueing it, so a group advances
	 * one step per loop pass.
	 */
	private void doTask(MobiTask mobiTask) {
		// Removing first means a handler that throws drops the task instead of run retrying it
		// every cycle.
		fileTaskList.remove(mobiTask);
		switch (mobiTask.getTaskType()) {
		case MobiTaskType.MSG_GET_IMG:
			String groupTaskid = (String) mobiTask.getTaskParam().get(
					"taskID");
			// A missing id means the group is no longer pending, so the image result is ignored.
			MobiTask adTask = resMap.remove(groupTaskid);
			if (adTask == null) {
				break;
			}

			HashMap<String, Object> adTaskParam = adTask.getTaskParam();
			if (adTaskParam == null) {
				break;
			}
			Map<String, Object> mobiTaskParam = mobiTask.getTaskParam();
			adTaskParam.put("filePath",
					mobiTaskParam.get("filePath"));

			ResponseAdJson response = (ResponseAdJson) adTaskParam
					.get("response");
			
			List<String> lpgList = (ArrayList<String>) adTaskParam
					.get("lpglist");
			// With landing pages, a fresh param map is built for a GET_LANDINGPAGE_FROM_NET task;
			// lpglist is carried as landingPageUrlList and the group id under GROUPAD_TASKID.
			if (lpgList != null && lpgList.size() >= 1) {
				// 有lpg，先请求lpg
				MobiTask mobiTaskLPG = new MobiTask();
				mobiTaskLPG.setTaskType(MobiTaskType.GET_LANDINGPAGE_FROM_NET);
				adTaskParam=new HashMap<String, Object>();
				adTaskParam.put(GROUPAD_TASKID, groupTaskid);
				adTaskParam.put("response",
						response);
				adTaskParam.put("filePath", mobiTaskParam.get("filePath"));
				adTaskParam.put("viewName", adTask.getTaskParam().get(
								"viewName"));

				adTaskParam.put("landingPageUrlList",lpgList);
				mobiTaskLPG.setTaskParam(adTaskParam);
				// The landing-page task now stands in resMap for the group, so the later
				// SHOW_GROUP_AD or failure branch sends this object, not adTask, to the ad
				// service.
				resMap.put(groupTaskid, mobiTaskLPG);// modify resMap

				startAdTask(mobiTaskLPG);// download lpg_html
				break;
			} else {
				// 没有lpg，直接交回广告service线程
				adTask.setTaskType(MobiTaskType.MSG_AD_SHOW);
				JallaTixAdService.newTask(adTask);
			}
			break;
		// The group's stored task is removed and sent back as a failed ad request.
		case MobiTaskType.MSG_GET_IMG_FALSE:
			String groupTaskId = (String) mobiTask.getTaskParam().get(
					"taskID");
			MobiTask adTaskLPG = resMap.remove(groupTaskId);

			adTaskLPG.setTaskType(MobiTaskType.MSG_REQUEST_AD_FALSE);
			JallaTixAdService.newTask(adTaskLPG);
			break;
		case MobiTaskType.MSG_FIND_AD_IMG: {
			LandingPageDownTh.getInstance().deleteAllFailureFile();
			// Each new ad response gets a random group id that every later task of the group
			// carries.
			String taskId = UUID.randomUUID().toString();
			ResponseAdJson adResponse = (ResponseAdJson) mobiTask.getTaskParam().get("response");
			List<String> landingList = adResponse.getLandingList();
			// lpglist is set only for a non-empty landing list, which MSG_GET_IMG uses to decide
			// whether landing pages must be fetched.
			if (landingList != null && landingList.size() > 0) {
				mobiTask.getTaskParam().put("lpglist", landingList);
			}
			resMap.put(taskId, mobiTask);

			// 需要下载文件的图片列表
			List<ResponseAdJson.Data> cacheDataList = adResponse.cacheData;
			List<String> globalCacheList = adResponse.globalCacheList;
			List<String> imgUrlList = new ArrayList<String>();
			// A URL is added once per matching marker, e.g. bannerList [banner, x] and landingList
			// [landingpage] add bannerURL then landingPageURL; global cache URLs are appended
			// last.
			if (cacheDataList != null && cacheDataList.size() > 0) {
				for (ResponseAdJson.Data cacheData : cacheDataList) {
					if (cacheData.bannerList != null) {
						for (String bannerListStr : cacheData.bannerList) {
							if (bannerListStr.equals("banner")) {
								imgUrlList.add(cacheData.bannerURL);
							}
						}
					}

					if (cacheData.landingList != null) {
						for (String landingListStr : cacheData.landingList) {
							if (landingListStr.equals("landingpage")) {
								imgUrlList.add(cacheData.landingPageURL);
							}
						}
					}
				}
			}
			if (globalCacheList != null && globalCacheList.size() > 0) {
				imgUrlList.addAll(globalCacheList);
			}
			// findImg answers with MSG_GET_IMG when all files are local, otherwise hands
			// JallaTixDownSys a download task carrying the same id.
			findImg(taskId, imgUrlList);
			break;
		}
		case MobiTaskType.GET_LANDINGPAGE_FROM_NET:
			String lpgTaskId = (String) mobiTask.getTaskParam().get(
					GROUPAD_TASKID);

			List<String> urlList = (ArrayList<String>) mobiTask.getTaskParam()
					.get("landingPageUrlList");
			Map<String, IResAdMsg> lpgHtmlMap = getLpgJSON(urlList);
			// Null and empty fetch results both take the failure branch; on success the same task
			// is re-queued as CHECK_IS_NEED_DOWNLOAD with the map attached.
			if (lpgHtmlMap != null && lpgHtmlMap.size() > 0) {
				mobiTask.getTaskParam().put("lpgHtmlMap", lpgHtmlMap);
				mobiTask.setTaskType(MobiTaskType.CHECK_IS_NEED_DOWNLOAD);
				startAdTask(mobiTask);
				break;
			} else {
				// For a task created by MSG_GET_IMG, resMap holds this same object, so changing
				// its type re-queues mobiTask as MSG_GET_LPG_IMG_FALSE.
				MobiTask lpgTask = resMap.get(lpgTaskId);
				lpgTask.setTaskType(MobiTaskType.MSG_GET_LPG_IMG_FALSE);
				startAdTask(mobiTask);
			}

			break;
		// Prepares each landing page in turn and stops at the first one that fails; the outcome
		// becomes SHOW_GROUP_AD or MSG_GET_LPG_IMG_FALSE on the same task.
		case MobiTaskType.CHECK_IS_NEED_DOWNLOAD: {
			@SuppressWarnings("rawtypes")
			Iterator iter = ((HashMap<String, ResponseAdJson>) mobiTask
					.getTaskParam().get("lpgHtmlMap")).entrySet().iterator();
			boolean downImgFileSuc = true;
			while (iter.hasNext()) {
				@SuppressWarnings("rawtypes")
				Map.Entry entry = (Map.Entry) iter.next();

				String lpgUrl = (String) entry.getKey();

				if (lpgUrl == null || entry.getValue() == null) {
					downImgFileSuc = false;
					break;
				}

				// 需要下载文件的图片列表
				List<ResponseAdJson.Data> cacheDataList = ((ResponseAdJson) entry.getValue()).cacheData;
				List<String> globalCacheList = ((ResponseAdJson) entry
						.getValue()).globalCacheList;
				List<String> imgUrlList = new ArrayList<String>();
				if (cacheDataList != null && cacheDataList.size() > 0) {
					for (ResponseAdJson.Data cacheData : cacheDataList) {
						if (cacheData.bannerList != null) {
							for (String bannerListStr : cacheData.bannerList) {
								if (bannerListStr.equals("banner")) {
									imgUrlList.add(cacheData.bannerURL);
								}
							}
						}

						if (cacheData.landingList != null) {
							for (String landingListStr : cacheData.landingList) {
								if (landingListStr.equals("landingpage")) {
									imgUrlList.add(cacheData.landingPageURL);
								}
							}
						}

					}
				}
				if (globalCacheList != null && globalCacheList.size() > 0) {
					imgUrlList.addAll(globalCacheList);
				}

				// The result's local_or_remote value picks the path: local pages need nothing
				// more, others must report success and supply the HTML file, JSON and URL-to-path
				// map used for rewriting.
				Map<String, Object> downloadFileResult = LandingPageFileUtil
						.getInstance().searchLocal(SDCardDir,fileDir,
								lpgUrl, (ResponseAdJson) entry.getValue(),
								imgUrlList);
				String localOrSuc = (String) downloadFileResult
						.get("local_or_remote");
				if ("local".equals(localOrSuc)) {
					continue;// 本地不需要请求url
				} else {// 远程获取文件,判断文件是否下载成功

					String successOrFailure = (String) downloadFileResult
							.get("down_lpg_file_result");
					if (!"success"
							.equals(successOrFailure)) {
						Log.e(TAG, "中止循环!!!");
						downImgFileSuc = false;
						break;
					}

					File lpgHtml = (File) downloadFileResult
							.get("lpgHtmlFile");
					ResponseAdJson lpgFileJson = (ResponseAdJson) downloadFileResult
							.get("lpgHtmlJson");
					HashMap<String, String> lpgurlLocalPathMap = (HashMap<String, String>) downloadFileResult
							.get("lpgurl_localPath_map");
					// 修改html.replaceurl本地
					boolean replacetourl = LandingPageFileUtil.getInstance()
							.replaceUrlToLocal(lpgHtml, lpgFileJson,
									lpgurlLocalPathMap);
					if (!replacetourl) {
						downImgFileSuc = false;
						break;
					}
				}
			}

			if (!downImgFileSuc) {
				mobiTask.setTaskType(MobiTaskType.MSG_GET_LPG_IMG_FALSE);
			} else {
				mobiTask.setTaskType(MobiTaskType.SHOW_GROUP_AD);
			}
			startAdTask(mobiTask);
			break;
		}
		case MobiTaskType.SHOW_GROUP_AD:
			// LPG图片下载完成,通知广告service线程
			String lpgGroupTaskid = (String) mobiTask.getTaskParam().get(
					GROUPAD_TASKID);
			// Removing the id ends the group; the stored task goes back as MSG_AD_SHOW.
			MobiTask originalTask = resMap.remove(lpgGroupTaskid);
			originalTask.setTaskType(MobiTaskType.MSG_AD_SHOW);
			JallaTixAdService.newTask(originalTask);
			break;
		case MobiTaskType.MSG_GET_LPG_IMG_FALSE:
			// LPG下载出错,通知广告service线程
			String lpgerrorTaskid = (String) mobiTask.getTaskParam().get(
					GROUPAD_TASKID);
			MobiTask originalLPGErrrorTask = resMap.remove(lpgerrorTaskid);
			originalLPGErrrorTask.setTaskType(MobiTaskType.MSG_REQUEST_AD_FALSE);
			JallaTixAdService.newTask(originalLPGErrrorTask);
			break;

		// Stops the loop after this pass, drops queued tasks and clears old cached images on
		// another thread.
		case MobiTaskType.MSG_DESTORY:
			JallaTixDebug.log("fileSys", "MSG_DESTORY");
			isrun = false;
			fileTaskList.clear();
			// The cleanup thread locks fileTaskList, which run holds during doTask, so deleting
			// starts only after this task returns.
			new ClearCacheThread(this).start();
			break;
		// On a name match the task becomes MSG_GOT_APK with the Apk attached; otherwise it reaches
		// the ad service with its type unchanged.
		case MobiTaskType.MSG_DOWNLOAD_APK_OK:
			String path = (String) mobiTask.getTaskParam().get("path");
			String filename = (String) mobiTask.getTaskParam().get("name");
			for (Iterator<Apk> iter = apks.iterator(); iter.hasNext();) {
				Apk apk = iter.next();
				String name = apk.getName();
				if (name.equals(filename)) {
					apk.setPath(path);
					mobiTask.setTaskType(MobiTaskType.MSG_GOT_APK);
					mobiTask.getTaskParam().put("apk", apk);
					iter.remove();
				}
			}
			JallaTixAdService.newTask(mobiTask);
			break;
		// Dropping the failed name lets a later MSG_DOWNLOAD_APK request the same file again.
		case MobiTaskType.MSG_DOWNLOAD_FALSE:
			String failedName = (String) mobiTask.getTaskParam().get("name");
			for (Iterator<Apk> iter = apks.iterator(); iter.hasNext();) {
				Apk apk = iter.next();
				String name = apk.getName();
				if (name.equals(failedName)) {
					iter.remove();
				}
			}
			break;
		case MobiTaskType.MSG_DOWNLOAD_APK:
			findApkFile(mobiTask);
			break;

		default:
			break;
		}
	}

	/**
	 * Starts an APK download unless one for the same file name is pending; a urlStr ending in
	 * /app.apk yields app.apk, and a duplicate request is dropped.
	 */
	private void findApkFile(MobiTask mobiTask) {
		synchronized (fileTaskList) {
			String urlStr = (String) mobiTask.getTaskParam().get(
					"urlStr");
			String filename = urlStr.substring(urlStr.lastIndexOf("/") + 1);
			boolean contains = false;
			for (Iterator<Apk> iter = apks.iterator(); iter.hasNext();) {
				Apk apk = iter.next();
				String name = apk.getName();
				if (name.equals(filename)) {
					contains = true;
					break;
				}
			}
			if (!contains) {
				Apk apk = new Apk();
				apk.setName(filename);
				apks.add(apk);
			} else {
				return;
			}
			mobiTask.setTaskType(MobiTaskType.MSG_APK_DOWNLOAD);
			mobiTask.getTaskParam().put("SDCardDir", SDCardDir);
			JallaTixDownSys.downloadTask(mobiTask);
		}
	}

	/**
	 * Returns null for a null or empty list, else the helper's map of URL to landing-page
	 * response.
	 */
	private Map<String, IResAdMsg> getLpgJSON(List<String> urlList) {
		synchronized (fileTaskList) {
			// Map<url,ResponseAdJson>
			Map<String, IResAdMsg> resultMap = null;
			if (urlList != null && urlList.size() > 0) {
				RequestAdHelper requestAdHelper = new RequestAdHelper();
				resultMap = requestAdHelper.getLandingPageJson(urlList);
			}
			return resultMap;
		}
	}

	/**
	 * If every non-blank URL already has a local file in the img folder, queues MSG_GET_IMG at
	 * once; otherwise sends one MSG_DOWNLOAD_IMG task for the whole list. A null or empty list
	 * produces no task.
	 */
	private void findImg(String taskID, List<String> url) {
		synchronized (JallaTixFileSys.fileTaskList) {
			if (url != null && url.size() > 0) {
				MobiTask mobiTask = new MobiTask();
				String img = File.separator + "img";
				String filePath = "";
				// 判断SD卡是否可用
				boolean sdCardExist = Environment.getExternalStorageState()
						.equals(Environment.MEDIA_MOUNTED);
				// External storage is re-checked on each call and overwrites the static SDCardDir,
				// so the base folder can change between calls.
				if (sdCardExist) {
					try {
						SDCardDir = new File(
								Environment.getExternalStorageDirectory()
										+ "/jallatix");
						if (!SDCardDir.exists()) {
							SDCardDir.mkdirs();
						}
					} catch (Exception e) {
						SDCardDir = null;
					}

				} else {
					SDCardDir = null;
				}
				boolean isDownload = false;
				if (SDCardDir != null) {
					filePath = SDCardDir.getAbsolutePath() + img;
				} else {
					filePath = fileDir.getAbsolutePath() + img;
				}
				// files stays index-aligned with url; blank URLs and those after the first missing
				// file stay null.
				File[] files = new File[url.size()];
				FileUtil fu = FileUtil.getInstance();
				String fileName;

				if (SDCardDir != null) {
					for (int i = 0; i < url.size(); i++) {
						if (url.get(i) != null
								&& !url.get(i).trim().equals("")) {

							// The name is the text after the last separator, e.g. x/y/banner.png
							// maps to img/banner.png under the base folder.
							fileName = url.get(i).substring(
									url.get(i).lastIndexOf(File.separator) + 1);
							files[i] = new File(SDCardDir.getAbsolutePath()
									+ img, fileName);
							if (fu.isFileNeedDownload(files[i], url.get(i))) {
								isDownload = true;
								break;

							}
						}
					}
					if (!isDownload) {
						getLocalImg(taskID, mobiTask, files, url);
						return;
					}
				} else {
					for (int i = 0; i < url.size(); i++) {
						if (url.get(i) != null
								&& !url.get(i).trim().equals("")) {
							fileName = url.get(i).substring(
									url.get(i).lastIndexOf(File.separator) + 1);
							files[i] = new File(fileDir.getAbsolutePath() + img,
									fileName);
							if (fu.isFileNeedDownload(files[i], url.get(i))) {
								isDownload = true;
								break;

							}
						}
					}
					if (!isDownload) {
						getLocalImg(taskID, mobiTask, files, url);
						return;
					}
				}

				// filePath here is the img folder path, not a map as in getLocalImg.
				mobiTask.setTaskType(MobiTaskType.MSG_DOWNLOAD_IMG);
				HashMap<String, Object> taskParam = new HashMap<String, Object>();
				taskParam.put("taskID", taskID);
				taskParam.put("url", url);
				taskParam.put("filePath", filePath);
				mobiTask.setTaskParam(taskParam);
				JallaTixDownSys.downloadTask(mobiTask);
			}

		}
	}

	/**
	 * Queues MSG_GET_IMG with taskID and a map from each URL that has a file to its absolute path;
	 * the lock is reentrant, since findImg already holds it.
	 */
	private void getLocalImg(String taskID, MobiTask mobiTask, File[] files,
			List<String> url) {
		synchronized (JallaTixFileSys.fileTaskList) {
			JallaTixDebug.log("fileSys", "find file in local");
			Map<String, String> filePaths = new HashMap<String, String>();
			for (int i = 0; i < files.length; i++) {
				if (files[i] != null)
					filePaths.put(url.get(i), files[i].getAbsolutePath());
			}
			mobiTask.setTaskType(MobiTaskType.MSG_GET_IMG);
			HashMap<String, Object> taskParam = new HashMap<String, Object>();
			taskParam.put("taskID", taskID);
			taskParam.put("filePath", filePaths);
			mobiTask.setTaskParam(taskParam);
			fileTaskList.add(mobiTask);
		}

	}

	/**
	 * context is dereferenced here, so setContext must be called first.
	 */
	public void init() {
		synchronized (fileTaskList) {
			JallaTixDebug.log("fileSys", "init");
			String appFilePath = context.getFilesDir().getAbsolutePath()
					+ "/jallatix"; // get app private dir.
			fileDir = new File(appFilePath);
			if (!fileDir.exists()) {
				try {
					fileDir.mkdirs();// create dir of jallatix
				} catch (Exception e) {
					fileDir = null;
				}

			}

			// 判断SD卡是否可用
			boolean sdCardExist = Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
			if (sdCardExist) {
				String SDCardPath = Environment.getExternalStorageDirectory()
						+ "/jallatix";
				try {
					SDCardDir = new File(SDCardPath);
					if (!SDCardDir.exists()) {
						SDCardDir.mkdirs();// create dir of jallatix in sdcard
					}
				} catch (Exception e) {
					SDCardDir = null;
				}
			} else {
				SDCardDir = null;
			}
		}
	}

	/**
	 * Enqueues at the tail from any thread; run takes tasks in arrival order.
	 */
	public static void startAdTask(MobiTask mobiTask) {
		synchronized (fileTaskList) {
			fileTaskList.add(mobiTask);
		}
	}

	/**
	 * Returns the live shared list; the lock is released on return.
	 */
	public ArrayList<MobiTask> getList() {
		synchronized (fileTaskList) {
			return fileTaskList;
		}
	}

	/**
	 * Polls about every 500 ms and handles at most one task per pass, holding the queue lock
	 * during doTask, so startAdTask callers wait meanwhile.
	 */
	@Override
	public void run() {
		isrun = true;
		while (isrun) {
			synchronized (fileTaskList) {
				if (fileTaskList.size() > 0) {
					JallaTixDebug.log("fileSys", fileTaskList.size() + "");
					MobiTask mobiTask = fileTaskList.get(0);
					try {
						doTask(mobiTask);
					} catch (Exception e) {
						JallaTixDebug.log("fileSys", e.getMessage() + "");
						e.printStackTrace();
					}
				}
			}
			try {
				Thread.sleep(500);
			} catch (Exception e) {
			}

		}

	}

	public void setContext(Context context) {
		synchronized (fileTaskList) {
			this.context = context;
		}
	}

	final void clearCacheImg() {
		synchronized (JallaTixFileSys.fileTaskList) {
			clearCache(SDCardDir);
			clearCache(fileDir);
			return;

		}

	}

	/**
	 * Deletes files directly in root/img older than FileUtil.FILE_OVER_DUE_TIME; a null root is
	 * skipped, and subfolders go only if empty, per File.delete.
	 */
	private void clearCache(File appRoot) {
		if (appRoot != null) {
			File root = new File(appRoot.getAbsolutePath() + "/img");

			long now = System.currentTimeMillis();

			if (root.exists() && root.isDirectory()) {
				List<File> fileList = Arrays.asList(root.listFiles());
				for (File f : fileList) {
					if (now - f.lastModified() > FileUtil.FILE_OVER_DUE_TIME) {
						f.delete();
					}

				}
			}
		}
	}

}
