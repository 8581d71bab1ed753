/*
 * Posts a form request to the account-merge endpoint and hands the parsed ZBLoginBean to the
 * callback given at construction.
 */
package com.torvavel.news.login.account;

import cn.torvavel.news.biz.core.model.ZBLoginBean;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;

public class AccountMergeRequest extends PostFormRequest<ZBLoginBean> {

    public AccountMergeRequest(SimpleApiCallback<ZBLoginBean> callBack) {
        super(callBack);
    }

    @Override
    public void onSetupParams(Object... params) {
        // Arguments are positional: params[0] is the unselected account id, params[1] the selected
        // one and params[2] the session id. Passing fewer than three throws
        // ArrayIndexOutOfBoundsException.
        put("unselected_account_id", params[0]);
        put("selected_account_id", params[1]);
        put("session_id", params[2]);
    }

    @Override
    public String getApi() {
        return "/api/account/account_merge";
    }
}
