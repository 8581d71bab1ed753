/*
 * Shows a channel's article list in a RecyclerView with a banner header, a category header,
 * pull-to-refresh and an empty view, loaded through RedBoatArticleListTask. The channel id, name
 * and type go from fragment() through the arguments bundle to initArgs. onViewCreated starts the
 * first load, and each successful response goes to bindData, which builds the list on the first
 * result and updates it in place after that. onRefresh reloads using the pull-to-refresh flow. A
 * local broadcast receiver, registered from onAttach to onDetach, updates column subscription
 * state in the adapter once the adapter exists.
 */
package com.selrovel.daily.news.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.data.DataRedShipListBean;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.task.RedBoatArticleListTask;

import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.listener.OnItemClickListener;
import com.selrovel.core.ui.divider.ListSpaceDivider;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.holder.news.HeaderRedBoatBanner;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.base.Refreshable;
import com.selrovel.daily.news.ui.adapter.RedShipAdapter;
import com.selrovel.daily.news.ui.widget.RedShipTopCategoryView;

public class RedShipFragment extends DailyFragment implements RecyclerScrollable, OnItemClickListener, Refreshable {
    /**
     * Intent keys and action for the subscription broadcast. The id is read as a long that
     * defaults to 0, and the state as a boolean that defaults to false.
     */
    public static final String ID_EXTRA = "id";
    public static final String SUBSCRIBE_STATE_EXTRA = "subscribe";
    public static final String SUBSCRIBE_SUCCESS_ACTION = "subscribe_success";
    /**
     * When this extra is true, the receiver here ignores the broadcast.
     */
    public static final String FROM_REDBOAT_FRAGMENT_EXTRA = "from_redboat_fragment";
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    RedShipTopCategoryView topCategoryView;
    RedShipAdapter adapter;
    private ListPresenter listPresenter;
    private View rootView;
    private HeaderRedBoatBanner headerBanner;
    private String channelName;
    private String channelId;
    private String channelType;

    /**
     * Created and registered once in onAttach and unregistered in onDetach, so it outlives each
     * view and can fire while no list exists.
     */
    private BroadcastReceiver subscribeReceiver;

    /**
     * The adapter also serves as the "already built" flag. Null means this is the first result, so
     * the layout manager, divider, headers, refresh header and click listener are set up exactly
     * once. Later results only swap the data and redraw.
     */
    private void bindData(DataRedShipListBean dataRedShipListBean) {
        if (adapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecycler.addItemDecoration(new ListSpaceDivider(0.5, R.color._dddddd_343434, true));

            adapter = new RedShipAdapter(dataRedShipListBean, mRecycler);
            mRecycler.setAdapter(adapter);
            headerBanner = new HeaderRedBoatBanner(mRecycler, channelName, channelId);
            // The category view is created only if it doesn't exist yet, and it takes the channel
            // from the response. The banner instead uses the channel name and id from the
            // arguments.
            if (topCategoryView == null) {
                topCategoryView = new RedShipTopCategoryView(getContext(), dataRedShipListBean.channel.getName(), dataRedShipListBean.channel.getId());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //创建布局管理
                topCategoryView.setLayoutParams(linearParams);
            }
            // An empty focus list is passed as null, the same as a missing one.
            if (dataRedShipListBean.getFocus_list() != null && dataRedShipListBean.getFocus_list().size() > 0) {
                headerBanner.setFocusList(dataRedShipListBean.getFocus_list());
            } else {
                headerBanner.setFocusList(null);
            }
            // The banner header is added before the category header.
            adapter.addHeaderView(headerBanner.getItemView());
            topCategoryView.setData(dataRedShipListBean);
            adapter.addHeaderView(topCategoryView);
            // listPresenter exists only after the first successful load, which is why onAfter and
            // setCanRefresh check it for null.
            listPresenter = new ListPresenter(mRecycler, this);
            adapter.setHeaderRefresh(listPresenter.getItemView());
            adapter.setEmptyView(new EmptyPageHolder(mRecycler, EmptyPageHolder.Builder.create().setContent("暂无数据")).itemView);
            adapter.setOnItemClickListener(this);
        } else {
            if (dataRedShipListBean.getFocus_list() != null && dataRedShipListBean.getFocus_list().size() > 0) {
                headerBanner.setFocusList(dataRedShipListBean.getFocus_list());
            } else {
                headerBanner.setFocusList(null);
            }
            topCategoryView.refreshData(dataRedShipListBean);
            adapter.setBean(dataRedShipListBean);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Uses the channel's nav parameter as the id. The bundle keys must match those read in
     * initArgs.
     */
    public static Fragment fragment(ChannelBean bean) {
        Fragment fragment = new RedShipFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", bean.getNav_parameter());
        args.putString("channel_name", bean.getName());
        args.putString("channel_type", bean.getNav_type());
        fragment.setArguments(args);
        return fragment;
    }

    private void initArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelName = arguments.getString("channel_name");
            channelId = arguments.getString("channel_id");
            // A missing type becomes "", while a missing name or id leaves the field null. Without
            // arguments, all three fields keep their previous values.
            channelType = arguments.getString("channel_type", "");
        }
    }

    /**
     * showLoad true is the first load: a load view replaces the list while it runs, and no minimum
     * duration applies. false is a pull-to-refresh: the task lasts at least 1000 ms, the refresh
     * header is stopped afterwards, and errors go to the default handler.
     */
    private void refreshData(final boolean showLoad) {
        RedBoatArticleListTask boatArticleListTask = new RedBoatArticleListTask(
                new SimpleApiCallback<DataRedShipListBean>() {
                    @Override
                    public void onSuccess(DataRedShipListBean dataRedShipListBean) {
                        bindData(dataRedShipListBean);
                    }

                    @Override
                    public void onAfter() {
                        // Only the pull-to-refresh path has an active refresh header to stop.
                        if (!showLoad && listPresenter != null) {
                            listPresenter.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        // On the first load, the error is not passed to the default handler.
                        if (!showLoad) {
                            super.onError(msg, code);
                        }
                    }
                });
        boatArticleListTask.setTag(this);
        boatArticleListTask.setShortestTime(showLoad ? 0L : 1000L)
                .bindLoadViewHolder(showLoad ? replaceLoad(mRecycler) : null).exe();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps a second attach from registering a duplicate receiver.
        if (subscribeReceiver == null) {
            subscribeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (SUBSCRIBE_SUCCESS_ACTION.equals(intent.getAction())) {
                        long id = intent.getLongExtra(ID_EXTRA, 0L);
                        boolean isSubscribe = intent.getBooleanExtra(SUBSCRIBE_STATE_EXTRA, false);
                        boolean isStatistics = intent.getBooleanExtra(FROM_REDBOAT_FRAGMENT_EXTRA, false);
                        if (isStatistics) {
                            return;
                        }
                        // the list may not be loaded yet
                        if (adapter == null) {
                            return;
                        }
                        adapter.updateColumnSubscribed(id, isSubscribe);
                        adapter.notifyDataSetChanged();
                    }
                }
            };
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(subscribeReceiver, new IntentFilter(SUBSCRIBE_SUCCESS_ACTION));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initArgs();
        // A view kept from an earlier onCreateView is returned again after being detached from its
        // old parent, since a view that has a parent cannot be added to another. The ButterKnife
        // binding from the first inflate is kept.
        if (null != rootView) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        // Reached only the first time; onViewCreated then stores this view in rootView.
        View view = inflater.inflate(R.layout.module_news_fragment_redboat, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any pending load-more when the view goes. The adapter itself is kept, because
        // rootView and its list are reused.
        if (null != adapter) {
            adapter.cancelLoadMore();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The field is cleared after unregistering so that a later onAttach registers a fresh
        // receiver.
        if (subscribeReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(subscribeReceiver);
            subscribeReceiver = null;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only ArticleBean items react; any other object at that position is ignored. The
        // analytics event is sent before navigating to the item's URL.
        Object obj = adapter.getData(position);
        if (obj instanceof ArticleBean) {
            ArticleBean item = (ArticleBean) obj;
            Analytics.create(getContext(), "200007", "AppContentClick", false).setEventDetail("新闻列表点击")
                    .setPageType("之江号详情页").setObjectType(ObjectType.C01).setObjectName(item.getList_title()).setObjectGuid(String.valueOf(item.guid))
                    .setContentGuid(String.valueOf(item.guid)).setObjectId(String.valueOf(item.getId()))
                    .setContentId(String.valueOf(item.getId())).setObjectTitle(item.getDoc_title()).setColumnId(item.getColumn_id()).setColumnName(item.getColumn_name())
                    .setPageType("之江号详情页").setObjectTypeCode("C01").setUrl(item.getUrl()).build()
                    .send();
            Nav.fromFragment(this).to(item.getUrl());
        }
    }


    @Override
    public void onRefresh() {
        // Any load-more in progress is cancelled before the list reloads.
        if (null != adapter) {
            adapter.cancelLoadMore();
        }
        refreshData(false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the first view is kept; on later calls onCreateView returns this same view.
        if (rootView == null) {
            rootView = view;
        }
        // Every view creation reloads with the load view. If the adapter already exists, bindData
        // takes its update branch.
        refreshData(true);
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        // Before the first successful load there is no presenter, so the call has no effect.
        if (null != listPresenter) {
            listPresenter.setRefreshEnabled(canRefresh);
        }
    }
}
