/*
 * Paged GET of selected comments at /api/account_dynamic/comment_select, always asking for 20
 * items.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.DataDynamicCommentList;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class DynamicCommentSelectRequest extends GetRequest2<DataDynamicCommentList> {

    public DynamicCommentSelectRequest(ResultCallback<DataDynamicCommentList> resultCallback) {
        super(resultCallback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("size", 20);
        // Non-empty arguments must hold at least three values: start time, first-select value and
        // an end time boxed as Long, which the cast unboxes. A fourth value, if present, is the
        // start offset.
        if (null != params && params.length > 0) {
            put("start_time", params[0]);
            put("first_select", params[1]);
            // An end time of 0 sends no end_time, e.g. (t, x, 0L) puts only size, start_time and
            // first_select.
            if ((long) params[2] != 0) {
                put("end_time", params[2]);
            }
            if (params.length >= 4) {
                put("start", params[3]);
            }
        }
    }

    @Override
    public String getApi() {
        return "/api/account_dynamic/comment_select";
    }
}
