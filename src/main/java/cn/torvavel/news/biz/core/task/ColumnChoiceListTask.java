/*
 * Loads one page of the column choice list by GET and returns it as a ColumnContentResponse.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.ColumnContentResponse;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 栏目精选列表: start
 */
public class ColumnChoiceListTask extends GetRequest2<ColumnContentResponse> {

    public ColumnChoiceListTask(ResultCallback<ColumnContentResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // To get the first page, pass no argument or null, which leaves start out of the request;
        // any other value is sent unchanged.
        if (params.length > 0 && params[0] != null) {
            put("start", params[0]);
        }
    }

    @Override
    public String getApi() {
        return "/api/column/choice_list";
    }
}
