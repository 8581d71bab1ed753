/*
 * Shows the article's column name and subscribe state, and lets the user open or subscribe to the
 * column. A tap on the column row navigates to the column url when one exists. onClick sends the
 * opposite of the current state to ColumnSubscribeTask. Only on success does it flip the flag on
 * the article and redraw the button.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.data.news.NewsSourceBean;
import cn.torvavel.news.biz.core.data.news.SubscribeResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.task.ColumnSubscribeTask;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.analytics.SubscribeCallback;

/**
 * 详情页来源栏目: the article's column, which opens the column page, and its subscribe button.
 */
public class NewsDetailSourceHolder extends BaseRecyclerViewHolder<NewsSourceBean> {
    TextView mTvChannelName;
    RelativeLayout mRyChannel;
    TextView tv_channel_subscribe;

    public NewsDetailSourceHolder(ViewGroup parent) {
        super(DensityUtils.inflate(R.layout.module_detail_layout_middle, parent, false));
        ButterKnife.bind(this, itemView);
        // The listener reads mData at tap time, so it follows whatever item the holder is bound to
        // then.
        mRyChannel.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mData.getArticle().getColumn_url())) {
                Nav.with(v.getContext()).to(mData.getArticle().getColumn_url());
            }
        });
    }

    @Override
    public void bindView() {
        ArticleBean article = mData.getArticle();
        mTvChannelName.setText(article.getColumn_name());
        showSubscribed(article.isColumn_subscribed());
    }

    private void showSubscribed(boolean subscribed) {
        // Selected state and text change together, so the button's look matches the flag.
        tv_channel_subscribe.setSelected(subscribed);
        tv_channel_subscribe.setText(subscribed ? "已订阅" : "+订阅");
    }

    public void onClick(View v) {
        final ArticleBean article = mData.getArticle();
        // Captured before the request; the success callback flips this captured value and sends
        // the request with its opposite.
        final boolean subscribed = article.isColumn_subscribed();
        new ColumnSubscribeTask(new SubscribeCallback(v.getContext(), subscribed) {
            @Override
            public void onSuccess(SubscribeResponse response) {
                super.onSuccess(response);
                // The flag is stored on the article, so a later rebind shows the new state.
                article.setColumn_subscribed(!subscribed);
                showSubscribed(!subscribed);
            }
        }).setTag(this).exe(article.getColumn_id(), !subscribed);
    }
}
