/*
 * Builds the search request for the search screen as an anonymous GetRequest2 aimed at the
 * subscription search path, whose callback receives a SearchResponse.DataBean.
 */
package com.selrovel.daily.subscription.more.search;

import cn.torvavel.news.biz.core.data.model.SearchResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.subscription.column.BaseModelImpl;

import io.reactivex.Flowable;

public class SearchModelImpl extends BaseModelImpl implements SearchContract.SearchModel {

    @Override
    public Flowable load(String channelId) {
        return null;
    }

    @Override
    public CompatRequest requestSearch(EmptyLoadCallback callback) {
        return new GetRequest2<SearchResponse.DataBean>(callback) {

            @Override
            public void onSetupParams(Object... p) {
                put("keyword", p[0]);
                put("type", p[1]);
            }

            @Override
            public String getApi() {
                return "/api/subscription/search";
            }
        };
    }
}
