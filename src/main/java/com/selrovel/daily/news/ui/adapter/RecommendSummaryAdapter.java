/*
 * Summary list that mixes DateBean date rows with ordinary news rows. Dates get TYPE_DATE and a
 * DateHolder, while all other rows keep the base adapter's types and holders.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.DateBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.news.DateHolder;

import java.util.List;

public class RecommendSummaryAdapter extends NewsBaseAdapter {

    public RecommendSummaryAdapter(List datas) {
        super(datas);
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof DateBean) {
            // DateBean rows get TYPE_DATE (101). The same type must be used in
            // onAbsCreateViewHolder and must not clash with the base types.
            return TYPE_DATE;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATE) {
            return new DateHolder(parent);
        }
        // Every other type is built by NewsBaseAdapter.
        return super.onAbsCreateViewHolder(parent, viewType);
    }
}
