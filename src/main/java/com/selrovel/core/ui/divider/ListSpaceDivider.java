/*
 * Reserves a gap after each row in getItemOffsets. When a Paint exists, onDraw fills that gap with
 * a rectangle for each visible child. hasDivider decides which rows get a gap, and both the offset
 * step and the drawing step call it. So header, footer and last-row rules match between the space
 * and the line.
 */
package com.selrovel.core.ui.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.WrapperAdapter;
import com.selrovel.core.utils.DensityUtils;

/**
 * Gap after each data row of a list (below it in a vertical list, right of it in a horizontal
 * one), filled with a color when one is given, optionally inset by left and right margins. Header
 * and footer rows get no gap; the last data row gets one only when showLastDivider is set.
 * The color is a color resource or a color value.
 */
public class ListSpaceDivider extends RecyclerView.ItemDecoration {

    /**
     * Gap thickness in pixels. It is a height for vertical lists and a width for horizontal ones.
     */
    protected int dividerHeight;
    /**
     * Either an ARGB value or a color resource id. A value of 0 means nothing is drawn.
     */
    protected int color;
    protected int leftMargin;
    protected int rightMargin;
    protected boolean showLastDivider;
    protected boolean vertical = true;
    protected boolean drawDivider = true;
    protected Paint paint;

    public ListSpaceDivider() {
    }

    public ListSpaceDivider(double space, int color, boolean showLastDivider) {
        this(space, color, 0, 0, true, showLastDivider, true);
    }

    public ListSpaceDivider(double space, int color, boolean showLastDivider, boolean vertical) {
        this(space, color, 0, 0, vertical, showLastDivider, true);
    }

    public ListSpaceDivider(double space, int color, float leftMargin, boolean showLastDivider, boolean vertical) {
        this(space, color, leftMargin, 0, vertical, showLastDivider, true);
    }

    public ListSpaceDivider(double space, int color, float leftMargin, float rightMargin, boolean vertical,
                            boolean showLastDivider, boolean drawDivider) {
        // The same rounding as dp2px, applied to the double space value. Example at density 3: 0.5
        // dp gives 1.5+0.5, which truncates to 2 px.
        this.dividerHeight = (int) (space * DensityUtils.getResources().getDisplayMetrics().density + 0.5f);
        this.color = color;
        this.leftMargin = dp2px(leftMargin);
        this.rightMargin = dp2px(rightMargin);
        this.vertical = vertical;
        this.showLastDivider = showLastDivider;
        this.drawDivider = drawDivider;
        // The Paint exists only for a non-zero color. onDraw returns early when it is null, so
        // color 0 keeps the gap empty.
        if (color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
    }

    protected static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    /** The divider color, resolving a color resource. */
    protected int getDividerColor(Context context) {
        // A top byte of 0x7f marks an app resource id, and such an id is resolved against the
        // context. Any other value is used as the color itself. If the lookup fails, the raw value
        // is returned.
        if ((color >>> 24) != 0x7f) {
            return color;
        }
        try {
            return ContextCompat.getColor(context, color);
        } catch (Resources.NotFoundException e) {
            return color;
        }
    }

    /** Whether the row at this adapter position gets a gap. */
    protected boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Views without an adapter position, such as those being removed, get no gap.
        if (adapter == null || position == RecyclerView.NO_POSITION) {
            return false;
        }
        int footerCount = 0;
        if (adapter instanceof WrapperAdapter) {
            WrapperAdapter wrapper = (WrapperAdapter) adapter;
            if (wrapper.isInnerPosition(position)) {
                return false;
            }
            footerCount = wrapper.getFooterCount();
        }
        // Without showLastDivider, the last data row is skipped, and that row sits before any
        // footers. Example: 10 items with 2 footers makes position 7 the last data row.
        return showLastDivider || position != adapter.getItemCount() - 1 - footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical) {
            // The gap goes below the row in a vertical list and to its right in a horizontal one.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null || !drawDivider) {
            return;
        }
        // The color is resolved on every draw, so a resource color follows the context's current
        // configuration.
        paint.setColor(getDividerColor(parent.getContext()));
        if (vertical) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /** Lines under the rows of a vertical list. */
    protected void drawHorizontal(Canvas c, RecyclerView parent) {
        // The line spans the list's inner width, shortened by the left and right margins.
        int left = parent.getPaddingLeft() + leftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - rightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, so it fills exactly the space that
            // getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }

    /** Lines right of the rows of a horizontal list. */
    protected void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts after the child's right margin and runs the full padded height.
            int left = child.getRight() + params.rightMargin;
            c.drawRect(left, top, left + dividerHeight, bottom, paint);
        }
    }
}
