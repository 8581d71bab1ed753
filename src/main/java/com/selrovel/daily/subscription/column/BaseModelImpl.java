/*
 * Supplies the column subscribe model: subscribe builds a form POST request whose parameters come
 * from the arguments it is later run with, and saveSubscription passes the bean back unchanged.
 */
package com.selrovel.daily.subscription.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.PostFormRequest;

import io.reactivex.Flowable;

/**
 * 栏目订阅/取消订阅
 */
public class BaseModelImpl implements ColumnSubscribeContract.ColumnModel {

    @Override
    public CompatRequest subscribe(EmptyLoadCallback<ColumnResponse.DataBean.ColumnBean> callback) {
        return new PostFormRequest<ColumnResponse.DataBean.ColumnBean>(callback) {
            @Override
            public void onSetupParams(Object... args) {
                // args[0] is sent as the column id and args[1] as the subscribe flag; fewer than
                // two arguments throws here.
                put("column_id", args[0]);
                put("do_subscribe", args[1]);
            }

            @Override
            public String getApi() {
                return "/api/column/subscribe_action";
            }
        };
    }

    @Override
    public Flowable<ColumnResponse.DataBean.ColumnBean> saveSubscription(ColumnResponse.DataBean.ColumnBean columnBean) {
        // Emits the given bean once and completes, with no other work.
        return Flowable.just(columnBean);
    }
}
