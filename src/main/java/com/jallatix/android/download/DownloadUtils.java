/*
 * Static holder that coordinates downloads through shared fields. initDialog stores the context
 * and Handler and shows the progress dialog. downloadFile builds the target file and starts a
 * DownThread that reports to that Handler, and the interrupt methods and close() act on the most
 * recently started thread. initDialog must run first, since downloadFile passes the stored handler
 * and, with no directory, uses the context. The constants are the what codes DownThread sends.
 */
package com.jallatix.android.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.jallatix.android.ad.ADEventListener;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class DownloadUtils{
	//下载进行中
	public final static int DOWN_UPDATE_INDEX = 0x18;
	//下载完成
	public final static int DOWN_OVER = 0x19;
	//下载出错
	public final static int DOWN_ERROR = 0x1a;
	//没有足够的存储空间
	public final static int NOT_ENOUGHT_SPACE = 0x17;
	
	
	/**
	 * Replaced on each downloadFile call; the interrupt methods and close() reach only the newest
	 * thread.
	 */
	private static DownThread downThread = null;
	private static DownloadProgressDialog dialog;
	private static URL downURL;
	static File tempFile;
	private static String fileName;
	public static Context context;
	private static ADEventListener adEventListener;
	private static Handler downHandler;
	private static final String TAG = "DownloadUtils";
	
	static boolean isInnerDownload = false;
	
	/**
	 * Called from DownThread's finally block, so it runs on the download thread. It hides the
	 * window ad, dismisses the dialog ignoring any exception, and closes the thread's streams and
	 * connection.
	 */
	public static void close(){
		if(adEventListener != null){
			adEventListener.onHideWindowAD();
		}
		
		if(dialog != null){
			try{
				dialog.dismiss();
			}catch (Exception e) {
			}
		}
		
		if(downThread != null){
			downThread.close();
		}
		
	}
	
	public static void deleteTempfile(String path){
		File file = new File(path);
		if(file != null && file.exists()){
			file.delete();
		}
	}
	
	/**
	 * Synchronized on the class so two callers cannot interleave writes to the shared fields. The
	 * file name is the text after the last slash: a URL ending in /files/app.apk gives app.apk.
	 */
	public static synchronized void downloadFile(String downLoadURL,String file,String viewName) throws IOException{
		Log.i(TAG, "downloadURL="+downLoadURL+",SDCardPath="+file+",viewName="+viewName);
		tempFile = null;
		downURL = new URL(downLoadURL);
		fileName = downLoadURL.substring(downLoadURL.lastIndexOf("/") + 1);
		if(file != null){
			tempFile = new File(file,fileName);
		}else {
			// With no directory given, a uniquely named file is made in the app's private files
			// directory and set to mode 644, which makes it readable by other processes.
			tempFile = File.createTempFile(fileName, ".apk", context.getFilesDir());
			String cmd = "chmod 644 "+tempFile.getAbsolutePath(); 
			Runtime.getRuntime().exec(cmd);
		}
		downThread = new DownThread(downURL,tempFile,downHandler,viewName,fileName);
		downThread.start();
	}
	
	/**
	 * Program interrupt: DownThread treats it as an error, deletes the partial file and sends
	 * DOWN_ERROR.
	 */
	public static void downloadInterrupt() {
		if(downThread != null){
			downThread.interrupt();
			downThread.setInterrupt(true);
		}
	}

	public static void initDialog(Context context,Handler downHandler){
		DownloadUtils.context = context;
		DownloadUtils.downHandler = downHandler;
		dialog = new DownloadProgressDialog(DownloadUtils.context);

		//设置进度条风格，风格为长形  
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("Downloading the file ...");
		dialog.setCancelable(true);
		dialog.setButton("Cancel", new CancelDownloadListener(DownloadUtils.downHandler));
		
		dialog.show();
	}
	
	/**
	 * 
	 * @param file
	 *            要打开的文件
	 */
	public static void openFile(File file){
		Log.i(TAG, "openFile:"+file.getAbsolutePath());
		// A missing or empty file shows a toast instead of launching; the dialog is dismissed
		// either way.
		if( file == null || !file.exists() || file.length() <= 0){
			Toast.makeText(context, "下载文件为空,不能执行安装操作",
					Toast.LENGTH_LONG).show();
		}else{
			JallaTixDebug.log("OpenFile",file.getName());
			Intent i = new Intent();
			// NEW_TASK is required when starting an activity from a context that may not be an
			// Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setAction(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			context.startActivity(i);
		}
		dialog.dismiss();
	}
	
	public static void setAdEventListener(ADEventListener adEventListener){
		DownloadUtils.adEventListener = adEventListener;
	}
	
	public static void setDialogProgress(int progress) {
			// Progress is dropped once the thread's interrupt status is set, which both interrupt
			// methods do through interrupt().
			if (downThread != null && !downThread.isInterrupted()) {
				if(dialog != null){
					dialog.setProgress(progress);
					JallaTixDebug.log("ProgressBar",Integer.toString(progress));
				}
			}
	}
	
	public static void setInnerDownload(boolean isInnerDownload){
		DownloadUtils.isInnerDownload = isInnerDownload;
	}
	
	/**
	 * User cancellation: DownThread deletes the partial file and records the failure without
	 * sending DOWN_ERROR.
	 */
	public static void userDownloadInterrupt() {
		if(downThread != null){
			downThread.interrupt();
			downThread.setUserInterrupt(true);
		}
	}

}
