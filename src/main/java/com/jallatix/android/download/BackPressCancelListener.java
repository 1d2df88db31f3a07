/*
 * Handles the confirm button shown when back is pressed during a download: it closes the dialog
 * and tells DownloadUtils to interrupt the download.
 */
package com.jallatix.android.download;

import android.content.DialogInterface;
import android.util.Log;

class BackPressCancelListener implements DialogInterface.OnClickListener {

    final DownloadProgressDialog downloadDialog;

    BackPressCancelListener(DownloadProgressDialog downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    	
    	Log.i("DownloadProgressDialog", "下载过程中用户点击了BACK,确认取消下载...");		
    	dialog.cancel();
        DownloadUtils.userDownloadInterrupt();
    }
}
