package com.torvavel.news.subscription.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the header views in front of the wrapped adapter's items: adapter position p at or past the
 * header count maps to wrapped position p minus the header count.
 */
public class HeaderAdapter extends RecyclerView.Adapter {

    private RecyclerView.Adapter wrappedAdapter;
    private List<View> headerViews = new ArrayList<>();
    // Wrapped view types are shifted past the header types by this amount
    private static final int VIEW_TYPE_OFFSET = 10;

    @Override
    public int getItemCount() {
        if (wrappedAdapter != null)
            return headerViews.size() + wrappedAdapter.getItemCount();
        return headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A header's view type is its own position, so each header view gets its own holder type.
        if ((headerViews.size() > 0) && (position < headerViews.size()))
            return position;
        else if (wrappedAdapter != null) {
            // Example: with 2 headers, wrapped type 0 becomes 12. onCreateViewHolder subtracts 2
            // and then 10 to get 0 back.
            return headerViews.size() + wrappedAdapter.getItemViewType(position - headerViews.size()) + VIEW_TYPE_OFFSET;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders are built around their views already, so there is nothing to bind.
        if (position < headerViews.size()) return;
        wrappedAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(viewType)) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType - headerViews.size() - VIEW_TYPE_OFFSET);
    }

    public void addHeaderView(View headerView) {
        headerViews.add(headerView);
        notifyItemInserted(headerViews.size() - 1);
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void removeHeaderView(View headerView) {
        // The index is read before removal so that the notification names the slot the view
        // occupied.
        int remindex = headerViews.indexOf(headerView);
        headerViews.remove(headerView);
        notifyItemRemoved(remindex);
    }

    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

}
