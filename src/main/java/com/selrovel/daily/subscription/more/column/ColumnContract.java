/*
 * Declares the column list screen's contract as three nested interfaces. The model loads column
 * data and carries the column subscription operations. The view shows a loaded DataBean and has a
 * load view bound to its presenter. The presenter adds a tips hook and redeclares subscription
 * toggling for a single column.
 */
package com.selrovel.daily.subscription.more.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.selrovel.daily.subscription.base.DataLoader;
import com.selrovel.daily.subscription.base.LoadView;
import com.selrovel.daily.subscription.column.ColumnSubscribeContract;

public interface ColumnContract {

    interface Model<T> extends DataLoader<T>, ColumnSubscribeContract.ColumnModel {
         /**
          * Returns the request without starting it, so the caller can configure and run it;
          * callers must allow a null result.
          */
         CompatRequest load(EmptyLoadCallback<ColumnResponse.DataBean> emptyLoadCallback);
    }

    interface View extends ColumnSubscribeContract.SubscribeView, LoadView<Presenter> {
        void showData(ColumnResponse.DataBean data);
    }

    interface Presenter extends ColumnSubscribeContract.SubscribePresenter, com.selrovel.daily.subscription.base.Presenter {
        void showTips(final String tips);

        @Override
        void toggleSubscription(ColumnResponse.DataBean.ColumnBean columnBean);
    }

}
