/*
 * Posts an empty form request that updates the account's first-login state and expects no data
 * back.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 关闭首次登录提示后更新首次登录状态
 */
public class UpdateFirstLoginTask extends PostFormRequest<Void> {

    public UpdateFirstLoginTask(ResultCallback<Void> callback) {
        super(callback);
    }

    /**
     * The request carries no fields; any arguments passed in are ignored.
     */
    @Override
    public void onSetupParams(Object... params) {
    }

    @Override
    public String getApi() {
        return "/api/account/update_first_login";
    }
}
