/*
 * Shows the user's followed subject columns. Unregistered users are sent to the login screen
 * first, and the list loads only if they come back registered; otherwise the activity closes.
 * loadData fills the first screen through SubjectSubscriptionListTask, after which MyFollowAdapter
 * calls back into requestFirstPage and requestNextPage to refresh and page the list.
 */
package com.selrovel.daily.news.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.UserSessionManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.task.SubjectSubscriptionListTask;

import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.MyFollowAdapter;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import lib.core.api.callback.ResultCallback;

/**
 * 描述：我关注的专栏
 */
public class MySpecialFollowActivity extends DailyActivity implements MyFollowAdapter.MyFollowPageLoader {
    /**
     * Request code sent with the login navigation and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 190;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    private MyFollowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_activity_list);
        ButterKnife.bind(this);

        // For unregistered users, the login URI is built from the data_scheme and data_host string
        // resources with the path /login/LoginActivity, and opened for REQUEST_CODE_LOGIN.
        if (UserSessionManager.getInstance().isRegistered()) {
            loadData();
        } else {
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.fromContext(getActivity()).navigateForResult(builder.build().toString(), REQUEST_CODE_LOGIN);
        }
    }

    private void loadData() {
        // While loading, the task's load view takes the place of mRecycler; showList runs only on
        // success.
        new SubjectSubscriptionListTask(new EmptyLoadCallback<DataArticleList>() {
            @Override
            public void onSuccess(DataArticleList dataArticleList) {
                showList(dataArticleList);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe();
    }

    private void showList(DataArticleList dataArticleList) {
        // Sets the layout manager, a 0.5 divider and a new adapter each time this runs; the
        // adapter gets the first page, the recycler and this activity as its page loader.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434, true));
        adapter = new MyFollowAdapter(dataArticleList, mRecycler, this);
        mRecycler.setAdapter(adapter);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        CommonTopBarHolder holder = new CommonTopBarHolder(parent, this, "我的追踪");
        return holder.getView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                // Registration is checked again rather than the result code, so backing out of
                // login without registering closes this screen.
                if (UserSessionManager.getInstance().isRegistered()) {
                    loadData();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows each time the screen resumes; adapter stays null until the first load
        // succeeds.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the adapter's pending load-more as the activity goes away.
        if (adapter != null) {
            adapter.cancelLoadMore();
        }
    }

    @Override
    public void requestFirstPage(ResultCallback<DataArticleList> callback) {
        // A refresh reuses the same task with no argument, tagged with this activity and given
        // 1000 as its shortest time.
        new SubjectSubscriptionListTask(callback)
                .setTag(this)
                .setShortestTime(1000)
                .exe();
    }

    @Override
    public void requestNextPage(LoadCallback<DataArticleList> callback, Long mlfId, Integer cursor) {
        // The next page is requested with mlfId as the task argument, and the task is tagged with
        // the adapter.
        new SubjectSubscriptionListTask(callback)
                .setTag(adapter)
                .exe(mlfId);
    }
}
