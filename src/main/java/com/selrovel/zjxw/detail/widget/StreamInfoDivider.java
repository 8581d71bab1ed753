/*
 * Adds one divider gap after each content item of a RecyclerView, below it when vertical and to
 * its right otherwise. Positions that the HeaderFooterRecyclerAdapter reports through
 * isInnerPosition get a zero offset, and the last content item gets none.
 */
package com.selrovel.zjxw.detail.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.HeaderFooterRecyclerAdapter;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.zjxw.detail.R;

public class StreamInfoDivider extends ListSpaceDivider {

    public StreamInfoDivider() {
        super(8, R.color._fbfbfb, false, true);
        showLastDivider = false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int footCount = 0;
        if (parent.getAdapter() instanceof HeaderFooterRecyclerAdapter) {
            HeaderFooterRecyclerAdapter adapter = (HeaderFooterRecyclerAdapter) parent.getAdapter();
            footCount = adapter.getFooterCount();
            //头尾不处理
            if (adapter.isInnerPosition(position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        //不需要尾部分割线时 最后一个元素不处理
        if (!showLastDivider && position == parent.getAdapter().getItemCount() - 1 - footCount)
            return;
        if (vertical)
            outRect.set(0, 0, 0, dividerHeight);
        else
            outRect.set(0, 0, dividerHeight, 0);
    }
}
