/*
 * Adds a smoothScrollToPosition whose pace is set by scrollSpeed, while keeping the preload
 * behaviour of the parent class. The scroller's time per pixel is scrollSpeed divided by density,
 * and both setters multiply by density, so the pace is the same on any screen. A higher value
 * means slower scrolling.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可调整平滑滚动速度的 LinearLayoutManager
 */
public class ScrollSpeedLinearLayoutManager extends PreloadLinearLayoutManager {
    /**
     * Every constructor overwrites this starting value by calling initScrollSpeed.
     */
    private float scrollSpeed = 0.03f;

    /**
     * Kept so the setters can read the display density.
     */
    private Context context;

    public ScrollSpeedLinearLayoutManager(Context context) {
        super(context);
        this.context = context;
        initScrollSpeed();
    }

    public ScrollSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.context = context;
        initScrollSpeed();
    }

    public ScrollSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initScrollSpeed();
    }

    public void setSlowScrollSpeed() {
        // Gives 0.03 ms per pixel, so 1000 px take about 30 ms.
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.03f;
    }

    public void initScrollSpeed() {
        // Gives 0.1 ms per pixel, so 1000 px take about 100 ms.
        scrollSpeed = context.getResources().getDisplayMetrics().density * 0.1f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is made on each call, and it reads scrollSpeed through the manager.
        RecyclerView.SmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return ScrollSpeedLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return scrollSpeed / displayMetrics.density;
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }


}
