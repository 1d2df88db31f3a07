/*
 * Cancel listener for a dialog: on cancel it sets the owning activity's builder field to null,
 * dropping the reference the activity held there.
 */
package com.jallatix.android.ad.activity;

import android.content.DialogInterface;

//对话框取消时清空builder
    class InnerWebViewActivity$9 implements DialogInterface.OnCancelListener {

        final InnerWebViewActivity activity;

        InnerWebViewActivity$9(final InnerWebViewActivity innerwebviewactivity) {
            activity = innerwebviewactivity;
        }

        @Override
        public void onCancel(DialogInterface paramAnonymousDialogInterface){
            activity.builder = null;
        }
    }
