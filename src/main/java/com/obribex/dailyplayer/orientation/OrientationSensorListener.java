/*
 * Converts accelerometer events into a tilt angle in degrees, from 0 to 359, and passes it to an
 * AngleListener. It passes -1 when the device lies too flat for the angle to be used.
 */
package com.obribex.dailyplayer.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class OrientationSensorListener implements SensorEventListener {
    private static final int ROTATION_0 = 0;
    private static final int ROTATION_90 = 1;
    private static final int ROTATION_180 = 2;
    public static final int ROTATION_UNKNOWN = -1;

    AngleListener listener;
    public OrientationSensorListener(AngleListener listener){
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        int angle = -1;
        // Squared values are compared here. With x=y=0 and z=9.8, the device lies flat: the
        // magnitude of 0 fails the check and the angle stays -1.
        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            float angleF = (float) Math.atan2(-y, x) * oneEightyOverPi;
            // Subtracting from 90 measures the angle from the y axis. For example, raw x=0, y=9.8
            // becomes x=0, y=-9.8, and atan2(9.8, 0) = 90° gives an angle of 0.
            angle = 90 - Math.round(angleF);
            // normalize to 0 - 359 range
            while (angle >= 360) {
                angle -= 360;
            }
            while (angle < 0) {
                angle += 360;
            }
        }
        if (null != listener) {
            listener.onAngleChanged(angle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public interface AngleListener {
        void onAngleChanged(int angle);
    }
}
