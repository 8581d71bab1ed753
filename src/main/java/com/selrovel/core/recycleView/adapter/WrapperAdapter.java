package com.selrovel.core.recycleView.adapter;

/**
 * An adapter that puts views of its own (headers, footers) around its data items.
 */
public interface WrapperAdapter {
    int getHeaderCount();

    int getFooterCount();

    /** The data position of an adapter position. */
    int cleanPosition(int position);

    /** Whether the adapter position holds one of the adapter's own views rather than a data item. */
    boolean isInnerPosition(int position);
}
