package com.selrovel.core.recycleView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.listener.OnItemLongClickListener;

/**
 * Base of adapters that decorate a list of their own. Subclasses make and count the items; the
 * base wires item long clicks to the listener when a holder is bound.
 */
public abstract class DecorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    return onItemLongClickListener != null && adapterPosition != RecyclerView.NO_POSITION
                            && onItemLongClickListener.onItemLongClick(v, adapterPosition);
                }
            });
        }
    }
}
