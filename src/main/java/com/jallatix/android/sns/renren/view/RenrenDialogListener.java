package com.jallatix.android.sns.renren.view;

/**
 * Listener for handling critical events when user is login or dismissing login page.
 */
public interface RenrenDialogListener {

	/**
     *  URL request shall not be processed any more. Login is finished successfully or cancelled.
     */
    public static final int ACTION_PROCCESSED = 1;
    
    /**
     * Do not know whether cancel or continue to execute URL request.
     */
    public static final int ACTION_UNPROCCESS = 0;

    /**
     *  Always continue to execute URL request.
     */
    public static final int ACTION_DIALOG_PROCCESS = 2;
    
	/**
	 * Called when a page started.
	 * 
	 * @param url
	 *            The url to be opened.
	 * 
	 * @return true if the page has been processed and loading should stop.
	 */
	public boolean onPageStart(String url);

	/**
	 * Called when the webview is about to load a url.
	 * 
	 * @param url
	 *            The url to be opened.
	 * 
	 * @return one of ACTION_PROCCESSED, ACTION_UNPROCCESS or ACTION_DIALOG_PROCCESS.
	 */
	public int onPageBegin(String url);

	/**
	 * Called when the page being loaded is finished.
	 * 
	 * @param url
	 *            The url to be opened.
	 */
	public void onPageFinished(String url);

	/**
	 * Called when webview has received error.
	 * 
	 * @param errorCode
	 *            Error code
	 * @param description
	 *            The description for the error code
	 * @param failingUrl
	 *            The failing url
	 */
	public void onReceivedError(int errorCode, String description, String failingUrl);

}
