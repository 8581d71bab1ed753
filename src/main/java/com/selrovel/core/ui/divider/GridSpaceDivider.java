/*
 * Computes each cell's offsets from its column and row, taken from the grid's SpanSizeLookup.
 * Every gap comes out equal even though each cell only owns its own left and right share. Lists
 * that do not use a GridLayoutManager, and unplaced views, get no offsets.
 */
package com.selrovel.core.ui.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.WrapperAdapter;
import com.selrovel.core.utils.DensityUtils;

/**
 * Even gaps between the cells of a grid, between columns and between rows; with includeEdge also
 * along the grid's outer edges. Header and footer rows get no gap unless includeInner is set.
 */
public class GridSpaceDivider extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;
    private final boolean includeInner;

    public GridSpaceDivider(float space) {
        this(space, 0, false, false);
    }

    public GridSpaceDivider(float space, int color, boolean includeEdge, boolean includeInner) {
        // The gap is given in dp and stored here in pixels, rounded.
        this.space = DensityUtils.dp2px(space);
        this.includeEdge = includeEdge;
        this.includeInner = includeInner;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Cleared first because the Rect may hold earlier values, so each early return leaves zero
        // offsets.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        // Rows that the WrapperAdapter reports as inner positions get no gap unless includeInner
        // is set.
        if (!includeInner && parent.getAdapter() instanceof WrapperAdapter
                && ((WrapperAdapter) parent.getAdapter()).isInnerPosition(position)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int column = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        if (includeEdge) {
            // Each cell takes a share of the gap on both sides. Example with space 30 and 3
            // columns: the left/right offsets are 30/10, 20/20 and 10/30. Each inner gap is
            // 10+20=30, and each outer edge is 30.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = row == 0 ? space : 0;
            outRect.bottom = space;
        } else {
            // The outer edges stay 0. Example with space 30 and 3 columns: the left/right offsets
            // are 0/20, 10/10 and 20/0. Each inner gap is 20+10=30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Rows after the first get a top gap, so there is space between rows but none above
            // the first row or below the last.
            outRect.top = row > 0 ? space : 0;
        }
    }
}
