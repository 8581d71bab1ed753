/*
 * Draws a thin rectangle below each visible RecyclerView child, inset by start and end margins
 * given in dp. It skips children with no adapter position and the last content item unless
 * showLastDivider is set. It also skips positions the WrapperAdapter marks as inner and positions
 * a BottomDividerCallback adapter opts out of.
 */
package cn.torvavel.news.biz.core.widget.divider;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.callback.BottomDividerCallback;
import cn.torvavel.news.biz.core.utils.DisplayUtils;

import com.selrovel.core.recycleView.adapter.WrapperAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;

/**
 * 列表分割线
 */

public class NewsSpaceDivider extends ListSpaceDivider {
    public NewsSpaceDivider(float start, float end) {
        super(0.5, R.color._e7e7e7, true);
        // The margins are converted from dp to px once, here.
        this.leftMargin = DisplayUtils.dpToPx(DensityUtils.getContext(), start);
        this.rightMargin = DisplayUtils.dpToPx(DensityUtils.getContext(), end);
    }

    @Override
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        // 没有适配器 不绘制
        if (parent.getAdapter() == null) {
            return;
        }

        // 获取绘制线的左右位置
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        int footerViewsCount = 0; // 底部的footerView 数量，自定义的控件中，可以去掉分割线
        WrapperAdapter wrapperAdapter = null;
        if (parent.getAdapter() instanceof WrapperAdapter) {
            wrapperAdapter = (WrapperAdapter) parent.getAdapter();
            // Footer views sit after the content items, so their count is needed to find the last
            // real item.
            footerViewsCount = wrapperAdapter.getFooterCount();
        }

        int adapterItemCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);

            // Children being removed, or not yet bound, have no adapter position.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }

            // For example, 10 items with 2 footers make the last content item index 10 - 1 - 2 =
            // 7, and it gets no divider.
            if (!showLastDivider && position == adapterItemCount - 1 - footerViewsCount) {
                continue;
            }

            if (wrapperAdapter != null && wrapperAdapter.isInnerPosition(position)) {
                continue;
            }

            if (wrapperAdapter instanceof BottomDividerCallback && ((BottomDividerCallback) wrapperAdapter).isGiveUpBottomDivider(position)) {
                continue;
            }

            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The divider starts below the child's bottom margin and is dividerHeight tall.
            final int top = child.getBottom() + lp.bottomMargin;
            final int bottom = top + dividerHeight;
            // The margins narrow the line's horizontal extent on each side.
            c.drawRect(left + leftMargin, top, right - rightMargin, bottom, paint);
        }
    }
}
