/*
 * Shows the live forecast list. onCreate loads the first data behind a load view that replaces the
 * list, and showForecast sets up the list and adapter on the first result and hands later results
 * to setForecastData. The adapter then drives paging through the ForecastPageLoader callbacks: one
 * for the first page with a 1000 ms minimum and one for next pages. onDestroy cancels any running
 * load-more.
 */
package com.selrovel.daily.news.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.LiveForecastBean;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.task.LiveForecastListTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.ForecastListAdapter;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import lib.core.api.callback.ResultCallback;

public class LiveAppointmentListActivity extends DailyActivity implements ForecastListAdapter.ForecastPageLoader {

    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    private ForecastListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_activity_list);
        ButterKnife.bind(this);
        // Needs the list bound first, because the load view replaces mRecycler.
        loadForecast();
    }

    private void loadForecast() {
        new LiveForecastListTask(new EmptyLoadCallback<LiveForecastBean>() {
            @Override
            public void onSuccess(LiveForecastBean data) {
                showForecast(data);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe();
    }

    private void showForecast(LiveForecastBean data) {
        // The layout manager and divider are set up only once, so repeated results don't stack
        // dividers.
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRecycler.addItemDecoration(new ListSpaceDivider(0.5d, R.color._dddddd_343434, true));
            adapter = new ForecastListAdapter(data, mRecycler, this);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.setForecastData(data);
        }
    }

    @Override
    public void requestFirstPage(ResultCallback<LiveForecastBean> callback) {
        // Tagged with the activity and held for at least 1000 ms.
        new LiveForecastListTask(callback).setTag(this).setShortestTime(1000).exe();
    }

    @Override
    public void requestNextPage(LoadCallback<LiveForecastBean> callback, Long lastId, Integer pageSize) {
        // Tagged with the adapter, and sends lastId together with the adapter's current data size.
        new LiveForecastListTask(callback).setTag(adapter).exe(lastId, adapter.getDataSize());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops a pending page request, since the adapter can outlive the screen's views.
            adapter.cancelLoadMore();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup container) {
        // The top bar shows a fixed title.
        return new CommonTopBarHolder(container, this, "直播预告").getView();
    }
}
