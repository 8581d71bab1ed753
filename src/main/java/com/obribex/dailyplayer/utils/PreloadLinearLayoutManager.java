/*
 * A LinearLayoutManager that asks the RecyclerView prefetcher to create and bind extra items ahead
 * of the scroll. The base class already registers one adjacent item, and this class adds more
 * beyond it. The count is set through setAdjacentPrefetchItemCount, and extra items are added only
 * when scrolling toward the end of the list.
 */
package com.obribex.dailyplayer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 实现 item 预加载 create\bind
 *
 */
public class PreloadLinearLayoutManager extends LinearLayoutManager {

    /**
     * Counts the extra positions beyond the one the base class prefetches. 0 keeps the base
     * behaviour.
     */
    private int prefetchCount = 0;

    /**
     * Built from the orientation at construction time and not rebuilt if the orientation changes
     * later.
     */
    private OrientationHelper orientationHelper;

    public PreloadLinearLayoutManager(Context context) {
        super(context);
        initOrientationHelper();
    }

    public PreloadLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initOrientationHelper();
    }

    public PreloadLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initOrientationHelper();
    }


    // direction -1 上，1 下
    private View getEdgeChild(int direction) {
        // -1 gives the first attached child, and any other value gives the last one.
        return getChildAt(direction == -1 ? 0 : getChildCount() - 1);
    }

    private void initOrientationHelper() {
        orientationHelper = OrientationHelper.createOrientationHelper(this, getOrientation());
    }

    /**
     * 设置预加载/绑定数量
     *
     * @param adjacentPrefetchItemCount >= 1
     */
    public void setAdjacentPrefetchItemCount(int adjacentPrefetchItemCount) {
        if (adjacentPrefetchItemCount < 1) {
            throw new IllegalArgumentException("adjacentPrefetchItemCount must not smaller than 1!");
        }
        // For example, 3 gives 2 extra positions on top of the base prefetch.
        this.prefetchCount = adjacentPrefetchItemCount - 1;
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry);

        // In a horizontal layout, dx is used as the scroll delta.
        dy = getOrientation() == LinearLayoutManager.HORIZONTAL ? dx : dy;

        if (getChildCount() == 0 || dy == 0) {
            return;
        }
        int direction = dy > 0 ? 1 : -1;
        // 滚动的边缘item
        View edgeChild = getEdgeChild(direction);
        // 下一个item的位置，已由父类预加载
        int edgeItemPosition = getPosition(edgeChild) + direction;
        // Scrolling back toward the start gets only the base prefetch.
        if (direction == 1) {
            //向下滚动
            //前面面还剩多长可以显示完全
            int space = orientationHelper.getDecoratedEnd(edgeChild) - orientationHelper.getEndAfterPadding();
            // 额外预加载的item位置
            for (int pos = edgeItemPosition + 1; pos < prefetchCount + edgeItemPosition + 1; pos++) {
                if (pos >= 0 && pos < state.getItemCount()) {
                    layoutPrefetchRegistry.addPosition(pos, Math.max(0, space));
                }
            }
        }
    }

}
