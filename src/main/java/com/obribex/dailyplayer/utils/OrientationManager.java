/*
 * Turns readings from an OrientationSensor into landscape, reverse landscape, portrait and reverse
 * portrait callbacks for one listener. It reports at most once per second and only when the value
 * changes. start stores the activity and listener and installs the callback, and release drops
 * them and stops the sensor. Each callback also carries whether system auto-rotate is on.
 */
package com.obribex.dailyplayer.utils;

import android.app.Activity;
import android.provider.Settings;

import com.obribex.dailyplayer.orientation.OrientationCallback;

public class OrientationManager {

    OrientationSensor sensor;

    private static OrientationManager instance;

    /**
     * Latest raw sensor value, written before the debounce, so it can be newer than the last value
     * the listener received.
     */
    public int orientation = 0;
    private OrientationListener listener;
    /**
     * Starts at -100, outside the four handled values, so the first handled reading counts as a
     * change.
     */
    private int lastOrientation = -100;
    private Activity activity;
    /**
     * Keeps its previous value when the system setting cannot be read.
     */
    private boolean autoRotateOn;

    public static OrientationManager getInstance() {
        if (instance == null) {
            synchronized (OrientationManager.class) {
                if (instance == null) {
                    instance = new OrientationManager();
                }
            }
        }
        return instance;
    }

    private OrientationManager() {
    }

    private void startSensor() {

        // Needs sensor to be non-null, which start ensures before calling this.
        sensor.setOrientationCallback(new OrientationCallback() {
            long lastChangeTime = 0;

            @Override
            public void onOrientationChanged(int orientation) {

                OrientationManager.this.orientation = orientation;

                // 防抖动 1秒只回调一次
                long currentTimeMillis = System.currentTimeMillis();
                // With a report at 0 ms, a reading at 400 ms is dropped, and one at 1200 ms is
                // considered again.
                if (currentTimeMillis - lastChangeTime < 1000) {
                    return;
                }
                if (activity == null || listener == null) {
                    return;
                }
                // The time is recorded before the repeat check, so an unchanged reading still
                // blocks the next second.
                lastChangeTime = System.currentTimeMillis();
                if (lastOrientation == orientation) {
                    return;
                } else {
                    lastOrientation = orientation;
                }

                // 获取系统的设置是否打开自动旋转状态
                int autoRotation = 0;
                try {
                    autoRotation = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                    autoRotateOn = (autoRotation == 1);
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }

                // Values other than 8, 9, 0 and 1 update lastOrientation but notify nobody.
                if (orientation == 8) {
                    listener.onReverseLandscape(autoRotateOn);
                } else if (orientation == 9) {
                    listener.onLandscape(autoRotateOn);
                } else if (orientation == 0) {
                    listener.onPortrait(autoRotateOn);
                } else if(orientation == 1){
                    listener.onReversePortrait(autoRotateOn);
                }


            }
        });
    }

    /**
     * The sensor stops; start builds a new one from its activity.
     */
    public void release() {
        activity = null;
        listener = null;
        if (sensor != null) {
            sensor.release();
            sensor = null;
        }
    }

    public interface OrientationListener {
        void onLandscape(boolean autoRotateOn);

        void onReverseLandscape(boolean autoRotateOn);

        void onPortrait(boolean autoRotateOn);

        void onReversePortrait(boolean autoRotateOn);
    }

    /**
     * The sensor is built from the activity when none runs (first start or after release) and
     * reused. Each call installs a new callback, resetting the 1 s window. lastOrientation is
     * kept, so an unchanged orientation is not reported again.
     */
    public void start(OrientationListener listener, Activity activity) {
        this.activity = activity;
        this.listener = listener;
        if (sensor == null) {
            sensor = new OrientationSensor(activity);
        }
        startSensor();
    }


}
