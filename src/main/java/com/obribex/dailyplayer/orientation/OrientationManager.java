/*
 * Turns accelerometer readings into one of four screen orientations and passes them to registered
 * callbacks. The first addListener registers an OrientationSensorListener, whose
 * AngleToOrientationListener maps each angle to an orientation. dispatchOrientation then stores
 * that orientation and notifies every callback, even when the orientation has not changed.
 * Removing the last callback unregisters the sensor listener.
 */
package com.obribex.dailyplayer.orientation;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/*
屏幕方向有四种（竖屏，竖屏反向，横屏，横屏反向），根据传感器得到的角度判断
 */
public class OrientationManager {

    /**
     * 记录当前屏幕方向
     */
    @OrientationCallback.Marker
    private int orientation;

    private OrientationSensorListener sensorListener;
    private SensorManager sensorManager;
    private List<OrientationCallback> listeners;

    public int getOrientation() {
        return orientation;
    }

    public boolean isPortrait() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public boolean isReverseLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    public void addListener(Context context, OrientationCallback callback) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }

        // Emptiness is checked before adding, so the sensor is registered only when the list goes
        // from empty to non-empty. A later callback reuses that registration, and the same
        // callback added twice is stored twice.
        boolean isStart = listeners.isEmpty();
        listeners.add(callback);
        if (isStart) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorListener = new OrientationSensorListener(new AngleToOrientationListener());
            sensorManager.registerListener(sensorListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Removes one occurrence of the callback. Once the list is empty the sensor stops, but
     * orientation keeps its last value.
     */
    public void removeListener(OrientationCallback callback) {
        if (listeners != null) {
            listeners.remove(callback);
        }

        if (listeners == null || listeners.isEmpty()) {
            if (sensorManager != null)
                sensorManager.unregisterListener(sensorListener);
        }
    }

    /**
     * Because the list is a CopyOnWriteArrayList, a callback may add or remove listeners during
     * this loop without a ConcurrentModificationException.
     */
    private void dispatchOrientation(final @OrientationCallback.Marker int orientation) {
        this.orientation = orientation;
        if (listeners != null) {
            for (OrientationCallback callback : listeners)
                callback.onOrientationChanged(orientation);
        }
    }

    /**
     * 将传感器角度换算为屏幕方向
     */
    class AngleToOrientationListener implements OrientationSensorListener.AngleListener {

        /**
         * The bounds are exclusive, so 0, 45, 135, 225 and 315, and -1 from a flat reading, match
         * no branch and leave the orientation unchanged. For example, 100 gives reverse landscape
         * and 270 gives landscape.
         */
        @Override
        public void onAngleChanged(int angle) {
            if ((angle > 45) && (angle < 135)) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);

            } else if ((angle > 135) && (angle < 225)) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);

            } else if ((angle > 225) && (angle < 315)) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else if (((angle > 315) && (angle < 360)) || ((angle > 0) && (angle < 45))) {
                dispatchOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            }
        }
    }
}
