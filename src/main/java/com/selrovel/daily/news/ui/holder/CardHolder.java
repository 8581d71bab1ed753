/*
 * Recycler holder for ArticleBean items that inflates fm_card. bindView is empty, so the row keeps
 * the layout as inflated whatever article is bound.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.daily.news.R;

public class CardHolder extends BaseRecyclerViewHolder<ArticleBean> {
    public CardHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.fm_card);
    }

    @Override
    public void bindView() {

    }
}
