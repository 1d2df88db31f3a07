/*
 * Negative-button handler for the call dialog that only cancels it, so neither a call nor a
 * tracking event follows; cancelling lets any registered cancel listener run.
 */
package com.jallatix.android.ad.activity;

import android.content.DialogInterface;

//取消按钮,关闭对话框
    class InnerWebViewActivity$8 implements DialogInterface.OnClickListener {

        final InnerWebViewActivity activity;

        InnerWebViewActivity$8(final InnerWebViewActivity innerwebviewactivity) {
            activity = innerwebviewactivity;
        }

        @Override
        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
            paramAnonymousDialogInterface.cancel();
        }
    }
