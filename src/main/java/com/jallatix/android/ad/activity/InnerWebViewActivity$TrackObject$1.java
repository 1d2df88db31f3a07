/*
 * Runnable that reports ad impressions taken from script data. It decodes the stored string as
 * UTF-8 through AdUtil and parses it into a list of maps. For every non-empty map it sends one
 * SHOW event through the owning activity's track instance.
 */
package com.jallatix.android.ad.activity;

import android.util.Log;

import com.jallatix.android.track.EventType;
import com.jallatix.android.utility.AdUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//先解码广告展示数据,再逐条发送展示跟踪
            class InnerWebViewActivity$TrackObject$1 implements Runnable {

                final InnerWebViewActivity.TrackObject trackObject;
                private final String encodedAdData;

                InnerWebViewActivity$TrackObject$1(final InnerWebViewActivity.TrackObject trackobject, final String s) {
                    trackObject = trackobject;
                    encodedAdData = s;
                }

                @Override
                public void run() {
                    String str = AdUtil.getInstance().decodeStr(encodedAdData, "UTF-8");
                    Log.i("TrackObject", "广告展示解码后:" + str);
                    // One map is reused for every send; each pass overwrites its
                    // M1_SHOW_DATA_FROM_JS entry, so every call to sendJallaTixTrack receives the
                    // same map object.
                    HashMap trackMap = new HashMap();
                    trackMap.put("eventType", EventType.SHOW);
                    List<Map<String, Object>> list = AdUtil.getInstance().jiexiAdShowData(str);
                    // A null or empty parse result sends nothing.
                    if (list != null && list.size() > 0) {
                        Map map = new HashMap();
                        for (int i = 0, j = list.size(); i < j; ++i) {
                            map = list.get(i);
                            // Null or empty entries are skipped without a pause: for entries a, an
                            // empty map, and b, two events go out and the thread sleeps 400 ms in
                            // total.
                            if (map != null && map.size() >= 1) {
                                trackMap.put("M1_SHOW_DATA_FROM_JS", map);
                                trackObject.activity.trackInstance.sendJallaTixTrack(trackMap,
                                        "only_for_jallatix");
                                // The 200 ms pause follows each send; an interrupt is only printed
                                // and the loop moves on to the next entry.
                                try {
                                    Thread.sleep(200L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                }
            }
