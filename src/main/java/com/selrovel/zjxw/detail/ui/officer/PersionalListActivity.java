/*
 * Shows a refreshable list of officer entries. onCreate binds the views, sets up the RecyclerView
 * with a divider and a pull-to-refresh header, and starts an OfficerListTask. Each successful load
 * goes to showList, which builds the adapter on the first result and afterwards swaps the data
 * into the same adapter. Errors show a toast, and pull-to-refresh reruns the task without the
 * full-page loading view.
 */
package com.selrovel.zjxw.detail.ui.officer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.news.OfficalListBean;
import cn.torvavel.news.biz.core.task.OfficerListTask;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.selrovel.core.base.toolbar.DefaultTopBar;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.HeaderRefresh;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.R2;
import com.selrovel.zjxw.detail.ui.officer.adapter.PersionalListAdapter;

public class PersionalListActivity extends DailyActivity implements HeaderRefresh.OnRefreshListener {
    @BindView(R2.id.lv_notice)
    RecyclerView mRecycler;
    private PersionalListAdapter adapter;
    private HeaderRefresh refreshHelper;

    /**
     * The first call must come after initRecycler, because the new adapter takes refreshHelper's
     * header view. Later calls reuse that adapter, so the header and the empty view stay in place.
     */
    private void showList(OfficalListBean listbean) {
        if (adapter == null) {
            adapter = new PersionalListAdapter(listbean,mRecycler);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().content("暂无数据").resId(R.mipmap.ic_comment_empty)).itemView);
            mRecycler.setAdapter(adapter);
        } else {
            adapter.setData(listbean);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        return DefaultTopBar.create(parent, this, "").getView();
    }

    /**
     * 初始化布局
     */
    private void initRecycler() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new ListSpaceDivider(0.5,R.color._dddddd_343434,true));
        refreshHelper = new HeaderRefresh(mRecycler);
        refreshHelper.setOnRefreshListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_special_list);
        ButterKnife.bind(this);
        initRecycler();
        // Passing true asks for the loading view that replaces mRecycler during the first fetch.
        loadData(true);
    }

    /*加载数据*/
    private void loadData(boolean isReplace) {
        new OfficerListTask(new LoadCallback<OfficalListBean>() {
            @Override
            public void onSuccess(OfficalListBean data) {
               showList(data);
            }

            @Override
            public void onError(String msg, int code) {
                // Errors only show the message, so the list keeps whatever it already displays.
                ToastUtil.showTextToast(getBaseContext(), msg);
            }

            @Override
            public void onCancel() {

            }
        }).setTag(this)
                .setShortestTime(1000L)
                .bindLoadViewHolder(isReplace ? replaceLoad(mRecycler) : null)
                .exe();
    }

    @Override
    public void onRefresh() {
        // Posted to the RecyclerView's message queue, so the header reset and the reload run after
        // the current refresh callback returns. The header is hidden before the new data arrives.
        mRecycler.post(new Runnable() {
            @Override
            public void run() {
                refreshHelper.setRefreshing(false);
                loadData(false);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }
}
