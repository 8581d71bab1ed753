/*
 * Posts a form request to the auth-login endpoint and hands the parsed ZBLoginBean to the callback
 * given at construction.
 */
package com.torvavel.news.login.account;

import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

public class AuthLoginRequest extends PostFormRequest<ZBLoginBean> {

    public AuthLoginRequest(SimpleApiCallback<ZBLoginBean> callBack) {
        super(callBack);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional, in the order union id, auth uid, auth type, code. Passing
        // fewer than four throws ArrayIndexOutOfBoundsException.
        put("union_id", params[0]);
        put("auth_uid", params[1]);
        put("auth_type", params[2]);
        put("code", params[3]);
    }

    @Override
    public String getApi() {
        return "/api/account/auth_login";
    }
}
