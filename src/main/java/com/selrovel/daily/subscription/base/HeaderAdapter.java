package com.selrovel.daily.subscription.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before the items of an optional wrapped adapter, so adapter positions are
 * shifted by the header count.
 */
public class HeaderAdapter extends RecyclerView.Adapter {

    private List<View> headerViews = new ArrayList<>();
    private final List<Integer> headerViewTypes = new ArrayList<>();
    private int nextHeaderViewType = Integer.MIN_VALUE;
    private RecyclerView.Adapter wrappedAdapter;
    private static final int VIEW_TYPE_OFFSET = 10;

    public void addHeaderView(View view) {
        headerViews.add(view);
        headerViewTypes.add(nextHeaderViewType++);
        notifyItemInserted(headerViews.size() - 1);
    }

    public void removeHeaderView(View view) {
        int position = headerViews.indexOf(view);
        headerViews.remove(view);
        if (position >= 0) headerViewTypes.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        if (wrappedAdapter != null)
            return headerViews.size() + wrappedAdapter.getItemCount();
        return headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each header keeps the view type it was given when added, taken from the lowest int values.
        if (headerViews.size() > 0 && position < headerViews.size()) return headerViewTypes.get(position);
        // Wrapped types are shifted by VIEW_TYPE_OFFSET: wrapped type 0 becomes 10.
        if (wrappedAdapter != null)
            return wrappedAdapter.getItemViewType(position - headerViews.size()) + VIEW_TYPE_OFFSET;
        return super.getItemViewType(position);
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header views are shown as they were added and need no binding.
        if (position >= headerViews.size())
            wrappedAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int headerIndex = headerViewTypes.indexOf(viewType);
        if (headerIndex >= 0) {
            return new RecyclerView.ViewHolder(headerViews.get(headerIndex)) {
                @NonNull
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
        // Undoes the shift from getItemViewType: 10 minus 10 gives wrapped type 0.
        return wrappedAdapter.onCreateViewHolder(parent, viewType - VIEW_TYPE_OFFSET);
    }
}
