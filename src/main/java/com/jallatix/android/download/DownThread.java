/*
 * Downloads one URL into a given file on a background thread and reports to a Handler: progress
 * percentages, completion with the file, lack of space, or an error. run() checks free space on
 * the file's parent directory first, then copies the stream in 4 KB chunks until end of stream or
 * until one of two cancel flags is set from another thread. On success it starts a download-OK
 * task carrying the view name, file name and path. On failure or cancellation it adds a
 * download-false task to the file system's task list, and the streams are closed and
 * DownloadUtils.close() is called in every case.
 */
package com.jallatix.android.download;

import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;

import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class DownThread extends Thread{
	private URL downURL;
	private File tempFile;
	private int downLoadFileSize;
	private HttpURLConnection conn;
	private FileOutputStream fos;
	private InputStream is;
	private int proIndex;
	private boolean interrupt;
	private String fileName;
	private Handler dialogHandler;
	private int maxProgressLength;
	/**
	 * Parameters for the MobiTask built at the end of run(): viewName from the constructor, name
	 * at the start of run(), and path only on success.
	 */
	private HashMap<String,Object> hm;
	/**
	 * Cancel request from the user. It is reset to false in run()'s finally block, so
	 * isUserInterrupt() reads false once the thread has finished.
	 */
	private boolean userInterrupt = false;
	
	public static final String TAG = "DownThread";
	
	public DownThread(URL downURL,File tempFile,Handler dialogHandler,String viewName,String fileName){
		this.downURL = downURL;
		this.tempFile = tempFile;
		this.fileName = fileName;
		this.dialogHandler = dialogHandler;
		hm = new HashMap<String,Object>();
		hm.put("viewName", viewName);
	}
	
	/**
	 * Closes the output stream, the input stream and the connection, nulling each so a repeated
	 * call does nothing; an IOException on close is printed and ignored. run() reaches this
	 * through DownloadUtils.close() in its finally block.
	 */
	public void close(){
		if(fos != null){
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			fos = null;
		}
		
		if(is != null){
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			is = null;
		}
		
		if(conn != null){
			conn.disconnect();
			conn = null;
		}
	}
	
	public boolean isInterrupt() {
		return interrupt;
	}
	
	public boolean isUserInterrupt() {
		return userInterrupt;
	}
	
	@Override
	public void run() {
		MobiTask task = new MobiTask();
		
		hm.put("name", fileName);
		try {
			Log.i(TAG,"线程开始执行下载工作...");
			Log.i(TAG, "URL==="+downURL.toString());
			conn = (HttpURLConnection) downURL.openConnection();
			// With both timeouts at 4000 ms, a stalled connect or read throws and takes the
			// generic error path.
			conn.setConnectTimeout(4000);
			conn.setReadTimeout(4000);
			conn.connect();
			// Total expected bytes, used as the progress denominator; HttpURLConnection gives -1
			// when the server sends no length.
			maxProgressLength = conn.getContentLength();
			Log.i(TAG, "maxProgressLength==="+maxProgressLength);
			
			// Whole megabytes, truncated: a 5,500,000 byte file gives 5.
			int downloadSize = conn.getContentLength()/(1024*1024);
			JallaTixDebug.log("availableBlocks", tempFile.getAbsolutePath());
			StatFs stat = new StatFs(tempFile.getParentFile().getAbsolutePath());
	        
	        // free space in MB; falls back to KB when less than one MB is free
	        int availableBlocks = stat.getBlockSize() / 1024
					* stat.getAvailableBlocks() / 1024;
	        // Under one MB free, the MB figure truncates to 0, so both sides are recomputed in KB
	        // to keep the same unit: 4096-byte blocks with 100 free gives 400 KB.
	        if(availableBlocks <= 0){
	        	availableBlocks = stat.getBlockSize() * stat.getAvailableBlocks() / 1024;
	        	downloadSize = conn.getContentLength()/1024; 
	        }
	        JallaTixDebug.log("availableBlocks", String.valueOf(availableBlocks));
	        
			// Equal sizes also count as too little space. The handler is told first, then the
			// IOException reaches the generic catch, which also sends DOWN_ERROR.
			if(downloadSize >= availableBlocks){
				Message msg = dialogHandler.obtainMessage();
				msg.what = DownloadUtils.NOT_ENOUGHT_SPACE;
				dialogHandler.sendMessage(msg);
				throw new IOException("not enought space");
			}
			
			is = conn.getInputStream();
			if(is == null){
				throw new RuntimeException("stream is null");
			}
			fos = new FileOutputStream(tempFile);
			byte[] buff = new byte[1024*4];
			int byteCount;
			Log.i(TAG,"线程开始执行下载工作while before...");
			Log.i(TAG, "*******"+userInterrupt+","+interrupt);
			// Both flags are checked only between reads, so cancellation takes effect after the
			// current read returns.
			while((userInterrupt==false) && (interrupt==false)){
				
				if((byteCount = is.read(buff))!=-1){
					fos.write(buff, 0, byteCount);
					JallaTixDebug.log("buff", buff.toString());
					downLoadFileSize += byteCount;
					// Widened to long before multiplying by 100 so files over about 21 MB don't
					// overflow int; 1,048,576 of 4,194,304 bytes gives 25.
					proIndex = (int) (((long)downLoadFileSize)*100/(long)maxProgressLength);
					
					Message msg = dialogHandler.obtainMessage();
					msg.what = DownloadUtils.DOWN_UPDATE_INDEX;
					msg.obj = proIndex;
					dialogHandler.sendMessage(msg);
					
					JallaTixDebug.log("downLoadIndex", String.valueOf(proIndex));
				}else{
					break;
				}
			}
			fos.flush();
			Log.i(TAG,"线程开始执行下载工作while over...");
			Log.i(TAG,"file size="+downLoadFileSize);
			//检查用户是否手工点击了取消下载按钮或下载过程中是否有错误
			if (interrupt){
				DownloadUtils.deleteTempfile(tempFile.getAbsolutePath());
				throw new Exception("interrupt download");
			}
			
			// User cancellation deletes the partial file and goes to its own catch, which records
			// the failure but sends the handler no DOWN_ERROR.
			if (userInterrupt){
				Log.i(TAG,"用户手工点击了取消下载按钮");
				DownloadUtils.deleteTempfile(tempFile.getAbsolutePath());
				throw new UserInterruptException("下载过程中手工点击了取消下载按钮.");
			}
			
			// Reached only when the loop ended at end of stream with neither flag set.
			Message msg = dialogHandler.obtainMessage();
			msg.what = DownloadUtils.DOWN_OVER;
			msg.obj = tempFile; 
			dialogHandler.sendMessage(msg);
			
			task.setTaskType(MobiTaskType.MSG_DOWNLOAD_APK_OK);
			hm.put("path", tempFile.getAbsolutePath());
			task.setTaskParam(hm);
			JallaTixFileSys.startAdTask(task);
			
		}catch (UserInterruptException e){
			Log.w(TAG,e.getReason());
			task.setTaskType(MobiTaskType.MSG_DOWNLOAD_FALSE);
			task.setTaskParam(hm);
			JallaTixFileSys.fileTaskList.add(task);
			JallaTixDebug.log("downloadException", e.getStackTrace().toString());
		}catch (Exception e) {
			Log.e(TAG,"" + e.getMessage());
			task.setTaskType(MobiTaskType.MSG_DOWNLOAD_FALSE);
			task.setTaskParam(hm);
			JallaTixFileSys.fileTaskList.add(task);
			Message msg = dialogHandler.obtainMessage();
			msg.what = DownloadUtils.DOWN_ERROR;
			dialogHandler.sendMessage(msg);
			JallaTixDebug.log("downloadException", e.getStackTrace().toString());
		} finally{
			// The connection itself is released by DownloadUtils.close() below, which closes the
			// DownThread it last started.
			userInterrupt = false;
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(fos != null){
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			DownloadUtils.close();
		}
		
	}
	
	public void setInterrupt(boolean interrupt) {
		this.interrupt = interrupt;
	}
	
	public void setUserInterrupt(boolean userInterrupt) {
		this.userInterrupt = userInterrupt;
	}
	
	/**
	 * Lets run() tell a user cancellation apart from other failures; reason holds the same text as
	 * the message.
	 */
	class UserInterruptException extends Exception{
		private String reason;
		
		public UserInterruptException(String reason){
			super(reason);
			this.reason = reason;
		}
		
		public String getReason() {
			return reason;
		}
	}
}
