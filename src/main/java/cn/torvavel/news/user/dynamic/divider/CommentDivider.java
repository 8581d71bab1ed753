/*
 * Draws thin divider strips under the rows of a comment list and reserves the space they need.
 * getItemOffsets asks the adapter for each row's view type and leaves a gap of itemDividerHeight
 * below type-0 rows, or the larger sectionDividerHeight when the next row is of type 100. onDraw
 * then paints an itemDividerHeight strip, in the color from getDividerColor, below each visible
 * row that is not of type 100. Both steps use the adapter's inner-position check and cleanPosition
 * only when it is a BaseRecyclerAdapter.
 */
package cn.torvavel.news.user.dynamic.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.core.ui.divider.AbsSpaceDivider;

public class CommentDivider extends AbsSpaceDivider {
    /**
     * Horizontal insets for the drawn strip, in pixels; they stay 0 unless the four-argument
     * constructor sets them.
     */
    private int leftMargin, rightMargin;
    /**
     * Bottom gap before a type-100 row, fixed at 31dp by the constructor.
     */
    private int sectionDividerHeight;
    private int itemDividerHeight = 0;
    /**
     * 分割线画笔
     */
    protected Paint paint;


    public CommentDivider(float itemDividerHeight, int space, boolean includeEdge) {
        super(space, includeEdge);
        // The height comes in as dp and is stored as pixels, so the offset and the drawn strip use
        // the same unit.
        this.itemDividerHeight = dp2px(itemDividerHeight);
        this.sectionDividerHeight = dp2px(31);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    public CommentDivider(float itemDividerHeight, int margin, int space, boolean includeEdge) {
        this(itemDividerHeight, space, includeEdge);
        // One margin value is applied to both sides, e.g. margin 16 makes the strip span from
        // paddingLeft + dp2px(16) to width - paddingRight - dp2px(16).
        this.leftMargin = dp2px(margin);
        this.rightMargin = dp2px(margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView clears outRect before each call, so rows that match no branch below get no
        // gap.
        int position = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() instanceof BaseRecyclerAdapter) {
            BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
            if (adapter.isInnerPosition(position)) {
                outRect.set(0, 0, 0, 0);
            } else {
                // Positions the adapter reports as inner get no gap; all others are mapped by
                // cleanPosition before their type is read.
                int pos = adapter.cleanPosition(position);
                if (adapter.getAbsItemViewType(pos) == 0) {
                    outRect.set(0, 0, 0, itemDividerHeight);
                    // pos now points at the following data row; the size check keeps the last row
                    // from reading past the data.
                    pos++;
                    // a larger gap before the next section item (type 100)
                    if (pos<adapter.getDataSize()&&adapter.getAbsItemViewType(pos) == 100) {
                        outRect.set(0, 0, 0, sectionDividerHeight);
                    }
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // The color is fetched again on each draw pass, using the list's current context.
        paint.setColor(getDividerColor(parent.getContext()));
        if (parent.getAdapter() == null) {
            return;
        }
        int paddingLeft = parent.getPaddingLeft();
        // Right edge of the drawable area in pixels, not the right padding itself.
        int paddingRight = parent.getWidth() - parent.getPaddingRight();
        BaseRecyclerAdapter radapter = null;
        if (parent.getAdapter() instanceof BaseRecyclerAdapter) {
            radapter = (BaseRecyclerAdapter) parent.getAdapter();
        }
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            // Rows that are being removed or not yet bound have no adapter position and are
            // skipped.
            if (position == RecyclerView.NO_POSITION) continue;

            if (radapter != null && radapter.isInnerPosition(position)) {
                continue;
            }
            // Without a BaseRecyclerAdapter every row counts as type 0, so each one gets a strip.
            int dividerType = radapter!=null?radapter.getAbsItemViewType(radapter.cleanPosition(position)):0;
            if (dividerType != 100) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The strip starts just below the row's bottom margin and is itemDividerHeight
                // tall. Above a type-100 row it fills only the top of the 31dp gap.
                int top = view.getBottom() + params.bottomMargin;
                int bottom = top + itemDividerHeight;
                c.drawRect(paddingLeft + leftMargin, top, paddingRight - rightMargin, bottom, paint);
            }
        }
    }


}
