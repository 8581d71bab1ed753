/*
 * Spaces the items of a grid-laid RecyclerView and can paint those gaps in a colour.
 * getItemOffsets splits the horizontal spacing across spans so every column loses the same width.
 * onDraw repeats the same inset arithmetic around each visible child and fills the gaps with
 * rectangles. Header and footer positions of a HeaderFooterRecyclerAdapter are left alone. In
 * normal mode the gaps fall only between items; reverse also puts the spacing on the outer left
 * and right edges, above the first row and below every row.
 */
package com.selrovel.zjxw.detail.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.adapter.HeaderFooterRecyclerAdapter;
import com.selrovel.core.ui.divider.AbsSpaceDivider;

public class VideoGridSpaceDivider extends AbsSpaceDivider {

    private boolean reverse;//反转
    /**
     * Gap width after toPixels conversion; it stays 0 for non-positive input, which makes every
     * offset 0.
     */
    private float spacing = 0;
    /**
     * Created only when a colour or header/footer handling is requested; while it is null, onDraw
     * paints nothing.
     */
    private Paint paint;

    public VideoGridSpaceDivider(float spacing, @ColorRes int colorRes, boolean reverse, boolean needHeaderFooter) {
        super(colorRes, needHeaderFooter);

        if (needHeaderFooter || colorRes != 0) {
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        if (spacing > 0) {
            this.spacing = toPixels(spacing);
        }

        this.reverse = reverse;
    }

    public VideoGridSpaceDivider(float spacing, @ColorRes int colorRes, boolean needHeaderFooter) {
        this(spacing, colorRes, false, needHeaderFooter);
    }

    public VideoGridSpaceDivider(float spacing) {
        this(spacing, 0, false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = grid.getSpanCount();
            int spanSize;
            GridLayoutManager.SpanSizeLookup spanSizeLookup = grid.getSpanSizeLookup();
            int position = parent.getChildAdapterPosition(view);
            // Views being removed or awaiting an adapter update report NO_POSITION and keep the
            // offsets set by super.
            if (position == RecyclerView.NO_POSITION) return;
            int innerPosition = position;
            //有head或者Foot
            if (parent.getAdapter() instanceof HeaderFooterRecyclerAdapter) {
                HeaderFooterRecyclerAdapter adapter = (HeaderFooterRecyclerAdapter) parent.getAdapter();
                if (adapter.isInnerPosition(position)) return;//如果是头部尾部 直接返回 不计算偏移量
                innerPosition = adapter.cleanPosition(position);
            }

            // Span lookups use the raw adapter position, while innerPosition, with headers
            // removed, is used only for the first-row test.
            spanSize = spanSizeLookup.getSpanSize(position);
            int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);
            int calcSpan = 0;
            // Walks back from the item, summing the span sizes of earlier items until it reaches
            // one at span index 0, which gives the spans to its left. In a 4-span row of sizes 1,
            // 2, 1, the last item gets calcSpan 3. Span index 0 needs no walk.
            if (spanIndex != 0) {//从头部计算偏移量
                int cout = 0;
                while (true) {
                    cout++;
                    int tempLook = position - cout;
                    calcSpan += spanSizeLookup.getSpanSize(tempLook);
                    int tempIndex = spanSizeLookup.getSpanIndex(tempLook, spanCount);
                    if (tempIndex == 0) {
                        break;
                    }
                }
            }

            if (reverse) {//逆向

                // With spacing 30 and 3 single-span columns, reverse gives left/right of 30/10,
                // 20/20 and 10/30. The outer edges get 30, each gap between items gets 10 + 20 =
                // 30, and every item loses 40.
                outRect.left = Math.round(spacing - spacing * calcSpan / spanCount);
                outRect.right = Math.round(spacing * (calcSpan + spanSize) / spanCount);
                // With no header and single-span items, innerPosition equals spanIndex only in the
                // first row (0, 1, 2 with 3 columns), so only that row gets a top gap here.
                if (innerPosition == spanIndex)
                    outRect.top = Math.round(spacing);
                outRect.bottom = Math.round(spacing);
            } else {
                // Normal mode with the same numbers gives 0/20, 10/10 and 20/0: no outer edges, 30
                // between neighbours, and 20 lost by each item.
                outRect.left = Math.round(spacing * calcSpan / spanCount);
                outRect.right = Math.round(spacing - spacing * (calcSpan + spanSize) / spanCount);
                // Every row after the first gets the spacing above it, so rows are spaced apart
                // without a gap over the first row.
                if (innerPosition != spanIndex)
                    outRect.top = Math.round(spacing);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Without paint or an adapter nothing is drawn; the colour is fetched again on every pass.
        if (paint == null || parent.getAdapter() == null) return;

        paint.setColor(getDividerColor(parent.getContext()));

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            int spanCount = gridLayoutManager.getSpanCount();
            GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            HeaderFooterRecyclerAdapter adapter = null;
            if (parent.getAdapter() instanceof HeaderFooterRecyclerAdapter) {
                adapter = (HeaderFooterRecyclerAdapter) parent.getAdapter();
            }
            final int childCount = parent.getChildCount();
            final int spanCountTmp = spanCount;

            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(childAt);
                //无效位置 直接跳过
                if (position == RecyclerView.NO_POSITION) continue;
                int innerPosition = position;
                if (adapter != null) {
                    if (adapter.isInnerPosition(position)) continue;//如果是头部尾部 直接跳过
                    innerPosition = adapter.cleanPosition(position);
                }
                //左，右，上，下的调整后坐标
                float left, top, right, bottom;
                float adjustLeft, adjustTop, adjustRight, adjustBottom;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // Child bounds widened by its margins; the adjust values are widened further by
                // the same insets that getItemOffsets gives.
                left = childAt.getLeft() - layoutParams.leftMargin;
                top = childAt.getTop() - layoutParams.topMargin;
                right = childAt.getRight() + layoutParams.rightMargin;
                bottom = childAt.getBottom() + layoutParams.bottomMargin;

                adjustLeft = left;
                adjustTop = top;
                adjustRight = right;
                adjustBottom = bottom;

                int spanSize = spanSizeLookup.getSpanSize(position);
                int spanIndex = spanSizeLookup.getSpanIndex(position, spanCount);

                int calcSpan = 0;
                if (spanIndex != 0) {//从头部计算偏移量
                    int cout = 0;
                    while (true) {
                        cout++;
                        int tempLook = position - cout;
                        calcSpan += spanSizeLookup.getSpanSize(tempLook);

                        int tempIndex = spanSizeLookup.getSpanIndex(tempLook, spanCountTmp);
                        if (tempIndex == 0) {
                            break;
                        }
                    }
                }
                if (reverse) {//逆向

                    adjustLeft = left - Math.round(spacing - spacing * calcSpan / spanCount);

                    adjustRight = right + Math.round(spacing * (calcSpan + spanSize) / spanCount);
                    if (innerPosition == spanIndex)
                        adjustTop = top - Math.round(spacing);

                    adjustBottom = bottom + Math.round(spacing);
                } else {
                    adjustLeft = left - Math.round(spacing * calcSpan / spanCount);
                    adjustRight = right + Math.round(spacing - spacing * (calcSpan + spanSize) / spanCount);
                    if (innerPosition != spanIndex)
                        adjustTop = top - Math.round(spacing);
                }
                // Each changed side gets one strip, and the strips overlap in a pinwheel, so every
                // corner is painted exactly once: left covers the top-left, top the top-right,
                // right the bottom-right and bottom the bottom-left.
                if (left != adjustLeft) {
                    c.drawRect(adjustLeft, adjustTop, left, bottom, paint);
                }
                if (top != adjustTop) {
                    c.drawRect(left, adjustTop, adjustRight, top, paint);
                }

                if (right != adjustRight) {
                    c.drawRect(right, top, adjustRight, adjustBottom, paint);
                }
                if (bottom != adjustBottom) {
                    c.drawRect(adjustLeft, bottom, right, adjustBottom, paint);
                }
            }
        }
    }
}
