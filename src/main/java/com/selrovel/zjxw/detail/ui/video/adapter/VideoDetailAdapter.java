package com.selrovel.zjxw.detail.ui.video.adapter;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.zjxw.detail.ui.normal.adapter.NewsDetailAdapter;
import com.selrovel.zjxw.detail.ui.normal.holder.NewsDetailWebViewHolder;

/**
 * The video's intro page: the article's title part and its web body, as on the article detail.
 * The web body's holder is kept for the screens that leave its fullscreen web video.
 */
public class VideoDetailAdapter extends NewsDetailAdapter {

    private NewsDetailWebViewHolder webViewHolder;

    public VideoDetailAdapter(DraftDetailBean draft) {
        super(draft);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder = super.onAbsCreateViewHolder(parent, viewType);
        if (holder instanceof NewsDetailWebViewHolder) {
            webViewHolder = (NewsDetailWebViewHolder) holder;
        }
        return holder;
    }

    public NewsDetailWebViewHolder getWebViewHolder() {
        return webViewHolder;
    }
}
