/*
 * Follows readings from an OrientationSensor. While active, it sets the activity's requested
 * orientation to match each new reading and tells the GestureListener which way the screen now
 * faces. A manual lock set through setOrientationLocked holds off rotation until a reading equals
 * the requested orientation; that reading clears the lock, and the next different reading rotates
 * again. release frees the sensor.
 */
package daily.zjrb.com.daily_vr.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.obribex.dailyplayer.utils.OrientationSensor;

/**
 * Turns the screen with the phone while the VR player is active. After the user picks an
 * orientation by hand (locked), the sensor is ignored until the phone is held that way.
 */
public class TouchGestureHelper {

    public interface GestureListener {
        void onPortrait();

        void onLandscape();

        void onReverseLandscape();

        void onReversePortrait();
    }

    private final GestureListener listener;
    private final Activity activity;
    private final OrientationSensor sensor;
    private boolean active;
    private boolean orientationLocked;

    public TouchGestureHelper(GestureListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        sensor = new OrientationSensor(activity);
        sensor.setOrientationCallback(this::onOrientation);
    }

    public void release() {
        sensor.release();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setOrientationLocked(boolean locked) {
        orientationLocked = locked;
    }

    private void onOrientation(int orientation) {
        if (!active) {
            return;
        }
        if (orientationLocked) {
            // The lock stays on while the reading differs from the requested orientation. A
            // matching reading clears it, but that reading itself still changes nothing.
            orientationLocked = orientation != activity.getRequestedOrientation();
            return;
        }
        // Repeated readings are skipped, so the listener hears each turn once.
        if (orientation == activity.getRequestedOrientation()) {
            return;
        }
        activity.setRequestedOrientation(orientation);
        switch (orientation) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                listener.onLandscape();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                listener.onReverseLandscape();
                break;
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                listener.onReversePortrait();
                break;
            // Any value other than the three cases above, SCREEN_ORIENTATION_PORTRAIT included, is
            // reported as portrait.
            default:
                listener.onPortrait();
                break;
        }
    }
}
