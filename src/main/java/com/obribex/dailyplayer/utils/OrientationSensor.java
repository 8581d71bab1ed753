/*
 * Turns accelerometer angles into ActivityInfo screen-orientation constants. The constructor
 * registers an OrientationSensorListener at normal delay, and that listener reports angles to the
 * inner SensorAngleListener. SensorAngleListener maps each angle to one of four orientations,
 * stores it and notifies the optional callback. release must be called to unregister the listener.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.obribex.dailyplayer.orientation.OrientationCallback;
import com.obribex.dailyplayer.orientation.OrientationSensorListener;

/**
 * Listens to the accelerometer from the constructor until release. Until the first angle arrives,
 * orientation is 0, the value of SCREEN_ORIENTATION_LANDSCAPE.
 */
public class OrientationSensor {
    private int orientation;
    private OrientationCallback orientationCallback;

    private SensorManager sensorManager;
    private OrientationSensorListener accelerometerFilter;

    public OrientationSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometerFilter = new OrientationSensorListener(new SensorAngleListener());
        sensorManager.registerListener(accelerometerFilter
                , sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                , SensorManager.SENSOR_DELAY_NORMAL
        );
    }

    public void release() {
        sensorManager.unregisterListener(accelerometerFilter);
    }

    private void setOrientation(int newOrientation) {
        // Stores the value and notifies on every mapped angle, even when the orientation is
        // unchanged, so the callback can fire repeatedly with the same value.
        orientation = newOrientation;
        if (null != orientationCallback) {
            orientationCallback.onOrientationChanged(orientation);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isPortrait() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isLandscape() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public boolean isReversePortrait() {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    public void setOrientationCallback(OrientationCallback orientationCallback) {
        this.orientationCallback = orientationCallback;
    }

    /**
     * Inner, non-static class, so it can call the enclosing setOrientation.
     */
    class SensorAngleListener implements OrientationSensorListener.AngleListener {

        @Override
        public void onAngleChanged(int angle) {
            // All ranges are open: the boundary angles 0, 45, 135, 225 and 315, and anything
            // outside 0 to 360, match no branch and keep the last orientation. For example, 100
            // gives reverse landscape and 270 gives landscape.
            if (angle > 45 && angle < 135) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else if (angle > 135 && angle < 225) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
            } else if (angle > 225 && angle < 315) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if ((angle > 315 && angle < 360) || (angle > 0 && angle < 45)) {
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
