package com.selrovel.daily.subscription.more.column;

import cn.torvavel.news.biz.core.model.ColumnResponse;
import cn.torvavel.news.biz.core.network.compatible.CompatRequest;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;

import com.selrovel.daily.subscription.column.BaseModelImpl;

import io.reactivex.annotations.e;
import io.reactivex.i_2;
import io.reactivex.n0.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Produces randomized columns for the customer-id load. The callback-based load does not issue any
 * request.
 */
public class RandomColumnModel extends BaseModelImpl implements ColumnContract.Model<List<ColumnResponse.DataBean.ColumnBean>> {
    @Override
    public i_2<List<ColumnResponse.DataBean.ColumnBean>> load(String customerId) {
        // Mock data: 30 random columns delivered after a short delay
        return i_2.B6(400L, TimeUnit.MILLISECONDS)
                .N1(new o<Long, i.b.b<List<ColumnResponse.DataBean.ColumnBean>>>() {
                    @Override
                    public i.b.b<List<ColumnResponse.DataBean.ColumnBean>> apply(@e Long aLong) throws Exception {
                        // A fresh Random per emission means each load yields different columns.
                        Random random = new Random();
                        List<ColumnResponse.DataBean.ColumnBean> list = new ArrayList<>();
                        for (int i = 0; i < 30; i++) {
                            ColumnResponse.DataBean.ColumnBean columnBean = new ColumnResponse.DataBean.ColumnBean();
                            // Counts and the name suffix each range from 0 to 999, so names can
                            // repeat among the 30 entries.
                            columnBean.article_count = random.nextInt(1000);
                            columnBean.subscribe_count = random.nextInt(1000);
                            columnBean.name = "文化中国" + random.nextInt(1000);
                            columnBean.subscribed = random.nextBoolean();
                            list.add(columnBean);
                        }
                        return i_2.Q2(list);
                    }
                })
                .C3(io.reactivex.l0.e.a.b())
                .C5(io.reactivex.r0.a.d());
    }

    @Override
    public CompatRequest load(EmptyLoadCallback<ColumnResponse.DataBean> emptyLoadCallback) {
        // Always null. Callers must check for it, as ColumnPresenterImpl.execute does.
        return null;
    }
}
