/*
 * Fetches the home-page dialog list as a MainPageNavDialogBean with a GET request; the parameter
 * set is fixed.
 */
package cn.torvavel.news.biz.core.task;

import cn.torvavel.news.biz.core.data.news.MainPageNavDialogBean;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import lib.core.api.callback.ResultCallback;

/**
 * 首页弹框
 */
public class BulletListPreExecTask extends GetRequest2<MainPageNavDialogBean> {

    public BulletListPreExecTask(ResultCallback<MainPageNavDialogBean> callback) {
        super(callback);
    }

    @Override
    public void onSetupParams(Object... params) {
        // bullet_type is always sent as the string "1", and any arguments the caller passes are
        // ignored.
        put("bullet_type", "1");
    }

    @Override
    public String getApi() {
        return "/api/bullet/list";
    }
}
