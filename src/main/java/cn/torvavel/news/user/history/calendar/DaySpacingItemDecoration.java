/*
 * Spaces the cells of a RecyclerView grid evenly by setting each item's offsets from its adapter
 * position and the column count. With includeEdge, the outer edges get the full spacing as well;
 * without it, spacing goes only between items.
 */
package cn.torvavel.news.user.history.calendar;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DaySpacingItemDecoration extends RecyclerView.ItemDecoration {
    private  int spanCount;
    private int spacing;
    private boolean includeEdge;

    public DaySpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view); // item position

        // Takes the column from position modulo spanCount, which assumes every item occupies one
        // span.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // For example, with spanCount 7 and spacing 14, column 0 gets left 14 and right 2,
            // column 1 gets 12 and 4, and column 6 gets 2 and 14. A right offset plus its
            // neighbour's left offset makes 14.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // For example, with spanCount 7 and spacing 14, column 0 gets left 0 and right 12,
            // column 1 gets 2 and 10, and column 6 gets 12 and 0. Gaps between columns come to 14
            // and the outer edges to 0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
