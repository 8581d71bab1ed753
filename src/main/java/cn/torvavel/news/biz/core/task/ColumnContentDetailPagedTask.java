/*
 * Loads one page of a column's content by GET and returns it as a ColumnContentResponse.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.ColumnContentResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 栏目内容稿件详情 (分页): id, size, page
 */
public class ColumnContentDetailPagedTask extends GetRequest2<ColumnContentResponse> {

    public ColumnContentDetailPagedTask(ResultCallback<ColumnContentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Callers must pass all three values in the order id, size, page. Passing fewer throws
        // ArrayIndexOutOfBoundsException before any request is built, and nulls are passed on
        // unchecked.
        put("id", params[0]);
        put("size", params[1]);
        put("page", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/column/content_detail";
    }
}
