/*
 * Wraps one AMapLocationClient. The constructor sets it up for a single fix with address data and
 * attaches the listener; start, stop and destroy forward to the client.
 */
package com.torvavel.news.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 单次定位（高德），结果交给 Listener
 */
public class Location {

    public interface Listener extends AMapLocationListener {
    }

    private final AMapLocationClient client;

    public Location(Context context, Listener listener) {
        // The application context keeps the client from holding on to an Activity passed in.
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // Once-location mode: the client reports a single fix and then stops by itself.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(listener);
    }

    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }

    public void destroy() {
        client.onDestroy();
    }
}
