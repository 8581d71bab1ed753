/*
 * Wraps a NewsSelectedHolder so it can sit in the list as a header, and uses that holder's
 * itemView as its own view. One HomeRecommendListData object is kept and changed in place. setMode
 * stores the display modes, and bindData fills in the list and the carousel flag, then hands that
 * same object to the inner holder. Modes set with setMode reach the inner holder only through a
 * later bindData.
 */
package com.selrovel.daily.list.holder.news;

import android.view.ViewGroup;

import cn.torvavel.news.biz.core.data.news.HomeRecommendListData;
import cn.torvavel.news.biz.core.data.news.RecommendBean;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.holder.recommend.NewsSelectedHolder;

import java.util.List;

/**
 * The local channel's recommendation strip as a list header: the same row as the feed's
 * NewsSelectedHolder, fed directly with the channel's mode and recommend list.
 */
public class NewsLocalSelectedHolder extends HeaderItemHolder {

    private final NewsSelectedHolder selectedHolder;
    private final HomeRecommendListData data = new HomeRecommendListData();

    public NewsLocalSelectedHolder(ViewGroup parent, String sourceId, String sourceName, boolean roundCarousel) {
        this(new NewsSelectedHolder(parent, sourceId, sourceName, roundCarousel, null));
        // The carousel flag is stored at construction, and each bindData overwrites it with the
        // value it is given.
        data.setRound_carousel(roundCarousel);
    }

    private NewsLocalSelectedHolder(NewsSelectedHolder selectedHolder) {
        super(selectedHolder.itemView);
        this.selectedHolder = selectedHolder;
    }

    public void setMode(int mode, int picMode) {
        data.setMode(mode);
        data.setPicMode(picMode);
    }

    public void bindData(List<RecommendBean> recommendList, boolean roundCarousel) {
        data.setRecommend_list(recommendList);
        data.setRound_carousel(roundCarousel);
        selectedHolder.setData(data);
    }

    public void onDestroy() {
        selectedHolder.onDestroy();
    }
}
