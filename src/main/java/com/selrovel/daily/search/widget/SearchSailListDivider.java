/*
 * Extends `ListSpaceDivider` with special spacing for rows whose data is a `SearchSailResponse`.
 * Those rows get a 10dp bottom gap and a light-gray band drawn with this class's own paint; all
 * other rows keep the base divider's spacing and paint. `getItemOffsets` reserves the space, and
 * `drawHorizontal` paints into it. Both skip the positions `BaseRecyclerAdapter.isInnerPosition`
 * reports, and, unless `showLastDivider` is set, the last data row before the footers. Every
 * constructor calls `initPaint`, so the extra paint exists whichever base constructor is used.
 */
package com.selrovel.daily.search.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.search.bean.SearchSailResponse;

public class SearchSailListDivider extends ListSpaceDivider {
    /**
     * This class's own paint, used only for `SearchSailResponse` rows. Other rows are drawn with
     * the base class's `super.paint`.
     */
    private Paint paint;

    public SearchSailListDivider() {
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        if (parent.getAdapter() == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        BaseRecyclerAdapter baseAdapter = null;
        int footerCount = 0;

        if (parent.getAdapter() instanceof BaseRecyclerAdapter) {
            baseAdapter = (BaseRecyclerAdapter) parent.getAdapter();
            footerCount = baseAdapter.getFooterCount();
        }

        // The last data row is `itemCount - 1 - footerCount`. For example, with 12 items and 2
        // footers, position 9 gets no divider unless `showLastDivider` is set. Without a
        // `BaseRecyclerAdapter`, `footerCount` stays 0.
        int itemCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            // Children that are being removed or are not yet bound have no adapter position, so no
            // divider can be placed for them.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!showLastDivider && position == itemCount - 1 - footerCount) {
                continue;
            }

            if (baseAdapter != null && baseAdapter.isInnerPosition(position)) {
                continue;
            }
            // `cleanPosition` maps the adapter position before the data lookup. For other adapters
            // `data` is null, so every row takes the default branch.
            Object data = baseAdapter != null ? baseAdapter.getData(baseAdapter.cleanPosition(position)) : null;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = dividerHeight + top;
            //搜索订阅特殊处理
            if (data instanceof SearchSailResponse) {
                // These rows get a full-width band whose height is `dividerHeight` minus 10dp. The
                // left and right margins are not applied.
                c.drawRect(left, top, right, bottom - DensityUtils.dp2px(10.0F), paint);
            } else {
                // Default rows are inset by the base class's `leftMargin` and `rightMargin` and
                // drawn with the base paint.
                c.drawRect(leftMargin + left, top, right - rightMargin, bottom, super.paint);
            }
        }


    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        int footerCount = 0;
        if (parent.getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter baseAdapter = (BaseRecyclerAdapter) parent.getAdapter();
            footerCount = baseAdapter.getFooterCount();
            // Inner positions get no spacing at all, matching the rows `drawHorizontal` skips.
            if (baseAdapter.isInnerPosition(position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            Object data = baseAdapter.getData(baseAdapter.cleanPosition(position));
            // A `SearchSailResponse` row always gets a 10dp bottom gap and returns before the
            // last-row check. The gap is kept even when it is the last data row.
            if (data instanceof SearchSailResponse) {
                outRect.set(0, 0, 0, DensityUtils.dp2px(10.0F));
                return;
            }
        }
        if (!showLastDivider && position == parent.getAdapter().getItemCount() - 1 - footerCount) {
            //最后一个
            return;
        }
        // A vertical list reserves `dividerHeight` below each row. Otherwise the space goes on the
        // right edge.
        if (vertical) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }

    }

    public SearchSailListDivider(double width, int color, boolean isLast) {
        super(width, color, isLast);
        initPaint();
    }

    public SearchSailListDivider(double width, int color, boolean isLast, boolean isVertical) {
        super(width, color, isLast, isVertical);
        initPaint();
    }

    public SearchSailListDivider(double width, int color, float left, boolean isLast, boolean isVertical) {
        super(width, color, left, isLast, isVertical);
        initPaint();
    }

    public SearchSailListDivider(double width, int color, float left, float right, boolean isVertical, boolean isLast, boolean haveDrawDiv) {
        super(width, color, left, right, isVertical, isLast, haveDrawDiv);
        initPaint();
    }
}
