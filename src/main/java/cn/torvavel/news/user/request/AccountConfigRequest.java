/*
 * GET request for the account config items at /api/account/config_item, typed to return a
 * UserCenterConfig.
 */
package cn.torvavel.news.user.request;

import cn.torvavel.news.user.api.bean.UserCenterConfig;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import lib.core.api.callback.ResultCallback;

public class AccountConfigRequest extends GetRequest2<UserCenterConfig>{
    public AccountConfigRequest(ResultCallback<UserCenterConfig> resultCallback) {
        super(resultCallback);
    }

    @Override
    public String getApi() {
        return "/api/account/config_item";
    }

    /**
     * Ignores any arguments, so the request carries no parameters of its own.
     */
    @Override
    public void onSetupParams(Object... params) {


    }
}
