/*
 * Draws divider lines under visible RecyclerView items, using the base divider's paint and height,
 * inset from the left and right by dp amounts given to the constructor. A child is skipped when it
 * has no adapter position, or is a header of a HeaderFooterAdapter. It is also skipped when that
 * adapter's DividerCallback hides it, or, unless drawLastItem is set, when it is the last content
 * item before any footers.
 */
package com.selrovel.daily.news.ui.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.HeaderFooterAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.UIUtils;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.callback.DividerCallback;
import com.selrovel.daily.news.utils.DisplayUtils;

/**
 * 新闻 RecyclerView item 分割线, 可设置左右间距
 *
 */
public class NewsSpaceDivider extends ListSpaceDivider {


    public NewsSpaceDivider(float dividerSpaceLeftDp, float dividerSpaceRightDp) {
        super(0.5, R.color._news_f5f5f5, true);
        // Converted to pixels once and stored in inherited fields that drawHorizontal applies to
        // every line.
        int l = DisplayUtils.dp2px(UIUtils.getContext(), dividerSpaceLeftDp);
        int r = DisplayUtils.dp2px(UIUtils.getContext(), dividerSpaceRightDp);
        this.leftSpace = l;// 左边间距
        this.rightSpace = r;// 右边间距
    }


    @Override
    protected void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (parent.getAdapter() == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        HeaderFooterAdapter headerAdapter = null;
        int footSize = 0;// 有脚部时, 最后一个内容条目不绘制分割线
        if (parent.getAdapter() instanceof HeaderFooterAdapter) {
            headerAdapter = (HeaderFooterAdapter) parent.getAdapter();
            // Footer count is known only for a HeaderFooterAdapter; other adapters count as having
            // no footers.
            footSize = headerAdapter.getFooterCount();
        }

        int totalSize = parent.getAdapter().getItemCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            // Example: 10 items including 2 footers makes position 7 the last content item, so it
            // gets no line.
            if (!drawLastItem && position == totalSize - 1 - footSize) {
                continue;
            }

            // 绘制时忽略头部不绘制
            if (headerAdapter != null && headerAdapter.isHeader(position)) {
                continue;
            }

            // 回调指定的条目不绘制下边分割线
            if (headerAdapter instanceof DividerCallback && ((DividerCallback) headerAdapter).isDividerHidden(position)) {
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line begins just below the child's bottom margin and is dividerHeight tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            canvas.drawRect(left + leftSpace, top, right - rightSpace, bottom, paint);
        }
    }


}
