/*
 * Posts a third-party login as a form and returns a ZBLoginBean through the callback;
 * TokenInterceptor adds a check_token to this path before it is sent.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

public class AuthLoginRequest extends PostFormRequest<ZBLoginBean> {

    public AuthLoginRequest(SimpleApiCallback<ZBLoginBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional: union_id, auth_uid, auth_type, then code; fewer than four
        // throws an index error.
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
