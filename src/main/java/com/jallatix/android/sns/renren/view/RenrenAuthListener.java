/*
 * Callbacks for the end of a Renren login attempt: success with the response values, cancellation
 * of the dialog or of the login by the user, or an error. Each attempt reports one of these
 * outcomes.
 */
package com.jallatix.android.sns.renren.view;

import android.os.Bundle;

import com.jallatix.android.sns.renren.exception.RenrenAuthError;

public interface RenrenAuthListener {
	 /**
     * Called when a login has succeed
     *
     * @param values
     * Key-value string pairs extracted from the response.
     */
    public void onComplete(Bundle values);

    /**
     * Called when a dialog exits without completing login or application authorization
     *
     * @param values
     * Key-value string pairs.
     */
    public  void onCancelAuth(Bundle values);

    /**
     * Called when a login is cancelled by the user
     */
    public void onCancelLogin();

    /**
     * Called when a login produces an error
     *
     * @param e
     * The generated error
     */
    public void onRenrenAuthError(RenrenAuthError e);
}
