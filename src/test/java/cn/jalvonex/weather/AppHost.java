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

import cn.jalvonex.weather.database.DatabaseService;

import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of running the app under Robolectric, which Android itself would do on a device: a real binder
 * for the bound DatabaseService, running the main looper's due messages, and building each activity that the app
 * starts. Everything else runs through the app's own code.
 */
public final class AppHost {
	private AppHost() {
	}

	/** Starts the app at the manifest's launcher activity and follows its splash to the screen it opens. */
	public static MainActivity start() throws Exception {
		waitForStubs();
		Application app = RuntimeEnvironment.getApplication();
		ComponentName db = new ComponentName(app, DatabaseService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(db,
				Robolectric.buildService(DatabaseService.class).create().get().onBind(new Intent().setComponent(db)));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup();
		Thread.sleep(2100); // the splash opens the main screen from a thread after 2 s
		return next(MainActivity.class);
	}

	/** Runs the main looper until the next activity that the app started, and builds it. */
	public static <T extends Activity> T next(Class<T> cls) {
		idle(0);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("expected " + cls.getSimpleName() + " to start, got " + intent);
		}
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle(600);
		return activity;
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
	static void waitForStubs() throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket(System.getProperty("stubs.addr", "127.0.0.1"), 80)) {
				return;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
	}
}
