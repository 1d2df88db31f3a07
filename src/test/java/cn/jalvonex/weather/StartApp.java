package cn.jalvonex.weather;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The README's start command: runs the app from its launcher activity under Robolectric and writes a picture of
 * the screen it shows to target/screen.png (and of a dialog it opens over it to target/screen-dialog.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		MainActivity main = AppHost.start();
		AppHost.idle(2000);
		AppHost.screenshot(main, "target/screen.png");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			android.view.View v = dialog.getWindow().getDecorView();
			android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
			v.draw(new android.graphics.Canvas(b));
			try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screen-dialog.png")) {
				b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("Started " + main.getClass().getName() + "; picture in target/screen.png");
	}
}
