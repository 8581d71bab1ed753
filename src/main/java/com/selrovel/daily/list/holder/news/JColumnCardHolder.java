/*
 * Recycler view holder for ArticleBean items that passes the column card layout resource to its
 * base class.
 */
package com.selrovel.daily.list.holder.news;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.list.R;

public class JColumnCardHolder extends BaseRecyclerViewHolder<ArticleBean> {

    public JColumnCardHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_holder_column_card);
    }

    /**
     * Sets nothing from the bound article on any view.
     */
    @Override
    public void bindView() {

    }
}
