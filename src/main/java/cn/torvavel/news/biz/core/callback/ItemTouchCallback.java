package cn.torvavel.news.biz.core.callback;

/**
 * Drag and swipe hooks for list items. onMove fires for every single shift during a drag.
 * onDragFinished fires once, after the drop.
 */
public interface ItemTouchCallback {

    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and <strong>not</strong> at the end of a "drop" event.<br/>
     * <br/>
     * Implementations should call RecyclerView.Adapter#notifyItemMoved(int, int) after
     * adjusting the underlying data to reflect this move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   Then resolved position of the moved item.
     * @return True if the item was moved to the new adapter position.
     */
    boolean onMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dragged to far to the left/right/bottom,
     * in order to get rid of this item.
     *
     * @param direction The direction to which the ViewHolder is swiped
     */
    void onSwiped(int direction);

    /**
     * Called when move finished. All listeners returned to their original state by default
     */
    void onDragFinished();
}
