/*
 * Fetches the hot recommendation detail as a HeaderRightHotIcon for a ResultCallback.
 * onSetupParams is empty, so the request carries no parameters of its own.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.launcher.HeaderRightHotIcon;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class HotRecommendDetailTask extends GetRequest2<HeaderRightHotIcon> {

    public HotRecommendDetailTask(ResultCallback<HeaderRightHotIcon> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/hot_recommend/detail";
    }

    @Override
    public void onSetupParams(Object... params) {

    }
}
