/*
 * Gives the recommendation text holders a common base that fixes their data type to a list of
 * ArticleBean, and it passes each subclass's layout id on to BaseRecyclerViewHolder.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

public abstract class RecommendNewsTextSuperHolder extends BaseRecyclerViewHolder<List<ArticleBean>> {

    public RecommendNewsTextSuperHolder(@NonNull ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }
}
