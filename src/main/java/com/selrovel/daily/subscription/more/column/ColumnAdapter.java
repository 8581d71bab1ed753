/*
 * Binds column beans to ColumnViewHolder rows and hands each holder the subscribe listener for its
 * subscribe taps.
 */
package com.selrovel.daily.subscription.more.column;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ColumnResponse;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 栏目列表
 */
public class ColumnAdapter extends BaseRecyclerAdapter<ColumnResponse.DataBean.ColumnBean> {

    public interface OnSubscribeListener {
        void onSubscribe(ColumnResponse.DataBean.ColumnBean column);
    }

    private OnSubscribeListener subscribeListener;

    public ColumnAdapter(List<ColumnResponse.DataBean.ColumnBean> data) {
        super(data);
    }

    public void setOnSubscribeListener(OnSubscribeListener subscribeListener) {
        this.subscribeListener = subscribeListener;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed at creation, so it must be set before rows are created; holders
        // already built keep the one they got.
        return new ColumnViewHolder(parent, subscribeListener);
    }
}
