/*
 * Lists the articles of a subject group in a pull-to-refresh list. onCreate reads the group id and
 * title from the intent, adds a flag to the intent extras and sets up the recycler, which starts
 * the first load. A successful load builds the adapter once and later swaps in the new list, while
 * a pull-to-refresh reloads quietly and reports errors by toast. Item clicks are guarded against
 * double taps, logged for analytics when the position is inside the fetched article list, and then
 * open the detail page.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.SubjectListBean;
import cn.torvavel.news.biz.core.task.SubjectGroupListTask;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.HeaderRefresh;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.utils.DetailAnalyticsHelper;

/**
 * 专题列表页
 */
public class SpecialListActivity extends DailyActivity implements HeaderRefresh.OnRefreshListener, OnItemClickListener {
    /**
     * ButterKnife.bind in onCreate fills this field, so it is null until then.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    private HeaderRefresh refreshHelper;
    private String groupId;
    private String title;
    private SubjectListBean subjectList;
    private com.selrovel.zjxw.detail.ui.special.adapter.SpecialListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so groupId and title are set before any
        // base-class setup runs.
        readIntentExtras(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_special_list);
        ButterKnife.bind(this);

        ignoreInvisibleArticles();
        setupRecycler();
    }

    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("group_id")) {
                groupId = intent.getStringExtra("group_id");
            }
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // A missing title extra shows an empty string rather than null.
        return TopBarFactory.createDefault(parent, this, title == null ? "" : title).getView();
    }

    private void setupRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider and refresh header are attached before the first load, so the adapter built
        // on success can take the header view from refreshHelper.
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434, true));
        refreshHelper = new HeaderRefresh(mRecycler);
        refreshHelper.setOnRefreshListener(this);
        loadSubjects(true);
    }

    private void loadSubjects(boolean firstLoad) {
        SubjectGroupListTask task = new SubjectGroupListTask(new LoadCallback<SubjectListBean>() {
            @Override
            public void onSuccess(SubjectListBean result) {
                bindSubjects(result);
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
            }

            @Override
            public void onError(String message, int code) {
                if (refreshHelper != null) {
                    refreshHelper.setRefreshing(false);
                }
                // The first load shows no toast; only refreshes report an error message.
                if (!firstLoad && message != null) {
                    Toast.makeText(SpecialListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {

            }
        });

        task.setTag(this);
        task.setShortestTime(firstLoad ? 0 : 1000);

        // Only the first load binds a load view holder taken from replaceLoad(mRecycler).
        // Refreshes bind none and leave the list on screen.
        if (firstLoad) {
            task.bindLoadViewHolder(replaceLoad(mRecycler));
        } else {
            task.bindLoadViewHolder(null);
        }

        task.exe(groupId);
    }

    private void bindSubjects(SubjectListBean result) {
        subjectList = result;
        // The first result builds the adapter and attaches the refresh header, empty view and
        // click listener once. Later results replace the subject list and rebind every row.
        if (adapter == null) {
            adapter = new com.selrovel.zjxw.detail.ui.special.adapter.SpecialListAdapter(result, mRecycler, groupId);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().setContent("暂无数据")).itemView);
            adapter.setOnItemClickListener(this);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.setSubjectList(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Stops any load-more request the adapter still has running when the screen goes away.
            adapter.cancelLoadMore();
        }
    }

    @Override
    public void onRefresh() {
        loadSubjects(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A second tap arriving too soon after the previous one is dropped before any logging or
        // navigation.
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }
        if (adapter != null) {
            // The size check keeps analytics from reading past the end of the fetched article
            // list. Navigation below still runs for the adapter's item at that position.
            if (null != subjectList && null != subjectList.getArticle_list() && subjectList.getArticle_list().size() > position) {
                ArticleBean bean = subjectList.getArticle_list().get(position);
                DetailAnalyticsHelper.get().onArticleClick(bean);
            }
            NewsNavigator.openDetail(this, adapter.getData(position));
        }
    }

    private void ignoreInvisibleArticles() {
        // getExtras returns a copy or null, so the flag is added to a fresh or copied bundle and
        // merged back with putExtras.
        Bundle args = getIntent().getExtras();
        if (args == null) {
            args = new Bundle();
        }
        args.putBoolean("ignore_invisible_articles", true);
        getIntent().putExtras(args);
    }
}
