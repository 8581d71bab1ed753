/*
 * Supplies the request for the user's own column list and chooses the endpoint from a type
 * argument.
 */
package com.selrovel.daily.subscription.my;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.subscription.column.BaseModelImpl;
import com.selrovel.daily.subscription.more.column.ColumnContract;

import io.reactivex.Flowable;

/**
 * 我的栏目：type 1 为关注的起航号，其余为订阅号
 */
public class MyColumnModel extends BaseModelImpl implements ColumnContract.Model<ColumnResponse.DataBean> {

    @Override
    public Flowable<ColumnResponse.DataBean> load(String url) {
        return Flowable.empty();
    }

    @Override
    public CompatRequest load(EmptyLoadCallback<ColumnResponse.DataBean> callback) {
        return new GetRequest2<ColumnResponse.DataBean>(callback) {
            private int type;

            @Override
            public void onSetupParams(Object... args) {
                // When present, the first setup argument must be an Integer. With no arguments the
                // type defaults to 2.
                type = args.length > 0 ? (Integer) args[0] : 2;
            }

            @Override
            public String getApi() {
                // Type 1 selects my_redboat_column_list. Any other value, including the default 2,
                // selects my_column_list.
                return type == 1 ? "/api/column/my_redboat_column_list" : "/api/column/my_column_list";
            }
        };
    }
}
