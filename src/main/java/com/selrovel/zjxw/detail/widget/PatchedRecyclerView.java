/*
 * Remembers the latest scroll listener set through addOnScrollListener or setOnScrollListener.
 * After each layout pass it calls that listener's onScrolled with zero deltas if the adapter
 * position of the first or last attached child changed. This lets code that tracks shown items
 * react to layout-only changes. Earlier listeners still get normal scroll events but not this
 * extra call.
 */
package com.selrovel.zjxw.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PatchedRecyclerView extends RecyclerView {

    private OnScrollListener scrollListener;

    public PatchedRecyclerView(Context context) {
        super(context);
    }

    public PatchedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatchedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps a reference to the listener so it can be notified after layout.
     */
    @Override
    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        super.addOnScrollListener(listener);
        // Each registration replaces the tracked listener, so only the most recent one receives
        // the post-layout callback.
        scrollListener = listener;
    }

    @Override
    public void removeOnScrollListener(@NonNull OnScrollListener listener) {
        super.removeOnScrollListener(listener);
        // Removing a listener other than the tracked one leaves the tracked reference in place.
        if (scrollListener == listener) {
            scrollListener = null;
        }
    }

    /**
     * 布局前后首尾可见项的位置变化时，手动回调一次
     * scrollListener.onScrolled(this, 0, 0);
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are sampled before and after super.onLayout; an empty list gives -1. With
        // items 3..8 before and 4..9 after, the listener fires; with -1/-1 on both sides it does
        // not.
        int firstVisibleBefore = (getChildCount() == 0) ? -1 : getChildViewHolder(getChildAt(0)).getPosition();
        int lastVisibleBefore = (getChildCount() == 0) ? -1 : getChildViewHolder(getChildAt(getChildCount() - 1)).getPosition();
        super.onLayout(changed, l, t, r, b);
        int firstVisibleAfter = (getChildCount() == 0) ? -1 : getChildViewHolder(getChildAt(0)).getPosition();
        int lastVisibleAfter = (getChildCount() == 0) ? -1 : getChildViewHolder(getChildAt(getChildCount() - 1)).getPosition();
        if (scrollListener != null
                && (firstVisibleBefore != firstVisibleAfter || lastVisibleBefore != lastVisibleAfter)) {
            scrollListener.onScrolled(this, 0, 0);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        super.setOnScrollListener(l);
        scrollListener = l;
    }

}
