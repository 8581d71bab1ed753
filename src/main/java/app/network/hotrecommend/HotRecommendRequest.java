/*
 * Request for the hot-recommend detail endpoint, typed to deliver a HeaderRightHotIcon; it hands
 * the callback to GetRequest2 and adds no query parameters.
 */
package app.network.hotrecommend;

import cn.torvavel.news.biz.core.data.launcher.HeaderRightHotIcon;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

public class HotRecommendRequest extends GetRequest2<HeaderRightHotIcon> {

    public HotRecommendRequest(ResultCallback<HeaderRightHotIcon> callback) {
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
