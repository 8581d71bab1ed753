/*
 * Draws solid-color dividers between the items of a linearly laid-out RecyclerView. getItemOffsets
 * reserves dividerSize pixels after each item: at its right for HORIZONTAL, and at its bottom for
 * any other orientation value. onDraw paints the color into that same gap for each attached child.
 * The color and pixel size are read from resources once, in the constructor.
 */
package com.torvavel.news.subscription.base;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Use recycler_view color divider
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerSize;
    private final int orientation;

    public LinearLayoutColorDivider(Resources resources, @ColorRes int dividerColor,
                                    @DimenRes int dividerSize, int orientation) {
        this.divider = new ColorDrawable(resources.getColor(dividerColor));
        // Rounded to whole pixels once, so the reserved gap and the painted bar are the same size.
        this.dividerSize = resources.getDimensionPixelSize(dividerSize);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only HORIZONTAL is tested here and in onDraw, so VERTICAL or any other value takes the
        // bottom-gap branch in both.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // The bar spans the parent's height inside its top and bottom padding.
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int childCount = parent.getChildCount();
            // Paints after every attached child, filling the gap getItemOffsets reserves.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Example: right edge 200, right margin 8 and size 2 give a bar from x 208 to 210.
                final int start = child.getRight() + params.rightMargin;
                final int end = start + dividerSize;

                divider.setBounds(start, top, end, bottom);
                divider.draw(c);
            }
        } else {
            // The bar spans the parent's width inside its left and right padding.
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts below the child's bottom margin, so it lands in the gap reserved
                // under it.
                final int start = child.getBottom() + params.bottomMargin;
                final int end = start + dividerSize;

                divider.setBounds(left, start, right, end);
                divider.draw(c);
            }
        }
    }

}
