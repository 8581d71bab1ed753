/*
 * Declares the GET request for the about details: a fixed API path, no extra parameters, and
 * results delivered to the given callback as AboutResponse.DataBean.
 */
package cn.torvavel.news.user.about;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class AboutDetailRequest extends GetRequest2<AboutResponse.DataBean> {
    public AboutDetailRequest(LoadCallback<AboutResponse.DataBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/about/detail";
    }

    @Override
    public void onSetupParams(Object... params) {

    }
}
