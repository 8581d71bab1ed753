/*
 * Drives a container's height from a ValueAnimator: each frame multiplies the animated value by
 * the fixed heightRatio and writes the truncated result as the layout height.
 */
package com.obribex.dailyplayer.callback;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public class HeightAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    private int heightRatio;
    private ViewGroup container;

    /**
     * 构造 View 高度更新
     *
     * @param container 控制高度的View容器
     * @param heightRatio   目标高度比值
     */
    public HeightAnimatorUpdater(ViewGroup container, int heightRatio) {
        this.container = container;
        this.heightRatio = heightRatio;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Float values; e.g. 0.5 × 400 gives height 200, and re-setting
        // the params triggers a new layout.
        float highRatio = (Float) animation.getAnimatedValue();
        float highHeight = highRatio * heightRatio;

        container.getLayoutParams().height = (int) highHeight;
        container.setLayoutParams(container.getLayoutParams());
    }
}
