/*
 * Reuses ColumnAdapter's rows for the category screen and changes only how each new holder is set
 * up.
 */
package com.selrovel.daily.subscription.more.category;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.subscription.more.column.ColumnAdapter;
import com.selrovel.daily.subscription.more.column.ColumnViewHolder;

import java.util.List;

public class CategoryColumnAdapter extends ColumnAdapter {
    public CategoryColumnAdapter(List<ColumnResponse.DataBean.ColumnBean> data) {
        super(data);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast assumes the parent returns a ColumnViewHolder. adjustForCategory runs once for
        // each holder created, not on each bind, so recycled holders keep the adjustment.
        ColumnViewHolder viewHolder = (ColumnViewHolder) super.onAbsCreateViewHolder(parent, viewType);
        viewHolder.adjustForCategory();
        return viewHolder;
    }
}
