/*
 * Posts a form with a single session_id field to the access-token endpoint and hands the parsed
 * AccessTokenBean to the callback given at construction.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.model.AccessTokenBean;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

public class AccessTokenRequest extends PostFormRequest<AccessTokenBean> {

    public AccessTokenRequest(LoadCallback<AccessTokenBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The session id is expected as the first argument.
        put("session_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/account/get_access_token";
    }
}
