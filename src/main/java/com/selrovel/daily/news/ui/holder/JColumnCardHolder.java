/*
 * Recycler view holder for ArticleBean items, built by inflating the column card layout for the
 * given parent.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;

public class JColumnCardHolder extends BaseRecyclerViewHolder<ArticleBean> {

    /**
     * The parent must not be null, per its NonNull annotation; it goes to the base class with the
     * layout.
     */
    public JColumnCardHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_holder_column_card);
    }

    @Override
    public void bindView() {

    }
}
