/*
 * Spaces and draws horizontal divider lines in a list backed by SpecialAdapter, so that a line
 * appears only under an article row whose next data item is another article or a group item.
 * getItemOffsets reserves dividerHeight of empty space below each such row. drawHorizontal paints
 * a rectangle into that gap, inset 15dp from each side. Both methods skip positions the adapter
 * reports as inner, and both map the adapter position through cleanPosition before reading data.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.SpecialGroupBean;

import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.zjxw.detail.ui.special.adapter.SpecialAdapter;

public class SpecialSpaceDivider extends ListSpaceDivider {

    public SpecialSpaceDivider(double space, int orientation) {
        super(space, orientation, true);
        // With this off, drawHorizontal skips the row just before the footers.
        this.showLastDivider = false;
    }

    @Override
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        // Both insets are 15dp, so the line is shorter than the row by 15dp on each side.
        int startPadding = dpToPx(15.0F);
        int endPadding = dpToPx(15.0F);
        if (parent.getAdapter() == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        SpecialAdapter adapter = null;
        int footerCount = 0;
        if (parent.getAdapter() instanceof SpecialAdapter) {
            adapter = (SpecialAdapter) parent.getAdapter();
            footerCount = adapter.getFooterCount();
        }
        int count = parent.getAdapter().getItemCount();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children being animated in or out can have no adapter position and are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // With 10 items and 1 footer, position 8 is the last data row and gets no line.
            if (!this.showLastDivider && (position == count - 1 - footerCount)) {
                // 如果禁用，则最后item不添加
                continue;
            }
            if (adapter != null && adapter.isInnerPosition(position)) {
                continue;
            }
            position = adapter.cleanPosition(position);
            Object obj = adapter.getData(position);
            // The last data item has no successor, so it never gets a line.
            if (position < adapter.getDataSize() - 1) {
                ++position;
                Object next = adapter.getData(position);
                // Because && binds tighter than ||, this reads: obj is an ArticleBean and next is
                // an ArticleBean or a SpecialGroupBean.
                if ((obj instanceof ArticleBean) && (next instanceof ArticleBean) || (obj instanceof ArticleBean) && (next instanceof SpecialGroupBean)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The line starts at the row's bottom edge plus its margin, which places it
                    // inside the gap that getItemOffsets reserves.
                    final int top = child.getBottom() + params.bottomMargin;
                    final int bottom = top + dividerHeight;
                    c.drawRect(left + startPadding, top, right - endPadding, bottom, this.paint);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The rect is reset first, so any row that does not match the test below gets no offset.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof SpecialAdapter) {
            SpecialAdapter adapter = (SpecialAdapter) parent.getAdapter();
            if (!adapter.isInnerPosition(position)) {
                position = adapter.cleanPosition(position);
                // The same successor test as drawHorizontal, so the reserved space and the drawn
                // line always match.
                if (position < adapter.getDataSize() - 1) {
                    Object obj = adapter.getData(position);
                    Object next = adapter.getData(position + 1);
                    if ((obj instanceof ArticleBean) && (next instanceof ArticleBean) || (obj instanceof ArticleBean) && (next instanceof SpecialGroupBean)) {
                        outRect.set(0, 0, 0, dividerHeight);
                    }
                }
            }
        }
    }
}
