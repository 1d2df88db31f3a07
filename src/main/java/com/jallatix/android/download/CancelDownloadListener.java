/*
 * Handles the cancel button of a download dialog. If the download is not an inner one it
 * broadcasts "userCancelDownload" through DownloadUtils' context. It then clears the inner flag
 * and sends the handler a message with what 27, carrying DownloadUtils.tempFile.
 */
package com.jallatix.android.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.utility.JallaTixDebug;

class CancelDownloadListener implements DialogInterface.OnClickListener {
	
		
	private final Handler handler;

    CancelDownloadListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	Log.i("DownloadUtils", "*******下载过程中,用户取消了下载");		
    	if(!DownloadUtils.isInnerDownload){
    		Intent intent = new Intent();
    		intent.setAction("userCancelDownload");
    		DownloadUtils.context.sendBroadcast(intent);
    	}
    	// Cleared after the check, so the next download starts from false whichever branch ran.
    	DownloadUtils.isInnerDownload = false;
    	Message m = handler.obtainMessage();
    	m.what = MobiTaskType.MSG_DOWNLOAD_APK_CANCEL;
    	m.obj = DownloadUtils.tempFile;
    	handler.sendMessage(m);
    	JallaTixDebug.log("cancelDialog","click cancel button");
    	
    }
}
