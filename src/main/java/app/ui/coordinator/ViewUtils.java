/*
 * Static helpers for the coordinator header. One clamps a fraction and interpolates between two
 * ARGB colors; the other walks up a view's parents to find the enclosing DailyCoordinatorLayout.
 */
package app.ui.coordinator;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.view.ViewParent;

import cn.torvavel.android.widget.DailyCoordinatorLayout;

public class ViewUtils {

    public static int blendColor (ArgbEvaluator evaluator, float fraction, int startColor, int endColor) {
        // Clamping keeps the evaluator inside its start and end, so a fraction of -0.2 is
        // evaluated as 0 and 1.5 as 1.
        if (fraction < 0) fraction = 0;
        if (fraction > 1) fraction = 1;
        return (int) evaluator.evaluate(fraction, startColor, endColor);
    }


    /**
     * Checks the parent and then up to five further ancestors, six levels in all, and returns the
     * nearest DailyCoordinatorLayout. It returns null as soon as the chain ends. The view must be
     * non-null.
     */
    public static DailyCoordinatorLayout findCoordinatorLayout(View view) {
        ViewParent parent = view.getParent();
        if(parent instanceof DailyCoordinatorLayout) {
            return (DailyCoordinatorLayout) parent;
        } else if(parent == null) {
            return null;
        } else if(parent.getParent() instanceof DailyCoordinatorLayout) {
            return (DailyCoordinatorLayout) parent.getParent();
        } else if(parent.getParent() == null) {
            return null;
        } else if(parent.getParent().getParent() instanceof DailyCoordinatorLayout) {
            return (DailyCoordinatorLayout) parent.getParent().getParent();
        } else if(parent.getParent().getParent() == null) {
            return null;
        } else if(parent.getParent().getParent().getParent() instanceof DailyCoordinatorLayout) {
            return (DailyCoordinatorLayout) parent.getParent().getParent().getParent();
        } else if(parent.getParent().getParent().getParent() == null) {
            return null;
        } else if(parent.getParent().getParent().getParent().getParent() instanceof DailyCoordinatorLayout) {
            return (DailyCoordinatorLayout) parent.getParent().getParent().getParent().getParent();
        } else if(parent.getParent().getParent().getParent().getParent() == null) {
            return null;
        } else if(parent.getParent().getParent().getParent().getParent().getParent() instanceof DailyCoordinatorLayout) {
            return (DailyCoordinatorLayout) parent.getParent().getParent().getParent().getParent().getParent();
        }

        // Reached when the sixth ancestor exists but is not a DailyCoordinatorLayout; higher
        // levels are not searched.
        return null;
    }

}
