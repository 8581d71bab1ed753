/*
 * Shows a list of header views ahead of the items of a wrapped RecyclerView adapter. Positions
 * below the header count are headers, and later positions are shifted down by that count before
 * they reach the wrapped adapter. View types are encoded so onCreateViewHolder can tell headers
 * from wrapped items and recover the wrapped type. Until setWrappedAdapter is called, getItemCount
 * counts only the headers.
 */
package com.torvavel.news.subscription.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter {

    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Index in this list equals adapter position, which is also the value the header view type
     * encodes.
     */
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
        // A header's view type is derived from its own position, so each header view gets its own holder type.
        if ((headerViews.size() > 0) && (position < headerViews.size()))
            return Integer.MIN_VALUE + position;
        else if (wrappedAdapter != null) {
            // Example: wrapped type 0 becomes 10, whatever the header count. onCreateViewHolder
            // subtracts 10 to get 0 back.
            return wrappedAdapter.getItemViewType(position - headerViews.size()) + VIEW_TYPE_OFFSET;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header holder already holds its finished view, so nothing is bound for it.
        if (position < headerViews.size()) return;
        wrappedAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With two headers, types MIN_VALUE and MIN_VALUE+1 pass this test, and MIN_VALUE+1 picks
        // headerViews.get(1).
        if (viewType < Integer.MIN_VALUE + headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(viewType - Integer.MIN_VALUE)) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType - VIEW_TYPE_OFFSET);
    }

    public void addHeaderView(View headerView) {
        headerViews.add(headerView);
        // The new header is last, at position size - 1, and every wrapped item shifts one place
        // down.
        notifyItemInserted(headerViews.size() - 1);
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    public void removeHeaderView(View headerView) {
        // The index is taken before removal because it is the position to report afterwards.
        int remindex = headerViews.indexOf(headerView);
        headerViews.remove(headerView);
        notifyItemRemoved(remindex);
    }

    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

}
