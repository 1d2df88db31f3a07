/*
 * Handles a dialog button that only closes the dialog; the download goes on.
 */
package com.jallatix.android.download;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	
    final DownloadProgressDialog downloadDialog;

    DialogCancelListener(DownloadProgressDialog downloadDialog) {
        this.downloadDialog = downloadDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
