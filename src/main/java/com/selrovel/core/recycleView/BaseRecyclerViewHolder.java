/*
 * Subclasses implement bindView and read the item from mData. setData stores the item before
 * calling bindView, so bindView sees the new item. The ViewGroup constructor inflates the layout
 * with the parent's layout params but does not attach it, because RecyclerView adds the view
 * itself. The three lifecycle hooks are empty, and nothing in this class calls them.
 */
package com.selrovel.core.recycleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List item holder bound to one data item: setData stores it in mData and calls bindView.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public T mData;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutId) {
        this(inflate(layoutId, parent, false));
    }

    public static View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Rebinds on every call, even when the same item is passed again.
     */
    public void setData(T data) {
        mData = data;
        bindView();
    }

    public T getData() {
        return mData;
    }

    public abstract void bindView();

    public Context getContext() {
        return itemView.getContext();
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    public void onViewAttachedToWindow() {
    }

    public void onViewDetachedFromWindow() {
    }

    public void onViewRecycled() {
    }
}
