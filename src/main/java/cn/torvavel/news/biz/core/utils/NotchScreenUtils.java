/*
 * Answers whether the screen has a cutout and how tall it is, by three separate routes. One is the
 * platform DisplayCutout on Android P and later. Another is a declared system feature paired with
 * a fixed height. The third is a utility class reached by reflection. No method falls back to
 * another route, so callers choose which pair to use.
 */
package cn.torvavel.news.biz.core.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;

public class NotchScreenUtils implements java.io.Serializable {

    /** OPPO's notch height in pixels, which its devices publish as a fixed value. */
    private static final int OPPO_NOTCH_HEIGHT = 80;

    private static DisplayCutout displayCutout(Activity activity) {
        // DisplayCutout exists only from P on; before that, or without an activity or window, the
        // result is null, read as no cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null || activity.getWindow() == null) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so a call before the window is
        // attached reports no cutout.
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasDisplayCutout(Activity activity) {
        return displayCutout(activity) != null;
    }

    public static int getDisplayCutoutHeight(Activity activity) {
        DisplayCutout cutout = displayCutout(activity);
        // Uses the top safe inset as the height, and 0 when there is no cutout.
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /** OPPO devices announce their notch as a system feature. */
    public static boolean hasNotch(Activity activity) {
        // A null activity gives false instead of an exception.
        return activity != null
                && activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int getNotchHeight() {
        // Returns the same constant for every device, with no check that hasNotch is true.
        return OPPO_NOTCH_HEIGHT;
    }

    /** Huawei devices answer through HwNotchSizeUtil. */
    public static boolean hasNotchInScreen(Activity activity) {
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            // The method is static, so the object passed to invoke is ignored. A null result fails
            // on unboxing and is caught below.
            return (Boolean) method.invoke(util);
        } catch (Exception e) {
            // Any failure, such as the class being absent or a null activity, reads as no notch.
            return false;
        }
    }

    public static int getNotchInScreenHeight(Activity activity) {
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("getNotchSize");
            int[] size = (int[]) method.invoke(util);
            // Takes element 1 of the returned array as the height; a shorter or null array throws,
            // and the catch returns 0.
            return size[1];
        } catch (Exception e) {
            return 0;
        }
    }
}
