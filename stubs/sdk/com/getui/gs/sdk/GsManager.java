// Stand-in for Getui's GS analytics (com.getui.gs.sdk.GsManager): events are logged.
package com.getui.gs.sdk;

import android.util.Log;

import org.json.JSONObject;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onBeginEvent(String eventName) {
        Log.i("GsManager", "begin " + eventName);
    }

    public void onEndEvent(String eventName, JSONObject params) {
        Log.i("GsManager", "end " + eventName + " " + params);
    }

    /**
     * Only logs; unlike Getui, nothing is uploaded.
     */
    public void onEvent(String eventName, JSONObject params) {
        Log.i("GsManager", "event " + eventName + " " + params);
    }
}
