/*
 * A LinearLayoutManager that sets itemSpace as the trailing margin of each child before measuring
 * it. After every layout pass and every scroll, it scales the child nearest the centre to
 * centerScale and sets every other child to 1. Both setters request a new layout so the change
 * shows at once.
 */
package com.selrovel.daily.list.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a banner's pages out one after another, with a gap between them and the centred page
 * scaled by centerScale (the others at 1).
 */
public class BannerLayoutManager extends LinearLayoutManager {

    private int itemSpace;
    private float centerScale = 1f;

    public BannerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        requestLayout();
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        requestLayout();
    }

    /**
     * The adapter position of the page nearest the centre, or -1 while empty.
     */
    public int getCurrentPosition() {
        // The centre is half the manager's width or height, and padding is not taken into account.
        int center = getOrientation() == HORIZONTAL ? getWidth() / 2 : getHeight() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        // For example, with a width of 1000 the centre is 500. A child spanning 0 to 400 is 300
        // away and one spanning 420 to 820 is 120 away, so the second child wins. Because the
        // comparison is strict, a tie keeps the child that comes earlier.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = getOrientation() == HORIZONTAL
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        if (getOrientation() == HORIZONTAL) {
            // The margin is overwritten on each measure, so any margin a page's own layout sets on
            // that side is lost.
            lp.rightMargin = itemSpace;
        } else {
            lp.bottomMargin = itemSpace;
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyScale();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scale is applied after the parent class has moved the children, so it uses the
        // positions after the scroll.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        applyScale();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        applyScale();
        return scrolled;
    }

    private void applyScale() {
        int current = getCurrentPosition();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only the child at the current position gets centerScale. With no children, the loop
            // does nothing.
            float scale = getPosition(child) == current ? centerScale : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
