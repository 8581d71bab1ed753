/*
 * Issues a GET to the passport version-check endpoint, with no parameters and a Void response
 * type.
 */
package com.torvavel.news.login.account;

import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

public class PassportVersionCheckRequest extends GetRequest2<Void> {

    public PassportVersionCheckRequest(SimpleApiCallback<Void> callBack) {
        super(callBack);
    }

    @Override
    public String getApi() {
        return "/api/account/passport_version_check";
    }

    /**
     * Left empty because the request adds no parameters, so any arguments passed in are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {

    }
}
