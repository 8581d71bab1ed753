/*
 * Blends two ARGB colors by a fraction after reshaping the fraction with an accelerate-decelerate
 * curve. The color therefore changes slowly near both ends and fastest in the middle, and one
 * static evaluator and interpolator serve every call.
 */
package com.selrovel.zjxw.detail.utils;

import android.animation.ArgbEvaluator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

public class ArgbUtils {
    private static ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private static Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public static int interpolateColor(float fraction, int startValue, int endValue) {
        // The curve is symmetric, so 0.5 stays 0.5 while 0.25 becomes about 0.15, keeping early
        // frames closer to startValue.
        fraction = interpolator.getInterpolation(fraction);
        return (Integer) argbEvaluator.evaluate(fraction, startValue, endValue);
    }
}
