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
            // DateBean rows get type 101. The same number must be used in onAbsCreateViewHolder
            // and must not clash with the base types.
            return 101;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            return new DateHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }
}
