/*
 * Shows a Renren web page in a dialog-sized WebView and passes its page events to a
 * RenrenDialogListener. The listener decides whether each URL keeps loading, ends the dialog, or
 * goes to an external viewer. onCreate builds the progress dialog and the layout, then
 * setUpWebView starts loading mUrl, so page callbacks can arrive right after creation. The inner
 * RenrenWebViewClient uses the outer listener and progress dialog. It closes the dialog when the
 * listener reports the flow is done, when a page fails, or when Back is pressed.
 */
package com.jallatix.android.sns.renren.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog class for renderring Renren page
 */
public class RenrenDialog extends Dialog {

	/**
	 * Dialog size in landscape orientation. The first element is for
	 * width and the second element is for height.
	 */
	private static final float[] DIMENSIONS_LANDSCAPE = { 460, 260 };

	/**
	 * Dialog size in portrait orientation. The first element is for
	 * width and the second element is for height.
	 */
	private static final float[] DIMENSIONS_PORTRAIT = { 280, 420 };

	/**
	 * The url to be opened.
	 */
	private String mUrl;

	/**
	 * Listener for login.
	 */
	private RenrenDialogListener mListener;

	/**
	 * ProgressDialog shown to user when loading the url.
	 */
	private ProgressDialog progress;

	/**
	 * The web view shown to user.
	 */
	private WebView webView;

	/**
	 * The content which contains webview and title shown to user.
	 */
	private LinearLayout content;

	/**
	 * The title shown to user.
	 */
	private TextView title;

	/**
	 * Whether to show title.
	 */
	private boolean showTitle = false;
	
	/**
     * Redirect URL which receives the OAuth 2.0 Token.
     */
    private static final String OAUTH_SUCCESS_URL = "http://graph.renren.com/oauth/login_success.html";
    /**
     * Renren Connect API error code if this happens,then login is cancelled.
     */
    private static final String CODE_AUTH_CANCEL = "login_denied";
    private static final String LOG_TAG = "RenrenDialog";

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The application context in which the RenrenDialog is inflated.
	 * @param url
	 *            The url to be opened.
	 * @param listener
	 *            The listener to be called when finishing the login.
	 */
	public RenrenDialog(Context context, String url, RenrenDialogListener listener) {
		this(context, url, listener, false);
	}

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The application context in which the RenrenDialog is inflated.
	 * @param url
	 *            The url to be opened.
	 * @param listener
	 *            The listener to be called when finishing the login.
	 * @param showTitle
	 *            show title
	 */
	public RenrenDialog(Context context, String url, RenrenDialogListener listener, boolean showTitle) {
		super(context);
		mUrl = url;
		mListener = listener;
		this.showTitle = showTitle;
	}

	/**
	 * Setup the WebView.
	 */
	private void setUpWebView() {
		// Needs content to exist already, so onCreate must build the layout before calling this;
		// loading starts here, before the dialog's size is set.
		webView = new WebView(getContext());
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RenrenWebViewClient());
		webView.loadUrl(mUrl);
		webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		content.addView(webView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The progress dialog is created first because the load started in setUpWebView triggers
		// client callbacks that show and hide it.
		progress = new ProgressDialog(getContext());
		progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progress.setMessage("Loading...");

		content = new LinearLayout(getContext());
		content.setOrientation(LinearLayout.VERTICAL);
		if (showTitle) {
			title = new TextView(getContext());
			content.addView(title);
		}

		// The no-title feature has to be requested before any content is added to the window,
		// because Android rejects requestFeature calls made after that.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setUpWebView();

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// A screen narrower than it is tall counts as portrait. Sizes are in dp and are turned
		// into rounded pixels: at density 1.5, portrait width is 280*1.5+0.5=420.5, truncated to
		// 420, and height is 630.
		float[] dimensions = display.getWidth() < display.getHeight() ? DIMENSIONS_PORTRAIT : DIMENSIONS_LANDSCAPE;

		addContentView(content, new FrameLayout.LayoutParams((int) (dimensions[0] * scale + 0.5f),
				(int) (dimensions[1] * scale + 0.5f)));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (null != webView) {
				webView.stopLoading();
			}

			if (progress != null) {
				progress.dismiss();
			}

			// Back stops any load and closes both dialogs. It then passes the listener a made-up
			// redirect carrying error=login_denied, so the listener treats the flow as a cancelled
			// login; the returned action is ignored.
			this.dismiss();

			/*
			 * "dismiss" does not call the DialogListener. For purpose to
			 * special handling "back key when webview loading", do call back
			 * here.
			 * "http://graph.renren.com/oauth/login_success.html?error=login_denied"
			 * means login is denied and call onCancelLogin().
			 */
			mListener.onPageBegin(OAUTH_SUCCESS_URL + "?error=" + CODE_AUTH_CANCEL);
			
			cancel();
		}

		// The event still goes to the default handler, both for Back and for every other key.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// The progress dialog is a separate window, so it is dismissed here to keep it from
		// staying on screen after this dialog stops.
		if (progress != null) {
			progress.dismiss();
		}
	}

	private class RenrenWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mListener.onPageFinished(url);
			if (showTitle) {
				String pageTitle = view.getTitle();
				if (pageTitle != null && pageTitle.length() > 0) {
					title.setText(pageTitle);
				}
			}
			// hide rather than dismiss keeps the same progress dialog available to be shown again
			// on the next page start.
			progress.hide();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			Log.d(LOG_TAG, "Webview loading URL: " + url);
			// A true result means the listener has already handled this URL, so loading stops and
			// the dialog closes without showing the progress dialog.
			if (mListener.onPageStart(url)) {
				view.stopLoading();
				RenrenDialog.this.dismiss();
			} else {
				super.onPageStarted(view, url, favicon);
				progress.show();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			mListener.onReceivedError(errorCode, description, failingUrl);
			progress.hide();
			// Any load error closes the dialog, after the listener has been told.
			RenrenDialog.this.dismiss();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(LOG_TAG, "Redirect URL: " + url);
			// ACTION_DIALOG_PROCCESS lets the WebView load the URL itself, and ACTION_PROCCESSED
			// closes the dialog and blocks the load. Any other value, including ACTION_UNPROCCESS,
			// opens the URL in an external activity through ACTION_VIEW and keeps it out of this
			// WebView.
			switch (mListener.onPageBegin(url)) {
			case RenrenDialogListener.ACTION_DIALOG_PROCCESS:
				return false;
			case RenrenDialogListener.ACTION_PROCCESSED:
				// Oauth login sucess. stop presentation of login pages
				RenrenDialog.this.dismiss();
				return true;
			default:
				RenrenDialog.this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return true;
			}
		}
	}

}
