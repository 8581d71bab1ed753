/*
 * Shows the elements of one category as a vertical list. onCreate takes the category bean from the
 * intent's "data" extra, sets the bar title from it and requests the category's elements by class
 * id. Each successful load either creates the adapter with an empty-page view or replaces the
 * adapter's data. Coming back from a screen started with request code 199 with RESULT_OK repeats
 * the load.
 */
package com.selrovel.daily.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.news.SingleCategoryListBean;
import cn.torvavel.news.biz.core.task.RedBoatColumnListTask;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.RedStyleTopBarHolder;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.RedShipSingleCategoryAdapter;

/**
 * @description 某个分类下的详情
 */

public class RedShipSingleCategoryActvity extends DailyActivity {

    @BindView(R2.id.recycler)
    FitWindowsRecyclerView mRecycler;
    /**
     * Created in onCreateTopBar; setTitle uses it, so that callback must have run before onCreate
     * calls setTitle.
     */
    private RedStyleTopBarHolder topBar;
    RedShipSingleCategoryAdapter adapter;
    private DataRedShipListBean.ClassListBean classBean;

    /**
     * The first result builds the layout manager and the adapter, which also receives the class
     * id; later results replace the adapter's list and redraw all rows.
     */
    private void showElements(SingleCategoryListBean bean) {
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter = new RedShipSingleCategoryAdapter(bean.getElements(), mRecycler, classBean.getClass_id());
            mRecycler.setAdapter(adapter);
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().content("暂无数据")).itemView);
        } else {
            adapter.setData(bean.getElements());
            adapter.notifyDataSetChanged();
        }
    }

    private void setTitle(DataRedShipListBean.ClassListBean bean) {
        // Falls back to a fixed placeholder title when the category has no name.
        topBar.setTitle(bean.getClass_name() == null ? "标题" : bean.getClass_name());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 199) {
            loadElements(classBean);
        }
    }

    private void loadElements(DataRedShipListBean.ClassListBean bean) {
        // A class id of 0 is never requested, so no adapter is created and no empty view is shown.
        if (bean.getClass_id() == 0) {
            return;
        }
        RedBoatColumnListTask task = new RedBoatColumnListTask(new LoadCallback<SingleCategoryListBean>() {
            @Override
            public void onSuccess(SingleCategoryListBean data) {
                showElements(data);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String errMsg, int errCode) {

            }
        });
        // The task is tagged with this activity and given a load holder built around the recycler
        // before it runs.
        task.setTag(this);
        task.bindLoadViewHolder(replaceLoad(mRecycler))
                .exe(bean.getClass_id());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_redship_category);
        ButterKnife.bind(this);
        classBean = (DataRedShipListBean.ClassListBean) getIntent().getExtras().get("data");
        setTitle(classBean);
        loadElements(classBean);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        topBar = new RedStyleTopBarHolder(this);
        return topBar.getView();
    }

    @Override
    public boolean isShowTopBar() {
        return true;
    }
}
