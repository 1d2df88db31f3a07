/*
 * Checks the first launch: AppHost.start follows the splash to the main screen, which with no
 * saved city shows a dialog offering to add one. The dialog's positive button must start
 * CityAddActivity.
 */
package cn.jalvonex.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/** The splash opens the main screen, which with no saved city offers to add one. */
	@Test
	public void startsAtSplashAndOffersToAddTheFirstCity() throws Exception {
		MainActivity main = AppHost.start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("您还没有添加城市。\n现在就去添加城市？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Fails unless the next started activity is CityAddActivity, which proves where the button
		// leads.
		AppHost.next(CityAddActivity.class);
	}

	private static ShadowAlertDialog shadowOf(AlertDialog d) {
		return org.robolectric.Shadows.shadowOf(d);
	}
}
