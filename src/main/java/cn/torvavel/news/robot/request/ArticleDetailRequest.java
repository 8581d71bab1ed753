/*
 * GET request for one article's detail, sent to the detail path with url and type parameters; its
 * result is delivered to the given callback as an ArticleResponse.
 */
package cn.torvavel.news.robot.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.robot.bean.ArticleResponse;
import cn.torvavel.news.robot.api.RobotApi;

import lib.core.api.callback.ResultCallback;

/**
 * 文章详情的接口方法
 */

public class ArticleDetailRequest extends GetRequest2<ArticleResponse> {
    public ArticleDetailRequest(ResultCallback<ArticleResponse> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... extras) {
        // Callers must pass at least two extras, url first and then type; fewer throws
        // ArrayIndexOutOfBoundsException.
        put("url", extras[0]);
        put("type", extras[1]);
    }

    @Override
    public String getApi() {
        return RobotApi.ApiPaths.DETAIL_PATH;
    }
}
