package com.selrovel.daily.subscription.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts header views before the items of an optional wrapped adapter, so adapter positions and view
 * types are shifted by the header count.
 */
public class HeaderAdapter extends RecyclerView.Adapter {

    private List<View> headerViews = new ArrayList<>();
    private RecyclerView.Adapter wrappedAdapter;
    private static final int VIEW_TYPE_OFFSET = 10;

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyItemInserted(headerViews.size() - 1);
    }

    public void removeHeaderView(View view) {
        int position = headerViews.indexOf(view);
        headerViews.remove(view);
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
        // A header's view type is its own index, so header types are always below headers.size().
        if (headerViews.size() > 0 && position < headerViews.size()) return position;
        // Wrapped types are shifted by the header count plus VIEW_TYPE_OFFSET: with 2 headers,
        // wrapped type 0 becomes 12.
        if (wrappedAdapter != null)
            return headerViews.size() + wrappedAdapter.getItemViewType(position - headerViews.size()) + VIEW_TYPE_OFFSET;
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
        if (viewType < headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(viewType)) {
                @NonNull
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
        // Undoes the shift from getItemViewType: 12 minus 2 headers minus 10 gives wrapped type 0.
        return wrappedAdapter.onCreateViewHolder(parent, viewType - headerViews.size() - VIEW_TYPE_OFFSET);
    }
}
