/*
 * Shows a banner ad in a WebView hosted by this layout, and drives its request, refresh and
 * teardown cycle through tasks posted to the shared JallaTixAdService. startRequest builds the web
 * view and posts MSG_NEW_VIEW and MSG_START_REQUEST_AD tasks tagged with this view's random name.
 * The service answers through UIhandler, whose MSG_REFRESH_AD case passes refreshBanner a map of
 * local file paths and the ad response. refreshBanner swaps in the new HTML between out and in
 * animations, and the end of the in animation schedules a RequestAdTask for the next ad, so ads
 * rotate on a timer. stopRequest halts that chain and schedules a DestoryTask two minutes later,
 * which a later startRequest cancels.
 */
package com.jallatix.android.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.DownloadUtils;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.model.ConfigService;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;
import com.jallatix.android.utility.AdAnimations;
import com.jallatix.android.utility.AdUtil;
import com.jallatix.android.utility.FenBianLvUtil;
import com.jallatix.android.utility.JallatixUtils;
import com.jallatix.android.utility.WebViewUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * The setters for publisher values also persist them to the "shareMsg" preferences; no ad is shown
 * until startRequest has run.
 */
@SuppressWarnings("deprecation")
public class JallaTixView extends LinearLayout implements IJallaTixAd {

	private final static String TAG = "JallaTixView";
	private final int adViewID = 10;
	private String publishID;
	private String deployChannel;
	private String customerData;
	private String appName;
	private boolean first_run = false;
	/**
	 * Every task posted to the service carries this value as "viewName", which ties the service's
	 * work for this view to this instance.
	 */
	private String name = UUID.randomUUID().toString();
	/**
	 * init replaces this on every startRequest with the size looked up from the screen resolution
	 * string.
	 */
	private AdSize adSize = AdSize.Size_320X48;
	private Context myContext;
	private ADEventListener adEventListener;
	private LinearLayout.LayoutParams params;
	private SharedPreferences sp;
	/**
	 * Rebuilt on every startRequest; stopRequest removes it from the layout but keeps the
	 * reference.
	 */
	MobiADWebView adWebView;
	private String keyWord = " ";
	private JallaTixAdService adService;
	/**
	 * Only its scheduled DestoryTask is swapped; this Timer itself is never cancelled here.
	 */
	private Timer viewTimer = new Timer();
	private TimerTask destoryTask;
	/**
	 * Key into AdAnimations.getAnims(); refreshBanner overwrites it with a random style when
	 * Configuration.adAnimation is 1.
	 */
	private int style = AdAnimations.AdAnimationsSTYLE.ANIM_FADE_INANDOUT;
	/**
	 * timer and task are cancelled and replaced together, because a cancelled Timer cannot
	 * schedule again.
	 */
	Timer timer;
	JallaTixTrack report;
	RequestAdTask task;

	/**
	 * Sets up tracking, preferences and configuration only; the web view waits for startRequest.
	 */
	public JallaTixView(Context context) {
		super(context);
		myContext = context;
		report=JallaTixTrack.getInstance();
		report.initJallaTixTrack(context);
		sp = context.getSharedPreferences("shareMsg", Activity.MODE_PRIVATE);
		ConfigService.init(context);
	}

	public AdSize getADSize() {
		// Falls back to Size_540X80 when the resolution lookup in init yielded null.
		return adSize == null ? AdSize.Size_540X80 : adSize;
	}
	
	public ADEventListener getAdEventListener() {
		return adEventListener;
	}
	
	public MobiADWebView getAdWebView() { 
		return adWebView;
	}

	public String getAppName() {
		return appName;
	}

	public String getCustomerData() {
		return customerData;
	}

	public String getDeployChannel() {
		return deployChannel;
	}

	public final String getKeyWord() {
		return keyWord;
	}

	public Context getMyContext() {
		return myContext;
	}
	public String getName() {
		return name;
	}
	public String getPublishID() {
		return publishID;
	}

	/**
	 * Recomputes the ad size from the resolution string before initControl, so the web view width
	 * below uses the current size.
	 */
	private void init(Context context) {
		this.myContext = context;
		String fenBianLv = JallatixUtils.getFenBianLv(myContext);
        
        adSize = FenBianLvUtil.getInstance().getSizeByFenBianLv(fenBianLv);
        
		report=JallaTixTrack.getInstance();
		report.initJallaTixTrack(context);
		initControl();
	}
	
	/**
	 * Runs on viewTimer's thread through DestoryTask and only posts MSG_DESTORY_VIEW for this name
	 * to the service queue.
	 */
	private void destory() {
		MobiTask task = new MobiTask();
		task.setTaskType(MobiTaskType.MSG_DESTORY_VIEW);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("viewName", name);
		task.setTaskParam(param);
		JallaTixAdService.newTask(task);
		// Clearing the reference makes the next checkService fetch the service singleton again.
		adService = null;
	}

	/**
	 * initAdView runs before the MSG_NEW_VIEW task is posted, so the view handed to the service
	 * already holds its new web view.
	 */
	private void initControl() {
		checkService();
		MobiTask task = new MobiTask();
		task.setTaskType(MobiTaskType.MSG_NEW_VIEW);
		HashMap<String, Object> param = new HashMap<String, Object>();
		param.put("viewName", name);
		param.put("view", this);
		task.setTaskParam(param);
		initAdView();
		JallaTixAdService.newTask(task);
	}
	
	/**
	 * 取消旧的销毁任务，2分钟后结束旧的view
	 */
	private void cancelTask() {
		if (destoryTask != null) {
			destoryTask.cancel();
			destoryTask = null;
		}
		// purge drops cancelled tasks from the timer queue before the new one is added.
		viewTimer.purge();
		destoryTask = new DestoryTask(this);
		// 2 * 60 * 1000 is 120000 ms after stopRequest.
		viewTimer.schedule(destoryTask, 2 * 60 * 1000);
	}

	/**
	 * 检查服务是否启用
	 */
	private void checkService() {
		// The service is a Runnable singleton: it is initialised once, guarded by hasInit, and
		// started on its own thread only while isrun is false.
		if (adService == null) {
			adService = JallaTixAdService.getInstence();
		}
		if (!adService.hasInit) {
			adService.init(getContext());
		}
		if (!adService.isrun) {
			new Thread(adService).start();
		}
		
	}

	/**
	 * 初始化要显示的广告
	 */
	private void initAdView() {
		// Clearing first keeps the new web view as the only child.
		removeAllViews();
		adWebView = new MobiADWebView(myContext);
		WebViewUtil.getInstance().setWebViewSizeByDensity(adWebView);
		adWebView.setId(adViewID);
		// Both size strings must parse as integers or this throws NumberFormatException.
		int width = Integer.parseInt(getADSize().getWidth());
		int height = Integer.parseInt(getADSize().getHeight());
		adWebView.setFocusable(true);
		adWebView.setFocusableInTouchMode(true);
		System.out.print(width);
		// Width is fixed to the ad size; height follows the loaded content.
		params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		adWebView.setLayoutParams(params);
		this.addView(adWebView);
		this.setBackgroundColor(0);
		OpenADbyActionType.getInstance().setJallaTixView(this);
		adWebView.requestFocus();
		// Stays hidden until the in animation of the first refresh ends.
		adWebView.setVisibility(View.INVISIBLE);
	}

	final void receiveAdFalse() {

	}

	/**
	 * 刷新视图
	 */
	@SuppressWarnings("unchecked")
	final void refreshBanner(final Object object) {
		WebViewUtil.getInstance().setWebViewSizeByDensity(adWebView);
		// The message object is a map holding "filePath", a map of names to local files, and
		// "response", the ResponseAdJson.
		HashMap<String, Object> obj = ((HashMap<String, Object>) object);
		final HashMap<String, String> filePathMap = (HashMap<String, String>) obj
				.get("filePath");
		adWebView.clearAnimation();
		Animation in = null, out = null;
		if (Configuration.adAnimation == 1) {
			// nextInt(6) yields 0 to 5, so a roll of 3 picks style ANIM_ROTATE + 3, one of six
			// consecutive styles.
			style = new Random().nextInt(6) + AdAnimations.AdAnimationsSTYLE.ANIM_ROTATE;
			in =  AdAnimations.getAnims().get(style).in;
			out =  AdAnimations.getAnims().get(style).out;
		} else {
			in =  AdAnimations.getAnims().get(style).in;
			out =  AdAnimations.getAnims().get(style).out;
		}
		final Animation inAnim = in, outAnim = out;
		inAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				adWebView.setVisibility(View.VISIBLE);
				if (task != null) {
					task.cancel();
				}
				if (timer != null) {
					timer.cancel();
				}
				// Rescheduling here makes each displayed ad start the wait for the next; with
				// intervalTime 30 the next request fires after 30000 ms.
				timer = new Timer();
				task = new RequestAdTask();
				timer.schedule(task, Configuration.intervalTime * 1000);
			}
		});
		outAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {

			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// New content loads only after the old ad has animated out.
				adWebView.refresh(filePathMap, (ResponseAdJson) ((HashMap<String, Object>) object)
						.get("response"));
			}
		});
		// The client is replaced on each refresh, so the finished page always runs this refresh's
		// in animation, including the first load below.
		adWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				adWebView.startAnimation(inAnim);
			}
		});
		// The first ad after startRequest loads at once without an out animation and tells the
		// listener that showing has started.
		if(first_run){
			first_run = false;
			adWebView.refresh(filePathMap, (ResponseAdJson) ((HashMap<String, Object>) object)
					.get("response"));
			if (adEventListener != null) {
				adEventListener.onStartShowAD();
			}
		}else{
			adWebView.startAnimation(outAnim);
		}
		
	}

	public void setAdAnimation(AdAnimStyle style) {
		this.style = style.getStyle();
	}
	
	public void setAdEventListener(ADEventListener adEventListener) {
		this.adEventListener = adEventListener;
	}

	/**
	 * A null value updates the field but leaves the stored preference unchanged; the same holds
	 * for the setters below.
	 */
	public void setAppName(String appName) {
		this.appName = appName;
		if (sp != null) {
			Editor editor = sp.edit();
			if (appName != null) {
				editor.putString("appName", appName);
				editor.commit();
			}
		}
	}

	public void setCustomerData(String customerData) {
		this.customerData = customerData;
		if (sp != null) {
			Editor editor = sp.edit();
			if (customerData != null) {
				editor.putString("customerData", customerData);
				editor.commit();
			}
		}
	}

	public void setDeployChannel(String deployChannel) {
		this.deployChannel = deployChannel;
		if (sp != null) {
			Editor editor = sp.edit();
			if (deployChannel != null) {
				// Stored under the key "channel", not "deployChannel".
				editor.putString("channel", deployChannel);
				editor.commit();
			}
		}
	} 

	public final void setKeyword(String keyword) {
		this.keyWord = keyword;
	}
  
	public void setPublishID(String publishID) {
		this.publishID = publishID;
		if (sp != null) {
			Editor editor = sp.edit();
			if (publishID != null) {
				editor.putString("publishID", publishID);
				editor.commit();
			}
		}
	}
	
	public class MobiADWebView extends AbstractWebView {
		public MobiADWebView(Context context) {
			super(context);
			// 绑定AD事件
			addJavascriptInterface(new ADTrackM1Object(), "ad");
			getSettings().setBuiltInZoomControls(false);
			setScrollbarFadingEnabled(false);
			setVerticalScrollBarEnabled(false);
			setHorizontalScrollBarEnabled(false);
			setAnimationCacheEnabled(false);
			WebViewUtil.getInstance().setWebViewSizeByDensity(this);
		}

		/**
		 * Does nothing unless both arguments are present.
		 */
		void refresh(HashMap<String, String> filePathMap,
				ResponseAdJson adJson) {
			if (filePathMap == null || adJson == null) {
				return;
			}
			String html = adJson.totlaHtml;
			Iterator iterator = filePathMap.entrySet().iterator();
			while (iterator.hasNext()) {
			Entry entry = (Entry)iterator.next();
				if (adJson != null && adJson.totlaHtml != null) {
					adJson.totlaHtml = adJson.totlaHtml.replaceAll(entry.getKey()
							.toString(),
							"file:///" + entry.getValue().toString());
				}

			}
			if (adJson != null && adJson.totlaHtml != null) {
				this.loadDataWithBaseURL("", adJson.totlaHtml, "text/html",
						"utf-8", "");
			}
		}

	}

	// Inner class to expose JavaScript callable methods to HTML pages
		class ADTrackM1Object {
			private final String tag = "ADTrackM1Object";
			public void clickAd(final String jsCaller) {
				// Calls off the main thread are reposted to the web view, and the recursive call
				// then takes the second branch on the main thread.
				if (adWebView != null && Looper.myLooper() != Looper.getMainLooper()) {
					// JS 接口在 JavaBridge 线程上调用，拨号对话框只能在主线程弹出
					adWebView.post(new Runnable() {
						public void run() {
							clickAd(jsCaller);
						}
					});
				} else if (adWebView != null) {
					try {
						// Opening the ad happens on the main thread; only the click report moves
						// to a background thread.
						OpenADbyActionType.getInstance().clickAd(jsCaller);
						new Thread(new Runnable() {

							@Override
							public void run() {
								HashMap<String, Object> hashMap = new HashMap<String, Object>();
								hashMap.put("eventType", EventType.CLICK);
								hashMap.put("M1_CLICK_DATA_FROM_JS", jsCaller);
								report.sendJallaTixTrack(hashMap,"only_for_jallatix");
							}
						}).start();

					} catch (Exception e) {
						// On failure the web view is made clickable again before the stack trace
						// is printed.
						adWebView.setClickable(true);
						e.printStackTrace();
					}

				}
			}

			public void impressiontrack(final String jsCaller) {

				// Decoding, parsing and sending all run off the JavaScript bridge thread.
				new Thread(new Runnable() {

					@Override
					public void run() {
						String str=AdUtil.getInstance().decodeStr(jsCaller,"UTF-8");
						HashMap<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("eventType", EventType.SHOW);
						List jieXiAdShowData = AdUtil.getInstance().jiexiAdShowData(str);
						if(jieXiAdShowData!=null&&jieXiAdShowData.size()>0){
							HashMap<String, Object> map=new HashMap<String, Object>();
							int size=jieXiAdShowData.size();
							for(int i=0;i<size;i++){
								Map<String, Object> object=(Map<String, Object>)jieXiAdShowData.get(i);
								if(object!=null&&object.size()>=1){
									// The same map is reused for each entry, its show data
									// overwritten before each send.
									hashMap.put("M1_SHOW_DATA_FROM_JS", object);
									report.sendJallaTixTrack(hashMap,"only_for_jallatix");
									try {
										// Waits 100 ms between reports, so n entries take about n
										// × 100 ms.
										Thread.sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
								
							}
						}
					}
				}).start();
			}
		}
		
		/**
		 * Holds the view explicitly and runs on viewTimer's background thread.
		 */
		private class DestoryTask extends TimerTask {
			
			JallaTixView view;
			
			public DestoryTask(JallaTixView view) {
				this.view = view;
			}

			@Override
			public void run() {
				view.destory();
			}
			
		}

		/**
		 * Cancels any running request chain, rebuilds the web view and service link, then asks the
		 * service to start requesting for this name.
		 */
		public void startRequest() {
			if(task!=null){
				task.cancel();
			}
			if(timer!=null){
				timer.cancel();
			}
			// Makes the next refreshBanner load directly instead of animating out.
			first_run = true;
			// init must run before the listener line below, because destory may have set adService
			// to null.
			init(myContext);
			// A restart within two minutes of stopRequest keeps the view alive by dropping the
			// pending destroy.
			if (destoryTask != null) {
				destoryTask.cancel();
				destoryTask = null;
			}
			if (adEventListener != null) {
				adService.setAdEventListener(adEventListener);
			}
			HashMap<String, Object> property=new HashMap<String, Object>();
		    property.put("viewName", name);
		    property.put("adSize", adSize);
		    property.put("keyWord", keyWord);
		    JallaTixAdService.newTask(new MobiTask(MobiTaskType.MSG_START_REQUEST_AD, property));
		}

		/**
		 * Tears down display and timers, empties the service's shared allTask queue, posts
		 * MSG_STOP_REQUEST_AD, then arms the two-minute destroy.
		 */
		public void stopRequest() {
			adWebView.clearAnimation();
			removeAllViews();
			if(task!=null){
				task.cancel();
			}
			if(timer!=null){
				timer.cancel();
			}
			// Locks the queue object, since the service thread reads it; this clears pending tasks
			// of every view, not only this one.
			synchronized (JallaTixAdService.allTask) {
				JallaTixAdService.allTask.clear();
			}
			HashMap<String, Object> property=new HashMap<String, Object>();
		    property.put("viewName", name);
		    JallaTixAdService.newTask(new MobiTask(MobiTaskType.MSG_STOP_REQUEST_AD, property));
		    cancelTask();
		}
		
		/**
		 * Fires on the timer's thread and posts MSG_REQUEST_AD with the current size and keyword.
		 */
		class RequestAdTask extends TimerTask{

			@Override
			public void run() {
				MobiTask task=new MobiTask();
				task.setTaskType(MobiTaskType.MSG_REQUEST_AD);
				HashMap<String, Object> param = new HashMap<String, Object>();
				param.put("adID",0);
				param.put("viewName",name);
				param.put("adSize", getADSize());
				param.put("keyWord", getKeyWord());
				task.setTaskParam(param);
				// With Configuration.adSwitch off the request is skipped, and since the next
				// schedule only happens after a refresh, the rotation stops.
				if(Configuration.adSwitch){
					JallaTixAdService.newTask(task);
				}
				
			}
			
		}
		
	/**
	 * Uses the no-argument Handler constructor, so it runs on the Looper of the thread that
	 * constructs this view.
	 */
	public Handler downHandler=new Handler(){
		public void handleMessage(Message msg) {
			switch(msg.what){
			case MobiTaskType.MSG_GOT_APK:
				File f=(File)msg.obj;
				DownloadUtils.openFile(f);
				break;
			case MobiTaskType.MSG_DOWNLOAD_APK_CANCEL:
				DownloadUtils.userDownloadInterrupt();
				break;
			case MobiTaskType.MSG_DOWNLOAD_FALSE:
				// The dialog and the toast below use DownloadUtils.context rather than this view's
				// context.
				new AlertDialog.Builder(DownloadUtils.context).setTitle("\u7f51\u7edc\u65ad\u5f00")
				.setMessage("\u8bf7\u786e\u5b9a\u7f51\u7edc\u662f\u5426\u8fde\u63a5\u6b63\u5e38")
				.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
					}
				}).show();
				DownloadUtils.downloadInterrupt();
				break;
			case MobiTaskType.MSG_DOWNLOAD_DIALOG_CLOSE:
				DownloadUtils.close();
				break;
			case MobiTaskType.MSG_DOWNLOAD_DIALOG_UPDATE:
				// The message object carries the progress as an Integer; at 100 the dialog is
				// updated and then closed.
				int num = (Integer) msg.obj;
				DownloadUtils.setDialogProgress(num);
				if(num==100){
					DownloadUtils.close();
				}
				break;
			case MobiTaskType.MSG_DOWNLOAD_NOT_ENOUGH_DIRSPACE:
				DownloadUtils.downloadInterrupt();
				Toast.makeText(DownloadUtils.context, "Not enough space...", 2).show();
				break;
			}
		};
	}; 
	
	 /**
	  * Also bound to the constructing thread's Looper; MSG_REFRESH_AD is the only path into
	  * refreshBanner shown here.
	  */
	 public Handler UIhandler=new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what){
				case MobiTaskType.MSG_REQUEST_AD_FALSE:
					receiveAdFalse();
					break;
				case MobiTaskType.MSG_REFRESH_AD:
					refreshBanner(msg.obj);
					break;
				}
			}
		};

}
