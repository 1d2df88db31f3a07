/*
 * Runnable that reports a phone-call tracking event: run builds a fresh map tagged with the TEL
 * event type and hands it to the shared JallaTixTrack instance.
 */
package com.jallatix.android.ad.activity;

import com.jallatix.android.track.EventType;
import com.jallatix.android.track.JallaTixTrack;

import java.util.HashMap;
import java.util.Map;

//发送一条 M1--eventTpe=5消息
        class InnerWebViewActivity$7$1 implements Runnable {

            final InnerWebViewActivity$7 clickListener;
            private final Map eventParams;

            InnerWebViewActivity$7$1(final InnerWebViewActivity$7 paramAnonymous7Parameter, final Map paramString) {
                clickListener = paramAnonymous7Parameter;
                eventParams = paramString;
            }

            @Override
            public void run() {
                HashMap hashMap = new HashMap();
                hashMap.put("eventType", EventType.TEL);
                // The caller's parameters are copied after eventType, so an eventType key of their
                // own overrides TEL, while the inner-web-view flag set next always wins.
                hashMap.putAll(eventParams);
                hashMap.put("isInnerWebViewCkick", "true");
                JallaTixTrack.getInstance().sendJallaTixTrack(hashMap, "only_for_jallatix");
            }
        }
