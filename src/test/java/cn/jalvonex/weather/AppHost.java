package cn.jalvonex.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.jalvonex.weather.bean.CityCoordinateBean;
import cn.jalvonex.weather.bean.SettingBean;
import cn.jalvonex.weather.database.DatabaseService;

import com.jallatix.android.ad.JallaTixView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of running the app under Robolectric, which Android itself would do on a device: a real binder
 * for the bound DatabaseService, running the main looper's due messages, and building each activity that the app
 * starts. Everything else runs through the app's own code.
 */
public final class AppHost {
	private AppHost() {
	}

	/** The activities that the app started and that have not finished, the top one last. */
	private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** The ad views of the main screens that the app built. */
	private static final List<View> adViews = new ArrayList<>();
	/** The app's bound DatabaseService. */
	public static DatabaseService db;

	/** Starts the app at the manifest's launcher activity and follows its splash to the screen it opens. */
	public static MainActivity start() throws Exception {
		newProcess();
		waitForStubs();
		Application app = RuntimeEnvironment.getApplication();
		ComponentName component = new ComponentName(app, DatabaseService.class);
		db = Robolectric.buildService(DatabaseService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(component, db.onBind(new Intent().setComponent(component)));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		stack.add(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup());
		Thread.sleep(2100); // the splash opens the main screen from a thread after 2 s
		return next(MainActivity.class);
	}

	/**
	 * Each start is a new process, as on a device: the threads of the one before end, and the app's static state
	 * (Constants) starts anew, since Robolectric keeps both between tests.
	 */
	@SuppressWarnings("removal")
	private static void newProcess() throws ReflectiveOperationException {
		endAdTimers();
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().startsWith("cn.jalvonex.weather.")) {
				t.stop();
			}
		}
		stack.clear();
		Constants.cityList = new ArrayList<CityCoordinateBean>();
		Constants.settingBeanList = new ArrayList<SettingBean>();
		Constants.settingBeanMap.clear();
		Constants.weatherBeanMap.clear();
		Constants.weatherBeanList.clear();
		Constants.windBeanMap.clear();
		Constants.windBeanList.clear();
		Constants.isAddCity = Constants.isAddCity2 = Constants.isSettingCity = Constants.isManagerCity = false;
		Constants.isRefreshEndflag = Constants.isScroll = Constants.isDelFlag = false;
		Constants.isNewCity = Constants.isDeleteFlag = true;
		Constants.currentCityNum = Constants.currentCityIndex = Constants.showCount = 0;
	}

	/**
	 * Ends the timers that the ad library keeps for each main screen's ad view (its next request, and its clean-up
	 * two minutes after a pause), as a process end does; else they fire into a later start and stop its ads.
	 */
	public static void endAdTimers() throws ReflectiveOperationException {
		for (View ad : adViews) {
			for (String name : new String[] { "viewTimer", "timer" }) {
				Field f = JallaTixView.class.getDeclaredField(name);
				f.setAccessible(true);
				if (f.get(ad) != null) {
					((Timer) f.get(ad)).cancel();
				}
			}
		}
		adViews.clear();
	}

	/** Runs the main looper until the next activity that the app started, and builds it over the one below. */
	public static <T extends Activity> T next(Class<T> cls) {
		idle(0);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
		}
		ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
		below.pause();
		ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
		below.stop();
		stack.add(controller);
		if (controller.get().findViewById(500) != null) {
			adViews.add(controller.get().findViewById(500));
		}
		idle(600);
		return controller.get();
	}

	/** The top activity has finished: once the app's work settles, it goes and the one below it comes back. */
	public static <T extends Activity> T back(Class<T> cls) throws InterruptedException {
		settle();
		ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
		if (!top.get().isFinishing()) {
			throw new AssertionError(top.get().getClass().getSimpleName() + " did not finish");
		}
		top.pause().stop().destroy();
		ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
		below.restart().resume();
		idle(600);
		return cls.cast(below.get());
	}

	/** The running activity of that class (one that the app started and that has not finished). */
	public static <T extends Activity> T running(Class<T> cls) {
		for (ActivityController<? extends Activity> c : stack) {
			if (cls.isInstance(c.get())) {
				return cls.cast(c.get());
			}
		}
		throw new AssertionError(cls.getSimpleName() + " is not running");
	}

	/**
	 * Lets the app's own threads run in real time (its timers tick every 0.5 s, and the main screen's takes the
	 * refresh flag), its background loopers (the database) finish their work, and the main looper run what they
	 * posted; twice, for work that starts more.
	 */
	public static void settle() throws InterruptedException {
		for (int i = 0; i < 2; i++) {
			Thread.sleep(600);
			for (int wait = 0; Constants.isRefreshEndflag && wait < 50; wait++) {
				Thread.sleep(100);
			}
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
					shadowOf(looper).idle();
				}
			}
			idle(0);
		}
	}

	/** Runs the main looper's messages that are due within ms milliseconds. */
	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Writes a PNG of what the activity shows, with the dialog that it shows over it, if any. */
	public static void screenshot(Activity activity, String file) throws Exception {
		int w = activity.getResources().getDisplayMetrics().widthPixels;
		int h = activity.getResources().getDisplayMetrics().heightPixels;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(activity.getWindow().getDecorView(), canvas, w, h, View.MeasureSpec.EXACTLY);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			canvas.drawColor(0x99000000);
			View v = dialog.getWindow().getDecorView();
			draw(v, canvas, w * 9 / 10, h, View.MeasureSpec.AT_MOST);
			canvas.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
			v.draw(canvas);
		} else {
			activity.getWindow().getDecorView().draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void draw(View v, Canvas canvas, int w, int h, int mode) {
		v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, mode));
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		if (mode == View.MeasureSpec.EXACTLY) {
			v.draw(canvas);
		}
	}

	/** The stand-in hosts (stubs/) are started by the build just before the tests: wait until they answer. */
	public static void waitForStubs() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket(System.getProperty("stubs.addr", "127.0.0.1"), 80)) {
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
	}
}
