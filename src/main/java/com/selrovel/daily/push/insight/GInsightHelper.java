/*
 * Starts the GInsight SDK with the application context and, once it reports success, sends one
 * analytics event carrying the returned giuid; a failed start is only logged.
 */
package com.selrovel.daily.push.insight;

import android.content.Context;
import android.util.Log;

import cn.torvavel.news.analytics.Analytics;

import com.getui.gis.sdk.GInsightManager;
import com.getui.gis.sdk.listener.IGInsightEventListener;

/**
 * description: GInsight 初始化，成功后上报设备启动事件
 */
public class GInsightHelper {
    public static void init(Context context, String appId) {
        GInsightManager.getInstance().init(context.getApplicationContext(), new IGInsightEventListener() {
            @Override
            public void onSuccess(String giuid) {
                Log.d("GInsightManager", "init success,  giuid:" + giuid);
                // The listener captures the context passed to init, and it is that context, not
                // the application context, that is used for the event.
                Analytics.create(context, "AS0000", "启动页", false)
                        .setActionName("设备启动").setGiuid(giuid).build()
                        .send();
            }

            @Override
            public void onError(String msg) {
                Log.d("GInsightManager", "init failed, msg:" + msg);

            }

        });
    }
}
