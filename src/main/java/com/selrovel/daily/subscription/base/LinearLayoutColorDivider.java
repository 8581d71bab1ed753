/*
 * Decorates a RecyclerView with solid-colour dividers. The constructor resolves the colour and the
 * pixel size from resources. getItemOffsets reserves that many pixels after each item: to its
 * right when horizontal, below it otherwise. onDraw then paints the ColorDrawable into that gap.
 * Both methods branch on the same orientation value, so any value other than
 * LinearLayout.HORIZONTAL is handled as vertical.
 */
package com.selrovel.daily.subscription.base;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 说明: 线性列表的纯色分割线
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int dividerSize;
    private final int orientation;

    public LinearLayoutColorDivider(Resources res, @ColorRes int color,
                                    @DimenRes int dimen, int orientation) {
        divider = new ColorDrawable(res.getColor(color));
        // Resolved once to whole pixels and used both as the reserved offset and as the drawn
        // thickness; for example, a 1dp dimension at density 3 gives 3.
        dividerSize = res.getDimensionPixelSize(dimen);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (orientation == LinearLayout.HORIZONTAL) {
            // Only the trailing edge gets space, so the last item also gets a divider gap after
            // it.
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayout.HORIZONTAL) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            // Draws after every visible child, filling the space reserved for it.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Bars start past the child's right margin; for example, child right 300, margin 8
                // and size 3 give a bar from 308 to 311.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + dividerSize;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
