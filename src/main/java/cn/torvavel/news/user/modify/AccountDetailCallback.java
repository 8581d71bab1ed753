/*
 * Starts the first step of unbinding: once an access token arrives, asks the passport SDK for the
 * account's details and hands them, with the bind type the activity chose, to
 * AccountDetailListener, while errors keep the superclass toast handling.
 */
package cn.torvavel.news.user.modify;

import cn.torvavel.news.biz.core.model.AccessTokenBean;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;

import com.selrovel.passport.ZbPassport;

class AccountDetailCallback extends ToastErrorCallback<AccessTokenBean> {

    final AccountInfoActivity activity;
    final int bindType;

    AccountDetailCallback(AccountInfoActivity accountInfoActivity, int bindType) {
        this.activity = accountInfoActivity;
        this.bindType = bindType;
    }

    @Override
    public void onSuccess(AccessTokenBean data) {
        if (data != null) {
            ZbPassport.getAccountDetail(data.getAccess_token(), new AccountDetailListener(this));
        }
    }

    @Override
    public void onError(String message, int code) {
        super.onError(message, code);
    }
}
