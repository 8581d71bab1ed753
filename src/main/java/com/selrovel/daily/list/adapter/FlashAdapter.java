/*
 * Lists FocusBean items with one view type, creating a FlashItemHolder for every position; data
 * handling comes from BaseRecyclerAdapter.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.FocusBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.FlashItemHolder;

import java.util.List;

public class FlashAdapter extends BaseRecyclerAdapter<FocusBean> {
    public FlashAdapter(List<FocusBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlashItemHolder(parent);
    }

}
