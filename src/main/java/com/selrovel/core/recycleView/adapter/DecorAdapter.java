package com.selrovel.core.recycleView.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of adapters that decorate a list of their own.
 */
public abstract class DecorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
