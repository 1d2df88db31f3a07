/*
 * A progress dialog that treats Back or Home as cancelling the download. It flags the running
 * DownThread as user-cancelled, broadcasts the userCancelDownload action through the stored
 * context, and dismisses itself. The event is then still passed on to the default key handling.
 */
package com.jallatix.android.download;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.jallatix.android.utility.JallaTixDebug;

public class DownloadProgressDialog extends ProgressDialog {
	private Context mContext;
	
	public final String TAG = "DownloadProgressDialog";
	
	public DownloadProgressDialog(Context context) {
		super(context);
		
		this.mContext = context;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		Log.e(TAG, "您按下了返回键...");
		JallaTixDebug.log("ProgressDialog", Integer.toString(keyCode));
		switch (keyCode) {
        
        // Back and Home share the cancel path; every other key goes straight to super.
        case KeyEvent.KEYCODE_BACK:     
        case KeyEvent.KEYCODE_HOME:
        	
        	sendBroadcast();
        	dismiss();
            break; 
        default:     
            break;

        }     
        return super.dispatchKeyEvent(event); 

	}
	
	private void isConfirmSend(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    	builder.setTitle("下载中").setCancelable(false)
    		.setMessage("当前软件正在下载中,您确定要取消下载吗?")
    		.setPositiveButton("是", new BackPressCancelListener(this))
    		.setNegativeButton("否", new DialogCancelListener(this));
    	AlertDialog alertDialog = builder.create();
    	alertDialog.show();
	}
	
	/**
	 * The user-interrupt flag is set before broadcasting, so the download loop stops at its next
	 * check whatever receives the broadcast.
	 */
	private void sendBroadcast(){
		DownloadUtils.userDownloadInterrupt();
    	Intent intent = new Intent();
    	intent.setAction("userCancelDownload");
    	mContext.sendBroadcast(intent);
	}
}
