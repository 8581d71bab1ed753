/*
 * Shows subscription articles through the shared news adapter, switching SuperNewsHolder rows to
 * subscription style and letting callers swap in a new page of elements wholesale.
 */
package com.torvavel.news.subscription.article;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.SuperNewsHolder;

import java.util.List;

/**
 * ArticleAdapter.java
 *
 */
public class ArticleAdapter extends NewsBaseAdapter {

    public ArticleAdapter(List elements) {
        super(elements);
    }

    @Override
    public BaseRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder baseRecyclerViewHolder = super.onCreateItemHolder(parent, viewType);
        if (baseRecyclerViewHolder instanceof SuperNewsHolder) {
            ((SuperNewsHolder) baseRecyclerViewHolder).setSubscriptionStyle(true);
        }
        return baseRecyclerViewHolder;
    }

    /**
     * Replaces rather than appends: the old items are cleared, data.elements is added and the
     * whole list is redrawn. Neither data nor data.elements may be null.
     */
    public void replaceElements(ArticleResponse.DataBean data) {
        getData().clear();
        getData().addAll(data.elements);
        notifyDataSetChanged();
    }

}
