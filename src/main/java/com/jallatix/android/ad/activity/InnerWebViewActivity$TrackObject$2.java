/*
 * Runnable that passes a prepared tracking map to the owning activity's track instance, so that a
 * caller can start it on a new thread and not block its own thread during the send.
 */
package com.jallatix.android.ad.activity;

import java.util.HashMap;

//在子线程中发送跟踪消息
            class InnerWebViewActivity$TrackObject$2 implements Runnable {

                final InnerWebViewActivity.TrackObject trackObject;
                private final HashMap trackMap;

                InnerWebViewActivity$TrackObject$2(final InnerWebViewActivity.TrackObject trackobject, final HashMap hashMap) {
                    trackObject = trackobject;
                    trackMap = hashMap;
                }

                @Override
                public void run() {
                    trackObject.activity.trackInstance.sendJallaTixTrack(trackMap, "only_for_jallatix");
                }
            }
