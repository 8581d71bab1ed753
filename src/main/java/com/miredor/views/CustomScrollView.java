/*
 * Vertical scroll view that swaps in a new internal scroller by reflection and reports flings,
 * scroll changes and touch interception to callbacks set by the caller instead of flinging itself.
 * Each constructor calls initScroller once the superclass is built, so the threshold is set before
 * any touch arrives. fling never calls the superclass, so without a fling callback a fling just
 * ends with no momentum scrolling.
 */
package com.miredor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.OverScroller;
import android.widget.ScrollView;

import java.lang.reflect.Field;

public class CustomScrollView extends ScrollView {

    @SuppressWarnings("UnusedDeclaration")
    public CustomScrollView(Context context) {
        super(context);
        initScroller();
    }

    @SuppressWarnings("UnusedDeclaration")
    public CustomScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller();
    }

    @SuppressWarnings("UnusedDeclaration")
    public CustomScrollView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initScroller();
    }

    public void initScroller() {
        try {
            // mScroller is the platform ScrollView's private scroller field, so it can only be
            // replaced by reflection; if the field is missing or can't be set, the exception is
            // swallowed and the original scroller stays.
            Field field = ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, new OverScroller(getContext()));
            float density = getContext().getResources().getDisplayMetrics().density;

            // 修改最小滚动距离
            ViewConfiguration configuration = ViewConfiguration.get(getContext());
            // These assignments share the try block with the reflection, so if getDeclaredField
            // throws, flingVelocityThreshold stays 0 and any non-zero velocity reaches onFling; 50
            // is a raw pixels-per-second value, not scaled by density.
            this.flingVelocityThreshold = 50;
            this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

            // Converts 25 density-independent pixels to pixels, e.g. 50 on a density-2.0 screen.
            this.minScrollDistance = (int) (density * 25);
        } catch (IllegalAccessException ignored) {
        } catch (IllegalArgumentException ignored) {
        } catch (NoSuchFieldException ignored) {
        }
    }

    private FlingCallback flingCallback;
    private InterceptTouchCallback interceptTouchCallback;
    private int maxFlingVelocity, flingVelocityThreshold, minScrollDistance;

    public void setFlingCallback(FlingCallback flingCallback) {
        this.flingCallback = flingCallback;
    }

    public void setInterceptTouchCallBack(InterceptTouchCallback interceptTouchCallback) {
        this.interceptTouchCallback = interceptTouchCallback;
    }

    /**
     * Does not fling the scroll view; hands the velocity to the fling callback instead.
     * flingCallback.onFling(velocityY) is only called when the velocity exceeds the threshold.
     *
     * @param velocityY the fling velocity
     */
    @Override
    public void fling(int velocityY) {
        // The comparison is strict: with a threshold of 50, velocities from -50 to 50 are not
        // passed to onFling.
        if (flingCallback != null &&
                (velocityY < -flingVelocityThreshold || velocityY > flingVelocityThreshold)) {
            flingCallback.onFling(velocityY);
        }
        if (flingCallback != null &&
                (velocityY > -flingVelocityThreshold || velocityY < flingVelocityThreshold)) {
            flingCallback.onFlingDone(velocityY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The callback is only notified; whether to intercept is still decided by the superclass.
        if (interceptTouchCallback != null) {
            interceptTouchCallback.onInterceptTouch();
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * @param l    水平位置的新滚动位置
     * @param t    竖直位置的新滚动位置
     * @param oldl 水平位置的老滚动位置
     * @param oldt 竖直位置的老滚动位置
     */
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (flingCallback != null) {
            // Only the vertical offsets are forwarded, the new one first and then the previous
            // one.
            flingCallback.onScrollChanged(t, oldt);
        }
    }
}
