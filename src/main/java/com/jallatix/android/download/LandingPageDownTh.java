/*
 * Downloads a landing page's HTML file and the files it needs into a local folder, as one
 * all-or-nothing run on a single shared instance. Callers first set the save path, the HTML URL,
 * the inner URLs (which also yields their file names) and the JSON object, then call downLpgFile.
 * That method downloads the HTML if it is absent, then each inner file in order, through downLoad.
 * Every file that is written or attempted is recorded in a shared list, so a failed run can delete
 * them. Every path ends in resetVariable, which clears the state for the next run.
 */
package com.jallatix.android.download;

import android.util.Log;

import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingPageDownTh {

	public static final String TAG = "LandingPageDownTh";
	public static final String DOWN_LPG_FILE_RESULT = "down_lpg_file_result";
	private List<String> lpgInnerUrls;
	private List<String> lpgInnerFileNames;
	private File file;
	/**
	 * Files to delete if the current run fails: failed targets and their temp files, and the HTML
	 * file once it exists. A successful run empties the list, so nothing is deleted.
	 */
	private List<File> hasDownloadedFileList = new ArrayList<File>();
	private ResponseAdJson lpgHtmlJson;
	private File lpgHtmlFile;
	private String localSavePath;
	private String lpgHtmlUrl;
	private static LandingPageDownTh instance = null;

	private LandingPageDownTh() {

	}

	/**
	 * Lazily created singleton; every stateful method is synchronized on this one object, so only
	 * one run can change the fields at a time.
	 */
	public static synchronized LandingPageDownTh getInstance() {
		if (instance == null) {
			instance = new LandingPageDownTh();
		}
		return instance;
	}

	/**
	 * Runs at the end of every downLpgFile outcome. The inner name list is replaced with an empty
	 * one, so the next setLpgInnerUrls appends to a fresh list instead of the old names.
	 */
	private synchronized void resetVariable() {
		this.file = null;
		this.hasDownloadedFileList = new ArrayList<File>();
		this.localSavePath = null;
		this.lpgHtmlFile = null;
		this.lpgHtmlJson = null;
		this.lpgHtmlUrl = null;
		this.lpgInnerFileNames = new ArrayList<String>();
		this.lpgInnerUrls = new ArrayList<String>();
	}

	/**
	 * Deletes every recorded file and logs when one is gone, then starts a new empty list; with
	 * nothing recorded it only replaces the list.
	 */
	public synchronized void deleteAllFailureFile() {
		if (this.hasDownloadedFileList != null
				&& this.hasDownloadedFileList.size() > 0) {
			int len = this.hasDownloadedFileList.size();
			for (int i = 0; i < len; i++) {
				File file = this.hasDownloadedFileList.get(i);
				if (file != null) {
					Log.i(TAG, "删除失败的文件:" + file.getAbsolutePath());
					file.delete();
					if ((file == null) || (!file.exists())) {
						Log.i(TAG, "删除成功!!!");
					}
				}
			}
			this.hasDownloadedFileList.clear();
		}
		this.hasDownloadedFileList = new ArrayList<File>();
	}

	/**
	 * Downloads one URL to localSavePath/innerFileName through a temp file and returns true when
	 * the target is in place or needs no download. Any exception, including a null localSavePath,
	 * becomes false, and the target and temp file are then recorded for cleanup.
	 */
	public synchronized boolean downLoad(String downURL, String innerFileName) {
		boolean saved = false;
		File tempFile = null;
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream out = null;
		try {
			if (downURL != null && !downURL.trim().equals("")) {
				JallaTixDebug.log("downTh", "downURL:" + downURL);
				File fileSavePathFile = new File(this.localSavePath);
				this.file = new File(fileSavePathFile, innerFileName);
				boolean isNeedDown = FileUtil.getInstance()
						.isFileNeedDownload(this.file, downURL);
				if (!isNeedDown) {
					saved = true;
					return true;
				} else {
					if (!fileSavePathFile.exists()) {
						fileSavePathFile.mkdirs();
					}
					// The temp name swaps the last extension for ".xxx", e.g. "logo.png" becomes
					// "logo.xxx" (a name with no dot just gains it), so a partial body never carries
					// the final name.
					int dot = innerFileName.lastIndexOf(".");
					String renameFileName = innerFileName.substring(0,
							dot < 0 ? innerFileName.length() : dot)
							+ ".xxx";
					tempFile = new File(fileSavePathFile, renameFileName);
					conn = (HttpURLConnection) new URL(downURL).openConnection();
					conn.setReadTimeout(2000);
					conn.setConnectTimeout(2000);
					int size = conn.getContentLength();
					if (conn.getResponseCode() != 200) {
						throw new RuntimeException();
					} else {
						is = conn.getInputStream();
						out = new FileOutputStream(this.localSavePath
								+ File.separator + renameFileName);
						byte[] buff = new byte[1024];
						int len = 0;
						while ((len = is.read(buff)) != -1) {
							out.write(buff, 0, len);
						}
						out.flush();
						// The temp file is renamed only if its length equals the reported content
						// length, e.g. 5120 == 5120. An unknown length (-1) can never match, so
						// that download fails.
						if (tempFile != null && size == tempFile.length()) {
							if (!tempFile.renameTo(this.file)) {
								throw new RuntimeException();
							}
						} else {
							throw new RuntimeException();
						}
						saved = true;
					}
				}
			}
		} catch (Exception e) {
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
			// Only failures are recorded here; the early return for a file that needs no download
			// leaves saved true, so nothing is added.
			if (!saved) {
				if (this.file != null) {
					this.hasDownloadedFileList.add(this.file);
				}
				if (tempFile != null) {
					this.hasDownloadedFileList.add(tempFile);
				}
			}
		}
		return saved;
	}

	/**
	 * Returns a map whose DOWN_LPG_FILE_RESULT key is "success" or "failure". Full success with
	 * inner files also carries the URL-to-local-path map, the JSON object and the HTML file.
	 */
	public synchronized Map<String, Object> downLpgFile() {
		Map<String, Object> result = new HashMap<String, Object>();
		boolean saved = true;
		Map<String, String> fileUrls_inner = new HashMap<String, String>();
		if (this.lpgHtmlUrl != null && !this.lpgHtmlUrl.trim().equals("")) {
			// The HTML file name is the text after the last separator, e.g. "a/b/index.html" gives
			// "index.html".
			String lpg_html_fileName = this.lpgHtmlUrl
					.substring(this.lpgHtmlUrl.lastIndexOf(File.separator) + 1);
			File filePath = new File(this.localSavePath);
			File lpg_html_file = new File(filePath, lpg_html_fileName);
			if (!lpg_html_file.exists()) {
				saved = downLoad(this.lpgHtmlUrl, lpg_html_fileName);
			}
			if (saved) {
				this.lpgHtmlFile = new File(filePath, lpg_html_fileName);
				// The HTML file is recorded now, so it is deleted too if any inner file then
				// fails.
				this.hasDownloadedFileList.add(this.lpgHtmlFile);
				if (this.lpgInnerUrls != null && this.lpgInnerUrls.size() > 0) {
					int len = this.lpgInnerUrls.size();
					for (int i = 0; i < len; i++) {
						String lpg_inner_url = this.lpgInnerUrls.get(i);
						String lpg_inner_fileName = this.lpgInnerFileNames
								.get(i);
						Log.i(TAG, "lpg_inner_url=" + lpg_inner_url
								+ ",innerFileName=" + lpg_inner_fileName);
						boolean result_inner = downLoad(lpg_inner_url,
								lpg_inner_fileName);
						// The first failed inner file ends the loop, and the files after it are
						// not attempted.
						if (!result_inner) {
							saved = false;
							break;
						}
						fileUrls_inner.put(lpg_inner_url, this.localSavePath
								+ File.separator + lpg_inner_fileName);
					}
					if (saved) {
						this.hasDownloadedFileList.clear();
						this.hasDownloadedFileList = new ArrayList<File>();
						Log.i(TAG, "lpg.html和其内部需要缓存的文件下载成功了...");
						result.put("lpgurl_localPath_map", fileUrls_inner);
						result.put("lpgHtmlJson", this.lpgHtmlJson);
						result.put("lpgHtmlFile", lpg_html_file);
						result.put(DOWN_LPG_FILE_RESULT, "success");
						this.resetVariable();
					} else {
						Log.e(TAG, "lpg.html 内部需要缓存的文件下载失败...");
						this.deleteAllFailureFile();
						result.put(DOWN_LPG_FILE_RESULT, "failure");
						this.resetVariable();
					}
				} else {
					// With no inner URLs the result holds only the status; the HTML file and JSON
					// object are not returned.
					result.put(DOWN_LPG_FILE_RESULT, "success");
					this.resetVariable();
				}
			} else {
				this.deleteAllFailureFile();
				result.put(DOWN_LPG_FILE_RESULT, "failure");
				this.resetVariable();
			}
		} else {
			this.deleteAllFailureFile();
			result.put(DOWN_LPG_FILE_RESULT, "failure");
			this.resetVariable();
		}
		return result;
	}

	public synchronized void setLocalSavePath(String localSavePath) {
		this.localSavePath = localSavePath;
	}

	public synchronized void setLpgHtmlFile(File lpgHtmlFile) {
		this.lpgHtmlFile = lpgHtmlFile;
	}

	public synchronized void setLpgHtmlJson(ResponseAdJson lpgHtmlJson) {
		this.lpgHtmlJson = lpgHtmlJson;
	}

	public synchronized void setLpgHtmlUrl(String lpgHtmlUrl) {
		this.lpgHtmlUrl = lpgHtmlUrl;
	}

	public synchronized void setLpgInnerFileNames(List<String> lpgInnerFileNames) {
		this.lpgInnerFileNames = lpgInnerFileNames;
	}

	/**
	 * Derives a name for each non-blank URL from its last path segment and appends it to the
	 * current name list. downLpgFile pairs names and URLs by index, so the list must start empty.
	 */
	public synchronized void setLpgInnerUrls(List<String> lpgInnerUrls) {
		this.lpgInnerUrls = lpgInnerUrls;
		if (this.lpgInnerFileNames == null) {
			this.lpgInnerFileNames = new ArrayList<String>();
		}
		if (lpgInnerUrls != null) {
			for (String url : lpgInnerUrls) {
				if (url != null && !url.trim().equals("")) {
					String fileName = url
							.substring(url.lastIndexOf(File.separator) + 1);
					this.lpgInnerFileNames.add(fileName);
				}
			}
		}
	}
}
