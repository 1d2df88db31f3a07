/*
 * Turns an ad click into one of four actions, chosen by a numeric "action" code parsed from the
 * click data: open a URL, download or install an APK, confirm a phone call, or show the landing
 * page in InnerWebViewActivity. One shared instance keeps the context, listener and web view taken
 * from the view given to setJallaTixView, so that call must come before clickAd. Most paths make
 * the ad web view clickable again once they finish or give up. Confirmed calls are reported to
 * JallaTixTrack on a background thread before the dial intent starts.
 */
package com.jallatix.android.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.downloadapk.DownService;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.ConstantsUtil;
import com.jallatix.android.utility.DownUtil;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LinuxCMDUtil;
import com.jallatix.android.utility.JallaTixDebug;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 按广告行为类型打开广告
 * 
 */
public class OpenADbyActionType {

	private static OpenADbyActionType instance = new OpenADbyActionType();

	private static final String TAG = "OpenADbyActionType";
	private Context context;
	private JallaTixView view;
	private ADEventListener adEventListener;
	/**
	 * Cached by setJallaTixView; made clickable again after a click is handled or rejected.
	 */
	private WebView adWebView = null;
	
	private OpenADbyActionType() {

	};

	public static OpenADbyActionType getInstance() {
		if (instance == null) {
			instance = new OpenADbyActionType();
		}
		return instance;
	}
	
	/**
	 * Shows at most one confirmation at a time: alertDialog stays set until the dialog is
	 * cancelled, so a call while one is open does nothing. The builder uses the cached context
	 * field. If no number can be taken from telUrl, only the web view is re-enabled.
	 */
	private void openTelDialog(final JallaTixView jallatixView,final String clickData, final String telUrl) {
		final WebView webView = jallatixView.getAdWebView();
		final String telNum = AdUtil.getInstance().getTelNum(telUrl);
		if (telNum != null && !telNum.trim().equals("")) {
			if (alertDialog == null) {
				alertDialog = new AlertDialog.Builder(context).setTitle("拨打电话")
						.setCancelable(true).setMessage("是否拨打" + telNum)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(webView!=null){
									webView.setClickable(true);
								}
								// cancel() rather than dismiss() fires the OnCancelListener that
								// clears alertDialog, so a later click can open a new dialog.
								dialog.cancel();
								// The tracking report runs on its own thread, off the dialog's
								// click callback.
								new Thread(new Runnable() {
									public void run() {
										HashMap<String, Object> map = new HashMap<String, Object>();
										map.put("eventType", EventType.TEL);
										map.put("M1_CLICK_DATA_FROM_JS", clickData);
										JallaTixTrack.getInstance().sendJallaTixTrack(map, "only_for_jallatix");
									}
								}).start();
								
								// ACTION_CALL dials the parsed number straight away, with no
								// further dialer screen.
								Uri uri = Uri.parse(telNum);
								Intent intent = new Intent(Intent.ACTION_CALL,uri);
								// FLAG_ACTIVITY_NEW_TASK lets the call start even when the view's
								// context is not an Activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								jallatixView.getContext().startActivity(intent);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if(webView!=null){
									webView.setClickable(true);
								}
								dialog.cancel();
							}
						})
						.show();
				alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						alertDialog = null;
					}
				});
			}
		}else{
			if(webView!=null){
				webView.setClickable(true);
			}	
		}
		
	}
	
	/**
	 * Non-null only while a call dialog is open; blocks a second dialog from stacking.
	 */
	AlertDialog alertDialog;
	
	/**
	 * Parses clickData with AdUtil.jiexiData into a map read through the keys action, lpg, adid,
	 * token and adgroupid. Blank data or a missing or empty "lpg" re-enables the web view and
	 * returns.
	 */
	public void clickAd(String clickData) {
		if (clickData == null || clickData.trim().equals(""))
		{
			if(adWebView!=null){
				adWebView.setClickable(true);
			}
			return;
		}
		Map<String, Object> jiexiMap = AdUtil.getInstance().jiexiData(clickData);
		if (jiexiMap == null || jiexiMap.get("lpg") == null || "".equals(jiexiMap.get("lpg")))
		{
			if(adWebView!=null){
				adWebView.setClickable(true);
			}
			return;
		}
		// "action" must be a decimal string in byte range; for example "4" selects the in-app
		// landing page.
		byte actionType = Byte.valueOf((String) jiexiMap.get("action"));
		final String landingPage = (String) jiexiMap.get("lpg");
		
		Log.i(TAG, "actionType=" + actionType + "," + "landingpage="
				+ landingPage);
		switch (actionType) {
		case 1:
			try {
				Uri uri = Uri.parse(landingPage);
				Intent mIntent = new Intent();
				// tel: links go through the confirmation dialog. Any other URL goes to whichever
				// app handles ACTION_VIEW.
				if(landingPage.startsWith("tel:")){
					openTelDialog(view, clickData, landingPage);
				}else{
					mIntent = new Intent(Intent.ACTION_VIEW, uri);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(mIntent);
				}				
			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", landingPage, e);
			} finally {
				if(adWebView!=null){
					adWebView.setClickable(true);
				}
			}
			break;
		// The URL is URL-decoded as UTF-8 before the suffix test, so an encoded name ending in
		// .apk still counts. Any other URL goes to the call dialog. Here the web view is
		// re-enabled only when an exception is caught.
		case 2:
			try {
				Uri mLandUri = Uri.parse(landingPage);
				JallaTixDebug.log("url_test",landingPage);
				String val = URLDecoder.decode(mLandUri.toString(), "UTF-8");
				if(DownUtil.getInstance().checkSuffixName(val, "apk")){
					downAPK(view, val);
				}else{
					openTelDialog(view, clickData, landingPage);
				}
			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", landingPage, e);
				if(adWebView!=null){
					adWebView.setClickable(true);
				}
			}			
			break;
		case 3:
			try {
				// Action 3 always goes through the call confirmation, whatever the URL.
				openTelDialog(view, clickData, landingPage);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(adWebView!=null){
					adWebView.setClickable(true);
				}
			}			
			break;
		case 4: 
			// Blank or tel-prefixed pages cannot be shown in the inner web view, so they are
			// rejected.
			if (landingPage == null || "".equals(landingPage.trim())|| landingPage.startsWith("tel"))
			{
				if(adWebView!=null){
					adWebView.setClickable(true);
				}
				return;
			}
			if (adEventListener != null) {
				adEventListener.onPopWindowAD();
			}
			try {
				Intent it = new Intent(context,InnerWebViewActivity.class);
				it.putExtra("webUrl", landingPage);
				// Missing map values are joined to "" and become the text "null".
				it.putExtra("adID", "" + jiexiMap.get("adid"));
				it.putExtra("eventType", EventType.LANDING_TRACK.getValue());
				it.putExtra("token", "" + jiexiMap.get("token"));
				it.putExtra("adGroupId", "" + jiexiMap.get("adgroupid"));
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(it);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(adWebView!=null){
					adWebView.setClickable(true);
				}
			}
			break;
		// Other action codes do nothing.
		default:
			break;
		}
	}

	/**
	 * 
	 * @param jallaTixView
	 *            广告视图
	 * @param apkUrl
	 *            安装文件的url
	 */
	public void downAPK(JallaTixView jallaTixView, String apkUrl) {
		WebView webView = jallaTixView.getAdWebView();
		if (apkUrl == null || "".equals(apkUrl.trim())||jallaTixView==null) {
			if (webView != null) {
				webView.setClickable(true);
			}
			return;
		}
		Context myContext = jallaTixView.getMyContext();
		jallaTixView.getAdEventListener();
		if (jallaTixView.getAdEventListener() != null) {
			jallaTixView.getAdEventListener().onPopWindowAD();
		}
		String path = "";
		apkUrl.substring(apkUrl.lastIndexOf(File.separator) + 1);
		path = FileUtil.getInstance().getFileDir(myContext);
		// The name is the text after the last separator, up to its first dot. For example
		// ".../game.v2.apk" gives "game", and the file checked is "<dir>/game.apk".
		String apkName = apkUrl.substring(apkUrl.lastIndexOf(File.separator) + 1).split("\\.")[0];
		File apkFile = new File(path + "" + File.separator + "" + apkName + ".apk");


		// A file already on disk is opened straight in the package installer. Otherwise
		// DownService is asked to fetch it.
		if (apkFile.exists()) {
			LinuxCMDUtil.changeFilePermission(apkFile.getAbsolutePath());
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(android.content.Intent.ACTION_VIEW);
			// A file URI with the package-archive MIME type routes the intent to the system
			// installer.
			intent.setDataAndType(Uri.fromFile(new File(apkFile
					.getAbsolutePath())),
					"application/vnd.android.package-archive");
			myContext.startActivity(intent);

		} else {
			// 启动DownService去下载APK
			Intent mIntent = new Intent(myContext, DownService.class);
			// The START command plus DOWN_LOAD_URL tell DownService which download to begin.
			mIntent.putExtra("CMD", ConstantsUtil.DownState.DOWN_STATE_START);
			mIntent.putExtra("DOWN_LOAD_URL", apkUrl);
			myContext.startService(mIntent);
		}
	}

	/**
	 * Caches the view's listener, context and web view for later clicks. Passing null clears only
	 * the view, so the earlier context and listener stay in place.
	 */
	public void setJallaTixView(JallaTixView view) {
		this.view = view;
		if (this.view != null) {
			this.adEventListener = view.getAdEventListener();
			this.context = view.getMyContext();
			this.adWebView = view.getAdWebView();
		}
	}
}
