/*
 * Runs the app through AdHost and checks what reaches the tracker. A row the tracker will refuse
 * is put in JallaTixSqliteManager's table first. The test then calls the banner's and the landing
 * page's JavaScript bridge functions as their handlers would, including a phone call confirmed in
 * an AlertDialog. Destroying the main activity produces the exit event. The test waits until the
 * ad events and matching launch and exit sessions show up in AdHost.tracked, the sent rows have
 * left the table, and the refused row is still there.
 */
package com.jallatix.android.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import cn.jalvonex.weather.AppHost;
import cn.jalvonex.weather.MainActivity;

import com.jallatix.android.ad.AdHost;
import com.jallatix.android.ad.JallaTixView;
import com.jallatix.android.ad.activity.InnerWebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
	/**
	 * The query has no ver key, so AdStub.tracker answers it with 400 and the row is never counted
	 * as sent.
	 */
	static final String REFUSED = "http://trc.tracker.example/trc/sdk/x.gif?no-version";

	/**
	 * App launch and exit, the ad's impression, a click, the landing page's event and a phone call from it are
	 * queued in the library's table and sent to the tracker; each sent row is removed, a row that the tracker refuses
	 * stays.
	 */
	@Test
	public void eventsAreQueuedSentAndRemoved() throws Exception {
		// Taken in seconds before launch, so session() counts the launch's own session id but
		// ignores any older ones.
		long launched = System.currentTimeMillis() / 1000;
		JallaTixView view = AdHost.start();
		MainActivity main = (MainActivity) view.getContext();
		JallaTixSqliteManager table = JallaTixSqliteManager.getSqlManager(main);
		// Row id 1 is inserted before any event and is deleted at the end of the test.
		table.insertRecord(1L, REFUSED);
		String html = AdHost.html(view), token = AdHost.token(html);
		// The impression and the action-4 click are the ones the banner's onload and onclick
		// handlers make. The click opens InnerWebViewActivity.
		AdHost.js(view.getAdWebView(), "impressiontrack", AdHost.call(html, "impressiontrack", ""));
		AdHost.js(view.getAdWebView(), "clickAd", AdHost.call(html, "clickAd", "&action=4"));
		InnerWebViewActivity inner = AppHost.next(InnerWebViewActivity.class);
		WebView web = AdHost.find(inner.getWindow().getDecorView(), WebView.class);
		String page = new String(AdHost.fetch(web.getUrl()), "UTF-8");
		AdHost.js(web, "onWebClickAd", AdHost.call(page, "onWebClickAd", "&action=4"));
		AdHost.js(web, "clickAd", AdHost.call(page, "clickAd", "&action=3"));
		// The action-3 click on the landing page opens this dialog, and the positive button goes
		// ahead with the call.
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		// Each expected event must appear as a substring of the tracked queries, carrying this
		// banner's token, ad group, ad id and pid.
		String ad = "&token=" + token + "&adGroupid=11&adId=101&pid=weather0001&";
		String[] events = { "ver=M1_01" + ad, "ver=M2_01&event=2" + ad, "ver=M2_01&event=3" + ad,
				"ver=M2_01&event=5" + ad };
		AdHost.await("the ad events at the tracker", () -> all(AdHost.tracked(), events));

		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(main);
		AdHost.await("the exit at the tracker", () -> session(AdHost.tracked(), "out", launched) != null);
		// The exit must report the same session id as the launch.
		assertEquals(session(AdHost.tracked(), "out", launched), session(AdHost.tracked(), "in", launched));
		// Only the refused row may remain once the sent rows are deleted.
		AdHost.await("the sent rows to go", () -> table.GetAllRecord().size() == 1);
		AdHost.await("the refused row to be sent", () -> AdHost.tracked().contains("no-version"));
		// Waiting a further second after the refused row was tried gives time for a wrong deletion
		// to happen before the assertion below.
		AdHost.pass(1000);
		assertEquals(REFUSED, table.GetAllRecord().get(0).sRecord);
		table.deleteRecord("1");
	}

	/**
	 * Returns false at the first event not found, and true for an empty array.
	 */
	static boolean all(String tracked, String[] events) {
		for (String e : events) {
			if (!tracked.contains(e)) {
				return false;
			}
		}
		return true;
	}

	/** The session id of the app event (in: launch, out: exit) tracked since the time, if any. */
	static String session(String tracked, String event, long since) {
		// "." does not match a line break, so each match stays within one tracked query. The
		// greedy ".*" takes the last sID on that line. For example,
		// "ver=M3_01&a&eID=in&b&sID=12345&" with since 100 yields "12345".
		Matcher m = Pattern.compile("ver=M3_01&.*&eID=" + event + "&.*&sID=(\\d+)&").matcher(tracked);
		List<String> found = new ArrayList<String>();
		while (m.find()) {
			if (Long.parseLong(m.group(1)) >= since) {
				found.add(m.group(1));
			}
		}
		// When several sessions qualify, the last one found in tracked order is returned.
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}
}
