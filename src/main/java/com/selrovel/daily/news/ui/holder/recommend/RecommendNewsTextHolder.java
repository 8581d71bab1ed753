/*
 * RecommendNewsTextHolder is the title-only row. bindView reads NewsBaseHolder's newsItem, writes
 * its list title and marks the title selected when the item id is already recorded as read. It
 * does nothing when no item is set.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrovel.daily.db.dao.ReadNewsDaoHelper;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.holder.NewsBaseHolder;

public class RecommendNewsTextHolder extends NewsBaseHolder {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    public RecommendNewsTextHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_news_text);
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void bindView() {
        if (newsItem == null) return;
        mTvTitle.setText(newsItem.getList_title());
        mTvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(newsItem.getId()));
    }


}
