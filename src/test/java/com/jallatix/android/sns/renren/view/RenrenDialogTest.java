/*
 * Drives RenrenDialog with a RenrenAuthDialogListener against the Renren host that StandIn.use
 * sets, recording each listener callback as a short string in heard. The open overloads build an
 * authorize URL from SNSConfig's defaults and show the dialog on a new Activity. follow then acts
 * as the WebView would: it fetches the loaded URL without following redirects and hands the
 * Location it gets back to the dialog's WebViewClient. The one test runs four dialogs in turn and
 * checks the callbacks they produced, in that order.
 */
package com.jallatix.android.sns.renren.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jallatix.android.sns.StandIn;
import com.jallatix.android.sns.model.SNSConfig;
import com.jallatix.android.sns.renren.exception.RenrenAuthError;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenrenDialogTest {
	private static final String BACK = "http://graph.renren.com/oauth/login_success.html";
	/**
	 * JUnit builds a new test instance for each test, so this list starts empty. Entries keep the
	 * order in which the callbacks fired.
	 */
	private final List<String> heard = new ArrayList<>();
	private final RenrenAuthListener listener = new RenrenAuthListener() {
		public void onComplete(Bundle values) {
			// Only whether the token is made of word characters is recorded, so the expected list
			// does not depend on the token's value. A missing access_token gives null here, and
			// matches then throws.
			heard.add("token " + values.getString("access_token").matches("\\w+"));
		}

		public void onCancelAuth(Bundle values) {
			heard.add("cancel auth");
		}

		public void onCancelLogin() {
			heard.add("cancel login");
		}

		public void onRenrenAuthError(RenrenAuthError e) {
			heard.add("error " + e.getError());
		}
	};

	@BeforeClass
	public static void standIn() throws Exception {
		StandIn.use();
	}

	private RenrenDialog open(String clientId) throws Exception {
		return open(clientId, false);
	}

	/**
	 * The defaults are no title bar and the BACK redirect address.
	 */
	private RenrenDialog open(String clientId, boolean showTitle) throws Exception {
		return open(clientId, showTitle, BACK);
	}

	/**
	 * The same address goes into redirect_uri and into the listener, which compares redirects
	 * against the address it was given.
	 */
	private RenrenDialog open(String clientId, boolean showTitle, String back) throws Exception {
		// response type, display and scope are the library's defaults
		String url = "https://graph.renren.com/oauth/authorize?client_id=" + clientId + "&redirect_uri="
				+ URLEncoder.encode(back, "utf-8") + "&response_type=" + SNSConfig.getRenrenAuthResponseType() + "&display="
				+ SNSConfig.getRenrenAuthDisplay() + "&scope=" + URLEncoder.encode(SNSConfig.getRenrenScope(), "utf-8");
		// setup takes the Activity through create, start and resume before the dialog is attached
		// to it.
		RenrenDialog dialog = new RenrenDialog(Robolectric.buildActivity(Activity.class).setup().get(), url,
				new RenrenAuthDialogListener(back, listener), showTitle);
		dialog.show();
		return dialog;
	}

	/**
	 * Depth-first search that returns the first WebView in child order, or null if there is none.
	 * For a view that is not a ViewGroup, the loop ends at once.
	 */
	private static WebView webView(View v) {
		if (v instanceof WebView) {
			return (WebView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			WebView w = webView(((ViewGroup) v).getChildAt(i));
			if (w != null) {
				return w;
			}
		}
		return null;
	}

	/** Plays the WebView: loads the page that the dialog loads, and follows where the stand-in sends it. */
	private void follow(RenrenDialog dialog) throws Exception {
		WebView web = webView(dialog.getWindow().getDecorView());
		// StandIn.redirect does not follow the redirect, so the address passed on is the Location
		// header. The return value is not checked.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, StandIn.redirect(shadowOf(web).getLastLoadedUrl()));
	}

	@Test
	public void loginDialogHandsTokenCancelAndErrorToListener() throws Exception {
		RenrenDialog dialog = open(StandIn.KEY, true);
		WebView page = webView(dialog.getWindow().getDecorView());
		// Calling onPageFinished by hand plays the end of the page load. The assertions then
		// expect the title view first and the WebView second in the same parent.
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		ViewGroup content = (ViewGroup) page.getParent();
		assertEquals(page.getTitle(), ((TextView) content.getChildAt(0)).getText().toString());
		assertEquals(page, content.getChildAt(1));
		// The registered key leads to a redirect carrying a token, so the listener records "token
		// true" and the dialog closes.
		follow(dialog);
		assertFalse(dialog.isShowing());
		// An unknown client_id is answered with an error redirect, which the listener records as
		// "error invalid_client".
		follow(open("unregistered"));
		// Back on a dialog whose listener has its own redirect address
		dialog = open(StandIn.KEY, false, "http://app.example/renren-back");
		// The Back key gives "cancel login", even with a redirect address other than BACK.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(dialog.isShowing());
		dialog = open(StandIn.KEY);
		WebView web = webView(dialog.getWindow().getDecorView());
		// The code -2 reaches the listener as "error -2".
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup failed", shadowOf(web).getLastLoadedUrl());
		assertEquals(List.of("token true", "error invalid_client", "cancel login", "error -2"), heard);
	}
}
