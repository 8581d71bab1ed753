/*
 * Draws a sticky section header over the list after its items are drawn. It finds the topmost
 * visible data item and walks back to the nearest item the adapter reports as an overlay view
 * type. It then binds that item into a fresh overlay view holder, lays the view out at the list's
 * inner width, and draws it at the top. When the next overlay item scrolls into view, the drawn
 * header is shifted up.
 */
package com.selrovel.core.ui.divider;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.OverlayViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

/**
 * Keeps the section row (an item the adapter calls an overlay type) of the topmost visible item
 * drawn at the top of the list; the next section row pushes it up as it arrives.
 */
public class OverlayItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getAdapter() instanceof BaseRecyclerAdapter) || parent.getChildCount() == 0) {
            return;
        }
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();
        View first = parent.getChildAt(0);
        // Converts the adapter position with cleanPosition before it is used as a data index and
        // compared with getDataSize.
        int firstPosition = adapter.cleanPosition(parent.getChildAdapterPosition(first));
        // Stops when the top visible child is not a data item, for example a header or footer row.
        if (firstPosition < 0 || firstPosition >= adapter.getDataSize()) {
            return;
        }
        int overlayPosition = firstPosition;
        // Walks back from the top visible item to the section it belongs to. When no earlier item
        // is an overlay type, nothing is drawn.
        while (overlayPosition >= 0 && !adapter.isOverlayViewType(overlayPosition)) {
            overlayPosition--;
        }
        if (overlayPosition < 0) {
            return;
        }
        // A new holder is created and bound on every draw pass. Nothing is cached between frames.
        OverlayViewHolder holder = adapter.onCreateOverlayViewHolder(parent, adapter.getAbsItemViewType(overlayPosition));
        if (holder == null) {
            return;
        }
        holder.setData(adapter.getData(overlayPosition));
        View view = holder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // The width is exact, matching the list's inner width, while the height is left free so
        // the view takes its own measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        int offset = 0;
        // Looks through the following visible children for the next section row. Only the first
        // one found matters.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = adapter.cleanPosition(parent.getChildAdapterPosition(child));
            if (position > firstPosition && position < adapter.getDataSize() && adapter.isOverlayViewType(position)) {
                // Example: with a header 40 px tall and the next section row's top at 25, offset
                // is -15. The header is then drawn 15 px above the top, as if pushed by the row.
                if (child.getTop() < view.getMeasuredHeight()) {
                    offset = child.getTop() - view.getMeasuredHeight();
                }
                break;
            }
        }
        c.save();
        // The translation applies the list's padding so the header lines up with the items.
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        view.draw(c);
        c.restore();
    }
}
