/*
 * Item decoration for the message center list that adds bottom gaps and draws coloured dividers.
 * getItemOffsets asks MessageCenterAdapter about the current row and the next one. It gives
 * dividerHeight between two article rows, or a push message followed by an article, and larger
 * gaps before date, notify or group rows. onDraw paints a strip under visible rows, skipping rows
 * the adapter marks as inner, the last data row, and rows followed by one of those three types.
 * With any other adapter, no offsets are added.
 */
package cn.torvavel.news.user.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.user.api.bean.PushMessageBean;
import cn.torvavel.news.user.messageCenter.adapter.MessageCenterAdapter;

import com.selrovel.core.ui.divider.ListSpaceDivider;

public class MessageCenterSpaceDivider extends ListSpaceDivider {

    private int headerTypeSpace;
    private int otherTypeSpace;

    public MessageCenterSpaceDivider(double space, int color) {
        super(space, color, true);
        showLastDivider = false;
    }

    public MessageCenterSpaceDivider(double space, int color, int spaceMarginColor) {
        super(space, spaceMarginColor, color, true, true);
        // The two gap sizes are set only here; with the two-argument constructor they stay 0, so
        // rows before date, notify or group rows get no gap.
        otherTypeSpace = dp2px(30.0f);
        headerTypeSpace = dp2px(35.0f);
        showLastDivider = false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reset first, so a row that fails any check below gets no space.
        outRect.set(0, 0, 0, 0);
        int pos = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof MessageCenterAdapter) {
            MessageCenterAdapter adapter = (MessageCenterAdapter) parent.getAdapter();
            if (adapter.isInnerPosition(pos)) return;
            int cleanPosition = adapter.cleanPosition(pos);
            // The last data row, or a position past it, has no next item to separate from.
            if (cleanPosition >= adapter.getDataSize() - 1) return;
            Object data1 = adapter.getData(cleanPosition);
            Object data2 = adapter.getData(cleanPosition + 1);// 欲分割线下标后的item
            if ((data1 instanceof ArticleBean && data2 instanceof ArticleBean) ||
                    (data1 instanceof PushMessageBean && data2 instanceof ArticleBean)) {
                outRect.set(0, 0, 0, dividerHeight);
            }
            // This check runs after the article check and overrides it. For example, an article
            // followed by a date row gets headerTypeSpace (35 dp) rather than dividerHeight.
            if (adapter.getAbsItemViewType(cleanPosition + 1) == MessageCenterAdapter.TYPE_DATE) {
                outRect.set(0, 0, 0, headerTypeSpace);
            } else if (adapter.getAbsItemViewType(cleanPosition + 1) == MessageCenterAdapter.TYPE_NOTIFY
                    || adapter.getAbsItemViewType(cleanPosition + 1) == MessageCenterAdapter.TYPE_GROUP) {
                outRect.set(0, 0, 0, otherTypeSpace);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) return;
        // The colour is refreshed on every draw, before the adapter is checked.
        paint.setColor(getDividerColor(parent.getContext()));
        if (parent.getAdapter() == null) return;
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        MessageCenterAdapter adapter = null;
        int extraBottomPosition = 0;
        if (parent.getAdapter() instanceof MessageCenterAdapter) {
            adapter = (MessageCenterAdapter) parent.getAdapter();
            // Footers are excluded from "last row". With 12 items and 2 footers, position 9 is
            // treated as last and gets no divider.
            extraBottomPosition = adapter.getFooterCount();
        }
        int total = parent.getAdapter().getItemCount();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            if (!showLastDivider && position == total - 1 - extraBottomPosition) continue;
            if (adapter != null && adapter.isInnerPosition(position)) continue;
            if (adapter != null && position < total - 1 - extraBottomPosition) {
                int pos = position + 1;//欲分割线下标
                // The type looked at is that of the row below, mapped through cleanPosition like
                // in getItemOffsets.
                int type = adapter.getAbsItemViewType(adapter.cleanPosition(pos));
                if (type == MessageCenterAdapter.TYPE_DATE || type == MessageCenterAdapter.TYPE_GROUP || type == MessageCenterAdapter.TYPE_NOTIFY) {
                    continue;
                }
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, is dividerHeight tall, and is
            // inset by leftMargin and rightMargin.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            c.drawRect(leftMargin + left, top, right - rightMargin, bottom, paint);
        }
    }
}
