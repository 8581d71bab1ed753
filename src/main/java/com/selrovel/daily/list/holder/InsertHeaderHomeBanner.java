/*
 * Home-page focus banner: never fixed height, channel name fixed to 首页, other channel data and
 * adapter passed through.
 */
package com.selrovel.daily.list.holder;

import android.view.ViewGroup;

import com.selrovel.daily.list.adapter.NewsBaseAdapter;

public class InsertHeaderHomeBanner extends InsertBannerHolder {

    public InsertHeaderHomeBanner(ViewGroup parent, String channelId, String channelExtra, NewsBaseAdapter newsAdapter) {
        super(parent, false, "首页", channelId, channelExtra, newsAdapter);
    }

}
