/*
 * Shows the notice board as a list. onCreate binds the views, then loadNotices requests the focus
 * list and shows load and error state over the RecyclerView. On success, showNotices builds the
 * list with the activity as the item click listener. A click opens the item's detail page and
 * sends an analytics event describing that item.
 */
package com.selrovel.daily.find;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.selrovel.core.base.toolbar.TopBarFactory;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.find.adapter.NoticeBoardAdapter;
import com.selrovel.daily.find.bean.DataFocusList;
import com.selrovel.daily.find.request.NoticeFocusListRequest;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.R2;

public class NoticeBoardActivity extends DailyActivity implements OnItemClickListener {
    /**
     * Filled by NoticeBoardActivity_ViewBinding when ButterKnife.bind runs in onCreate.
     */
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;
    /**
     * Null until the first successful load.
     */
    private NoticeBoardAdapter adapter;

    /**
     * Runs once per successful load; calling it again would add a second divider decoration.
     */
    private void showNotices(DataFocusList data) {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.addItemDecoration(new ListSpaceDivider(14.0, 0, false));
        adapter = new NoticeBoardAdapter(mRecycler, data);
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    private void loadNotices() {
        // replaceLoad(mRecycler) supplies the holder that shows loading and error state in place
        // of the list until the request succeeds.
        new NoticeFocusListRequest(new EmptyLoadCallback<DataFocusList>() {
            @Override
            public void onSuccess(DataFocusList data) {
                showNotices(data);
            }
        }).setTag(this).bindLoadViewHolder(replaceLoad(mRecycler)).exe();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_notice_board);
        // Binding must come before loadNotices, because its success callback uses mRecycler.
        ButterKnife.bind(this);
        loadNotices();
    }

    @Override
    protected View onCreateTopBar(ViewGroup topbar) {
        return TopBarFactory.createDefault(topbar, this, "公告栏").getView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is null if the list never loaded.
        if (adapter != null) adapter.cancelLoadMore();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Repeated quick taps are ignored.
        if (ClickGuard.isDoubleClick()) return;

        NewsNavigator.openDetail(view.getContext(), adapter.getData(position));

        //统计
        FocusBean bean = adapter.getData(position);
        Analytics.newBuilder(view.getContext(), "200007", "AppContentClick", false)
                .setEventName("点击公告栏列表")
                .setObjectID(String.valueOf(bean.getMlf_id()))
                .setSelfObjectID(String.valueOf(bean.getId()))
                .setObjectName(bean.getTitle())
                .setPageType("公告栏")
                .setClassifyName("公告")
                .setColumnName("公告列表")
                .setUrl(bean.getUrl())
                .setPageType("公告栏")
                .build().send();
    }
}
