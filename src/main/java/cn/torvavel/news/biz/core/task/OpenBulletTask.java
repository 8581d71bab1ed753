/*
 * Posts an id to the open bullet endpoint and reports the String result to a ResultCallback.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import lib.core.api.callback.ResultCallback;

/**
 * 打开弹幕 API
 */
public class OpenBulletTask extends PostFormRequest<String> {

    public OpenBulletTask(ResultCallback<String> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // The first argument is sent as id even when it is null. Without arguments no id is sent.
        if (params != null && params.length > 0)
            put("id", params[0]);
    }

    @Override
    public String getApi() {
        return "/api/bullet/open_bullet";
    }
}
