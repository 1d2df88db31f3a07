/*
 * Handles a tap on an ad view by reading the stored ad response and branching on its action type.
 * The branches show the link in an in-app web page, start the dialer, open the link in another
 * app, or ask whether to download an APK. setResponse must be called before any click, because
 * onClick and reportConfirm both read the stored response. Each branch that reaches its hand-off,
 * and the download prompt, sends a CLICK tracking event through the shared JallaTixTrack instance.
 * The download path pauses the view's ad requests and shows a confirm dialog. On confirmation it
 * prepares DownloadUtils with the view's downHandler and puts a download task at the front of
 * JallaTixFileSys.fileTaskList.
 */
package com.jallatix.android.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.ad.receiver.UserCancelDownReceiver;
import com.jallatix.android.ad.request.ResponseAdMsg;
import com.jallatix.android.download.DownloadUtils;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.DownUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.net.URLDecoder;
import java.util.HashMap;

public class JallaTixClickListener implements View.OnClickListener {
    
    /**
     * Ad data for the view this listener serves; it is set through setResponse and onClick does
     * not check it for null.
     */
    private ResponseAdMsg response;
    private JallaTixTrack track = JallaTixTrack.getInstance();
    private JallaTixView jallaTixView;
    static String TAG = "JallaTixClickListener";
    
    /**
     * Refreshed from the clicked view on every onClick and later read by downAPK and its dialog
     * callbacks, so those use the listener of the most recent click.
     */
    ADEventListener adEventListener;
    
    /**
     * 根据广告的动作类型处理点击：
     * 1、网页内展示
     * 2、打开链接或下载应用
     * 3、拨打电话
     * 4、打开链接
     */
    @Override
    public void onClick(View v) {
    	
    	 Log.i(TAG, "click jallatix view");
    	
        // The cast requires the listener to be attached only to JallaTixView instances; any other
        // view throws ClassCastException here.
        jallaTixView = (JallaTixView)v;
        
        adEventListener =jallaTixView.getAdEventListener();
        
        String clickHTML = response.getClickHTML();
        ActionType actionType = response.getActionType();
        JallaTixDebug.log("clickListener","actionType:"+actionType.getValue());
        
        Log.i(TAG, "actionType="+actionType.getValue()+",clickHtml="+clickHTML);
        JallaTixDebug.log("clickListener","clickHtml:"+clickHTML);
        
        // 1 shows an in-app web page, 2 opens externally or downloads an APK, 3 dials, 4 opens
        // externally without the APK check; any other value does nothing.
        switch (actionType.getValue()) {
        case 1:
        	Log.i(TAG, "webview 方式展示");
      
            // Empty, blank or tel-prefixed links are rejected here, since this branch only hands
            // page URLs to the web view activity.
            if(clickHTML==null||"".equals(clickHTML.trim())||clickHTML.startsWith("tel")){
            	 Log.e(TAG, "无效的url");
                return;
            }
            
            if(adEventListener!=null){
            	adEventListener.onPopWindowAD();
            }
            
            Log.i(TAG, "clickhtml="+clickHTML);
            
            // This branch builds its CLICK event itself rather than calling reportConfirm, and
            // sends it before the activity starts.
            HashMap<String,Object> eventMap = new HashMap<String,Object>();
            eventMap.put("adID", response.getAdID());
            eventMap.put("checkCode", response.getCheckCode());
            eventMap.put("eventType",EventType.CLICK);
            track.sendJallaTixTrack(eventMap, "only_for_jallatix");
            //发送内部点击事件
            
            Context context = jallaTixView.getContext();
            // The ad id is passed as a string and the landing event as its int value, alongside
            // the URL, check code and view name.
            Intent intent = new Intent(context,InnerWebViewActivity.class);
            intent.putExtra("webUrl", clickHTML);
            intent.putExtra("adID", response.getAdID()+"");
            intent.putExtra("checkCode", response.getCheckCode());
            intent.putExtra("viewName", jallaTixView.getName());
            
            intent.putExtra("eventType", EventType.LANDING_TRACK.getValue());
            
            context.startActivity(intent);
            break;
        case 3:
            // Unlike branches 2 and 4, this checks for "tel" anywhere in the link, not only as a
            // prefix.
            if(clickHTML!=null&&clickHTML.contains("tel")){
                StringBuilder sb = new StringBuilder(clickHTML);
                int xIndex = sb.toString().indexOf('/');
                if(xIndex!=-1){
                    sb.delete(xIndex, xIndex+2);
                }
                Uri uri = Uri.parse(sb.toString());
                Intent callIntent = new Intent(Intent.ACTION_DIAL,uri);
                // NEW_TASK is needed because the view's context is not required to be an Activity.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(callIntent);
                reportConfirm();
            }
            break;
            //直接跳转至其他浏览器
        case 2:
            try {
                Uri uri = Uri.parse(clickHTML);
                
                JallaTixDebug.log("url_test",clickHTML);
                
                // Percent escapes are decoded before the checks, so a link ending in "%2Eapk"
                // still reaches the APK branch as ".apk".
                String urlLinkStr = URLDecoder.decode(uri.toString(), "US-ASCII");
                Log.i(TAG, "urlLinkStr="+urlLinkStr);
                
                Intent openIntent = null;
                
                if(DownUtil.getInstance().checkSuffixName(urlLinkStr, "apk")){
                	//开始下载之前先注册一个广播
                	context = v.getContext();
                	// The shared UserCancelDownReceiver is registered for the "userCancelDownload"
                	// broadcast before the download prompt appears.
                	context.registerReceiver(UserCancelDownReceiver.getInstance(), new IntentFilter("userCancelDownload"));
                	Log.i(TAG, "弹出下载提示框");
                	// openIntent stays null on this path, so nothing is started below; downAPK
                	// sends its own click report.
                	downAPK(urlLinkStr, jallaTixView);
                	
                }else if(urlLinkStr.startsWith("tel:")){
                	StringBuilder sb = new StringBuilder(urlLinkStr);
                    int xIndex = sb.toString().indexOf('/');
                    if(xIndex!=-1){
                        sb.delete(xIndex, xIndex+2);
                    }
                    Uri telUri = Uri.parse(sb.toString());
                	openIntent = new Intent(Intent.ACTION_DIAL,telUri);
                }else{
                	openIntent = new Intent(Intent.ACTION_VIEW,uri);
                }
                   
                if(openIntent!=null){
                	openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(openIntent);
                    reportConfirm();
                }
            }catch(Exception e) {
                JallaTixDebug.log("Goto URL Error",clickHTML,e);
            }
            break;
        case 4:
            try {
            	
                Uri uri = Uri.parse(clickHTML);
                JallaTixDebug.log("url_test",clickHTML);
                String urlLinkStr = URLDecoder.decode(uri.toString(), "US-ASCII");
                Intent openIntent = null;
                
                // Same tel handling as branch 2, but any non-tel link is opened with ACTION_VIEW
                // even if it points to an APK.
                if(urlLinkStr.startsWith("tel:")){
                    StringBuilder sb = new StringBuilder(urlLinkStr);
                    int xIndex = sb.toString().indexOf('/');
                    if(xIndex!=-1){
                        sb.delete(xIndex, xIndex+2);
                    }
                    Uri telUri = Uri.parse(sb.toString());
                    openIntent = new Intent(Intent.ACTION_DIAL,telUri);
                }else{
                    openIntent = new Intent(Intent.ACTION_VIEW,uri);
                }
                // Both branches above assign openIntent, so it is never null here.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(openIntent);
                reportConfirm();
            } catch (Exception e) {
                JallaTixDebug.log("Goto URL Error",clickHTML,e);
            }
            break;
        default:
            break;
        }
        
    }
    
    /**
     * 上报点击来确认广告展示
     */
    private void reportConfirm(){
    	// Sends the same CLICK event as the web view branch, built from the current response's ad
    	// id and check code.
    	Log.i(TAG, "广告点击事件触发,发送M1消息");
        int adID = response.getAdID();
        String checkCode = response.getCheckCode();
        Log.i(TAG, "adID="+adID+",checkCode="+checkCode);
        HashMap<String,Object> eventMap = new HashMap<String,Object>();
        eventMap.put("adID", adID);
        eventMap.put("checkCode", checkCode);
        eventMap.put("eventType",EventType.CLICK);
        track.sendJallaTixTrack(eventMap, "only_for_jallatix");
    }
    
    /**
     * Must be called before the first click, and again whenever the view shows a different ad.
     */
    public void setResponse(ResponseAdMsg response) {
        this.response = response;
    }
    
  
    /**
     * 弹出下载提示框
     * @param urlLinkStr	下载路径
     * @param jallaTixView	当前view
     */
    public void downAPK(final String urlLinkStr, final JallaTixView jallaTixView){
    	
    	Log.i(TAG, "弹出下载提示框");
    	
    	
    	if(jallaTixView!=null){
    		
    		Log.i(TAG, "弹出了下载对话框,暂停广告请求..");
        	// Ad requests stay paused while the prompt is open; nothing in this class resumes
        	// them.
        	jallaTixView.stopRequest();
        	
    	}
    	
    	final Context context = jallaTixView.getContext();
    	
    	   if(adEventListener!=null){
      		  adEventListener.onPopWindowAD();
      	   }
    	
		String apkName = urlLinkStr.substring(urlLinkStr
				.lastIndexOf("/") + 1);
		
		
		new AlertDialog.Builder(context).setTitle(apkName)
				.setCancelable(true).setMessage("是否要下载该应用程序？").setPositiveButton(
						"确定", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {

								// Connectivity is checked when the user confirms, not when the
								// dialog opens; with no active connection only a toast is shown.
								ConnectivityManager cm = (ConnectivityManager) context
										.getSystemService(Context.CONNECTIVITY_SERVICE);
								NetworkInfo info = cm.getActiveNetworkInfo();
								if (info != null && info.isConnected()) {

									DownloadUtils.setAdEventListener(adEventListener);
									
									DownloadUtils.initDialog(
											
											jallaTixView.getContext(),
											
											jallaTixView.downHandler);
									MobiTask task = new MobiTask();
									task.setTaskType(MobiTaskType.MSG_DOWNLOAD_APK);

									HashMap<String, Object> params = new HashMap<String, Object>();
									params.put("urlStr", urlLinkStr);// 下载路径
									params.put("viewName", jallaTixView.getName());// 广告区名称
									
									
									
									task.setTaskParam(params);
									// Inserted at index 0, so this task sits ahead of anything
									// already in the list.
									JallaTixFileSys.fileTaskList.add(0, task);
								} else {

									Toast.makeText(jallaTixView.getContext(),
											"网络已经断开！",
											2).show();
								}

							}
						}).setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog,
									int which) {
								
		
								// Only the cancel button calls onHideWindowAD; closing the dialog
								// by other means does not.
								dialog.cancel();
								
								if(adEventListener!=null){
						    		  adEventListener.onHideWindowAD();
						    	}
								
							}

						}).show().setOnKeyListener( new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog,
									int keyCode, KeyEvent event) {
								// Back or Home dismisses the dialog, and returning false lets the
								// dialog still process the key itself.
								if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode){
									  Log.e(TAG, "999999999999999999999");
                					dialog.dismiss();
								}
                				
								return false;
							}
						});

		// The click is reported as soon as the dialog is shown, whatever the user answers.
		reportConfirm();
    	
    }
    
 
    
    
}
