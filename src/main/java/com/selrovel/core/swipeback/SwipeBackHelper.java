/*
 * Static access to the translucency conversion that SwipeBackLayout also applies when a drag
 * starts.
 */
package com.selrovel.core.swipeback;

import android.app.Activity;

public final class SwipeBackHelper {

    private SwipeBackHelper() {
    }

    public static void makeTranslucent(Activity activity) {
        SwipeBackUtils.convertActivityToTranslucent(activity);
    }
}
