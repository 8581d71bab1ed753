/*
 * Issues a GET to the multi-account-detail endpoint and hands the parsed MultiAccountBean to the
 * callback given at construction.
 */
package com.torvavel.news.login.account;

import cn.torvavel.news.biz.core.model.MultiAccountBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

public class MultiAccountDetailRequest extends GetRequest2<MultiAccountBean> {

    public MultiAccountDetailRequest(SimpleApiCallback<MultiAccountBean> callBack) {
        super(callBack);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional, in the order auth type, auth uid, auth token, session id. This
        // order differs from AuthLoginRequest, where uid comes before type.
        put("auth_type", params[0]);
        put("auth_uid", params[1]);
        put("auth_token", params[2]);
        put("session_id", params[3]);
    }

    @Override
    public String getApi() {
        return "/api/account/multi_account_detail";
    }
}
