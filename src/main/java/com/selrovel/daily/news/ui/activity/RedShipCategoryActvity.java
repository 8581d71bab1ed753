/*
 * Shows the category list passed in by the launching screen as a four-column grid under a title
 * bar. onCreate reads a serialized list bean from the intent's "data" extra and copies its channel
 * id and name. It hands them with the class list to the adapter, and nothing is fetched from the
 * network here.
 */
package com.selrovel.daily.news.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.data.news.RedShipCategoryBean;
import cn.torvavel.news.biz.core.data.news.SeriableListBean;
import cn.torvavel.news.biz.core.ui.toolsbar.holder.RedStyleTopBarHolder;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;
import com.selrovel.daily.news.ui.adapter.RedShipCategoryAdapter;

import java.util.List;

public class RedShipCategoryActvity extends DailyActivity {

    @BindView(R2.id.recycler)
    FitWindowsRecyclerView mRecycler;
    String channelId;
    RedShipCategoryAdapter adapter;
    String channelName;
    public RedShipCategoryBean category;

    /**
     * Builds the grid and the adapter on the first call only; a later call leaves the existing
     * adapter and its data unchanged.
     */
    private void initAdapter(List<DataRedShipListBean.ClassListBean> list) {
        if (adapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            mRecycler.setLayoutManager(gridLayoutManager);
            adapter = new RedShipCategoryAdapter(list, channelId, channelName);
            mRecycler.setAdapter(adapter);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_redship_category);
        ButterKnife.bind(this);
        prepareViews();
        // The extras must exist and hold a SeriableListBean under "data", or this line throws.
        SeriableListBean bean = (SeriableListBean) getIntent().getExtras().get("data");
        channelId = bean.channelId;
        channelName = bean.channelName;
        initAdapter(bean.classListBeans);
    }

    @Override
    protected View onCreateTopBar(ViewGroup parent) {
        // The bar shows a fixed title rather than the channel name.
        RedStyleTopBarHolder topBarHolder = new RedStyleTopBarHolder(this);
        topBarHolder.setTitle("全部分类");
        return topBarHolder.getView();
    }

    @Override
    public boolean isShowTopBar() {
        return true;
    }

    private void prepareViews() {

    }
}
