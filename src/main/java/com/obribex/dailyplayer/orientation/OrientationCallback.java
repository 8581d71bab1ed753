/*
 * Callback contract for orientation changes. Its source-retained IntDef limits the argument to the
 * four ActivityInfo orientation constants. OrientationManager calls it for every sensor angle that
 * falls inside a quadrant.
 */
package com.obribex.dailyplayer.orientation;

import android.content.pm.ActivityInfo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OrientationCallback {

    /**
     * 屏幕方向变化回调
     *
     * @param orientation Callback screen orientation
     */
    void onOrientationChanged(@Marker int orientation);

    @IntDef({
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Marker {
    }
}
