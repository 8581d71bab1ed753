/*
 * Shows a channel's subscription page. Users with subscriptions see an article list; others see a
 * list of recommended columns they can subscribe to. `onViewCreated` asks the presenter to load.
 * The result arrives in `showSubscriptionData`, which builds the matching adapter, installs it and
 * attaches a new refresh header. Later pulls go through `onRefresh`, and subscribe taps go from
 * `ColumnCallback` to the presenter, which answers in `onSubscribeSuccess` or `onSubscribeError`.
 * The inflated view is cached and returned again on later `onCreateView` calls. The
 * `is_from_home_fragment` argument turns off the list's own refresh header. A subscribe-success
 * banner that lives in the hosting activity is shown, hidden and wired from here.
 */
package com.selrovel.daily.subscription;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.model.EmptySail;
import cn.torvavel.news.biz.core.data.model.SailColumnBean;
import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenNetActivity;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.fragment.AbsAutoPlayVideoFragment;
import com.selrovel.daily.sail_list.SailException;
import com.selrovel.daily.sail_list.SubscribeException;
import com.selrovel.daily.sail_list.adapter.ColumnAdapter;
import com.selrovel.daily.sail_list.adapter.MySubscriptionAdapter;
import com.selrovel.daily.sail_list.adapter.SailListAdapter;
import com.selrovel.daily.sail_list.adapter.SubscriptionAdapter;
import com.selrovel.daily.sail_list.widget.DailyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionFragment extends AbsAutoPlayVideoFragment
        implements SubscribeContract.SubscribeView, RecyclerScrollable,
        View.OnClickListener, LoadViewHolder.RetryListener, PlayContainerClickListener,
        HomeFloorTag {
    private DailyRecyclerView recyclerView;
    private ViewGroup rootView;
    private FrameLayout progressContainer;
    private View progressBar;

    /**
     * Assigned only in `setPresenter`. The constructor passes `this` to a new
     * `SubscribePresenterImpl` but keeps no reference itself.
     */
    private SubscribeContract.SubscribePresenter presenter;

    private LinearLayoutManager layoutManager;
    private SailListAdapter lastSailListAdapter;

    private String channelId;
    private String channelName;

    private SubscriptionAdapter subscriptionAdapter;
    private MySubscriptionAdapter mySubscriptionAdapter;

    private LoadViewHolder loadViewHolder;

    /**
     * The first view created. `onCreateView` returns it again instead of inflating, so lists,
     * adapters and listeners survive view recreation.
     */
    private View cachedView;

    public SubscriptionFragment() {
        new SubscribePresenterImpl(this, new SubscribeModelImpl());
    }

    /**
     * Leaves `is_from_home_fragment` unset. Every read defaults it to false, so the list's own
     * refresh header stays enabled.
     */
    public static Fragment fragment(ChannelBean channelBean) {
        Fragment fragment = new SubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelBean.getNav_parameter());
        bundle.putString("channel_name", channelBean.getName());
        bundle.putString("channel_type", channelBean.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment fragment(ChannelBean channelBean, boolean isFromHome) {
        Fragment fragment = new SubscriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_from_home_fragment", isFromHome);
        bundle.putString("channel_id", channelBean.getNav_parameter());
        bundle.putString("channel_name", channelBean.getName());
        bundle.putString("channel_type", channelBean.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPresenter(SubscribeContract.SubscribePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns null until `showSubscriptionData` has installed a `SailListAdapter`. Each call
     * re-applies the argument-based enabled flag to the header, so `setCanRefresh` sets its own
     * value after calling this.
     */
    public ListPresenter getSailListController() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof SailListAdapter) {
                SailListAdapter sailListAdapter = (SailListAdapter) adapter;

                Bundle bundle = getArguments();
                if (bundle != null) {
                    sailListAdapter.getRefreshHeader().setRefreshEnabled(!bundle.getBoolean("is_from_home_fragment", false));
                }
                return sailListAdapter.getRefreshHeader();
            }
        }
        return null;
    }

    @Override
    public void onLoadMoreError(Throwable exception) {
        // Relies on `showLoadMoreLoading` having created `loadViewHolder`. The shown error code is
        // read from the `SailException`.
        loadViewHolder.showError(((SailException) exception).code);
    }

    @Override
    public void hideLoadMoreLoading() {
        progressContainer.setVisibility(View.GONE);
        loadViewHolder.showContent();
    }

    @Override
    public void showLoadMoreLoading() {
        progressContainer.setVisibility(View.VISIBLE);
        // A new holder is made on each call, so later `showContent`, `showError` and retry calls
        // act on the most recent one.
        loadViewHolder = new LoadViewHolder(progressBar, progressContainer);
        loadViewHolder.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS);
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Nullable
    @Override
    public RecyclerView getCurrentRecycleView() {
        return recyclerView;
    }

    @Nullable
    @Override
    public View getItemRootView() {
        return rootView;
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean isCanRefresh() {
        // A refresh is allowed only while the first item is fully visible, that is, when the list
        // is scrolled to the very top.
        return layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public void onRetry() {
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
        }
        // Retrying repeats the initial load for the same channel instead of a refresh.
        presenter.loadMore(channelId);
    }

    @Override
    public void hideRefreshLoading() {
        ListPresenter listPresenter = getSailListController();
        if (listPresenter != null) {
            listPresenter.setRefreshing(false);
        }
        // `onLoadFin` runs after the list header stops, so the `HomeFloorTag` default handling
        // sees the finished state.
        onLoadFin();
    }

    @Override
    public void showRefreshLoading() {
        ListPresenter listPresenter = getSailListController();
        Bundle bundle = getArguments();
        // As in startAutoRefresh, the list's own header shows only when not embedded in the home page.
        if (listPresenter != null && (bundle == null || !bundle.getBoolean("is_from_home_fragment", false))) {
            listPresenter.setRefreshing(true);
        }
    }

    @Override
    public void onAutoRefresh() {
        HomeFloorTag.DefaultImpls.onAutoRefresh(this);
    }

    @Override
    public void onClick(View v) {
        // Registered only on the activity's subscribe-success banner. Tapping it reloads the
        // channel, hides the banner and logs the button click.
        presenter.loadMore(channelId);
        if (subscribeSuccessView != null) {
            subscribeSuccessView.setVisibility(View.GONE);
        }
        new Analytics.AnalyticsBuilder(getContext(), "200024", "AppTabClick", false)
                .setEventName("点击订阅成功去阅读")
                .setPageType("首页")
                .setButtonName("查看订阅内容")
                .build()
                .send();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelName = bundle.getString("channel_name");
            channelId = bundle.getString("channel_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent. The cached view is detached from its old container
        // first, because Android rejects adding a child that still has one.
        if (cachedView != null) {
            ViewParent parent = cachedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cachedView);
            }
            return cachedView;
        } else {
            return inflater.inflate(R.layout.fragment_subscription, container, false);
        }
    }

    /**
     * Found in the activity layout, not in this fragment's, so it can be null. Its click listener
     * is cleared in `onDestroyView` and set again in `onViewCreated`.
     */
    private View subscribeSuccessView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribeSuccessView != null) {
            subscribeSuccessView.setOnClickListener(null);
        }
    }

    @Override
    public void onLoadFin() {
        HomeFloorTag.DefaultImpls.onLoadFin(this);
    }

    @Override
    public void onPlayContainerClick(View view, int position, PlayVideoHolder viewHolder, boolean isListItem) {
        ArticleBean itemData = viewHolder.mData;

        // Items flagged for the vertical page open full screen. Others play inline in their
        // holder. Both paths report the click.
        if (itemData.shouldJumpToVerticalPage()) {
            SingleVerticalFullScreenNetActivity.launch((Activity) view.getContext(), itemData);
        } else {
            viewHolder.playVideo(false);
        }
        ArticleAnalytics.reportArticleClickByPage(view.getContext(), true, itemData);
    }

    @Override
    public void onRefresh() {
        // Any running player is released before the list data is replaced by the refresh.
        if (DailyPlayerManager.getInstance().getBuilder() != null) {
            DailyPlayerManager.getInstance().release();
        }
        if (subscribeSuccessView != null && subscribeSuccessView.getVisibility() == View.VISIBLE) {
            subscribeSuccessView.setVisibility(View.GONE);
        }
        presenter.refresh(channelId, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View lookup, layout manager setup and the first load run only for the first view. A
        // reused cachedView returns already set up, and only the banner's listener, cleared in
        // onDestroyView, is set again.
        if (cachedView == null) {
            cachedView = view;
            rootView = (ViewGroup) view.findViewById(R.id.root);
            recyclerView = (DailyRecyclerView) findViewById(R.id.sail_list_recycler_view);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            progressContainer = (FrameLayout) findViewById(R.id.progress_bar_container);
            progressBar = findViewById(R.id.sail_list_progressbar_temp);
            // May be null when the hosting activity has no such banner. Every use checks for null.
            subscribeSuccessView = getActivity().findViewById(R.id.launcher_notify_subscribe_suc);
            if (subscribeSuccessView != null) {
                subscribeSuccessView.setOnClickListener(this);
            }
            presenter.loadMore(channelId);
        } else if (subscribeSuccessView != null) {
            subscribeSuccessView.setOnClickListener(this);
        }

    }

    @Override
    public void onSubscribeSuccess(int parentPosition, int position) {
        // Only parent position 2, the value `ColumnCallback(2)` passes, is handled. The item is
        // read from `subscriptionAdapter`, which `setupAdapters` builds only when the user has no
        // subscriptions.
        if (parentPosition == 2) {
            SailColumnBean bean = (SailColumnBean) subscriptionAdapter.getData(position);
            // Flips the item's flag and refreshes the whole list, then shows the banner.
            bean.subscribed = !bean.subscribed;
            subscriptionAdapter.notifyDataSetChanged();
            // 显示订阅成功
            if (subscribeSuccessView != null) {
                subscribeSuccessView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefreshError(Throwable throwable) {
        ListPresenter listPresenter = getSailListController();
        if (listPresenter != null) {
            listPresenter.setRefreshing(false);
        }
        onLoadFin();
    }

    @Override
    public void onSubscribeError(int parentPosition, SubscribeException exception) {
        ToastUtil.show(getContext(), exception.getMessage());
        // Flips the item at the exception's position and redraws only that row, after showing the
        // error message.
        SailColumnBean recommendItem = (SailColumnBean) subscriptionAdapter.getData(exception.position);
        recommendItem.subscribed = !recommendItem.subscribed;
        subscriptionAdapter.notifyItemChanged(exception.position);
    }

    @Override
    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * `getSailListController` first applies the argument-based flag. The value `b` set here then
     * replaces it for this header.
     */
    public void setCanRefresh(boolean b) {
        ListPresenter listPresenter = getSailListController();
        if (listPresenter != null) {
            listPresenter.setRefreshEnabled(b);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (subscribeSuccessView == null) {
            return;
        }
        // INVISIBLE marks a banner hidden only because the page lost focus. Only that state is
        // restored, so a banner already GONE stays gone.
        if (isVisibleToUser) {
            if (subscribeSuccessView.getVisibility() == View.INVISIBLE) {
                subscribeSuccessView.setVisibility(View.VISIBLE);
            }
        } else {
            if (subscribeSuccessView.getVisibility() == View.VISIBLE) {
                subscribeSuccessView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Always scrolls to the top and calls `onAutoRefresh`. The header's own auto-refresh runs only
     * when arguments exist and do not mark a home embed; with no arguments it is skipped.
     */
    public void startAutoRefresh() {
        recyclerView.scrollToPosition(0);
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.getBoolean("is_from_home_fragment", false)) {
            ListPresenter listPresenter = getSailListController();
            if (listPresenter != null) {
                listPresenter.autoRefresh();
            }
        }
        onAutoRefresh();
    }

    @Override
    public void showSubscriptionData(SubscriptionResponse subscriptionResponse) {
        setupAdapters(subscriptionResponse);
        bindAdapter(subscriptionResponse);
        SailListAdapter adapter = (SailListAdapter) recyclerView.getAdapter();
        // Only the adapter now installed has loading enabled. When the installed adapter differs
        // from the previous one, the previous one is switched off first.
        if (lastSailListAdapter == null) {
            adapter.setLoadEnabled(true);
        } else if (lastSailListAdapter != adapter) {
            //回收之前的
            lastSailListAdapter.setLoadEnabled(false);
            adapter.setLoadEnabled(true);
        }

        // Each response gets a fresh refresh controller. `getSailListController` later reads it
        // back through the adapter.
        ListPresenter sailListController = new ListPresenter(recyclerView, this);
        adapter.setRefreshHeader(sailListController);
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sailListController.setRefreshEnabled(!bundle.getBoolean("is_from_home_fragment", false));
        }
        lastSailListAdapter = adapter;
    }

    private void bindAdapter(SubscriptionResponse response) {
        // Must pick the same mode `setupAdapters` built for, because only that adapter was
        // replaced for this response.
        if (response.has_subscribe) {
            recyclerView.setAdapter(mySubscriptionAdapter);
        } else {
            recyclerView.setAdapter(subscriptionAdapter);
        }
    }

    private void setupAdapters(SubscriptionResponse response) {
        if (response.has_subscribe) { //显示我的订阅
            // A null or empty list becomes a single `EmptySail` item, so the adapter gets one
            // placeholder row instead of no rows.
            if (response.article_list == null || response.article_list.size() == 0) {
                List list = new ArrayList<>();
                list.add(new EmptySail());
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, list, 2);
            } else {
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, response.article_list, 2);//文章列表
            }
        } else {    //显示推荐订阅
            if (response.recommend_list == null || response.recommend_list.size() == 0) {
                List list = new ArrayList<>();
                list.add(new EmptySail());
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, list, 2);
            } else {
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, response.recommend_list, 2);//推荐列表
            }
            // The callback tags every subscribe request with parent position 2, the only value
            // `onSubscribeSuccess` acts on.
            subscriptionAdapter.setSubscribeListener(new ColumnCallback(2));
        }
    }

    /**
     * Forwards subscribe toggles from a column list to the presenter, together with the fixed
     * parent position given at construction.
     */
    private class ColumnCallback implements ColumnAdapter.SubscribeListener {
        private int position;

        public ColumnCallback(int position) {
            this.position = position;
        }

        @Override
        public void onSubscribeChanged(int position, int subPosition, boolean subscribe) {
            // `this.position` is the fixed parent position. The parameter `position` is the row
            // inside the list.
            presenter.subscribe(this.position, position, subPosition, subscribe);
        }
    }

}
