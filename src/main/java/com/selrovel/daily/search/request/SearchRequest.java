/*
 * Search request for the article search API that copies fields from a bean SearchRequest in
 * params[0] into request parameters through put, leaving out zero counts and empty strings.
 */
package com.selrovel.daily.search.request;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class SearchRequest<T> extends GetRequest2<T> {

    public SearchRequest(LoadCallback<T> loadCallback) {
        super(loadCallback);
    }

    @Override
    public String getApi() {
        return "/api/article/search";
    }

    @Override
    public void onSetupParams(Object... params) {
        // A null params array adds nothing, not even time_stamp; an empty array or a first element
        // of another type adds only time_stamp.
        if (params != null) {
            put("time_stamp", System.currentTimeMillis());
            // The bean shares this class's simple name, so it must be written fully qualified.
            if (params.length > 0 && params[0] != null && params[0] instanceof com.selrovel.daily.search.bean.SearchRequest) {
                com.selrovel.daily.search.bean.SearchRequest searchRequest = (com.selrovel.daily.search.bean.SearchRequest) params[0];
                put("search_type", searchRequest.searchType);
                put("sort_by", searchRequest.sortBy);
                put("keyword", searchRequest.keyword);
                // Example: offset 20 and pageSize 10 add from=20 and size=10; offset 0 leaves from
                // out entirely.
                if(searchRequest.offset>0){
                    put("from", searchRequest.offset);
                }
                if(searchRequest.pageSize>0){
                    put("size", searchRequest.pageSize);
                }
                if (!TextUtils.isEmpty(searchRequest.channelId)) {
                    put("channel_id", searchRequest.channelId);
                }
                if (!TextUtils.isEmpty(searchRequest.beginDate)) {
                    put("begin_date", searchRequest.beginDate);
                }
                if (!TextUtils.isEmpty(searchRequest.endDate)) {
                    put("end_date", searchRequest.endDate);
                }
            }

        }

    }

}
