/*
 * GET request that searches one topic keyword and returns the matching content to the callback as
 * a RobotContentBean.
 */
package cn.torvavel.news.robot.request;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.robot.bean.RobotContentBean;
import cn.torvavel.news.robot.api.RobotApi;

import lib.core.api.callback.ResultCallback;

/**
 * 机器人搜索主题的接口
 */

public class SearchRequest extends GetRequest2<RobotContentBean> {

    public SearchRequest(ResultCallback<RobotContentBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... extras) {
        // The first extra is required as the keyword; calling with no extras throws
        // ArrayIndexOutOfBoundsException.
        put("keyword", extras[0]);
    }

    @Override
    public String getApi() {
        return RobotApi.ApiPaths.SEARCH_PATH;
    }


}
