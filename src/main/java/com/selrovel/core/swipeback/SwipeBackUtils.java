package com.selrovel.core.swipeback;

import android.app.Activity;

/**
 * Makes an activity's window translucent, so that the screen below shows while it is swiped away.
 */
public final class SwipeBackUtils {

    private SwipeBackUtils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }

    public static void convertToTranslucent(Activity activity) {
        convertActivityToTranslucent(activity);
    }
}
