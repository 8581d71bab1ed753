/*
 * Shows a list of activity articles. On creation it loads the first page into a RecyclerView, with
 * load state shown in place of the list, then hands the data to NewsListAdapter. The adapter calls
 * back refresh and loadMore through DataSource2, and each starts a new ActivityListTask that
 * reports to the callback passed in. Any pending load-more is cancelled when the activity is
 * destroyed.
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
import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.task.ActivityListTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.NewsListAdapter;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import lib.core.api.callback.ResultCallback;

public class ActivityListActivity extends DailyActivity implements NewsListAdapter.DataSource2 {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    private NewsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_activity_list);
        // Views must be bound before requestList, since it passes mRecycler to the load view
        // holder.
        ButterKnife.bind(this);
        requestList();
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return new CommonTopBarHolder(parent, this, "活动").getView();
    }

    private void requestList() {
        new ActivityListTask(new EmptyLoadCallback<DataArticleList>() {
            @Override
            public void onSuccess(DataArticleList data) {
                showArticles(data);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe();
    }

    /**
     * Runs only after the first load succeeds, so adapter stays null until then.
     */
    private void showArticles(DataArticleList news) {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434, true));
        adapter = new NewsListAdapter(news, mRecycler, this);
        mRecycler.setAdapter(adapter);
    }


    @Override
    public void refresh(ResultCallback<DataArticleList> resultCallback) {
        new ActivityListTask(resultCallback).setTag(this).setShortestTime(1000L).exe();
    }

    @Override
    public void loadMore(LoadCallback<DataArticleList> callback, Long id, Integer pn) {
        // Tagged with the adapter rather than the activity; the id is passed to exe, while the
        // page number pn is not used.
        new ActivityListTask(callback).setTag(adapter).exe(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a first load that never succeeded.
        if (adapter != null) adapter.cancelLoadMore();
    }
}
