/*
 * A small-image video item that reuses the text-and-image binding and then always shows a play
 * badge in the tag view, overwriting any tag the parent set.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewGroup;

import com.selrovel.daily.list.R;

/**
 * 描述: 视频小图
 *
 */
public class NewsVideoTextImageHolder extends NewsTextImageHolder {

    public NewsVideoTextImageHolder(ViewGroup parent) {
        super(parent);
    }

    public NewsVideoTextImageHolder(ViewGroup parent, boolean compact) {
        super(parent, compact);
    }

    @Override
    public void bindView() {
        // Unlike the parent, this returns before any binding, font scaling included, when no
        // article is set.
        if (mData == null) return;
        super.bindView();
        mIvTag.setVisibility(View.VISIBLE);
        mIvTag.setImageResource(R.mipmap.zjnews_homepage_listpage_play_tag);
    }
}
