/*
 * Looping marquee of article groups in which every row, whatever its view type, uses
 * RecommendNewsTextItemMarqueeHolder.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.ui.holder.recommend.RecommendNewsTextItemMarqueeHolder;

import java.util.List;

@Deprecated
public class RecommendNewsTextMarqueeAdapter extends LoopBaseRecyclerAdapter<List<ArticleBean>> {

    public RecommendNewsTextMarqueeAdapter(List<List<ArticleBean>> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {

        return new RecommendNewsTextItemMarqueeHolder(parent);
    }
}
