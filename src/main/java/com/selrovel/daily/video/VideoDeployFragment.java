/*
 * Hosts a tab strip and ViewPager of channel pages whose list comes from a VideoNavListTask
 * response, and records channel dwell time and channel-switch analytics. onViewCreated wires the
 * overlay holder, subscribes to an Observable that delivers channel lists on the main thread, and
 * starts the remote request. Each result goes into applyChannels, which builds the pager adapter
 * on the first data and replaces its items afterwards. ChannelPageListener reads the fromCache
 * flag that applyChannels sets to decide whether a switch event is sent. That listener and the
 * visibility watcher both drive the start/end pair of the dwell-time record, and coordinator state
 * and offset callbacks are forwarded to the current page fragment.
 */
package com.selrovel.daily.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.callback.AbsOnPageChangeListener;
import cn.torvavel.news.biz.core.data.news.DataChannelList;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.task.VideoNavListTask;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.core.network.api.CallWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.VisibilityWatcher;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.list.holder.news.NewsListHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.base.Refreshable;
import com.selrovel.daily.news.ui.adapter.VideoDeployPagerAdapter;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.fragment.NewsPaperFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;
import com.selrovel.daily.sail_list.SailListFragment;
import com.selrovel.daily.video.fragment.AudioListFragment;
import com.selrovel.daily.video.fragment.LiveListFragment;
import com.selrovel.daily.video.fragment.VideoListFragment;

import app.ui.coordinator.callback.OnScrollListener;
import app.ui.coordinator.callback.OnStateChangedListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.util.List;

/**
 * description: 视频频道
 */
public class VideoDeployFragment extends DailyFragment implements OnStateChangedListener, OnScrollListener {
    /**
     * Dwell-time record opened by startAnalytics and closed by endAnalytics; it is null while no
     * record is running.
     */
    Analytics analytics;
    /**
     * Created in onViewCreated. applyChannels dereferences it to replay a selection, so it must
     * exist before any channel data arrives.
     */
    private ChannelPageListener pageListener;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.head_view)
    DailyCoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.stub_overlay)
    ViewStub mStubOverlay;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.fixed_root)
    RelativeLayout fixRoot;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_header_content)
    ViewGroup headerContent;
    private VideoDeployPagerAdapter pagerAdapter;
    /**
     * Channel request that may be in flight; both success callbacks set it back to null, and
     * requestChannels checks it before starting another.
     */
    private CallWrapper request;
    /**
     * Subscription for the main-thread channel delivery; it is disposed on the first applyChannels
     * call and in onDestroyView.
     */
    private Disposable channelDisposable;
    /**
     * Holds the overlay inflated from mStubOverlay; its retry action calls requestChannels, and it
     * is released in onDestroyView.
     */
    private NewsListHolder overlayController;

    /**
     * 绑定频道数据到 ViewPager
     */
    private void applyChannels(List<ChannelBean> channelItems, boolean fromCache) {
        // Any result reaching here supersedes the pending delivery, so that subscription is
        // dropped before binding.
        if (channelDisposable != null && !channelDisposable.isDisposed()) {
            channelDisposable.dispose();
            channelDisposable = null;
        }
        try {
            // A null or empty list leaves the current pages untouched.
            if (channelItems != null && !channelItems.isEmpty()) {
                // The first data creates the adapter and wires pager and tabs. pagerAdapter is
                // nulled in onDestroyView, so a recreated view also takes this branch and gets an
                // adapter for its new ViewPager.
                if (pagerAdapter == null) {
                    pagerAdapter = new VideoDeployPagerAdapter(getChildFragmentManager(), channelItems);
                    mViewPager.setAdapter(pagerAdapter);
                    // Keeps three pages on each side of the current one alive, so neighbouring
                    // channel fragments are not recreated on every swipe.
                    mViewPager.setOffscreenPageLimit(3);
                    mTabLayout.setViewPager(mViewPager);
                    pagerAdapter.bindTabLayout(mTabLayout);
                    // The current selection is replayed here so dwell-time analytics start and
                    // lastPosition is set for the page shown; the bound check skips this when the
                    // current index is past the new list.
                    if (mViewPager.getCurrentItem() < pagerAdapter.getCount()) {
                        //缓存数据不记录统计
                        pageListener.fromCache = fromCache;
                        pageListener.onPageSelected(mViewPager.getCurrentItem());
                    }
                } else {
                    // Later data replaces the items in place and replays the current selection,
                    // with fromCache deciding whether a switch event is sent.
                    this.pagerAdapter.setItems(channelItems);
                    if (mViewPager.getCurrentItem() < pagerAdapter.getCount()) {
                        //缓存数据不记录统计
                        pageListener.fromCache = fromCache;
                        pageListener.onPageSelected(mViewPager.getCurrentItem());
                    }
                }
            }
        } catch (Exception ignored) {
            // A failure while binding cached data falls back to a fresh remote request; a failure
            // with remote data is swallowed.
            if (fromCache) {
                requestChannels();
            }
        }
    }

    /**
     * Sends the open record once and clears it, so a second call does nothing until startAnalytics
     * runs again.
     */
    private void endAnalytics() {
        if (analytics != null) {
            analytics.send();
            analytics = null;
        }
    }

    /**
     * Opens a record for the channel at the current pager index and does nothing before the
     * adapter exists or when getItemAt returns null. It does not close a running record, so
     * callers call endAnalytics first.
     */
    private void startAnalytics() {
        if (pagerAdapter != null) {
            ChannelBean item = pagerAdapter.getItemAt(mViewPager.getCurrentItem());
            if (item != null) {
                // 开始统计
                analytics = Analytics.create(mViewPager.getContext(), "APS0041", "视频页面", true)
                        .setObjectType(ObjectType.C90)
                        .setChannelId(item.getNav_parameter())
                        .setChannelName(item.getName())
                        .setEventDetail("频道停留时长")
                        .build();
            }
        }
    }

    private void requestChannels() {
        // A request that has executed and is not cancelled is cancelled before a new one replaces
        // it; otherwise the field is simply overwritten.
        if (request != null && request.isExecuted() && !request.isCanceled()) {
            request.cancel();
            request = null;
        }
        request = new VideoNavListTask(new EmptyLoadCallback<DataChannelList>() {
            @Override
            public void onSuccess(DataChannelList response) {
                // Only success is handled. A null response changes no pages, but the request field
                // is cleared either way.
                if (response != null) {
                    applyChannels(response.getNav(), false);
                }
                request = null;
            }
        }).setTag(this).exe();
    }


    /**
     * app bar layout 偏移量监听回调
     *
     * @param verticalOffset 当前偏移量
     */
    @Override
    public void onOffsetChanged(int verticalOffset) {
        // The offset is passed on only when the current page is a NewsPaperFragment, which
        // receives it through resizeWebView.
        int currentItem = mViewPager.getCurrentItem();
        if (pagerAdapter == null) return;
        Fragment fragment = pagerAdapter.getItem(currentItem);
        if (fragment instanceof NewsPaperFragment) {
            ((NewsPaperFragment) fragment).resizeWebView(verticalOffset);
        }
    }

    @Override
    public void onStateChanged(DailyCoordinatorLayout appBarLayout, DailyCoordinatorLayout.State state) {
        //ViewPager 的 对应 Fragment
        if (pagerAdapter != null && mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getItem(currentItem);
            // Pull-to-refresh on the current page is allowed only while the header state is
            // EXPANDED and is switched off in any other state.
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).setCanRefresh(state == DailyCoordinatorLayout.State.EXPANDED);
            }
        }
    }

    /**
     * 刷新当前页面
     */
    @Override
    public void notifyRefresh() {
        if (mViewPager != null && pagerAdapter != null) {
            //ViewPager 的 对应 Fragment
            int currentItem = mViewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getItem(currentItem);
            // Each supported page type has its own startAutoRefresh; a page of any other type is
            // not refreshed.
            if (fragment instanceof NewsFragment) {
                ((NewsFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof LiveListFragment) {
                ((LiveListFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof VideoListFragment) {
                ((VideoListFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof AudioListFragment) {
                ((AudioListFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof SailListFragment) {
                ((SailListFragment) fragment).startAutoRefresh();
            } else if (fragment instanceof RecommendFragment) {
                ((RecommendFragment) fragment).startAutoRefresh();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.module_news_fragment_video_deploy, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (overlayController != null) {
            overlayController.release();
        }
        if (channelDisposable != null && !channelDisposable.isDisposed()) {
            channelDisposable.dispose();
            channelDisposable = null;
        }
        // Clearing the adapter makes the next applyChannels after a view recreation build a fresh
        // one.
        pagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View source, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(source, savedInstanceState);
        ButterKnife.bind(this, source);
        // The listener and overlay holder are created before either data source starts, because
        // applyChannels uses pageListener.
        pageListener = new ChannelPageListener();
        overlayController = new NewsListHolder(mStubOverlay, this, VideoDeployFragment.this::requestChannels);
        //缓存中的数据
        channelDisposable = Observable.<List<ChannelBean>>create(ObservableEmitter::onComplete)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(channelItems -> {
                    // A delivery that arrives after the fragment is detached is dropped, since
                    // binding calls getChildFragmentManager, which needs an attached fragment.
                    if (isAdded()) {
                        applyChannels(channelItems, true);
                    }
                });
        //远程的数据
        request = new VideoNavListTask(new SimpleApiCallback<DataChannelList>() {
            @Override
            public void onError(String msg, int code) {
                // On error only the tab strip is hidden; the pager keeps whatever pages it already
                // has.
                mTabLayout.setVisibility(View.GONE);
            }

            //频道导航不多于一个时固定头部
            @Override
            public void onSuccess(DataChannelList response) {
                if (response != null) {
                    // With more than one channel, the header scrolls and collapses (SCROLL plus
                    // EXIT_UNTIL_COLLAPSED) and the tabs show. With one channel, none, or a null
                    // list, the header is pinned at 76dp. For example, a nav list of 3 takes the
                    // first branch and a list of 1 takes the second.
                    if (response.getNav() != null && response.getNav().size() > 1) {
                        fixRoot.setVisibility(View.VISIBLE);
                        headerContent.setVisibility(View.VISIBLE);
                        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appBarLayout.getChildAt(0).getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                    } else {
                        // The app bar is expanded without animation before it is pinned, so it is
                        // fixed in its fully shown position.
                        appBarLayout.setExpanded(true, false);
                        fixRoot.setVisibility(View.GONE);
                        headerContent.setVisibility(View.GONE);
                        View view = findViewById(R.id.all);
                        ViewGroup.LayoutParams layoutParam = appBarLayout.getLayoutParams();
                        layoutParam.height = DensityUtils.dp2px(76.0F);
                        appBarLayout.setLayoutParams(layoutParam);
                        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) view.getLayoutParams();
                        lp.height = DensityUtils.dp2px(76.0F);
                        // Scroll flags of 0 stop this child from scrolling with the content, which
                        // keeps the header fixed.
                        lp.setScrollFlags(0);
                        view.setLayoutParams(lp);
                    }
                    // Pages are bound whatever the channel count; applyChannels ignores a null or
                    // empty list.
                    applyChannels(response.getNav(), false);
                }
                request = null;
            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(mViewPager, LoadViewHolder.LOADING_TYPE.VIDEO))
                .exe();

        //监听频道翻页
        mViewPager.addOnPageChangeListener(pageListener);
        //监听Coordinator状态变化
        mCoordinatorLayout.setDailyCoordinatorChangeStateListener(this);
        //监听Coordinator滚动
        mCoordinatorLayout.setOnDailyCoordinatorOffsetChangedListener(this);
        //统计信息
        new VisibilityWatcher(source, new VisibilityWatcher.Listener() {
            @Override
            public void onVisibilityChanged(boolean userVisible) {
                //可见性变化
                if (userVisible) {
                    // Dwell time runs only while this fragment is visible to the user; page
                    // switches in between restart the record through ChannelPageListener.
                    startAnalytics();
                } else {
                    endAnalytics();
                }
            }
        }).observe();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before channels arrive there are no child pages to update.
        if (pagerAdapter == null) return;
        //ViewPager 的 对应 Fragment
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            // Only the current page gets true, and only when this fragment is itself visible; when
            // this fragment is hidden, every page gets false.
            fragment.setUserVisibleHint(isVisibleToUser && i == mViewPager.getCurrentItem());
        }
    }

    /**
     * Receives pager selections; applyChannels also calls onPageSelected directly to replay the
     * current page.
     */
    class ChannelPageListener extends AbsOnPageChangeListener {
        /**
         * Set by applyChannels before each replayed selection and read for every later selection
         * until the next assignment.
         */
        public boolean fromCache;
        /**
         * Index of the previously selected channel; it starts at -1, so the first event has empty
         * from-channel fields.
         */
        int lastPosition = -1;

        @Override
        public void onPageSelected(int position) {
            //切换统计
            endAnalytics();
            // The running dwell record is closed before a new one opens for the channel now shown.
            startAnalytics();

            // 获取新选中的频道对象
            ChannelBean newItem = pagerAdapter.getItemAt(position);
            // When the adapter has no item here, no event is sent and lastPosition is not updated.
            if (newItem == null) return;
            //上一个频道
            String fromCode = "";
            String fromName = "";
            // The bound check ignores a lastPosition that no longer fits after the list shrank.
            if (lastPosition >= 0 && lastPosition < pagerAdapter.getCount()) {
                ChannelBean previousItem = pagerAdapter.getItemAt(lastPosition);
                fromCode = previousItem.getNav_parameter();
                fromName = previousItem.getName();
            }
            //缓存数据不记录统计
            if (!pageListener.fromCache) {
                String contID;
                String contTitle;
                // The event id is chosen from the channel name: a name containing 直播 gives 400002,
                // one containing 音频 gives 400003, and any other name gives 400001. A name
                // containing both gets the live id because it is tested first.
                if (newItem.getName().contains("直播")) {
                    contID = "400002";
                    contTitle = "点击直播";
                } else if (newItem.getName().contains("音频")) {
                    contID = "400003";
                    contTitle = "点击音频";
                } else {
                    contID = "400001";
                    contTitle = "点击视频";
                }

                // From-fields come from lastPosition. For example, switching from tab 0 to tab 2
                // reports tab 0's parameter and name as the source, and tab 2's as both the
                // channel and the destination.
                Analytics.newBuilder(getContext(), contID, "ClassNavigationSwitch", false)
                        .setEventDetail(contTitle)
                        .setPageType("首页")
                        .setChannelId(newItem.getNav_parameter())
                        .setChannelName(newItem.getName())
                        .setToChannelId(newItem.getNav_parameter())
                        .setToChannelName(newItem.getName())
                        .setFromChannelId(fromCode)
                        .setFromChannelName(fromName)
                        .setFromChannelTitle(fromName)
                        .build()
                        .send();
            }

            // Updated even when the event was skipped for cached data, so the next switch reports
            // the right source.
            lastPosition = position;
        }
    }
}
