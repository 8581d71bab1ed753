/*
 * Reserves space for thin separators between adjacent comment rows in a RecyclerView backed by
 * CommentAdapter, and draws them. getItemOffsets adds dividerHeight below a row only when both it
 * and the next data item are CommentResponse objects. drawHorizontal paints a rectangle into that
 * same gap under the same test, so other rows get neither space nor line. With any other adapter
 * nothing is reserved or drawn.
 */
package cn.com.zenrinix.comment.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.zenrinix.comment.adapter.CommentAdapter;
import cn.torvavel.news.biz.core.data.comment.CommentResponse;

import com.selrovel.core.ui.divider.ListSpaceDivider;

public class NewsDetailCommentDivider extends ListSpaceDivider {

    public NewsDetailCommentDivider(double density, int direction) {
        super(density, direction, true);
        // With drawLast set to false, drawHorizontal skips the row just before the footers.
        this.drawLast = false;
    }

    @Override
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        if (parent.getAdapter() == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        CommentAdapter adapter = null;
        // footCount stays 0 for other adapters, but the loop skips every child in that case
        // anyway.
        int footCount = 0;
        if (parent.getAdapter() instanceof CommentAdapter) {
            adapter = (CommentAdapter) parent.getAdapter();
            footCount = adapter.getFooterCount();
        }
        int dataCount = parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Example: with 10 items and 1 footer, position 10 - 1 - 1 = 8 is the skipped row. A
            // -1 position means the child currently has no adapter position.
            if (position == -1
                    || (!this.drawLast && position == dataCount - 1 - footCount)// 不画最后一个节点
                    || adapter == null || adapter.isInnerPosition(position)) {
                continue;
            }

            // cleanPosition maps the adapter position to the index that getData and getDataSize
            // use.
            position = adapter.cleanPosition(position);
            Object object1 = adapter.getData(position);
            if (position < adapter.getDataSize() - 1) {
                Object object2 = adapter.getData(position + 1);
                if (object1 instanceof CommentResponse && object2 instanceof CommentResponse) {

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + dividerHeight;
                    // The line starts at a fixed 57-pixel inset from the left and ends
                    // rightPadding short of the right edge. It is dividerHeight tall and begins
                    // just below the child's bottom margin.
                    c.drawRect(left + 57, top, right - rightPadding, bottom, paint);
                }
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View v, RecyclerView parent, RecyclerView.State state) {
        // The offset is zero by default, so any row that fails a test below gets no spacing.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(v);

        if (parent.getAdapter() instanceof CommentAdapter) {
            CommentAdapter adapter = (CommentAdapter) parent.getAdapter();
            if (adapter.isInnerPosition(position)) {
                return;
            }
            position = adapter.cleanPosition(position);
            // The last data item has no next item, so it never gets the gap.
            if (position < adapter.getDataSize() - 1) {
                Object object1 = adapter.getData(position);
                Object object2 = adapter.getData(position + 1);
                if (object1 instanceof CommentResponse && object2 instanceof CommentResponse) {
                    outRect.set(0, 0, 0, dividerHeight);
                }
            }
        }
    }
}
