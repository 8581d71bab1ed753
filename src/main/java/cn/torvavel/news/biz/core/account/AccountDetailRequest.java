/*
 * Issues a GET to the account-detail endpoint with no parameters of its own and delivers the
 * resulting NewAccountBean to the supplied callback.
 */
package cn.torvavel.news.biz.core.account;

import cn.torvavel.news.biz.core.model.NewAccountBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.core.load.LoadCallback;

public class AccountDetailRequest extends GetRequest2<NewAccountBean> {

    public AccountDetailRequest(LoadCallback<NewAccountBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/account/account_detail";
    }

    /**
     * Left empty because this call sends no query parameters.
     */
    @Override
    public void onSetupParams(Object... params) {
    }
}
