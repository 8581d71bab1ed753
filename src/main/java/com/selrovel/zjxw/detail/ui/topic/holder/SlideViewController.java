package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * 底部滑动控制器
 */
public class SlideViewController {

    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private View view;
    /**
     * Last state requested through animateSlide, not the view's actual visibility; starts false.
     */
    private boolean visible;

    public SlideViewController(View view) {
        this.view = view;
    }

    private int getBottomMargin() {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

            return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        }

        return 0;
    }

    /**
     * Threshold is 1.5 times the height, e.g. 80 px gives 120.
     */
    public float getSlideDistance() {
        int height = view.getHeight();
        if (height == 0) {

            // Before layout, an unspecified measure gives the view's natural height.
            view.measure(0, 0);
            height = view.getMeasuredHeight();
        }

        // 阈值
        return height * 1.5f;
    }

    /**
     * Animate the show and hide action.
     *
     * @param show true: from hide to show; false: from show to hide.
     */
    public void animateSlide(boolean show) {
        if (visible != show) {
            if (show && view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
            // Hiding leaves the view VISIBLE but moved down by its height plus bottom margin.
            view.animate().setInterpolator(interpolator).setDuration(200)
                    .translationY(show ? 0 : (view.getHeight() + getBottomMargin() /*补上margin*/));

            visible = show;
        }
    }

    /**
     * Force set the view visible or gone.
     *
     * @param visible visible or gone
     */
    public void setViewVisible(boolean visible) {
        // Leaves the visible flag and translationY alone, so animateSlide still compares against
        // its last state.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
