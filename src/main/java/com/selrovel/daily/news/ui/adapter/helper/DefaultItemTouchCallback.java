/*
 * Adapts ItemTouchHelper to the project's ItemTouchCallback, forwarding moves, swipes and the end
 * of a drag by adapter position. While a drag is active the item is shrunk to 80% and lifted, and
 * clearView undoes both. Long-press dragging is off, so ItemTouchHelper starts a drag only when
 * startDrag is called for a holder. With a null callback, every move is refused and no
 * notifications are sent.
 */
package com.selrovel.daily.news.ui.adapter.helper;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.biz.core.callback.ItemTouchCallback;

public class DefaultItemTouchCallback extends ItemTouchHelper.Callback {
    /**
     * May be null; every use below is guarded.
     */
    private ItemTouchCallback callback;

    public DefaultItemTouchCallback(ItemTouchCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs when the interaction on an item ends; restores the 0.8 scale and 10 elevation set in
     * onSelectedChanged, then reports the drag as finished.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setScaleX(1f);
        viewHolder.itemView.setScaleY(1f);
        // setTranslationZ exists only from API 21, so older devices get the scaling without the
        // elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.itemView.setTranslationZ(0f);
        }
        if (callback != null) {
            callback.onDragFinished();
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // makeMovementFlags takes drag flags first, so the value built as swipeFlags becomes the
        // drag directions and swiping gets 0: up and down for vertical lists, and all four
        // directions for grids and horizontal linear lists.
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // 网格
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                // 线性 - 横向
                || (recyclerView.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL))
            swipeFlags = dragFlags | swipeFlags;
        return makeMovementFlags(swipeFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (callback != null) {
            return callback.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return false;
    }

    @Override
    public void onSelectedChanged(@Nullable final RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // In the drag state ItemTouchHelper passes a non-null holder; for any other state,
        // including idle with a null holder, the item is left as it is.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setScaleX(0.8f);
            viewHolder.itemView.setScaleY(0.8f);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewHolder.itemView.setTranslationZ(10f);
            }
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (callback != null) {
            callback.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
