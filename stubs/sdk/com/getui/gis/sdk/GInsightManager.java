// Stand-in for Getui GInsight (com.getui.gis.sdk.GInsightManager): init answers a fixed device id.
package com.getui.gis.sdk;

import android.content.Context;

import com.getui.gis.sdk.listener.IGInsightEventListener;

public class GInsightManager {
    private static final GInsightManager INSTANCE = new GInsightManager();

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, IGInsightEventListener listener) {
        listener.onSuccess("stub-giuid");
    }
}
