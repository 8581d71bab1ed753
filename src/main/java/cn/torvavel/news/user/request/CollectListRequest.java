/*
 * Paged GET of a user list, choosing between two endpoints by the redboat flag set at
 * construction.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.DataCollectList;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class CollectListRequest extends GetRequest2<DataCollectList> {

    boolean redboat;

    public CollectListRequest(ResultCallback<DataCollectList> resultCallback, boolean redboat) {
        super(resultCallback);
        this.redboat = redboat;
    }

    @Override
    public String getApi() {
        // true selects /api/column/my_redboat_article_list; false selects
        // /api/favorite/collect_list.
        return redboat ? "/api/column/my_redboat_article_list" : "/api/favorite/collect_list";
    }

    @Override
    public void onSetupParams(Object... params) {
        // start is sent only when an argument is given; size is always 20.
        if (null != params && params.length > 0) {
            put("start", params[0]);
        }
        put("size", 20);
    }
}
