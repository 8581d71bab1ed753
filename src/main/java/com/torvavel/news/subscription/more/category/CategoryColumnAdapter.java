/*
 * Reuses the column list adapter but restyles each holder it creates for category display.
 */
package com.torvavel.news.subscription.more.category;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import com.torvavel.news.subscription.more.column.ColumnAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

public class CategoryColumnAdapter extends ColumnAdapter {

    public CategoryColumnAdapter(List<ColumnResponse.DataBean.ColumnBean> beans) {
        super(beans);
    }

    @Override
    public BaseRecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on the parent returning a ColumnViewHolder for every view type; any
        // other holder throws ClassCastException here.
        ColumnViewHolder holder = (ColumnViewHolder) super.onCreateItemViewHolder(parent, viewType);
        holder.applyCategoryStyle();
        return holder;
    }

}
