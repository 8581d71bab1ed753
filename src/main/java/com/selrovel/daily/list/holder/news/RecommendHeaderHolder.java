package com.selrovel.daily.list.holder.news;

import android.view.ViewGroup;

import com.selrovel.core.recycleView.HeaderItemHolder;
import com.selrovel.daily.list.R;

/**
 * The hint row above the recommend list once the user has picked words.
 */
public class RecommendHeaderHolder extends HeaderItemHolder {

    public RecommendHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_header_recommend_hint);
    }
}
