/*
 * Posts a client id as a single form field to the account endpoint; the result type is Void, so
 * the callback receives no parsed data.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import com.selrovel.core.load.LoadCallback;

public class ClientIdRequest extends PostFormRequest<Void> {
    public ClientIdRequest(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        put("client_id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/account/client_id";
    }
}
