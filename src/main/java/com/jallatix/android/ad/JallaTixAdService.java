/*
 * Runs a single background task queue that drives ad requests for the registered views. Callers
 * add MobiTask objects, and run polls the queue every 500 ms, handing one task per pass to doTask,
 * which switches on the task type. Each view's state is kept in an AdInfo keyed by view name;
 * results go back to the view through its handlers. A successful response is passed to
 * JallaTixFileSys, and a failed request is requeued as a retry.
 */
package com.jallatix.android.ad;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.jallatix.android.ad.request.IResAdMsg;
import com.jallatix.android.ad.request.RequestAdHelper;
import com.jallatix.android.ad.request.RequestAdMsg;
import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.JallaTixDownSys;
import com.jallatix.android.filesys.Apk;
import com.jallatix.android.filesys.JallaTixFileSys;
import com.jallatix.android.manager.MobiTask;
import com.jallatix.android.manager.MobiTaskType;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.model.Const;
import com.jallatix.android.utility.JallaTixDebug;
import com.jallatix.android.utility.JallatixUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;

public class JallaTixAdService implements Runnable {
	/**
	 * Keeps the run loop going. It is set when run starts and cleared by the last view's destroy
	 * task, which ends the loop after its current pause.
	 */
	public boolean isrun = false;
	public boolean hasInit = false;
	private static Thread fileSysTh;
	private static Thread downSysTh;
	private static Thread lpgSysTh;

	private static Context context;
	private static int i = 0;
	private static String publishId;
	private static final String TAG = "JallaTixAdService";
	private static HashMap<String, Object> objs = new HashMap<String, Object>();
	/**
	 * Keyed by the "viewName" task parameter. Task type 16 adds an entry and type 21 removes it,
	 * so a name that was never registered looks up as null in the other handlers.
	 */
	private static HashMap<String, AdInfo> adViews = new HashMap<String, AdInfo>();
	private RequestAdHelper requestAdHelper = new RequestAdHelper();
	private ADEventListener adEventListener;
	public static LinkedList<MobiTask> allTask = new LinkedList<MobiTask>();
	private static final JallaTixAdService service = new JallaTixAdService();

	private JallaTixAdService() {

	}

	/**
	 * Builds the request from the task's "adID" (unboxed from an Integer), "adSize" and "keyWord"
	 * parameters, plus device, network and app details. The type-19 retry fills in all three
	 * parameters; type 1 adds only adID to the caller's.
	 */
	private RequestAdMsg createReqMsg(MobiTask task) {
		RequestAdMsg reqAdMsg = new RequestAdMsg();
		reqAdMsg.setPublisherID(publishId);

		reqAdMsg.setAdID(((Integer) task.getTaskParam().get("adID")).intValue());
		reqAdMsg.setAdOfSize((AdSize) task.getTaskParam().get("adSize"));
		reqAdMsg.setKeyWord((String) task.getTaskParam().get("keyWord"));
		reqAdMsg.setMachineUniqueID(JallatixUtils.getDeviceId(context));
		reqAdMsg.setModelType(Build.MODEL);
		reqAdMsg.setNetworkState((byte) JallatixUtils.getNetWorkState(context));
		reqAdMsg.setPublisherID(getID());
		reqAdMsg.setSystemVersion(Build.VERSION.RELEASE);
		reqAdMsg.setAppName(JallatixUtils.getAppName(context));
		reqAdMsg.setAndroid_id(JallatixUtils.getAndroidID(context));
		return reqAdMsg;
	}

	/**
	 * The task is removed before dispatch, so a task that throws is lost rather than retried. A
	 * handler that requeues the same object puts it at the tail, behind any tasks already waiting.
	 */
	private void doTask(MobiTask task) throws Exception {
		allTask.remove(task);
		switch (task.getTaskType()) {
		case MobiTaskType.MSG_GOT_APK:
			JallaTixDebug.log("service", "MSG_GOT_APK");
			Apk apkInfo = (Apk) task.getTaskParam().get("apk");
			File apkFile = new File(apkInfo.getPath());
			String viewName = (String) task.getTaskParam().get("viewName");
			AdInfo adInfo = adViews.get(viewName);
			Message msg = adInfo.getView().downHandler.obtainMessage();
			msg.what = MobiTaskType.MSG_GOT_APK;
			msg.obj = apkFile;
			adInfo.getView().downHandler.sendMessage(msg);
			break;
		case MobiTaskType.MSG_START_AD_SYS:
			JallaTixDebug.log("service", "MSG_START_AD_SYS");
			JallaTixFileSys fileSys = new JallaTixFileSys();
			fileSys.setContext(context);
			fileSys.init();
			objs.put("JallaTixFileSys", fileSys);
			fileSysTh = new Thread(fileSys);
			fileSysTh.start();

			JallaTixDownSys downSys = new JallaTixDownSys();
			downSys.setFileSys(fileSys);
			objs.put("JallaTixDownSys", downSys);
			downSysTh = new Thread(downSys);
			downSysTh.start();
			break;

		case MobiTaskType.MSG_REQUEST_AD:
			JallaTixDebug.log("service", "MSG_REQUEST_AD");
			String requestViewName = (String) task.getTaskParam().get("viewName");
			AdInfo requestAdInfo = adViews.get(requestViewName);
			// Either guard ends the task without queuing a retry: this happens for a stopped view,
			// or while the helper is not requesting.
			if (!requestAdInfo.isRequestAd()) {
				break;
			}
			if (!requestAdHelper.canRequest) {
				break;
			}
			RequestAdMsg reqAdMsg = createReqMsg(task);
			IResAdMsg resAdMsg = requestAdHelper.sendAdRequeset(reqAdMsg);
			ResponseAdJson responseAd = null;
			if (null != resAdMsg) {
				responseAd = (ResponseAdJson) resAdMsg;
			}
			JallaTixDebug.log("service", "get response data");
			// A failed request is requeued as type 19, which queues a fresh type 13 on a later
			// pass. Since each 500 ms pass handles one task, the retry runs at least about one
			// second after the failure.
			if (null == responseAd) {
				task.setTaskType(MobiTaskType.MSG_REQUEST_AD_FALSE);
				newTask(task);
			} else {
				// With the ad switch off, the listener is told to pause, but the response is still
				// forwarded below.
				if (!Configuration.adSwitch) {
					if (null != adEventListener)
						adEventListener.onPauseShowAD();
				}
				// Only the view name and the response are kept as parameters before the task goes
				// to the file system.
				task.setTaskType(MobiTaskType.MSG_FIND_AD_IMG);
				HashMap<String, Object> paramsTaskMap = new HashMap<String, Object>();
				paramsTaskMap.put("viewName", task.getTaskParam().get(
						"viewName"));
				paramsTaskMap.put("response", responseAd);
				task.setTaskParam(paramsTaskMap);
				JallaTixFileSys.startAdTask(task);
			}
			break;
		case MobiTaskType.MSG_REQUEST_AD_FALSE:
			JallaTixDebug.log("service", "MSG_REQUEST_AD_FALSE");
			String retryViewName = (String) task.getTaskParam().get("viewName");
			// Rebuilds the request from the values stored in the view's AdInfo. It is queued only
			// while Configuration.adSwitch is on, which ends the retry chain once ads are switched
			// off.
			MobiTask retryTask = new MobiTask();
			retryTask.setTaskType(MobiTaskType.MSG_REQUEST_AD);

			HashMap<String, Object> param = new HashMap<String, Object>();
			AdInfo retryAdInfo = adViews.get(retryViewName);
			param.put("adID", Integer.valueOf(retryAdInfo.getAdID()));
			param.put("viewName", retryViewName);
			param.put("adSize", retryAdInfo.getAdSize());
			param.put("keyWord", retryAdInfo.getKeyWord());

			retryTask.setTaskParam(param);
			if (Configuration.adSwitch)
				JallaTixAdService.newTask(retryTask);
			break;
		case MobiTaskType.MSG_AD_SHOW:
			String showViewName = (String) task.getTaskParam().get("viewName");
			AdInfo showAdInfo = adViews.get(showViewName);
			if (showAdInfo == null) {
				showAdInfo = new AdInfo();
				showAdInfo.setRequestAd(true);
			}
			Handler viewHandler = showAdInfo.getView().UIhandler;
			if (!showAdInfo.isRequestAd()) {
				break;
			}
			// Stamps the refresh time, then posts the whole parameter map, including "response",
			// to the view's UIhandler.
			long currentTimeMillis = System.currentTimeMillis();
			ResponseAdJson response = (ResponseAdJson) task.getTaskParam().get(
					"response");
			showAdInfo.setRefreshTime(currentTimeMillis);
			Message showMsg = viewHandler.obtainMessage();
			showMsg.what = MobiTaskType.MSG_REFRESH_AD;
			showMsg.obj = task.getTaskParam();
			viewHandler.sendMessage(showMsg);
			break;
		case MobiTaskType.MSG_START_REQUEST_AD:
			JallaTixDebug.log("service", "MSG_START_REQUEST_AD");
			String startViewName = (String) task.getTaskParam().get("viewName");
			AdInfo startAdInfo = adViews.get(startViewName);
			// adID comes from the stored AdInfo, while adSize and keyWord come from the caller.
			// Saving them in AdInfo lets a later type-19 retry rebuild the same request.
			startAdInfo.setRequestAd(true);
			task.getTaskParam().put("adID", Integer.valueOf(startAdInfo.getAdID()));
			task.setTaskType(MobiTaskType.MSG_REQUEST_AD);
			JallaTixAdService.newTask(task);
			startAdInfo.setAdSize((AdSize) task.getTaskParam().get("adSize"));
			startAdInfo.setKeyWord((String) task.getTaskParam().get("keyWord"));
			break;
		case MobiTaskType.MSG_STOP_REQUEST_AD:
			JallaTixDebug.log("service", "MSG_STOP_REQUEST_AD");
			String stopViewName = (String) task.getTaskParam().get("viewName");
			AdInfo stopAdInfo = adViews.get(stopViewName);
			stopAdInfo.setRequestAd(false);
			// All views share a single request helper, so this close acts on the helper that every
			// view uses.
			requestAdHelper.close();
			if (null != stopAdInfo.getTimerTask())
				stopAdInfo.getTimerTask().cancel();
			break;
		case MobiTaskType.MSG_NEW_VIEW:
			JallaTixDebug.log("service", "MSG_NEW_VIEW");
			String newViewName = (String) task.getTaskParam().get("viewName");
			AdInfo registeredAdInfo = adViews.get(newViewName);
			// Only the first view registered under a name is kept; a repeated name is ignored.
			if (registeredAdInfo == null) {
				JallaTixView mobiSageview = (JallaTixView) task.getTaskParam()
						.get("view");
				JallaTixDebug.log("service", "add view:" + newViewName + ','
						+ mobiSageview.toString());
				AdInfo newAdInfo = new AdInfo();
				newAdInfo.setView(mobiSageview);
				newAdInfo.setAdID(0);

				adViews.put(newViewName, newAdInfo);
				JallaTixDebug.log("service", "addview");
			}
			break;
		case MobiTaskType.MSG_DESTORY_VIEW:
			JallaTixDebug.log("service", "MSG_DESTORY_VIEW");
			String destroyedViewName = (String) task.getTaskParam().get("viewName");
			adViews.remove(destroyedViewName);
			// After the last view is gone, a type 22 task goes to both subsystems, the loop stops
			// and the queue is cleared. init and run must then be called again before ads can be
			// requested.
			if (adViews.size() == 0) {
				task.setTaskType(MobiTaskType.MSG_DESTORY);
				task.setTaskParam(null);
				JallaTixFileSys.startAdTask(task);
				JallaTixDownSys.downloadTask(task);
				isrun = false;
				hasInit = false;
				allTask.clear();
			}
			Const.IRUN = true;
			break;
		default:
			break;
		}
	}

	public static String getID() {
		return publishId;
	}

	public static JallaTixAdService getInstence() {
		return service;
	}

	public static void newTask(MobiTask task) {
		synchronized (allTask) {
			allTask.add(task);
		}
		JallaTixDebug.log("service", "ad task:" + task.getTaskType());
	}

	/**
	 * Must come before run handles tasks, because it stores the application context and publisher
	 * ID that later handlers read. Its start-up task goes to the head of the queue, ahead of
	 * anything already there.
	 */
	public void init(Context _context) {
		hasInit = true;
		JallaTixDebug.log("service", "structor");
		JallaTixAdService.context = _context.getApplicationContext();
		publishId = JallatixUtils.getPublishId(context);
		HashMap<String, Object> objMap = new HashMap<String, Object>();
		MobiTask task = new MobiTask(MobiTaskType.MSG_START_AD_SYS, objMap);
		synchronized (allTask) {
			allTask.add(0, task);
		}
		JallaTixDebug.log("service", "ad task first:" + task.getTaskType());
	}

	/**
	 * Handles at most one task per pass while holding the queue's lock, then sleeps 500 ms.
	 * Exceptions from a task are logged and the loop carries on.
	 */
	public void run() {
		isrun = true;
		while (isrun) {
			synchronized (allTask) {
				if (allTask.size() > 0) {
					JallaTixDebug.log("service", String.valueOf(allTask.size()));
					MobiTask task = allTask.get(0);
					try {
						doTask(task);
					} catch (Exception e) {
						StackTraceElement[] trace = e.getStackTrace();
						JallaTixDebug.log("service", e.getMessage());
						for (int i2 = 0, j = trace.length; i2 < j; i2++)
							JallaTixDebug.log("service", "" + trace[i2].toString());
						e.printStackTrace();
					}
				}
			}

			try {
				Thread.sleep(500);
			} catch (Exception exception) {
			}

		}

	}

	public void setAdEventListener(ADEventListener adEventListener) {
		this.adEventListener = adEventListener;
	}
}
