// Stand-in for Baidu location's client (com.baidu.location.LocationClient): each start answers the place in the system property baidu.location ("city,latitude,longitude"), Hangzhou when unset.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String DEFAULT_PLACE = "杭州市,30.274084,120.155070";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Delivers one fix per call and ignores the option's scan span, where Baidu keeps reporting at
     * that interval.
     */
    public void start() {
        started = true;
        String[] place = System.getProperty("baidu.location", DEFAULT_PLACE).split(",");
        BDLocation location = new BDLocation(place[0], Double.parseDouble(place[1]), Double.parseDouble(place[2]));
        main.post(() -> {
            if (started) {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
