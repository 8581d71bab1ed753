/*
 * RecyclerView that forwards every View scroll-offset change to at most one listener. The listener
 * receives the view and the new and old horizontal and vertical scroll positions, in the order
 * onScrollChanged gets them.
 */
package com.selrovel.daily.sail_list.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DailyRecyclerView extends RecyclerView {

    private OnScrollChangeListener scrollListener;

    public DailyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DailyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int lPos, int tPos, int oldlPos, int oldtPos) {
        // The super call runs first, so the view's own scroll handling is done before the listener
        // sees the new offsets.
        super.onScrollChanged(lPos, tPos, oldlPos, oldtPos);
        if (scrollListener != null) {
            scrollListener.onScroll(this, lPos, tPos, oldlPos, oldtPos);
        }
    }

    /**
     * This replaces any earlier listener, and passing null stops the forwarding.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScroll(View view, int lPos, int tPos, int oldlPos, int oldtPos);
    }

}
