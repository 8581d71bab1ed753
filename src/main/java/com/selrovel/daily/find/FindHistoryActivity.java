/*
 * Shows the list of activities the user has joined. onCreate sets the layout, binds the recycler
 * and calls loadHistory. Each success passes through markVisible and then showList, which builds
 * the adapter on the first result and replaces its data afterwards. A pull on the refresh header
 * calls onRefresh, which runs loadHistory again. Item clicks open the article detail page and send
 * a click report.
 */
package com.selrovel.daily.find;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.utils.NewsNavigator;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.RefreshHeader;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.find.bean.DataHistoryList;
import com.selrovel.daily.find.request.JoinedActivityListRequest;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.FindHistoryAdapter;
import com.selrovel.daily.news.ui.widget.CommonTopBarHolder;

import java.util.ArrayList;
import java.util.List;

public class FindHistoryActivity extends DailyActivity implements OnItemClickListener, RefreshHeader.OnRefreshListener {

    @BindView(R.id.recycler)
    FitWindowsRecyclerView mRecycler;

    private FindHistoryAdapter adapter;

    /**
     * Null until the first showList, which is why onAfter checks it before stopping the spinner.
     */
    private RefreshHeader refreshHelper;

    /**
     * onError builds the list with no data if none exists yet, and onAfter stops the refresh spinner.
     */
    private void loadHistory() {
        new JoinedActivityListRequest(new SimpleApiCallback<DataHistoryList>() {
            @Override
            public void onSuccess(DataHistoryList data) {
                // Null data passes through markVisible unchanged before it is shown.
                showList(markVisible(data));
            }

            @Override
            public void onAfter() {
                if(refreshHelper!= null) {
                    refreshHelper.setRefreshing(false);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // Once a list exists, an error leaves the current data on screen as it is.
                if (adapter == null) {
                    showList(new DataHistoryList());
                }
            }
        }).exe();
    }

    /**
     * Sets the visible flag on every item and moves them into a new list. For example, three items
     * give a new list of three, all visible. Null data or a null list is returned untouched.
     */
    private DataHistoryList markVisible(DataHistoryList data){
        if(data != null && data.getList() != null){
            List<ArticleBean> init = new ArrayList<>();
            for (ArticleBean bean :data.getList()){
                bean.setVisible(true);
                init.add(bean);
            }
            data.setList(init);
        }
        return data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_news_activity_find_history_list);
        ButterKnife.bind(this);
        initView();
        loadHistory();
    }

    private void initView() {
        //不做处理
    }

    /**
     * The first result creates the adapter, refresh header and empty page, so pull-to-refresh
     * exists only after a first success or first failure. Later results replace the data.
     */
    private void showList(DataHistoryList data) {
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            adapter = new FindHistoryAdapter(data, mRecycler);
            adapter.setOnItemClickListener(this);
            // This activity is the refresh listener, so a pull calls onRefresh and reloads the
            // history.
            refreshHelper = new RefreshHeader(mRecycler,this);
            adapter.setHeaderRefresh(refreshHelper.getItemView());
            mRecycler.setAdapter(adapter);
            // The empty page uses the news empty icon and a no-content message.
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().resId
                    (R.mipmap.zjnews_news_empty_icon).content("暂无内容")).itemView);
        } else {
            adapter.setHistory(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected View onCreateTopBar(ViewGroup rootView) {
        // The top bar comes from CommonTopBarHolder, with this page's title.
        return new CommonTopBarHolder(rootView, this, "历史参与").getView();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (ClickGuard.isFastClick()) return;

        // Every adapter item is cast to ArticleBean.
        ArticleBean bean = (ArticleBean) adapter.getData(position);
        // The detail page opens before the click report is built and sent.
        NewsNavigator.openDetail(view.getContext(), bean);
        String objId = String.valueOf(bean.getMlf_id());
        if(bean.getDoc_type() == 10 ){ // 类型为10时取guid
            objId = String.valueOf(bean.guid);
        }

        Analytics.newBuilder(view.getContext(), "200007", "AppContentClick", false)
                .setEventDetail("历史活动新闻列表点击")
                .setMlfId(String.valueOf(bean.getMlf_id()))
                .setTitle(bean.getDoc_title())
                .setObjectType(ObjectType.C01)
                .setChannelId(bean.getChannel_id())
                .setChannelName(bean.getChannel_name())
                .setPageName("历史参与页")
                .setObjectId(objId)
                .setSelfArticleId(String.valueOf(bean.getId()))
                .setSelfTitle(bean.getDoc_title())
                .setSelfChannelId(bean.getChannel_id())
                .setSelfChannelName(bean.getChannel_name())
                .setPageCode("C01")
                .setUrl(bean.getUrl())
                .setLinkUrl(bean.getUrl())
                .setSelfColumnId(bean.getColumn_id())
                .setArticleId(String.valueOf(bean.getId()))
                .build().send();
    }

    @Override
    public void onRefresh() {
        // Sends a new request; onAfter stops the spinner once it finishes.
        loadHistory();
    }
}
