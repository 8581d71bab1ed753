/*
 * Builds the GET request for an article's details, answered as a DraftDetailBean through the given
 * callback. onSetupParams maps its positional arguments to query parameters, and getApi names the
 * path to request.
 */
package cn.torvavel.news.biz.core.task;

import android.text.TextUtils;

import cn.torvavel.news.biz.core.data.news.DraftDetailBean;
import cn.torvavel.news.biz.core.network.compatible.ApiUrls;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 稿件详情: id, from_channel, channel_tag
 */
public class ArticleDetailTask2 extends GetRequest2<DraftDetailBean> {

    public ArticleDetailTask2(ResultCallback<DraftDetailBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The id is always sent and must be at position 0: an empty params array throws
        // ArrayIndexOutOfBoundsException.
        put("id", params[0]);
        // Optional values are sent only when present and non-empty. For example, ("42", "", null)
        // sends id=42 alone, and ("42", "7") sends id=42 and from_channel=7.
        if (params.length > 1 && params[1] != null && !TextUtils.isEmpty(params[1].toString())) {
            put("from_channel", params[1]);
        }
        if (params.length > 2 && params[2] != null && !TextUtils.isEmpty(params[2].toString())) {
            put("channel_tag", params[2]);
        }
    }

    @Override
    public String getApi() {
        return ApiUrls.ApiPath.COMMON_DETAIL;
    }
}
