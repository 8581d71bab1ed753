/*
 * Shows hot-recommendation articles with one holder type for every row, passing the flash-mode
 * flag into each new holder.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.holder.HotFlashItemHolder;

import java.util.List;

/**
 * 热门推荐
 */
public class HotRecommendAdapter extends BaseRecyclerAdapter<ArticleBean> {
    /**
     * Fixed at construction, so every holder this adapter creates gets the same value.
     */
    private boolean flashMode = false;

    public HotRecommendAdapter(List<ArticleBean> datas, boolean flashMode) {
        super(datas);
        this.flashMode = flashMode;
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotFlashItemHolder(parent, flashMode);
    }


}
