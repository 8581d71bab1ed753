/*
 * Shows one list entry made of a title and a nested list of hot videos: ButterKnife fills the
 * title and RecyclerView fields in the constructor, each bind builds a fresh
 * HotVideoArticleListAdapter from the entry's hot video list and registers the holder as its click
 * listener, and a click hands the adapter's whole list plus the clicked item to
 * RecommendVideoListFullScreenActivity.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.short_video.vertical.RecommendVideoListFullScreenActivity;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.R2;
import com.selrovel.daily.list.adapter.HotVideoArticleListAdapter;

import java.util.List;

public class HotVideoArticleListViewHolder extends BaseRecyclerViewHolder<ArticleBean> implements OnItemClickListener {

    @BindView(R2.id.tv_title)
    TextView tv_title;

    @BindView(R2.id.rcv_hotList)
    RecyclerView rcv_hotList;

    HotVideoArticleListAdapter adapter;


    public HotVideoArticleListViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.module_news_item_hot_video_article_list);
        // Must run after super so itemView exists; it fills tv_title and rcv_hotList before
        // bindView uses them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindView() {
        List<ArticleBean> articleList = mData.getHot_video_article_list();


        // A null or empty list hides the nested RecyclerView, but the adapter is still created
        // with that list.
        rcv_hotList.setVisibility(articleList == null || articleList.size() == 0 ? View.GONE : View.VISIBLE);
        adapter = new HotVideoArticleListAdapter(articleList);
        rcv_hotList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        tv_title.setText(mData.getList_title());
    }

    @Override
    public void onItemClick(View view, int position) {
        // adapter is only assigned in bindView, so a click before the first bind does nothing.
        if(adapter != null) {
            ArticleBean data = adapter.getData(position);
            List<ArticleBean> list = adapter.getData();
            RecommendVideoListFullScreenActivity.launch(view.getContext(), list, data);
        }
    }
}
