/*
 * Builds a channel list page with three tabs (selection, subscription and rank) that share one
 * RecyclerView and are switched by a pinned RadioGroup. When the view is first created it reads
 * the rank feature flag from ConfigStore and either loads the list at once or first waits up to
 * one second for a header resource from the hosting context. The presenter answers through
 * showSailList, which builds one adapter per tab from the response, puts the remembered tab back
 * on screen and marks it as the only adapter with loading enabled. Scroll callbacks resize a
 * placeholder view that tracks a pinned bar under the activity's app bar, and the tab listener
 * scrolls by the stored offset when that placeholder is in its wrap-content state.
 */
package com.selrovel.daily.sail_list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.data.launcher.HeaderResource;
import cn.torvavel.news.biz.core.data.model.EmptySail;
import cn.torvavel.news.biz.core.data.model.RankResponse;
import cn.torvavel.news.biz.core.data.model.RankTitleSail;
import cn.torvavel.news.biz.core.data.model.SailColumnBean;
import cn.torvavel.news.biz.core.data.model.SailListResponse;
import cn.torvavel.news.biz.core.data.model.SelectionResponse;
import cn.torvavel.news.biz.core.data.model.SubscriptionResponse;
import cn.torvavel.news.biz.core.callback.tags.CallbackTag2;
import cn.torvavel.news.biz.core.refresh.ListPresenter;
import cn.torvavel.news.biz.core.refresh.RecyclerScrollable;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import app.ui.coordinator.callback.HeaderResourceSource;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.callback.PlayContainerClickListener;
import com.selrovel.daily.list.holder.HeaderBannerHolder;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.utils.ArticleAnalytics;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.news.ui.fragment.AbsAudioFragment;
import com.selrovel.daily.sail_list.adapter.ColumnAdapter;
import com.selrovel.daily.sail_list.adapter.MySubscriptionAdapter;
import com.selrovel.daily.sail_list.adapter.SailListAdapter;
import com.selrovel.daily.sail_list.adapter.SailRankAdapter;
import com.selrovel.daily.sail_list.adapter.SelectionAdapter;
import com.selrovel.daily.sail_list.adapter.SubscriptionAdapter;
import com.selrovel.daily.sail_list.widget.DailyRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 帆板新闻列表页Fragment
 */
public class SailListFragment extends AbsAudioFragment implements SailListContract.View2, DailyRecyclerView.OnScrollChangeListener, RecyclerScrollable, RadioGroup.OnCheckedChangeListener, SailListAdapter.FixedSelectionListener, View.OnClickListener, SailRankAdapter.CategorySelectListener, LoadViewHolder.RetryListener, PlayContainerClickListener, HomeFloorTag,
        CallbackTag2 {
    /**
     * Assigned only in setPresenter, so it stays null until that has been called.
     */
    private SailListContract.SailListPresenterContract presenter;
    private DailyRecyclerView recyclerView;
    private RadioGroup fixedRadioGroup;
    /**
     * Screen y of the "fixed" view, captured the first time updateFixedHeader finds it and kept
     * after that; onCheckedChanged scrolls the list by this amount.
     */
    private int fixedTopOffset = 0;
    private RadioButton rankRadioButton;
    private SelectionAdapter selectionAdapter;
    private MySubscriptionAdapter mySubscriptionAdapter;
    private SubscriptionAdapter subscriptionAdapter;
    private SailRankAdapter rankAdapter;
    /**
     * The adapter whose loading is enabled; each tab switch and each showSailList turns loading
     * off on this one before turning it on for the newly attached adapter.
     */
    private SailListAdapter currentAdapter;
    /**
     * 0 is selection, 1 is the user's own subscriptions, 2 is recommended columns and 3 is rank;
     * restoreTabState treats 1 and 2 alike.
     */
    private int selectedTab = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Last response handed to showSailList, reused when a tab or a rank category is picked later.
     */
    private SailListResponse response;
    private SubscriptionResponse subscriptionResponse;
    private boolean rankEnabled = false;
    private LoadViewHolder loadViewHolder;
    private FrameLayout progressBarContainer;
    private View progressBarTemp;
    private View focusNotifyView;
    private String channelType;
    /**
     * Kept after onDestroyView so onCreateView can hand back the same view tree and onViewCreated
     * can skip its setup.
     */
    private View cachedView;
    private Disposable disposable;
    /**
     * Set when onDestroyView cancels the header-resource wait, so the next onViewCreated on the
     * cached view loads the list instead.
     */
    private boolean rankStatePending;
    private RelativeLayout rootLayout;

    public SailListFragment() {
        // The presenter is created here but not stored by this line; the field is filled only
        // through setPresenter.
        new SailListPresenter(this, new SailListRemoteSource());
    }

    /**
     * 给各个预先处理好的适配器添加头部及其他事件
     */
    private void setupAdapter(SailListResponse response, SailListAdapter adapter) {
        // A tab whose adapter was never built, such as rank when it is disabled, passes null here
        // and is skipped.
        if (adapter == null) return;

        // Each call installs a new refresh header, so every tab switch replaces the adapter's
        // header with a fresh ListPresenter bound to this fragment.
        adapter.setRefreshHeader(new ListPresenter(recyclerView, this));
        // The adapter's rank-enabled flag marks that the banner header is already in place, so
        // calling setupAdapter again on the same adapter adds no second banner. A focus list with
        // at least one item is needed.
        if (response.focus != null && response.focus.focus_list != null && response.focus.focus_list.size() > 0 && !adapter.getRankEnabled()) {
            HeaderBannerHolder mHolder = new HeaderBannerHolder(recyclerView, false, "首页", mChannelId, mChannelName, adapter);
            mHolder.setFocusBeans(response.focus.focus_list);
            adapter.addHeaderView(mHolder.itemView);
            adapter.setRankEnabled(true);
        }
        adapter.setFixedListener(this);
        adapter.setChannelId(mChannelId);
        adapter.setChannelName(mChannelName);
        // Uses the flag as it was last read by isRankEnabled or refreshRankState.
        adapter.setShowFixedRank(rankEnabled);
    }

    private boolean isRankEnabled() {
        // The first feature entry named "columns_rank" decides the result. A missing config
        // object, an empty feature list or no matching entry all give false.
        ResourceBiz resourceBiz = (ResourceBiz) ConfigStore.getInstance().get("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("columns_rank".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return false;
    }

    /**
     * 加载排行榜适配器
     *
     * @param response
     * @param rankId   排行类别ID
     */
    private void loadRankAdapter(SailListResponse response, int rankId) {
        // Raw list, because it holds a title row, an empty marker or rank column beans.
        List list = new ArrayList<>();
        // Without categories the adapter holds only a title row (id 0, no categories) and an empty
        // marker. It is set up but not attached to the RecyclerView here and gets no category
        // listener.
        if (response.rank == null || response.rank.rank_categorys == null || response.rank.rank_categorys.size() == 0) {
            list.add(0, new RankTitleSail(0, null));
            list.add(new EmptySail());
            rankAdapter = new SailRankAdapter(list);
            rankAdapter.setTitle("");
            setupAdapter(response, rankAdapter);
            return;
        }

        // Only the category whose id matches rankId is used. If none matches, rankAdapter keeps
        // its earlier value and the RecyclerView is left unchanged.
        for (RankResponse.RankCategorysBean categorysBean : response.rank.rank_categorys) {
            if (categorysBean.id == rankId) {
                list = new ArrayList<>();
                // 判断数据是否为空
                if (null == categorysBean.rank_columns || categorysBean.rank_columns.size() == 0) {
                    list.add(0, new RankTitleSail(rankId, response.rank.rank_categorys));
                    list.add(new EmptySail());
                    rankAdapter = new SailRankAdapter(list);
                    rankAdapter.setShowRankState(categorysBean.markable);
                    rankAdapter.setTitle(response.rank.current_type_name);
                    setupAdapter(response, rankAdapter);
                    rankAdapter.setCategoryListener(this);
                    recyclerView.setAdapter(rankAdapter);
                    break;
                } else {
                    list.add(0, new RankTitleSail(rankId, response.rank.rank_categorys));
                    // Numbers the columns from 1 in place on the response beans. For three
                    // columns, index becomes 1, 2 and 3, and selecting the same category again
                    // writes the same numbers.
                    int i = 0;
                    for (RankResponse.RankCategorysBean.RankColumnsBean columnBean : categorysBean.rank_columns) {
                        columnBean.index = (++i);
                    }
                    list.addAll(categorysBean.rank_columns);
                }

                // The branch with columns continues here and builds the same kind of adapter the
                // empty branch built.
                rankAdapter = new SailRankAdapter(list);
                rankAdapter.setShowRankState(categorysBean.markable);
                rankAdapter.setTitle(response.rank.current_type_name);
                setupAdapter(response, rankAdapter);
                rankAdapter.setCategoryListener(this);
                // Attaches at once, so a category picked from the title row shows without going
                // through the radio group.
                recyclerView.setAdapter(rankAdapter);
                break;
            }
        }
    }

    /**
     * 加载精选适配器
     */
    private void loadSelectionAdapter(SailListResponse response) {
        // Cleared first, so the field never points at an adapter built from an older response.
        selectionAdapter = null;
        SelectionResponse selection = response.selection;
        List<ArticleBean> articleBeans = selection.article_list;
        if (null != articleBeans && null != selection.top_article_list) {
            // Pinned top articles are inserted in front of the normal ones inside the response's
            // own list. For 2 top and 10 normal articles the adapter gets 12 rows with the top
            // ones first.
            articleBeans.addAll(0, selection.top_article_list);
        }
        // No articles gives one empty-marker row, and loading is not enabled for that adapter
        // here.
        if (null == articleBeans || articleBeans.size() == 0) {
            List list = new ArrayList<>();
            list.add(new EmptySail());
            selectionAdapter = new SelectionAdapter(recyclerView, mChannelId, list);
        } else {
            // The audio queue is taken from these articles. In showSailList the subscription step
            // runs next and replaces it whenever it has articles.
            mAudioList = getAudioArticleList(articleBeans);
            selectionAdapter = new SelectionAdapter(recyclerView, mChannelId, articleBeans);
            selectionAdapter.setLoadEnabled(true);
        }
        setupAdapter(response, selectionAdapter);
    }

    /**
     * 加载订阅适配器
     */
    private void loadSubscriptionAdapter(SailListResponse response) {
        SubscriptionResponse subscription = response.subscription;
        // Users who already subscribe see their subscribed articles. Everyone else sees
        // recommended columns they can subscribe to. Only the adapter for the branch taken is
        // rebuilt, and the other field keeps whatever it held before.
        if (subscription.has_subscribe) {
            if (null == subscription.article_list || subscription.article_list.size() == 0) {
                List list = new ArrayList<>();
                list.add(new EmptySail());
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, list, 1);
            } else {
                mAudioList = getAudioArticleList(response.subscription.article_list);
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, response.subscription.article_list, 1);
            }
            setupAdapter(response, mySubscriptionAdapter);
        } else {
            if (null == subscription.recommend_list || subscription.recommend_list.size() == 0) {
                List list = new ArrayList<>();
                list.add(new EmptySail());
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, list, 1);
            } else {
                mAudioList = getAudioArticleList(response.subscription.recommend_list);
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, response.subscription.recommend_list, 1);
            }
            setupAdapter(response, subscriptionAdapter);
            // Type 2 is the only column type that onSubscribeSuccess and onSubscribeError act on.
            subscriptionAdapter.setSubscribeListener(new ColumnActionListener(2));
        }
    }

    /**
     * 更新吸顶状态
     *
     * @param view
     * @param appBar
     */
    private void updateFixedHeader(View view, View appBar) {
        // Both views are looked up by tag in the fragment's view.
        View fixedView = view.findViewWithTag("fixed");
        View fixedTempView = view.findViewWithTag("fixed_temp");
        // With no "fixed" view the placeholder switches to wrap-content. onCheckedChanged checks
        // for that height to decide whether to scroll by fixedTopOffset.
        if (fixedView == null) {
            fixedTempView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = fixedTempView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            fixedTempView.setLayoutParams(params);
        } else {
            int[] originPosition = new int[2];
            appBar.getLocationOnScreen(originPosition);
            int[] fixedPosition = new int[2];
            fixedView.getLocationOnScreen(fixedPosition);
            // Only the first measured position is kept, so later scrolls do not move the stored
            // offset.
            if (fixedTopOffset == 0) {
                fixedTopOffset = fixedPosition[1];
            }
            int fixedHeight = appBar.getMeasuredHeight();

            // The placeholder takes the fixed bar's height when the bottom of the app bar
            // reaches below the fixed bar's top. Otherwise it collapses to 0. Example: app
            // bar at y=100, measured height 150, ends at 250; fixed bar at y=240 → placeholder
            // shown.
            if (originPosition[1] + fixedHeight > fixedPosition[1]) {
                fixedTempView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = fixedTempView.getLayoutParams();
                // Copies the fixed bar's layout height, so the placeholder holds the same space
                // the bar takes.
                params.height = fixedView.getLayoutParams().height;
                fixedTempView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = fixedTempView.getLayoutParams();
                params.height = 0;
                fixedTempView.setLayoutParams(params);
            }
        }
    }

    private void refreshRankState() {
        // Reads the flag from ConfigStore again, which may differ from the value read in
        // onViewCreated.
        rankEnabled = isRankEnabled();
        rankRadioButton.setVisibility(rankEnabled ? View.VISIBLE : View.GONE);
        // Loads with the flag just read, so showSailList builds the rank adapter only when it is
        // enabled.
        presenter.loadSailList(rankEnabled, mChannelId);
    }

    /**
     * Called from showSailList while the radio listener is detached, so these setChecked calls do
     * not run onCheckedChanged again.
     */
    private void restoreTabState(SailListResponse response) {
        // 恢复选中Tab
        if (selectedTab == 0) {
            recyclerView.setAdapter(selectionAdapter);
            // Passing false hides a visible focus notification by making it INVISIBLE.
            setUserVisibleHint(false);
            ((RadioButton) fixedRadioGroup.findViewById(R.id.sail_list_fixed_selection)).setChecked(true);
        } else if (selectedTab == 2 || selectedTab == 1) {
            // Tabs 1 and 2 are both chosen by the new response's has_subscribe. A user who
            // subscribed since the last load therefore lands on the subscribed-articles list.
            if (response.subscription.has_subscribe) {
                recyclerView.setAdapter(mySubscriptionAdapter);
                setUserVisibleHint(false);
            } else {
                recyclerView.setAdapter(subscriptionAdapter);
                setUserVisibleHint(false);
            }
            ((RadioButton) fixedRadioGroup.findViewById(R.id.sail_list_fixed_subscription)).setChecked(true);
        } else if (selectedTab == 3) {
            recyclerView.setAdapter(rankAdapter);
            setUserVisibleHint(false);
            ((RadioButton) fixedRadioGroup.findViewById(R.id.sail_list_fixed_rank)).setChecked(true);
        }
        // Opening from the home fragment (the flag is true) turns pull-to-refresh off on whichever
        // adapter was just attached.
        Bundle bundle = getArguments();
        if (bundle != null)
            ((SailListAdapter) recyclerView.getAdapter()).getRefreshHeader().setRefreshEnable(!bundle.getBoolean("is_from_home_fragment", false));
    }

    /**
     * Passes the column type it was created with to the presenter along with each subscription
     * change.
     */
    private class ColumnActionListener implements ColumnAdapter.SubscribeListener {
        private int columnType;

        public ColumnActionListener(int columnType) {
            this.columnType = columnType;
        }

        @Override
        public void onSubscribeChanged(int position, int id, boolean subscribe) {
            presenter.subscribe(columnType, position, id, subscribe);
        }
    }

    /**
     * The arguments are read back in onCreate. This variant leaves out the home-fragment flag, so
     * refresh stays enabled.
     */
    public static Fragment fragment(ChannelBean channelBean) {
        Fragment fragment = new SailListFragment();
        Bundle b = new Bundle();
        b.putString("channel_id", channelBean.getNav_parameter());
        b.putString("channel_name", channelBean.getName());
        b.putString("channel_type", channelBean.getNav_type());
        b.putBoolean("show_audio", true);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * isRequest is stored as is_from_home_fragment, and true turns pull-to-refresh off wherever
     * the arguments are checked.
     */
    public static Fragment fragment(ChannelBean channelBean, boolean isRequest) {
        Fragment fragment = new SailListFragment();
        Bundle b = new Bundle();
        b.putBoolean("is_from_home_fragment", isRequest);
        b.putString("channel_id", channelBean.getNav_parameter());
        b.putString("channel_name", channelBean.getName());
        b.putString("channel_type", channelBean.getNav_type());
        b.putBoolean("show_audio", true);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Returns the refresh header of the adapter now attached and resets its enabled state from the
     * arguments on every call. Callers that set the enabled state afterwards override it only
     * until the next call.
     */
    public ListPresenter getListHelper() {
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof SailListAdapter) {
                SailListAdapter sailListAdapter = (SailListAdapter) adapter;
                Bundle bundle = getArguments();
                if (bundle != null) {
                    sailListAdapter.getRefreshHeader().setRefreshEnable(!bundle.getBoolean("is_from_home_fragment", false));
                }
                return sailListAdapter.getRefreshHeader();
            }
        }
        return null;
    }

    @Override
    public void onLoadError(Throwable e) {
        // A SailException supplies its own code. Any other error is shown with the fixed code
        // 300404.
        if (e instanceof SailException) {
            loadViewHolder.showError(((SailException) e).code);
        } else {
            loadViewHolder.showError(300404);
        }
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
        loadViewHolder.showContent();
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
        // A new holder is made on each call. hideLoading and onLoadError use whichever holder was
        // made last, so showLoading must have run before either of them.
        loadViewHolder = new LoadViewHolder(progressBarTemp, progressBarContainer);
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
        return rootLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean isCanRefresh() {
        // True only when item 0 is fully visible. It is false before the layout manager exists,
        // and also when no item is fully visible, because the lookup then returns -1.
        return layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public void onRetry() {
        if (loadViewHolder != null) {
            loadViewHolder.showContent();
        }
        // Reloads with the current rank flag rather than reading the config again.
        presenter.loadSailList(rankEnabled, mChannelId);
    }

    @Override
    public void onScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The app bar belongs to the activity, so it is looked up on every scroll event.
        View appBar = getActivity().findViewById(R.id.app_bar);
        updateFixedHeader(getView(), appBar);
    }

    public void onRefreshComplete() {
        ListPresenter listPresenter = getListHelper();
        if (listPresenter != null) {
            listPresenter.setRefreshing(false);
        }
        // Runs after the spinner has been stopped, so HomeFloorTag's default handling sees the
        // refresh as finished.
        onLoadFin();
    }

    @Override
    public void onFixedSelectionChanged(int type) {
        // Called by an adapter with a tab type. Checking a button runs onCheckedChanged, which
        // does the actual switch, and types 1 and 2 both map to the subscription button.
        if (type == 0) {
            ((RadioButton) fixedRadioGroup.findViewById(R.id.sail_list_fixed_selection)).setChecked(true);
        } else if (type == 1 || type == 2) {
            ((RadioButton) fixedRadioGroup.findViewById(R.id.sail_list_fixed_subscription)).setChecked(true);
        } else if (type == 3) {
            ((RadioButton) fixedRadioGroup.findViewById(R.id.sail_list_fixed_rank)).setChecked(true);
        }
    }

    @Override
    public void hideRefresh() {
        ListPresenter listPresenter = getListHelper();
        if (listPresenter != null) {
            // Turns refresh back on after showRefresh turned it off, then ends the refresh the
            // same way a normal completion does.
            listPresenter.setRefreshEnable(true);
        }
        onRefreshComplete();
    }

    @Override
    public void showRefresh() {
        ListPresenter listPresenter = getListHelper();
        if (listPresenter != null) {
            // Refresh is turned off while a load is showing and is turned on again by hideRefresh.
            listPresenter.setRefreshEnable(false);
        }
    }

    @Override
    protected void onAudioClickAnalytic(boolean isPlay, ArticleBean articleBean) {
        // The event code depends on whether the audio is being played or paused. Numeric ids are
        // joined with an empty string to turn them into text.
        String code = isPlay ? "A0041" : "A0042";
        Analytics.create(getContext(), code, "首页", false)
                .setObjectId(articleBean.getGuid() + "")
                .setSelfObjectId(articleBean.getId() + "")
                .setObjectShortName(articleBean.getList_title())
                .setLinkUrl(articleBean.getUrl())
                .setChannelClassId(mChannelId)
                .setChannelClassName(mChannelName)
                .setColumnId(articleBean.getColumn_id())
                .setColumnName(articleBean.getColumn_name())
                .setObjectType("C51")
                .build()
                .send();
    }

    @Override
    public void onAutoRefresh() {
        // Delegates to HomeFloorTag's default behaviour.
        HomeFloorTag.DefaultImpls.onAutoRefresh(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.sail_list_fixed_subscription) {
            // Reads the subscription part saved by showSailList, so this branch needs at least one
            // response to have been shown.
            if (subscriptionResponse.has_subscribe) {
                selectedTab = 1;
                // Running setupAdapter again replaces the refresh header, and the banner check
                // stops a second banner from being added.
                setupAdapter(response, mySubscriptionAdapter);
                recyclerView.setAdapter(mySubscriptionAdapter);
                setUserVisibleHint(false);
            } else {
                selectedTab = 2;
                setupAdapter(response, subscriptionAdapter);
                recyclerView.setAdapter(subscriptionAdapter);
                // This hides a visible notification as INVISIBLE, and the check just below shows
                // it again. On the recommendation tab a notification ends up VISIBLE whether it
                // was VISIBLE or INVISIBLE, while a GONE one stays gone.
                setUserVisibleHint(false);
                if (focusNotifyView != null && focusNotifyView.getVisibility() == View.INVISIBLE) {
                    focusNotifyView.setVisibility(View.VISIBLE);
                }
            }
            // 订阅点击
            new Analytics.AnalyticsBuilder(getContext(), "200014", "AppTabClick", false)
                    .setEventName("点击订阅")
                    .setPageType("首页")
                    .ignoreStringB("订阅")
                    .build()
                    .send();
        } else if (checkedId == R.id.sail_list_fixed_selection) {
            selectedTab = 0;
            setupAdapter(response, selectionAdapter);
            recyclerView.setAdapter(selectionAdapter);
            setUserVisibleHint(false);
            // INVISIBLE rather than GONE, so switching back to the recommendation tab can show the
            // notification again.
            if (focusNotifyView != null && focusNotifyView.getVisibility() == View.VISIBLE) {
                focusNotifyView.setVisibility(View.INVISIBLE);
            }

            // 精选点击
            new Analytics.AnalyticsBuilder(getContext(), "200022", "AppTabClick", false)
                    .setEventName("点击精选")
                    .setPageType("首页")
                    .ignoreStringB("精选")
                    .build()
                    .send();
        } else if (checkedId == R.id.sail_list_fixed_rank) {
            // With rank disabled no rank adapter exists. The click then changes neither
            // selectedTab nor the attached adapter and sends no event.
            if (rankAdapter == null) {
                return;
            }
            selectedTab = 3;
            setupAdapter(response, rankAdapter);
            recyclerView.setAdapter(rankAdapter);
            setUserVisibleHint(false);
            if (focusNotifyView != null && focusNotifyView.getVisibility() == View.VISIBLE) {
                focusNotifyView.setVisibility(View.INVISIBLE);
            }

            // 排行榜点击
            new Analytics.AnalyticsBuilder(getContext(), "200023", "", false)
                    .setEventName("点击榜单")
                    .setPageType("首页")
                    .build()
                    .send();
        }
        // Same load handover as in showSailList. The first attached adapter is only enabled, a
        // different adapter takes over from the previous one, and reselecting the same adapter
        // changes nothing.
        SailListAdapter adapter = (SailListAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            if (currentAdapter == null) {
                adapter.setLoadEnabled(true);
            } else if (currentAdapter != adapter) {
                currentAdapter.setLoadEnabled(false);
                adapter.setLoadEnabled(true);
            }
            currentAdapter = adapter;
        }

        Bundle bundle = getArguments();
        if (bundle != null)
            adapter.getRefreshHeader().setRefreshEnable(!bundle.getBoolean("is_from_home_fragment", false));

        // The wrap-content height is the state updateFixedHeader sets when no "fixed" view is
        // found. The list then moves by the offset stored from the bar's first measured position.
        if (getView().findViewWithTag("fixed_temp").getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            recyclerView.scrollBy(0, fixedTopOffset);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the focus notification reloads the list. GONE removes the notification for
        // good, because setUserVisibleHint only switches between VISIBLE and INVISIBLE.
        presenter.loadSailList(rankEnabled, mChannelId);
        if (focusNotifyView != null) {
            focusNotifyView.setVisibility(View.GONE);
        }

        // 查看内容
        new Analytics.AnalyticsBuilder(getContext(), "200024", "AppTabClick", false)
                .setEventName("点击订阅成功去阅读")
                .setPageType("首页")
                .ignoreStringB("查看订阅内容")
                .build()
                .send();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The same keys are written by both fragment() factories, and the channel type falls
            // back to a default when it is missing.
            mChannelName = bundle.getString("channel_name");
            mChannelId = bundle.getString("channel_id");
            channelType = bundle.getString("channel_type", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached tree still has its old parent after the view is destroyed. It must be
        // detached before the container adds it, because a View can have only one parent.
        if (cachedView != null) {
            ViewParent parent = cachedView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cachedView);
            }
            return cachedView;
        }
        return inflater.inflate(com.selrovel.daily.news.R.layout.fragment_sail_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A wait still pending is cancelled with the view, and onViewCreated loads the list when
        // the cached view is reused, since it skips its setup then.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            rankStatePending = true;
        }
    }

    @Override
    public void onLoadFin() {
        HomeFloorTag.DefaultImpls.onLoadFin(this);
    }

    @Override
    public void onPlayContainerClick(View v, int playType, PlayVideoHolder playVideoHolder, boolean isStartVolume) {
        ArticleBean articleBean = playVideoHolder.mData;
        // Articles meant for a vertical page open a full-screen activity. Category 2 also receives
        // the current adapter's data (null if there is no adapter), and other categories open a
        // single article.
        if (articleBean.shouldJumpToVerticalPage()) {
            if (articleBean.getDoc_category() == 2) {
                BaseRecyclerAdapter adapter = currentAdapter;
                List data = adapter != null ? adapter.getData() : null;
                RedBoatVerticalFullScreenActivity.startWithList((Activity) v.getContext(), articleBean, data);
            } else {
                SingleVerticalFullScreenActivity.startWithArticle(v.getContext(), articleBean);
            }
        } else {
            // Other articles play inline in their holder.
            playVideoHolder.playVideo(false);
        }
        // The click is reported whichever way the video was opened.
        ArticleAnalytics.reportArticleClickByPage(v.getContext(), true, articleBean);
    }

    @Override
    public void onRefresh() {
        // The offset is the selection tab's item count, even when another tab is on screen, and 0
        // when that adapter is missing or empty.
        int dataSize = 0;
        if (selectionAdapter != null && selectionAdapter.getDataSize() > 0) {
            dataSize = selectionAdapter.getDataSize();
        }

        // 刷新前释放播放器
        if (DailyPlayerManager.getInstance().getBuilder() != null) {
            // The player is released only when it has a builder.
            DailyPlayerManager.getInstance().release();
        }

        if (focusNotifyView != null && focusNotifyView.getVisibility() == View.VISIBLE) {
            focusNotifyView.setVisibility(View.GONE);
        }
        // The flag and channel are the same values a full load uses, and the selection count is
        // passed as the offset.
        presenter.loadMore(rankEnabled, mChannelId, dataSize);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs once per cached tree. When onCreateView hands back cachedView, only the
        // pending-rank branch below runs.
        if (cachedView == null) {
            cachedView = view;
            rootLayout = (RelativeLayout) view.findViewById(R.id.root);
            recyclerView = (DailyRecyclerView) findViewById(R.id.sail_list_recycler_view);
            recyclerView.setOnScrollChangeListener(this);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            fixedRadioGroup = (RadioGroup) findViewById(R.id.sail_list_fixed_radio_group);
            rankRadioButton = (RadioButton) findViewById(R.id.sail_list_fixed_rank);
            progressBarContainer = (FrameLayout) findViewById(R.id.progress_bar_container);
            progressBarTemp = findViewById(R.id.sail_list_progressbar_temp);
            // The notification view lives in the activity layout, so it may be absent, and every
            // use checks for null.
            focusNotifyView = getActivity().findViewById(R.id.launcher_notify_focus_suc);
            if (focusNotifyView != null) {
                focusNotifyView.setOnClickListener(this);
            }

            rankEnabled = isRankEnabled();
            // When the flag is already on, the list loads at once. Otherwise the code waits for
            // the host's header resource before reading the flag again.
            if (rankEnabled) {
                rankRadioButton.setVisibility(rankEnabled ? View.VISIBLE : View.GONE);
                presenter.loadSailList(rankEnabled, mChannelId);
            } else {
                // Only the first header emission is used, with a one-second timeout. Both a result
                // and any error, including the timeout, call refreshRankState on the main thread.
                // If the context is not a HeaderResourceSource, no load is started here.
                if (view.getContext() instanceof HeaderResourceSource) {
                    disposable = ((HeaderResourceSource) view.getContext()).getHeaderResource()
                            .take(1)
                            .timeout(1l, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<HeaderResource>() {@Override
                            public void accept(HeaderResource headerResource) throws Exception {
                                refreshRankState();
                            }}, new Consumer<Throwable>() {@Override
                            public void accept(Throwable throwable) throws Exception {
                                refreshRankState();
                            }});
                }
            }
        } else if (rankStatePending) {
            // The wait was cancelled in onDestroyView, so the load it would have started happens
            // here on the reused view.
            rankStatePending = false;
            refreshRankState();
        }
    }

    @Override
    public void onSubscribeSuccess(int columnType, int position) {
        // Only recommended columns (type 2) are updated. The bean's subscribed flag is flipped,
        // every row is redrawn and the focus notification is shown.
        if (columnType == 2) {
            SailColumnBean bean = (SailColumnBean) subscriptionAdapter.getData(position);
            bean.subscribed = !bean.subscribed;
            subscriptionAdapter.notifyDataSetChanged();

            if (focusNotifyView != null) {
                focusNotifyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefreshError(Throwable e) {
        ListPresenter listPresenter = getListHelper();
        if (listPresenter != null) {
            listPresenter.setRefreshing(false);
        }
        onLoadFin();
    }

    @Override
    public void onSubscribeError(int columnType, SubscribeException exception) {
        // The error message is shown for every column type.
        ToastUtil.showTextToast(getContext(), exception.getMessage());
        if (columnType == 2) {
            // For type 2, the flag of the bean at the failed position is flipped and only that row
            // is redrawn.
            SailColumnBean bean = (SailColumnBean) subscriptionAdapter.getData(exception.position);
            bean.subscribed = !bean.subscribed;
            subscriptionAdapter.notifyItemChanged(exception.position);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Ignored before the view has been set up.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        // The value passed here overrides the one getListHelper reset from the arguments.
        ListPresenter listPresenter = getListHelper();
        if (listPresenter != null) {
            listPresenter.setRefreshEnable(canRefresh);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The base call comes first. Tab switches also call this with false, which hides a visible
        // notification.
        super.setUserVisibleHint(isVisibleToUser);
        // Only VISIBLE and INVISIBLE are switched between, so a notification set to GONE stays
        // hidden.
        if (focusNotifyView == null) return;
        if (isVisibleToUser) {
            if (focusNotifyView.getVisibility() == View.INVISIBLE) {
                focusNotifyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (focusNotifyView.getVisibility() == View.VISIBLE) {
                focusNotifyView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void startAutoRefresh() {
        // Needs the view to have been created, because recyclerView is used without a check.
        recyclerView.scrollToPosition(0);
        ListPresenter listHelper = getListHelper();
        if (listHelper != null) {
            Bundle bundle = getArguments();
            // The refresh spinner is started only when the fragment did not come from the home
            // fragment, while onAutoRefresh runs in every case.
            if (bundle != null && !bundle.getBoolean("is_from_home_fragment", false)) {
                listHelper.startRefresh();
            }
        }
        onAutoRefresh();
    }

    @Override
    public void setPresenter(SailListContract.SailListPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCategorySelected(int id, String desc) {
        // Builds the rank adapter again from the saved response for the chosen category and
        // attaches it when that category is found.
        loadRankAdapter(response, id);

        // 排行名点击
        new Analytics.AnalyticsBuilder(getContext(), "200031", "", false)
                .setEventName("点击榜单类型")
                .setPageType("首页")
                .setAction(desc)
                .build()
                .send();
    }

    @Override
    public void showSailList(SailListResponse response) {
        // The listener is detached so that restoreTabState's setChecked calls do not run
        // onCheckedChanged, which would rebuild headers and send tab events.
        fixedRadioGroup.setOnCheckedChangeListener(null);
        loadSelectionAdapter(response);
        loadSubscriptionAdapter(response);
        if (rankEnabled) {
            // Uses the response's current category, or id 0 when there is no rank data.
            loadRankAdapter(response, response.rank != null ? response.rank.current_category_id : 0);
        }
        // Runs only after every adapter has been built, because it attaches whichever one
        // selectedTab points to.
        restoreTabState(response);
        fixedRadioGroup.setOnCheckedChangeListener(this);
        // Saved after the tab is restored, since restoreTabState works from the parameter and only
        // later tab and category picks need the field.
        this.response = response;
        subscriptionResponse = response.subscription;

        // The attached adapter becomes the only one with loading enabled, and the previous current
        // adapter, if it differs, has loading turned off.
        SailListAdapter adapter = (SailListAdapter) recyclerView.getAdapter();
        if (currentAdapter == null) {
            adapter.setLoadEnabled(true);
        } else if (currentAdapter != adapter) {
            currentAdapter.setLoadEnabled(false);
            adapter.setLoadEnabled(true);
        }
        currentAdapter = adapter;
    }
}
