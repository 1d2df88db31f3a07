/*
 * Positive-button handler for the call dialog: it cancels the dialog, starts a new thread running
 * InnerWebViewActivity$7$1 with the stored event parameters, then starts a call intent for the
 * stored phone URI through the owning activity.
 */
package com.jallatix.android.ad.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Map;

//用户确认拨打广告电话
    class InnerWebViewActivity$7 implements DialogInterface.OnClickListener {

        final InnerWebViewActivity activity;
        private final String phoneUri;
        private final Map eventParams;

        InnerWebViewActivity$7(final InnerWebViewActivity innerwebviewactivity, final String 
				phoneUri, final Map eventParams) {
            activity = innerwebviewactivity;
            this.phoneUri = phoneUri;
            this.eventParams = eventParams;
        }

        @Override
        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt) {
            paramAnonymousDialogInterface.cancel();
            Log.i("InnerWebViewActivity", "用户确认拨打广告电话了,发送一条M1--eventTpe=5消息");

            // The tracking thread is not awaited, so the call starts whether or not the report
            // succeeds.
            new Thread(new InnerWebViewActivity$7$1(this, eventParams)).start();

            Uri localUri = Uri.parse(phoneUri);
            // The CALL action dials at once without showing the dialer, so this dialog is the only
            // user confirmation before the call.
            Intent intent = new Intent("android.intent.action.CALL", localUri);
            intent.setFlags(268435456);
            activity.startActivity(intent);
        }
    }
