/*
 * Lists hot-video articles using ColumnVideoHolder behaviour, changing only the item layout to
 * this adapter's own.
 */
package com.selrovel.daily.list.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.holder.ColumnVideoHolder;

import java.util.List;

public class HotVideoArticleListAdapter extends BaseRecyclerAdapter<ArticleBean> {
    public HotVideoArticleListAdapter(List<ArticleBean> datas) {
        super(datas);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row gets the same holder, whatever the view type.
        return new HotVideoArticleListViewHolder(parent);
    }

    /**
     * Exists to give ColumnVideoHolder the hot-video item layout.
     */
    public static class HotVideoArticleListViewHolder extends ColumnVideoHolder {
        public HotVideoArticleListViewHolder(ViewGroup parent) {
            super(parent, R.layout.module_news_item_hot_video_article_list_item);
        }

        @Override
        public void bindView() {
            // Binding is left entirely to ColumnVideoHolder, and this override adds nothing to it.
            super.bindView();
        }
    }
}
