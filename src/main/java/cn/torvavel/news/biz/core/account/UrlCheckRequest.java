/*
 * Sends a url by GET to the white-list check endpoint as the url query parameter and returns the
 * UrlCheckBean result to the callback.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.model.UrlCheckBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

public class UrlCheckRequest extends GetRequest2<UrlCheckBean> {

    public UrlCheckRequest(SimpleApiCallback<UrlCheckBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The url to check is the first argument.
        put("url", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/white_list/url_check";
    }

}
