/*
 * Scrolls itself by posting a runnable that moves 2 px horizontally and posts itself again every
 * 16 ms while the running flag is set. Starting needs the enable flag and does nothing if the list
 * is already running. Attaching to a window starts the scroll and detaching stops it, and release
 * also clears the adapter. The two nested interfaces only declare onDestroy.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that, while enabled and attached, scrolls itself a step at a time.
 */
public class AutoScrollRecyclerView extends RecyclerView {

    /**
     * A step of 2 px every 16 ms comes to about 125 px per second.
     */
    private static final long STEP_DELAY = 16;
    private static final int STEP = 2;

    /**
     * A holder that hosts auto-scrolling lists and releases them when it is destroyed.
     */
    public interface AutoScrollHost {
        void onDestroy();
    }

    /**
     * A holder that stops its auto-scrolling list when it is destroyed.
     */
    public interface AutoScrollCallback {
        void onDestroy();
    }

    private boolean enableAutoScroll;
    private boolean running;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when the list stopped sees the cleared flag and does
            // not post itself again.
            if (!running) return;
            scrollBy(STEP, 0);
            postDelayed(this, STEP_DELAY);
        }
    };

    public AutoScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setEnableAutoScroll(boolean enable) {
        this.enableAutoScroll = enable;
        if (enable) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    public void startAutoScroll() {
        // The running check keeps the task from being posted twice, which would double the speed.
        if (!enableAutoScroll || running) return;
        running = true;
        postDelayed(scrollTask, STEP_DELAY);
    }

    public void stopAutoScroll() {
        running = false;
        removeCallbacks(scrollTask);
    }

    public void release() {
        stopAutoScroll();
        setAdapter(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching resumes the scroll only if auto-scroll is enabled.
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
