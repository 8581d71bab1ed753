/*
 * Shows a channel's list page with switchable tabs for selection, subscription and an optional
 * rank, each backed by its own SailListAdapter on one RecyclerView. The presenter delivers a
 * SailData through showData, which builds or refreshes the tab adapters and then re-attaches the
 * adapter for currentTab while the radio listener is detached. Tab changes go through
 * onCheckedChanged, which configures the chosen adapter with setupAdapter, swaps it in and moves
 * load-more to it, so only the displayed adapter keeps load-more on. Scroll callbacks size a
 * placeholder under the fixed tab bar, and a focus notice view from the host activity is shown or
 * hidden as tabs and visibility change.
 */
package cn.torvavel.android.sail.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.torvavel.android.model.ResourceEvent;
import cn.torvavel.android.sail.list.adapter.ColumnAdapter;
import cn.torvavel.android.sail.list.adapter.MySubscriptionAdapter;
import cn.torvavel.android.sail.list.adapter.SailListAdapter;
import cn.torvavel.android.sail.list.adapter.SailRankAdapter;
import cn.torvavel.android.sail.list.adapter.SelectionAdapter;
import cn.torvavel.android.sail.list.adapter.SubscriptionAdapter;
import cn.torvavel.android.sail.list.model.ColumnBean;
import cn.torvavel.android.sail.list.model.EmptySail;
import cn.torvavel.android.sail.list.model.RankResponse;
import cn.torvavel.android.sail.list.model.RankTitleSail;
import cn.torvavel.android.sail.list.model.SubscriptionResponse;
import cn.torvavel.android.sail.list.widget.DailyRecyclerView;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.model.ResourceBiz;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.refresh.RefreshController;
import cn.torvavel.news.biz.core.refresh.RefreshListener;
import com.selrovel.core.utils.ToastUtils;

import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.short_video.vertical.RedBoatVerticalFullScreenActivity;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.selrovel.core.cache.DataCache;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.holder.PlayVideoHolder;
import com.selrovel.daily.list.listener.OnVideoItemClickListener;
import com.selrovel.daily.list.utils.ArticleClickUtils;
import com.selrovel.daily.news.ui.fragment.AbsAudioFragment;
import com.selrovel.daily.news.ui.holder.HeaderBannerHolder;

import core.app.base.event.ResourceEventSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SailListFragment extends AbsAudioFragment implements SailContract.SailView, DailyRecyclerView.ScrollChangeListener, RefreshListener, RadioGroup.OnCheckedChangeListener, SailListAdapter.FixedSelectionListener, View.OnClickListener, SailRankAdapter.RankTypeListener, LoadViewHolder.OnRetryListener, OnVideoItemClickListener {
    /**
     * Assigned only in setPresenter; every load, refresh and subscribe request goes through it, so
     * it must be set before any of them run.
     */
    private SailContract.SailPresenter presenter;
    private DailyRecyclerView recyclerView;
    private RadioGroup radioGroup;
    private RadioButton rankRadioButton;
    private FrameLayout progressBarContainer;
    private View progressBarTemp;

    private SelectionAdapter selectionAdapter;
    private MySubscriptionAdapter mySubscriptionAdapter;
    private SubscriptionAdapter subscriptionAdapter;
    private SailRankAdapter rankAdapter;

    /**
     * Adapter that currently has load-more enabled; showData and onCheckedChanged turn it off here
     * before enabling it on the newly attached adapter.
     */
    private SailListAdapter currentAdapter;
    /**
     * Subscription part of the last SailData; onCheckedChanged reads has_subscribe from it to
     * choose between the subscribed-article adapter and the recommendation adapter.
     */
    private SubscriptionResponse subscriptionResponse;
    private LinearLayoutManager layoutManager;
    private View focusNoticeView;
    /**
     * Last data passed to showData; tab switches and rank category changes rebuild from it instead
     * of reloading, and bindSelectionAdapter uses its top articles to find the ones to replace.
     */
    private SailData sailData;
    /**
     * On-screen Y of the fixed tab bar, captured the first time it is measured while still 0;
     * onCheckedChanged scrolls by it when the placeholder is at WRAP_CONTENT.
     */
    private int headerOffset = 0;

    private LoadViewHolder loadViewHolder;

    /**
     * Kept across view recreation so onCreateView can return the same hierarchy and onViewCreated
     * runs its setup only once.
     */
    private View rootView = null;

    private String channelType;

    /**
     * 0 is selection, 1 subscribed articles, 2 subscription recommendations and 3 rank;
     * restoreAdapterForTab uses it to reattach the same tab after new data arrives.
     */
    private int currentTab = 0;
    /**
     * Read from the cached feature list; it controls the rank button and whether bindRankAdapter
     * runs, and it is passed to every presenter load.
     */
    private boolean rankEnabled = false;

    /**
     * Subscription that waits for the host's resource event; it is disposed in onDestroyView so
     * its callback stops with the view.
     */
    private Disposable timerDisposable;

    /**
     * The new presenter is not stored here; the presenter field is assigned only in setPresenter.
     */
    public SailListFragment() {
        new SailListPresenter(this, new SailRepository());
    }

    @Override
    protected void trackArticleClick(boolean topMark, ArticleBean item) {
        // topMark picks between the two event ids; both events carry the article's guid, id,
        // title, url and column plus this fragment's channel.
        String eventID = topMark ? "A0041" : "A0042";
        Analytics.create(getContext(), eventID, "首页", false)
                .setArticleGuid(String.valueOf(item.getGuid()))
                .setArticleId(String.valueOf(item.getId()))
                .setArticleTitle(item.getList_title())
                .setUrl(item.getUrl())
                .setChannelId(channelId)
                .setChannelName(channelName)
                .setColumnId(item.getColumn_id())
                .setColumnName(item.getColumn_name())
                .setObjectType("C51")
                .build()
                .send();
    }

    /**
     * Prepares an adapter each time it is built or shown, giving it a fresh RefreshController, the
     * channel info, the rank visibility and this fragment as fixed-selection listener. A null
     * adapter is ignored, which happens when a tab's adapter has not been built.
     */
    private void setupAdapter(SailData data, SailListAdapter adapter) {
        if (adapter == null) {
            return;
        }
        adapter.setHeaderConfig(new RefreshController(recyclerView, this));
        // The banner header is added only when the focus list is non-empty and the adapter's fixed
        // flag is still off; setting the flag afterwards keeps the repeated calls on tab switches
        // from adding a second banner to the same adapter.
        if (data.focusResponse != null && data.focusResponse.focus_list != null && data.focusResponse.focus_list.size() > 0
                && !adapter.isFixedEnabled()) {
            HeaderBannerHolder bannerHolder = new HeaderBannerHolder(recyclerView, false, "首页", channelId, channelName);
            bannerHolder.setFocusList(data.focusResponse.focus_list);
            adapter.addHeaderView(bannerHolder.contentView);
            adapter.setFixedEnabled(true);
        }
        adapter.setFixedSelectionListener(this);
        adapter.setChannelId(channelId);
        adapter.setChannelName(channelName);
        adapter.setRankVisible(rankEnabled);
    }

    /**
     * Reads the cached initialization resources. If they are absent or empty, or have no
     * columns_rank entry, the result is false; otherwise the first columns_rank entry decides.
     */
    private boolean isColumnsRankEnabled() {
        ResourceBiz rsInfo = (ResourceBiz) DataCache.getInstance().get("initialization_resources");
        if (rsInfo != null && rsInfo.feature_list != null && rsInfo.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean feature : rsInfo.feature_list) {
                if ("columns_rank".equals(feature.name)) {
                    return feature.enabled;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds rankAdapter for the given category. With no categories at all, it makes a
     * placeholder adapter with an empty title row and an empty item, but neither attaches it nor
     * sets the rank type listener. With categories, only a matching id builds and attaches a new
     * adapter; if none matches, rankAdapter and the list stay as they were.
     */
    private void bindRankAdapter(SailData data, int categoryId) {
        RankResponse rankResponse = data.rankResponse;
        if (rankResponse == null || rankResponse.rank_categorys == null || rankResponse.rank_categorys.size() == 0) {
            List sails = new ArrayList<>();
            sails.add(0, new RankTitleSail(0, null));
            sails.add(new EmptySail());
            rankAdapter = new SailRankAdapter(sails);
            rankAdapter.setRankTitle("");
            setupAdapter(data, rankAdapter);
            return;
        }
        for (RankResponse.RankCategorysBean category : data.rankResponse.rank_categorys) {
            if (category.id == categoryId) {
                List sails = new ArrayList<>();
                if (category.rank_columns == null || category.rank_columns.size() == 0) {
                    // The title row gets the full category list, so the user can still switch
                    // category when this one has no columns.
                    sails.add(0, new RankTitleSail(categoryId, data.rankResponse.rank_categorys));
                    sails.add(new EmptySail());
                    rankAdapter = new SailRankAdapter(sails);
                    rankAdapter.setShowRankState(category.markable);
                    rankAdapter.setRankTitle(data.rankResponse.current_type_name);
                    setupAdapter(data, rankAdapter);
                    rankAdapter.setRankTypeListener(this);
                } else {
                    sails.add(0, new RankTitleSail(categoryId, data.rankResponse.rank_categorys));
                    // Numbers the columns from 1 in list order, so three columns get index 1, 2
                    // and 3; the numbers are written onto the response objects themselves.
                    for (int i = 0; i < category.rank_columns.size(); i++) {
                        category.rank_columns.get(i).index = i + 1;
                    }
                    sails.addAll(category.rank_columns);
                    rankAdapter = new SailRankAdapter(sails);
                    rankAdapter.setShowRankState(category.markable);
                    rankAdapter.setRankTitle(data.rankResponse.current_type_name);
                    setupAdapter(data, rankAdapter);
                    rankAdapter.setRankTypeListener(this);
                }
                // Attaching here shows the new category immediately, which onRankTypeChanged
                // relies on.
                recyclerView.setAdapter(rankAdapter);
                break;
            }
        }
    }

    /**
     * The first call builds the selection adapter; later calls keep it and splice the new articles
     * in, so the list grows across refreshes.
     */
    private void bindSelectionAdapter(SailData data) {
        if (selectionAdapter == null) {
            List<ArticleBean> articles = data.selectionResponse.article_list;
            if (articles != null && data.selectionResponse.top_article_list != null) {
                // Top articles are inserted in front of the regular ones inside the response's own
                // list, so the adapter starts with them.
                articles.addAll(0, data.selectionResponse.top_article_list);
            }
            // No articles gives a single EmptySail row and leaves load-more off.
            if (articles == null || articles.size() == 0) {
                List emptyList = new ArrayList<>();
                emptyList.add(new EmptySail());
                selectionAdapter = new SelectionAdapter(recyclerView, channelId, emptyList);
            } else {
                // audioIndex is computed from the same combined list the adapter shows.
                audioIndex = findAudioIndex(articles);
                selectionAdapter = new SelectionAdapter(recyclerView, channelId, articles);
                selectionAdapter.setLoadMoreEnabled(true);
            }
            setupAdapter(data, selectionAdapter);
        } else {
            // the previous top articles are replaced by the new ones
            selectionAdapter.getDataList().removeAll(sailData.selectionResponse.top_article_list);
            // Both inserts go to index 1, so the new top articles end up before the new regular
            // articles; both sit after the item at index 0 and ahead of the older articles.
            selectionAdapter.getDataList().addAll(1, data.selectionResponse.article_list);
            selectionAdapter.getDataList().addAll(1, data.selectionResponse.top_article_list);
            List<ArticleBean> articles = new ArrayList<>();
            articles.addAll(data.selectionResponse.top_article_list);
            articles.addAll(data.selectionResponse.article_list);
            // audioIndex is taken from the new batch only, top articles first.
            audioIndex = findAudioIndex(articles);
            selectionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the selection adapter, the subscription adapters are rebuilt on every call.
     * has_subscribe chooses between the subscribed article list and the column recommendation
     * list, and an empty list becomes one EmptySail row.
     */
    private void bindSubscriptionAdapter(SailData data) {
        SubscriptionResponse subscribedData = data.subscriptionResponse;
        if (subscribedData.has_subscribe) {
            List<ArticleBean> articles = data.subscriptionResponse.article_list;
            if (articles == null || articles.size() == 0) {
                List emptyList = new ArrayList<>();
                emptyList.add(new EmptySail());
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, emptyList, 1);
            } else {
                audioIndex = findAudioIndex(data.subscriptionResponse.article_list);
                mySubscriptionAdapter = new MySubscriptionAdapter(recyclerView, data.subscriptionResponse.article_list, 1);
            }
            setupAdapter(data, mySubscriptionAdapter);
        } else {
            List<ColumnBean> recommends = data.subscriptionResponse.recommend_list;
            if (recommends == null || recommends.size() == 0) {
                List emptyList = new ArrayList<>();
                emptyList.add(new EmptySail());
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, emptyList, 1);
            } else {
                audioIndex = findAudioIndex(data.subscriptionResponse.recommend_list);
                subscriptionAdapter = new SubscriptionAdapter(recyclerView, false, data.subscriptionResponse.recommend_list, 1);
            }
            setupAdapter(data, subscriptionAdapter);
            // Only the recommendation adapter gets a subscribe listener, with type 2, the value
            // that onSubscribeResult and onSubscribeFailed test for.
            subscriptionAdapter.setSubscriptionListener(new ColumnSubscribeListener(2));
        }
    }

    // 板块下滑补白处理
    private void updateFixedTempHeight(View view, View appBar) {

        // Views are found by tag. With no fixed view found, the fixed_temp placeholder is shown at
        // WRAP_CONTENT. Otherwise the placeholder takes the fixed view's height while the app
        // bar's bottom is below the fixed view's top, and 0 when it is not. For example, an app
        // bar at Y 50 with height 100 has its bottom at 150; a fixed view at Y 120 gives 150 >
        // 120, so the placeholder is sized.
        View fixedView = view.findViewWithTag("fixed");
        View fixedTempView = view.findViewWithTag("fixed_temp");
        if (fixedView == null) {
            fixedTempView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = fixedTempView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            fixedTempView.setLayoutParams(params);
        } else {
            int[] appLocation = new int[2];
            appBar.getLocationOnScreen(appLocation);
            int[] fixedLocation = new int[2];
            fixedView.getLocationOnScreen(fixedLocation);
            // Only the first measured Y is recorded; nothing in this class resets headerOffset, so
            // later measurements are ignored.
            if (headerOffset == 0) {
                headerOffset = fixedLocation[1];
            }
            if (appLocation[1] + appBar.getMeasuredHeight() > fixedLocation[1]) {
                fixedTempView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = fixedTempView.getLayoutParams();
                params.height = fixedView.getLayoutParams().height;
                fixedTempView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = fixedTempView.getLayoutParams();
                params.height = 0;
                fixedTempView.setLayoutParams(params);
            }
        }
    }

    /**
     * Packs the channel's nav parameter, name and nav type into the arguments that onCreate reads
     * back; show_audio is always true here.
     */
    public static Fragment newInstance(ChannelBean bean) {
        Fragment fragment = new SailListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", bean.getNav_parameter());
        bundle.putString("channel_name", bean.getName());
        bundle.putString("channel_type", bean.getNav_type());
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, channel id, name and type are not set here.
        if (arguments != null) {
            channelName = arguments.getString("channel_name");
            channelId = arguments.getString("channel_id");
            channelType = arguments.getString("channel_type", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained rootView is detached from its old parent before it is returned, because a
        // view can have only one parent; otherwise the layout is inflated fresh.
        if (rootView != null) {
            ViewParent parent = rootView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
            return rootView;
        }
        return inflater.inflate(R.layout.fragment_sail_list, container, false);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onRefresh() {
        // callBack is the selection adapter's data size, or 0 when that adapter is missing or
        // empty, and it is handed to the presenter with the rank switch and channel.
        int callBack = 0;
        if (selectionAdapter != null && selectionAdapter.getDataSize() > 0) {
            callBack = selectionAdapter.getDataSize();
        }
        // Any active player is released before the list reloads.
        if (DailyPlayerManager.get().getPlayer() != null) {
            DailyPlayerManager.get().release();
        }
        // The notice is set GONE, not INVISIBLE, so setUserVisibleHint and tab switches, which
        // only toggle between VISIBLE and INVISIBLE, do not bring it back.
        if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
            focusNoticeView.setVisibility(View.GONE);
        }
        presenter.refreshData(rankEnabled, channelId, callBack);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only for the first view; when onCreateView returns the retained rootView this
        // whole block is skipped, keeping the recycler view, adapters and listeners from the first
        // pass.
        if (rootView == null) {
            rootView = view;
            recyclerView = (DailyRecyclerView) findView(R.id.sail_list_recycler_view);
            recyclerView.setOnScrollChangeListener(this);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            radioGroup = (RadioGroup) findView(R.id.sail_list_fixed_radio_group);
            rankRadioButton = (RadioButton) findView(R.id.sail_list_fixed_rank);
            progressBarContainer = (FrameLayout) findView(R.id.progress_bar_container);
            progressBarTemp = findView(R.id.sail_list_progressbar_temp);
            // The focus notice lives in the host activity's layout and may be absent, so each use
            // is null-checked.
            focusNoticeView = getActivity().findViewById(R.id.launcher_notify_focus_suc);
            if (focusNoticeView != null) {
                focusNoticeView.setOnClickListener(this);
            }

            rankEnabled = isColumnsRankEnabled();

            // When rank is on, data loads at once. Otherwise loading waits for the host's resource
            // event, after which refreshColumnsRank re-reads the switch and loads. If the context
            // is not a ResourceEventSource, no load is started here.
            if (rankEnabled) {
                // rankEnabled is true in this branch, so the button is made visible.
                rankRadioButton.setVisibility(rankEnabled ? View.VISIBLE : View.GONE);
                presenter.loadData(rankEnabled, channelId);
            } else if (view.getContext() instanceof ResourceEventSource) {
                // re-check the rank switch once the host has delivered the initialization resources
                timerDisposable = ((ResourceEventSource) view.getContext())
                        .getResourceEvents().r6(1L, TimeUnit.SECONDS)
                        .C5(io.reactivex.r0.a.c())
                        .C3(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResourceEvent>() {
                            // An event and an error both call refreshColumnsRank, so the list is
                            // loaded either way.
                            @Override
                            public void accept(ResourceEvent changeEvent) throws Exception {
                                refreshColumnsRank();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                refreshColumnsRank();
                            }
                        });
            }
        }
    }

    /**
     * Re-reads the columns_rank switch, updates the rank button and starts a full load with the
     * new value.
     */
    private void refreshColumnsRank() {
        rankEnabled = isColumnsRankEnabled();
        rankRadioButton.setVisibility(rankEnabled ? View.VISIBLE : View.GONE);
        presenter.loadData(rankEnabled, channelId);
    }

    @Override
    public void setPresenter(SailContract.SailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Articles that jump to a vertical page open a full-screen activity: doc_category 2 opens the
     * RedBoat one with the current adapter's list, or null if no adapter is set, and other
     * categories open the single-video one. Other articles play inline, and ArticleClickUtils
     * handles the click in every case.
     */
    @Override
    public void onVideoItemClick(View view, int adapterPosition, PlayVideoHolder holder, boolean needAuth) {
        ArticleBean articleBean = holder.data;
        if (articleBean.shouldJumpToVerticalPage()) {
            if (articleBean.getDoc_category() == 2) {
                RedBoatVerticalFullScreenActivity.start((Activity) view.getContext(), articleBean, currentAdapter != null ? currentAdapter.getDataList() : null);
            } else {
                SingleVerticalFullScreenActivity.start(view.getContext(), articleBean);
            }
        } else {
            // 区分跳转和播放
            holder.playVideo(false);
        }
        ArticleClickUtils.handleClick(view.getContext(), true, articleBean);
    }

    /**
     * Returns the refresh header of the attached adapter, or null when nothing is attached or the
     * adapter is not a SailListAdapter; scrollToTop, updateAudioState and the load callbacks all
     * rely on this null check.
     */
    public RefreshController getListController() {
        if (recyclerView != null && recyclerView.getAdapter() instanceof SailListAdapter) {
            return ((SailListAdapter) recyclerView.getAdapter()).getHeaderConfig();
        }
        return null;
    }

    /**
     * Scrolls to the first item, then starts the header refresh.
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        RefreshController headerConfig = getListController();
        if (headerConfig != null) {
            headerConfig.startRefresh();
        }
    }

    /**
     * Completes the header refresh, passing show through to completeRefresh.
     */
    public void updateAudioState(boolean show) {
        RefreshController headerConfig = getListController();
        if (headerConfig != null) {
            headerConfig.completeRefresh(show);
        }
    }

    @Override
    public void showData(SailData data) {
        // The radio listener is removed while binding because restoreAdapterForTab checks a
        // button, which would otherwise fire onCheckedChanged and repeat setup and analytics; it
        // is put back afterwards.
        radioGroup.setOnCheckedChangeListener(null);
        bindSelectionAdapter(data);
        bindSubscriptionAdapter(data);
        // Without rank data, category 0 is passed and bindRankAdapter builds its placeholder.
        if (rankEnabled) {
            bindRankAdapter(data, data.rankResponse != null ? data.rankResponse.current_category_id : 0);
        }
        restoreAdapterForTab(data);
        radioGroup.setOnCheckedChangeListener(this);

        // sailData is updated only after binding, so bindSelectionAdapter still sees the previous
        // response's top articles.
        sailData = data;
        subscriptionResponse = data.subscriptionResponse;

        // The attached adapter comes from restoreAdapterForTab; load-more moves to it from the
        // previous adapter, or is simply turned on at the first load.
        SailListAdapter nextAdapter = (SailListAdapter) recyclerView.getAdapter();

        if (currentAdapter == null) {
            nextAdapter.setLoadMoreEnabled(true);
        } else if (currentAdapter != nextAdapter) {
            currentAdapter.setLoadMoreEnabled(false);
            nextAdapter.setLoadMoreEnabled(true);
        }

        currentAdapter = nextAdapter;
    }

    /**
     * Reattaches the adapter for currentTab and checks its button. Tabs 1 and 2 both follow
     * has_subscribe of the new data, so a change in subscription status moves the view to the
     * matching adapter. Any other tab value leaves the adapter unchanged.
     */
    private void restoreAdapterForTab(SailData data) {
        if (currentTab == 0) {
            recyclerView.setAdapter(selectionAdapter);
            // setUserVisibleHint(false) after each swap turns a visible focus notice INVISIBLE.
            setUserVisibleHint(false);
            RadioButton selectButton = radioGroup.findViewById(R.id.sail_list_fixed_selection);
            selectButton.setChecked(true);
        } else if (currentTab == 1 || currentTab == 2) {
            if (data.subscriptionResponse.has_subscribe) {
                recyclerView.setAdapter(mySubscriptionAdapter);
                setUserVisibleHint(false);
            } else {
                recyclerView.setAdapter(subscriptionAdapter);
                setUserVisibleHint(false);
            }
            RadioButton subscribeButton = radioGroup.findViewById(R.id.sail_list_fixed_subscription);
            subscribeButton.setChecked(true);
        } else if (currentTab == 3) {
            recyclerView.setAdapter(rankAdapter);
            setUserVisibleHint(false);
            RadioButton rankButton = radioGroup.findViewById(R.id.sail_list_fixed_rank);
            rankButton.setChecked(true);
        }
    }

    @Override
    public void showError(Throwable e) {
        // A SailException passes its own code to the failure view, and any other throwable uses
        // the fixed code 300404. loadViewHolder is created in showLoading, so that must have run
        // first.
        if (e instanceof SailException) {
            SailException sailException = (SailException) e;
            loadViewHolder.showFailed(sailException.code);
        } else {
            loadViewHolder.showFailed(300404);
        }
    }

    @Override
    public void hideLoading() {
        // This also relies on showLoading having created loadViewHolder.
        progressBarContainer.setVisibility(View.GONE);
        loadViewHolder.finishLoad();
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
        // A new LoadViewHolder is made on every call, replacing the one that showError,
        // hideLoading and onRetry use.
        loadViewHolder = new LoadViewHolder(progressBarTemp, progressBarContainer);
        loadViewHolder.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS);
        loadViewHolder.setRetryListener(this);
        loadViewHolder.showLoading();
    }

    @Override
    public void onSubscribeResult(int type, int groupPosition) {
        // Type 2 is the recommendation list: the column at groupPosition flips its subscribed
        // flag, the whole list redraws and the focus notice is shown.
        if (type == 2) {
            ColumnBean columnBean = (ColumnBean) subscriptionAdapter.getItemData(groupPosition);
            columnBean.subscribed = !columnBean.subscribed;
            subscriptionAdapter.notifyDataSetChanged();
            if (focusNoticeView != null) {
                focusNoticeView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSubscribeFailed(int type, SubscribeException e) {
        // The message is always shown; only type 2 also flips the column at the exception's
        // position and redraws that one row.
        ToastUtils.show(getContext(), e.getMessage());
        if (type == 2) {
            // roll back the optimistic subscription state
            ColumnBean columnBean = (ColumnBean) subscriptionAdapter.getItemData(e.position);
            columnBean.subscribed = !columnBean.subscribed;
            subscriptionAdapter.notifyItemChanged(e.position);
        }
    }

    @Override
    public void onLoadStart() {
        // Stops the header's refreshing state when a load starts; onLoadFailed does the same.
        RefreshController headerConfig = getListController();
        if (headerConfig != null) {
            headerConfig.setRefreshing(false);
        }
    }

    @Override
    public void onLoadComplete() {
        // Completes the header refresh with true when loading finishes.
        RefreshController headerConfig = getListController();
        if (headerConfig != null) {
            headerConfig.completeRefresh(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Subscription goes to tab 1 with subscribed articles or to tab 2 with recommendations,
        // depending on the last has_subscribe.
        if (checkedId == R.id.sail_list_fixed_subscription) {
            if (subscriptionResponse.has_subscribe) {
                currentTab = 1;
                setupAdapter(sailData, mySubscriptionAdapter);
                recyclerView.setAdapter(mySubscriptionAdapter);
                setUserVisibleHint(false);
            } else {
                currentTab = 2;
                setupAdapter(sailData, subscriptionAdapter);
                recyclerView.setAdapter(subscriptionAdapter);
                setUserVisibleHint(false);
                // This check comes after setUserVisibleHint(false), which has just turned a
                // visible notice INVISIBLE, so on this tab a notice that was VISIBLE or INVISIBLE
                // ends up VISIBLE; a GONE one stays gone.
                if (focusNoticeView != null && focusNoticeView.getVisibility() == View.INVISIBLE) {
                    focusNoticeView.setVisibility(View.VISIBLE);
                }
            }
            new Analytics.AnalyticsBuilder(getContext(), "200014", "AppTabClick", false)
                    .setEventName("点击订阅")
                    .setPageType("首页")
                    .setTabName("订阅")
                    .build()
                    .send();
        } else if (checkedId == R.id.sail_list_fixed_selection) {
            currentTab = 0;
            setupAdapter(sailData, selectionAdapter);
            recyclerView.setAdapter(selectionAdapter);
            setUserVisibleHint(false);
            // Selection and rank hide the notice as INVISIBLE, so returning to subscription can
            // show it again.
            if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
                focusNoticeView.setVisibility(View.INVISIBLE);
            }
            new Analytics.AnalyticsBuilder(getContext(), "200022", "AppTabClick", false)
                    .setEventName("点击精选")
                    .setPageType("首页")
                    .setTabName("精选")
                    .build()
                    .send();
        } else if (checkedId == R.id.sail_list_fixed_rank) {
            // With no rank adapter the click is ignored entirely, skipping the load-more switch
            // and scroll adjustment below.
            if (rankAdapter == null) return;
            currentTab = 3;
            setupAdapter(sailData, rankAdapter);
            recyclerView.setAdapter(rankAdapter);
            setUserVisibleHint(false);
            if (focusNoticeView != null && focusNoticeView.getVisibility() == View.VISIBLE) {
                focusNoticeView.setVisibility(View.INVISIBLE);
            }
            new Analytics.AnalyticsBuilder(getContext(), "200023", "", false)
                    .setEventName("点击榜单")
                    .setPageType("首页")
                    .build()
                    .send();
        }
        // Same load-more hand-off as in showData; a null adapter leaves currentAdapter unchanged.
        SailListAdapter nextAdapter = (SailListAdapter) recyclerView.getAdapter();
        if (nextAdapter != null) {
            if (currentAdapter == null) {
                nextAdapter.setLoadMoreEnabled(true);
            } else if (currentAdapter != nextAdapter) {
                currentAdapter.setLoadMoreEnabled(false);
                nextAdapter.setLoadMoreEnabled(true);
            }

            currentAdapter = nextAdapter;
        }
        // updateFixedTempHeight sets WRAP_CONTENT when no fixed view was found, and in that state
        // the list is scrolled by headerOffset.
        View fixedTempView = getView().findViewWithTag("fixed_temp");
        if (fixedTempView.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            recyclerView.scrollBy(0, headerOffset);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicking the focus notice reloads everything with the current rank switch and channel,
        // then hides the notice as GONE.
        presenter.loadData(rankEnabled, channelId);
        if (focusNoticeView != null) {
            focusNoticeView.setVisibility(View.GONE);
        }

        new Analytics.AnalyticsBuilder(getContext(), "200024", "AppTabClick", false)
                .setEventName("点击订阅成功去阅读")
                .setPageType("首页")
                .setTabName("查看订阅内容")
                .build()
                .send();
    }

    @Override
    public void onLoadFailed(Throwable error) {
        RefreshController headerConfig = getListController();
        if (headerConfig != null) {
            headerConfig.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        // Clears the failure view before retrying the full load.
        if (loadViewHolder != null) {
            loadViewHolder.finishLoad();
        }
        presenter.loadData(rankEnabled, channelId);
    }

    @Override
    public void onRankTypeChanged(int categoryId, String catecoryName) {
        // Rebuilds the rank list from the cached sailData for the chosen category without a new
        // load; bindRankAdapter attaches it when the id matches.
        bindRankAdapter(sailData, categoryId);
        new Analytics.AnalyticsBuilder(getContext(), "200031", "", false)
                .setEventName("点击榜单类型")
                .setPageType("首页")
                .setRankTypeName(catecoryName)
                .build()
                .send();
    }

    @Override
    public void onScrollChanged2(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs on every scroll change, and the app bar is looked up in the host activity each
        // time.
        View appBar = getActivity().findViewById(R.id.app_bar);
        updateFixedTempHeight(getView(), appBar);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The notice is toggled only between VISIBLE and INVISIBLE; a GONE notice is left alone,
        // and a missing one ends the method.
        super.setUserVisibleHint(isVisibleToUser);
        if (focusNoticeView == null) {
            return;
        }
        if (isVisibleToUser && focusNoticeView.getVisibility() == View.INVISIBLE) {
            focusNoticeView.setVisibility(View.VISIBLE);
        } else if (!isVisibleToUser && focusNoticeView.getVisibility() == View.VISIBLE) {
            focusNoticeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void checkTab(int tab) {
        // Maps tab numbers to radio buttons, with 1 and 2 both going to subscription. Checking a
        // button fires onCheckedChanged while its listener is attached, and that picks the
        // adapter. Other values do nothing.
        if (tab == 0) {
            RadioButton selectButton = radioGroup.findViewById(R.id.sail_list_fixed_selection);
            selectButton.setChecked(true);
        } else if (tab == 1 || tab == 2) {
            RadioButton subscribeButton = radioGroup.findViewById(R.id.sail_list_fixed_subscription);
            subscribeButton.setChecked(true);
        } else if (tab == 3) {
            RadioButton rankButton = radioGroup.findViewById(R.id.sail_list_fixed_rank);
            rankButton.setChecked(true);
        }
    }

    /**
     * Forwards column subscribe toggles to the presenter, tagged with the type given at
     * construction.
     */
    private class ColumnSubscribeListener implements ColumnAdapter.SubscriptionListener {
        private int columnType;

        public ColumnSubscribeListener(int columnType) {
            this.columnType = columnType;
        }

        @Override
        public void onColumnSubscribeChanged(int groupPosition, int childPosition, boolean subscribe) {
            presenter.subscribeColumn(columnType, groupPosition, childPosition, subscribe);
        }
    }
}
