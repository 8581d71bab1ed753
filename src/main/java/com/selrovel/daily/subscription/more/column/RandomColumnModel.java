/*
 * Supplies generated columns for the column screen. The customer-id load waits on a 400 ms timer
 * and then emits one list of 30 columns with random counts, names and subscription flags. The
 * callback-based load returns no request at all. The list is delivered on the Android main thread.
 */
package com.selrovel.daily.subscription.more.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.selrovel.daily.subscription.column.BaseModelImpl;

import io.reactivex.annotations.NonNull;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class RandomColumnModel extends BaseModelImpl implements ColumnContract.Model<List<ColumnResponse.DataBean.ColumnBean>> {
    /**
     * customerId is ignored, and each subscription builds a new, independently random list.
     */
    @Override
    public Flowable<List<ColumnResponse.DataBean.ColumnBean>> load(String customerId) {
        // Mock data: 30 random columns delivered after a short delay
        return Flowable.timer(400L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, org.reactivestreams.Publisher<List<ColumnResponse.DataBean.ColumnBean>>>() {
                    @Override
                    public org.reactivestreams.Publisher<List<ColumnResponse.DataBean.ColumnBean>> apply(@NonNull Long aLong) throws Exception {
                        // A new Random for each emission, so repeated loads give different lists.
                        Random random = new Random();
                        List<ColumnResponse.DataBean.ColumnBean> list = new ArrayList<>();
                        for (int i = 0; i < 30; i++) {
                            ColumnResponse.DataBean.ColumnBean columnBean = new ColumnResponse.DataBean.ColumnBean();
                            // nextInt(1000) returns 0 to 999, so both counts, and the name suffix
                            // below, fall in that range, for example 472.
                            columnBean.article_count = random.nextInt(1000);
                            columnBean.subscribe_count = random.nextInt(1000);
                            // The name is a fixed prefix plus a number from 0 to 999, so two of
                            // the 30 columns can share a name.
                            columnBean.name = "文化中国" + random.nextInt(1000);
                            columnBean.subscribed = random.nextBoolean();
                            list.add(columnBean);
                        }
                        return Flowable.just(list);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public CompatRequest load(EmptyLoadCallback<ColumnResponse.DataBean> emptyLoadCallback) {
        // A null return makes ColumnPresenterImpl.execute skip starting a request, so this path
        // never reaches the view.
        return null;
    }
}
