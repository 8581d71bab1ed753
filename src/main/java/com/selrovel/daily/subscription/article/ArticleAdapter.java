/*
 * Holds the article list for the subscription screen on top of the shared news adapter.
 * replaceData swaps the whole list for a response's elements and redraws, and every news holder it
 * creates has clicks turned off.
 */
package com.selrovel.daily.subscription.article;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.model.ArticleResponse;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.SuperNewsHolder;

import java.util.List;

public class ArticleAdapter extends NewsBaseAdapter {

    public ArticleAdapter(List list) {
        super(list);
    }

    public void replaceData(ArticleResponse.DataBean data) {
        // Clearing first means the list shows only the new elements, never a merge with old rows.
        getData().clear();
        getData().addAll(data.elements);
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = super.onAbsCreateViewHolder(parent, viewType);
        // Only SuperNewsHolder rows are affected; other holder types keep their click handling.
        if (holder instanceof SuperNewsHolder) {
            ((SuperNewsHolder) holder).setClickDisabled(true);
        }
        return holder;
    }
}
