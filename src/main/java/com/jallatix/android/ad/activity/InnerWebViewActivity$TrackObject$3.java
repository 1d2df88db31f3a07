/*
 * Does the same as InnerWebViewActivity$TrackObject$2: it sends the held tracking map through the
 * owning activity's track instance when run, so callers can move the send off their own thread.
 */
package com.jallatix.android.ad.activity;

import java.util.HashMap;

//在子线程中发送跟踪消息
            class InnerWebViewActivity$TrackObject$3 implements Runnable {

                final InnerWebViewActivity.TrackObject trackObject;
                private final HashMap trackMap;

                InnerWebViewActivity$TrackObject$3(final InnerWebViewActivity.TrackObject trackobject, final HashMap hashMap) {
                    trackObject = trackobject;
                    trackMap = hashMap;
                }

                @Override
                public void run() {
                    trackObject.activity.trackInstance.sendJallaTixTrack(trackMap, "only_for_jallatix");
                }
            }
