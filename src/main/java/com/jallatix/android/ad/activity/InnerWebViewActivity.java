/*
 * Shows a web page inside an Activity. onCreate reads the launching Intent's extras into the start
 * URL and ad identifiers, then takes one of two paths: it builds a download-cancel dialog
 * (GO_ACTIVITY_KEY_DOWNLOAD), or initView builds a toolbar, a progress bar and a WebView. The
 * WebViewClient and WebChromeClient update currentUrl, the progress bar and the back/forward icons
 * as pages load. Page scripts call the TrackObject bridge exposed as "ad". It fills in missing
 * adid, adgroupid and token from the activity, sends tracking on a background thread, and posts
 * dealInnerClick to the UI thread, which dials, opens another app, downloads an APK or loads a new
 * page. openedHosts limits those actions to hosts this activity loaded itself.
 */
package com.jallatix.android.ad.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jallatix.android.ad.AbstractWebView;
import com.jallatix.android.downloadapk.DownService;
import com.jallatix.android.model.Const;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.ConstantsUtil;
import com.jallatix.android.utility.DownUtil;
import com.jallatix.android.utility.FileUtil;
import com.jallatix.android.utility.LinuxCMDUtil;
import com.jallatix.android.utility.LogExceptionUtil;
import com.jallatix.android.utility.JallaTixDebug;
import com.jallatix.android.utility.JallatixUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 自定义WebView容器类。本类是为展现落地页（及其他打开的链接）而使用的容器。
 * 
 */
public class InnerWebViewActivity extends Activity implements View.OnClickListener {

	public final String TAG = "InnerWebViewActivity";

	/**
	 * Maximum of the horizontal progress bar; it matches the 0–100 range onProgressChanged
	 * reports, so progress values are set directly.
	 */
	private static int BAR_MAX = 100;

	private ImageView backImageView;

	/**
	 * Forward-button icons for the enabled and disabled states; changeImageViewByPage switches
	 * between them.
	 */
	private Bitmap nextBitmap;
	private Bitmap canNotNextBitmap;
	private ImageView forwardImageView;

	/**
	 * Back-button icon for the enabled state; canNotPreviewBitmap is its disabled counterpart.
	 */
	private Bitmap previewBitmap;

	private ImageView flushImageView;

	private ImageView closeImageView;

	/**
	 * Root vertical layout holding the toolbar, the progress bar and the WebView, in that order.
	 */
	private LinearLayout lv;

	/**
	 * 展现控件
	 */
	private WebView webView;

	/**
	 * Toolbar button height in pixels passed to RelativeLayout.LayoutParams; initView lowers it to
	 * 45 when the resolution string is 480x320 or 320x240.
	 */
	private int AD_HEIGHT = 70;

	/**
	 * Suffix that action 2 in dealInnerClick requires before it starts a download.
	 */
	private final String APK = "apk";

	/**
	 * Dial-confirmation builder; it is non-null while that dialog is open, so another action 3 is
	 * ignored until a button, the back or home key, or a cancel sets it back to null.
	 */
	AlertDialog.Builder builder;

	/**
	 * Most recent URL: set from the Intent by getData, then overwritten by page callbacks and by
	 * the bridge's lpg parameter; onDestroy clears it.
	 */
	String currentUrl = "";

	/** 本页面自己打开的网址的主机：只有这些主机上的网页可以让 ad 接口打开网址、下载或拨号 */
	private final Set<String> openedHosts = new HashSet<String>();
	/**
	 * Fallback identifiers used when bridge parameters lack them; getData resets adid and
	 * adGroupid to "0" for missing or blank extras, while checkCode and token take the extras as
	 * given, possibly null.
	 */
	private String adid = "0";
	private String checkCode = "";
	private String token = "";
	private String adGroupid = "0";

	// 跟踪
	JallaTixTrack trackInstance = JallaTixTrack.getInstance();

	/** 是否是百度点击统计 */
	boolean isBaidu = false;

	/**
	 * Launching Intent, cached in onCreate and onResume so onPageFinished can read its extras.
	 */
	Intent intent = null;

	private Bitmap canNotPreviewBitmap = null;

	/**
	 * Built only in download mode; onResume shows it each time the activity resumes.
	 */
	private AlertDialog.Builder cancelDownLoadDialog = null;

	/**
	 * Created in onCreate before initView adds it under the toolbar; both WebView callbacks change
	 * its visibility.
	 */
	ProgressBar progressBar;

	/**
	 * Maps load progress straight onto the bar and hides the bar at 100; e.g. progress 45 shows a
	 * 45% bar.
	 */
	WebChromeClient chromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			Log.i(TAG, "网页加载进度=" + newProgress);
			progressBar.setProgress(newProgress);
			if (newProgress >= 100) {
				progressBar.setVisibility(View.GONE);
			}
		}

	};

	WebViewClient webViewClient = new WebViewClient() {

		@Override
		public void onPageFinished(WebView view, String url) {

			Log.i(TAG, "WebViewClient onPageFinished():url=" + url);

			currentUrl = url;

			super.onPageFinished(view, url);

			progressBar.setVisibility(View.GONE);

			// Loading a page can change the history, so the arrow icons are refreshed here as well
			// as at page start.
			changeImageViewByPage();

			// 处理百度推广
			if (isBaidu) {

				// Runs once, after the first page finishes while isBaidu is set. It sends ver, pid
				// and a URL-encoded kw from the launching Intent, then clears the flag so later
				// loads don't resend them.
				JallaTixTrack instance = JallaTixTrack.getInstance();

				instance.initJallaTixTrack(InnerWebViewActivity.this);
				HashMap<String, Object> baiduParams = new HashMap<String, Object>();
				baiduParams.put("ver", intent
						.getStringExtra("GO_ACTIVITY_KEY_BAIDU_VER"));
				baiduParams.put("pid", intent
						.getStringExtra("GO_ACTIVITY_KEY_BAIDU_PID"));
				String kw = URLEncoder.encode(intent
						.getStringExtra("GO_ACTIVITY_KEY_BAIDU_KW"));
				baiduParams.put("kw", kw);

				instance.sendJallaTixBaiduTrack(baiduParams,
						"only_for_jallatix");

				isBaidu = false;

			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			Log.i(TAG, "WebViewClient onPageStarted():url=" + url);
			currentUrl = url;

			// 自己监控网页加载过程，使用此种方式，不用系统的setProgress(newProgress);
			progressBar.setVisibility(View.VISIBLE);

			changeImageViewByPage();

		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Log.e(TAG, "WebViewClient onReceivedError()");
			Log.e(TAG, "errorCode=" + errorCode + ",errorMsg=" + description
					+ "failingUrl="
					+ AdUtil.getInstance().decodeStr(failingUrl, "UTF-8"));
			// Joins the code and description with the platform file separator, so code -2 with
			// description d shows "-2/d".
			Toast.makeText(InnerWebViewActivity.this,
					errorCode + File.separator + description,
					Toast.LENGTH_LONG).show();
			return;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i(TAG, "shouldOverrideUrlLoading():url=" + url);
			// The decoded URL is stored and passed to the superclass; returning its result lets
			// the WebView load the page itself.
			currentUrl = AdUtil.getInstance().decodeStr(url, "UTF-8");
			return super.shouldOverrideUrlLoading(view, currentUrl);
		}

	};

	/**
	 * Drives each arrow from the WebView's history: clickable with the normal icon when that
	 * direction exists, otherwise not clickable with the grey icon. Exceptions are caught and
	 * printed rather than thrown into the callback.
	 */
	final void changeImageViewByPage() {

		try {

			if (webView != null) {

				if (webView.canGoBack()) {
					backImageView.setClickable(true);
					backImageView.setImageBitmap(previewBitmap);
				} else {
					backImageView.setClickable(false);
					backImageView.setImageBitmap(canNotPreviewBitmap);
				}

				if (webView.canGoForward()) {
					forwardImageView.setClickable(true);
					forwardImageView.setImageBitmap(nextBitmap);
				} else {
					forwardImageView.setClickable(false);
					forwardImageView.setImageBitmap(canNotNextBitmap);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Bridge object registered as "ad" in initView; page JavaScript calls its public methods on a
	 * bridge thread, not the UI thread.
	 */
	class TrackObject {

		/**
		 * 跟踪点击
		 * 
		 * @param jsParams
		 */

		public void clickAd(String jsParams) {

			// Parses the page's parameter string, tags it as CLICK, fills adid, adgroupid and
			// token from the activity when absent, and marks it as an inner click. The same map
			// then goes both to dealInnerClick on the UI thread and to tracking on a new thread.
			Log.i("TrackObject", "clickAd解码前:" + jsParams);

			Map<String, Object> parseData = AdUtil.getInstance().jiexiData(
					jsParams);

			// params and parseData are the same map object, so every put below also shows in
			// parseData.
			final HashMap<String, Object> params = (HashMap<String, Object>) parseData;

			params.put("eventType", EventType.CLICK);

			// A payload without adid gets the Intent's adid, or "0" when that extra was blank.
			String adId = parseData.get("adid") == null ? adid
					: (String) parseData.get("adid");

			String retGroupId = parseData.get("adgroupid") == null ? adGroupid
					: (String) parseData.get("adgroupid");

			String adToken = parseData.get("token") == null ? token
					: (String) parseData.get("token");
			params.put("adid", adId);
			params.put("adgroupid", retGroupId);
			params.put("token", adToken);

			// 落地页内部点击
			params.put("AD_GROUP_INNER_CLICK", 1);

			if (params == null || params.size() <= 0) {
				Log.w("TrackObject", "请检查JS传得参数是否正确");
			} else {

				// lpg supplies the target URL and overwrites currentUrl. action picks the
				// dealInnerClick branch; a missing action becomes "", which dealInnerClick maps to
				// 0, the default branch.
				currentUrl = params.get("lpg") == null ? "" : (String) params
						.get("lpg");

				final String action = params.get("action") == null ? ""
						: (String) params.get("action");
				Log.i(TAG, "onwebClickAd(url):" + currentUrl + ",action="
						+ action);

				// 处理跳转的地址（JS 接口在 JavaBridge 线程上调用，对话框和 WebView 只能在主线程使用）

				final String url = currentUrl;
				// isOpenedPage is checked on the UI thread when the task runs, so the action only
				// happens if the WebView is showing a host this activity loaded.
				runOnUiThread(new Runnable() {
					public void run() {
						if (isOpenedPage()) {
							dealInnerClick(action, url, params);
						}
					}
				});

				// Tracking runs on its own thread so the bridge call returns without waiting for
				// sendTack.
				new Thread(new Runnable() {
					public void run() {
						// 发送跟踪请求
						JallaTixTrack.getInstance().sendTack(params);
					}
				}).start();

			}
		}

		/**
		 * 跟踪落地页加载完成的跟踪
		 * 
		 * @param jsParams
		 */
		public void onWebClickAd(String jsParams) {

			// Same flow as clickAd but tagged LANDING_TRACK and without AD_GROUP_INNER_CLICK; it
			// also calls dealInnerClick, so a landing report that carries an action can open,
			// download or dial.
			Log.i("TrackObject", "onWebClickAd()解码前:" + jsParams);

			Map<String, Object> parseData = AdUtil.getInstance().jiexiData(
					jsParams);

			final HashMap<String, Object> params = (HashMap<String, Object>) parseData;

			params.put("eventType", EventType.LANDING_TRACK);

			String adId = parseData.get("adid") == null ? adid
					: (String) parseData.get("adid");

			String retGroupId = parseData.get("adgroupid") == null ? adGroupid
					: (String) parseData.get("adgroupid");

			String adToken = parseData.get("token") == null ? token
					: (String) parseData.get("token");
			params.put("adid", adId);
			params.put("adgroupid", retGroupId);
			params.put("token", adToken);

			if (params == null || params.size() <= 0) {
				Log.w("TrackObject", "请检查JS传得参数是否正确");
			} else {

				currentUrl = params.get("lpg") == null ? "" : (String) params
						.get("lpg");

				final String action = params.get("action") == null ? ""
						: (String) params.get("action");
				Log.i(TAG, "onwebClickAd(url):" + currentUrl + ",action="
						+ action);

				// 处理跳转的地址（JS 接口在 JavaBridge 线程上调用，对话框和 WebView 只能在主线程使用）

				final String url = currentUrl;
				runOnUiThread(new Runnable() {
					public void run() {
						if (isOpenedPage()) {
							dealInnerClick(action, url, params);
						}
					}
				});

				new Thread(new Runnable() {
					public void run() {
						// 发送跟踪请求
						JallaTixTrack.getInstance().sendTack(params);
					}
				}).start();

			}

		}

		/**
		 * Passes the page-supplied URL, as given, to sendImpresstionrack on a new thread; no
		 * parameters are merged.
		 */
		public void impressiontrack(final String url) {

			new Thread(new Runnable() {
				public void run() {
					// 发送跟踪请求
					trackInstance.sendImpresstionrack(url);
				}
			}).start();

		}

	}

	/** 当前网页是否在本页面自己打开的主机上 */
	private boolean isOpenedPage() {
		// Compares only the host of the WebView's current URL, so any path on a recorded host
		// passes; a null URL, with nothing loaded, gives false.
		String url = webView.getUrl();
		return url != null && openedHosts.contains(Uri.parse(url).getHost());
	}

	/**
	 * 处理内置浏览器的action
	 * 
	 * @param action
	 */

	private void dealInnerClick(final String action, String url,
			Map<String, Object> params) {

		// Dispatches on the action code: 1 opens url in another app, 2 downloads it if it has the
		// apk suffix, 3 asks before dialling, and 4 loads it here and records its host. Anything
		// else, including an empty action, is only logged.
		Log.i(TAG, "dealInnerClick:action=" + action + ",url=" + url);

		// Byte.valueOf parses action as a decimal byte; the empty string maps to 0, which falls to
		// default.
		switch ("".equals(action) ? 0 : Byte.valueOf(action).byteValue()) {

		case 3:

			// The number from getTelNum is shown in the message and later parsed by InnerGoUrl as
			// the dial URI.
			String telNumer = AdUtil.getInstance().getTelNum(url);

			if (builder == null) {
				builder = new AlertDialog.Builder(this);
				// Back or Home dismisses the dialog and clears builder; returning false still lets
				// the dialog handle the key.
				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {

						if (KeyEvent.KEYCODE_BACK == keyCode
								|| KeyEvent.KEYCODE_HOME == keyCode) {
							Log.i(TAG, "直接返回键");
							dialog.dismiss();
							builder = null;
						}
						return false;

					}
				});
				builder.setTitle("拨打电话");
				builder.setCancelable(true);
				builder.setMessage("是否拨打" + telNumer);
				builder.setPositiveButton("确定",
						new InnerGoUrl(telNumer, params));
				builder.setNegativeButton("取消", new CancelDialog());
				// show() returns the dialog; its cancel listener resets builder when the dialog is
				// cancelled without a button.
				builder.show().setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
						builder = null;
					}
				});
			}

			break;
		case 1:

			try {
				Log.i("InnerWebViewActivity", "以系统浏览器方式打开广告");
				Uri uri = Uri.parse(url);
				Intent urlIntent = new Intent();
				// tel: URLs are skipped here, so dialling only goes through action 3's
				// confirmation.
				if (!url.startsWith("tel:")) {
					Log.i(TAG, "uri=" + uri);
					urlIntent = new Intent(Intent.ACTION_VIEW, uri);
					urlIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(urlIntent);
				}

			} catch (Exception e) {
				JallaTixDebug.log("Goto URL Error", url, e);
			}

			break;
		case 2:

			// Only URLs that checkSuffixName accepts for APK are downloaded; other URLs are
			// ignored.
			if (DownUtil.getInstance().checkSuffixName(url, APK)) {
				Log.i(TAG, "下载");
				downloadAPK(url);
			}

			break;
		case 4:

			Log.i(TAG, "打开新的页面");
			// The host is recorded before loading so pages from it can also trigger bridge
			// actions.
			openedHosts.add(Uri.parse(url).getHost());
			webView.loadUrl(url);
			break;
		default:

			Log.e(TAG, "未知的广告打开方式" + action);

			break;

		}

	}

	/**
	 * 取消对话框
	 * 
	 */
	class CancelDialog implements DialogInterface.OnClickListener {

		/**
		 * Clears builder so the next action 3 can build a new dialog.
		 */
		public void onClick(DialogInterface dialog, int which) {

			dialog.cancel();
			builder = null;
		}
	}

	/**
	 * 若APK已下载则直接安装，否则交给下载服务下载。
	 */
	private void downloadAPK(String downLoadURL) {
		// The file name is the URL's last segment up to the first dot: ".../game.v2.apk" gives
		// game, checked as game.apk in the app's file dir. An existing file is opened with the
		// package-archive type; otherwise DownService gets the start command and the URL.
		Log.i(TAG, "downloadAPK BEGIN...");

		// A null or blank URL stops here, before substring and file checks run on it.
		if (downLoadURL == null || downLoadURL.trim().equals("")) {
			Log.w(TAG, "无效的下载链接...");
			return;
		}

		Log.i(TAG, "所要下载的APK文件名:"
				+ downLoadURL.substring(downLoadURL
						.lastIndexOf(File.separator) + 1));

		String fileDir = FileUtil.getInstance().getFileDir(this);
		// 文件名
		String apkName = downLoadURL.substring(
				downLoadURL.lastIndexOf(File.separator) + 1).split("\\.")[0];

		File apkFile = new File(fileDir + File.separator + apkName + ".apk");
		if (apkFile.exists()) {
			LinuxCMDUtil.changeFilePermission(apkFile.getAbsolutePath());
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apkFile),
					"application/vnd.android.package-archive");
			startActivity(intent);
		} else {
			Intent mIntent = new Intent(this, DownService.class);
			mIntent.putExtra("CMD", ConstantsUtil.DownState.DOWN_STATE_START);
			mIntent.putExtra("DOWN_LOAD_URL", downLoadURL);
			startService(mIntent);
		}
	}

	/**
	 * Copies extras into the fields; a blank webUrl leaves currentUrl unchanged.
	 */
	private void getData(Intent intent) {

		if (null != intent) {

			String webURL = intent.getStringExtra("webUrl");
			if (webURL != null && !"".equals(webURL.trim())) {
				currentUrl = webURL;
			}

			String retadId = intent.getStringExtra("adID");
			if (retadId != null && !"".equals(retadId.trim())) {
				adid = retadId;
			} else {
				adid = "0";
			}

			checkCode = intent.getStringExtra("checkCode");

			String retGroupId = intent.getStringExtra("adGroupId");
			if (retGroupId != null && !"".equals(retGroupId.trim())) {
				adGroupid = retGroupId;
			} else {
				adGroupid = "0";
			}

			token = intent.getStringExtra("token");

		}

	}

	/**
	 * Builds the toolbar (close at left, forward at right, back left of forward), then the
	 * progress bar, then the WebView filling the rest, and loads currentUrl. Any exception, such
	 * as a missing asset, is shown as a toast and leaves no content view set.
	 */
	private void initView() {

		lv = new LinearLayout(this);
		lv.setOrientation(LinearLayout.VERTICAL);

		try {

			nextBitmap = BitmapFactory.decodeStream(getAssets()
					.open("next.png"));

			canNotNextBitmap = BitmapFactory.decodeStream(getAssets().open(
					"next2.png"));
			previewBitmap = BitmapFactory.decodeStream(getAssets().open(
					"preview.png"));

			canNotPreviewBitmap = BitmapFactory.decodeStream(getAssets().open(
					"preview2.png"));

			closeImageView = new ImageView(this);
			closeImageView.setId(Const.CLOSE_ID);
			closeImageView.setImageBitmap(BitmapFactory.decodeStream(this
					.getAssets().open("exit.png")));
			closeImageView.setOnClickListener(this);
			backImageView = new ImageView(this);
			backImageView.setImageBitmap(canNotPreviewBitmap);
			backImageView.setId(Const.BACK_ID);
			backImageView.setOnClickListener(this);
			backImageView.setClickable(false);
			forwardImageView = new ImageView(this);
			forwardImageView.setId(Const.FORWARD_ID);
			forwardImageView.setImageBitmap(canNotNextBitmap);
			forwardImageView.setOnClickListener(this);
			forwardImageView.setClickable(false);

			RelativeLayout headerlayout = new RelativeLayout(this);
			headerlayout.setBackgroundDrawable(new BitmapDrawable(BitmapFactory
					.decodeStream(this.getAssets().open("top-bg.png"))));

			// The resolution string decides whether small screens get the shorter toolbar.
			String fenbianlu = JallatixUtils.getFenBianLv(InnerWebViewActivity.this);

			if ("480x320".equals(fenbianlu)
					|| "320x240".equals(fenbianlu)) {
				AD_HEIGHT = 45;
			}

			RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, AD_HEIGHT);

			rllp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			rllp.addRule(RelativeLayout.CENTER_VERTICAL);
			rllp.leftMargin = 15;

			headerlayout.addView(closeImageView, rllp);

			rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					AD_HEIGHT);

			rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			rllp.rightMargin = 15;

			headerlayout.addView(forwardImageView, rllp);

			rllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					AD_HEIGHT);

			// LEFT_OF needs forwardImageView's id, which was set above from Const.FORWARD_ID.
			rllp.addRule(RelativeLayout.LEFT_OF, forwardImageView.getId());

			rllp.rightMargin = 40;

			headerlayout.addView(backImageView, rllp);

			lv.addView(headerlayout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			lv.addView(progressBar);

			// The bridge and clients are attached before the first loadUrl so the start page can
			// already use them.
			webView = new MyWebView(this);
			webView.addJavascriptInterface(new TrackObject(), "ad");
			webView.setWebViewClient(webViewClient);
			webView.setWebChromeClient(chromeClient);

			webView.getContext();

			// The start URL's host becomes the first entry in openedHosts.
			openedHosts.add(Uri.parse(currentUrl).getHost());
			webView.loadUrl(currentUrl);

			lv.addView(webView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			setContentView(lv);
		} catch (Exception e) {
			Toast.makeText(this, "内置浏览器页面初始化失败,请稍候再试",
					Toast.LENGTH_LONG).show();
			LogExceptionUtil.getInstance().logExcep(TAG, e);
		}

	}

	/**
	 * Concrete AbstractWebView subclass that adds only a constructor.
	 */
	class MyWebView extends AbstractWebView {

		public MyWebView(Context context) {
			super(context);

		}

	}

	/**
	 * Positive button of the dial dialog: sends a TEL event with the click parameters on a new
	 * thread, then opens the dialer with url filled in. ACTION_DIAL still needs the user to place
	 * the call.
	 */
	class InnerGoUrl implements DialogInterface.OnClickListener {

		String url;

		Map<String, Object> params;

		public InnerGoUrl(String url, Map<String, Object> params) {

			this.url = url;

			this.params = params;
		}

		public void onClick(DialogInterface dialog, int which) {

			dialog.cancel();
			builder = null;
			Log.i("InnerWebViewActivity", "用户确认拨打广告电话了,发送一条M1--eventTpe=5消息");

			// 展现跟踪
			if (params != null) {

				new Thread(new Runnable() {
					public void run() {
						// 发送跟踪请求
						HashMap hashMap = new HashMap();
						// Copying keeps the added eventType and flag out of the map shared with
						// the click-tracking thread.
						hashMap.putAll(params);
						hashMap.put("eventType", EventType.TEL);
						hashMap.put("isInnerWebViewCkick", "true");
						JallaTixTrack.getInstance().sendJallaTixTrack(hashMap, "only_for_jallatix");
					}
				}).start();

			}

			// 拨打电话
			Intent calltel = new Intent(Intent.ACTION_DIAL);
			Uri telUri = Uri.parse(url);
			calltel.setData(telUri);
			startActivity(calltel);

		}
	}

	/**
	 * Routes toolbar taps by view id; back and forward check the history again before moving.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case Const.CLOSE_ID:
			Log.i(TAG, "closeBTN");
			finish();
			break;
		case Const.BACK_ID:

			Log.i(TAG, "backImageView");
			if (webView.canGoBack()) {
				webView.goBack();
			}
			break;
		case Const.FORWARD_ID:
			Log.i(TAG, "goBtn");

			if (webView.canGoForward()) {
				webView.goForward();
			}
			break;
		case Const.FLUSH_ID:
			Log.i(TAG, "flushBtn");
			webView.reload();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Reads the extras and creates the progress bar before initView needs it, then branches on
		// GO_ACTIVITY_KEY. Download mode builds only the cancel dialog and no WebView; the isBaidu
		// mode sets its flag and then builds the browser like the default case.
		Log.i(TAG, "onCreate()");
		super.onCreate(savedInstanceState);

		// 读取参数
		getData(this.getIntent());

		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);
		progressBar.setId(199999);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setMax(BAR_MAX);
		setProgressBarVisibility(true);

		// 百度
		intent = getIntent();

		String broserType = intent.getStringExtra("GO_ACTIVITY_KEY");

		if ("GO_ACTIVITY_KEY_DOWNLOAD".equals(broserType)) {
			// 下载模式，就要透明
			this.setTheme(android.R.style.Theme_Translucent);

			// Defaults to -1 when the extra is missing; the Yes button passes it to DownService as
			// down_id.
			final int downloadId = intent.getIntExtra(
					"GO_ACTIVITY_KEY_DOWNLOADID", -1);

			cancelDownLoadDialog = new AlertDialog.Builder(this);

			cancelDownLoadDialog.setTitle("下载提示");

			cancelDownLoadDialog.setMessage("是否取消应用【"
					+ intent.getStringExtra("FILE_NAME") + "】下载任务");

			cancelDownLoadDialog
					.setOnKeyListener(new DialogInterface.OnKeyListener() {

						@Override
						public boolean onKey(DialogInterface dialog,
								int keyCode, KeyEvent event) {

							// Back closes the activity, since no browser view is built in this
							// mode.
							if (keyCode == KeyEvent.KEYCODE_BACK) {
								finish();
							}
							return false;
						}
					});

			cancelDownLoadDialog.setPositiveButton("是",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.cancel();

							// 开启服务

							Intent mIntent = new Intent(
									InnerWebViewActivity.this,
									DownService.class);
							// Yes sends the stop command for downloadId and closes; No only
							// closes.
							mIntent.putExtra("CMD", ConstantsUtil.DownState.DOWN_STATE_STOPED);
							mIntent.putExtra("down_id", downloadId);
							startService(mIntent);
							finish();

						}
					});

			cancelDownLoadDialog.setNegativeButton("否",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.cancel();

							finish();

						}
					});

		} else if ("GO_ACTIVITY_KEY_BAIDU".equals(broserType)) {

			isBaidu = true;

			// requestWindowFeature has to come before setContentView, which initView calls.
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			initView();

		} else {

			requestWindowFeature(Window.FEATURE_NO_TITLE);

			initView();
		}

	}

	@Override
	protected void onDestroy() {
		Log.i(TAG, "onDestroy()...");
		currentUrl = "";
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.i(TAG, "onResume()");
		super.onResume();
		// Outside download mode this re-reads the extras on each resume; a changed currentUrl is
		// only logged, not loaded.
		intent = getIntent();

		if (!"GO_ACTIVITY_KEY_DOWNLOAD".equals(intent.getExtras()
				.getString("GO_ACTIVITY_KEY"))) {
			getData(this.getIntent());
			Log.i(TAG, "loading page url=" + currentUrl);

		}

		// In download mode the cancel dialog is shown again on each resume.
		if (cancelDownLoadDialog != null) {
			cancelDownLoadDialog.show();
		}

	}

	@Override
	protected void onStop() {
		Log.i(TAG, "onStop()...");
		super.onStop();
	}

}
