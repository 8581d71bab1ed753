/*
 * Supplies the more-columns list: load(callback) returns a GET request whose endpoint is picked
 * from the type argument it is run with.
 */
package com.selrovel.daily.subscription.more.category;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.GetRequest2;

import com.selrovel.daily.subscription.column.BaseModelImpl;
import com.selrovel.daily.subscription.more.column.ColumnContract;

import io.reactivex.Flowable;

/**
 * 更多栏目：type 1 为起航号，其余为订阅号
 */
public class CategoryColumnModel extends BaseModelImpl implements ColumnContract.Model<ColumnResponse.DataBean> {

    @Override
    public Flowable<ColumnResponse.DataBean> load(String url) {
        return Flowable.empty();
    }

    @Override
    public CompatRequest load(EmptyLoadCallback<ColumnResponse.DataBean> callback) {
        return new GetRequest2<ColumnResponse.DataBean>(callback) {
            // Per request instance; getApi reads the value stored by the last onSetupParams call.
            private int type;

            @Override
            public void onSetupParams(Object... args) {
                // With no argument the type is 2; a first argument must be an Integer. Type 1
                // selects the red_boat list, while 0 or 2, for example, select the common list.
                type = args.length > 0 ? (Integer) args[0] : 2;
            }

            @Override
            public String getApi() {
                return type == 1 ? "/api/red_boat/column_list" : "/api/subscription/common_column_list";
            }
        };
    }
}
