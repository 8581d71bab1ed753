/*
 * Runs the home screen: a tab strip bound to a ViewPager of channel pages, inside a coordinator
 * layout with a collapsible, banner-coloured header. Channels come from a preloaded list, or else
 * from a local database query and a network request that race each other. setupChannels stores the
 * list in ChannelCache, then creates or refreshes the pager adapter from the cache's tab channels
 * and replays onPageSelected for the current page. It then applies any pending recommend-tab
 * selection and share-URL navigation. PageChangeListener drives channel analytics, the floating
 * widget and the header colours through applyFocusBanner, which reads the current NewsFragment's
 * focus banner.
 */
package com.selrovel.daily.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.callback.AbsOnPageChangeListener;
import cn.torvavel.news.biz.core.callback.PositionCallback;
import cn.torvavel.news.biz.core.callback.tags.MainActivityTag;
import cn.torvavel.news.biz.core.data.local.DataAreaList;
import cn.torvavel.news.biz.core.data.news.DataArticleList;
import cn.torvavel.news.biz.core.data.news.DataChannelList;
import cn.torvavel.news.biz.core.db.ChannelCache;
import cn.torvavel.news.biz.core.db.CityCache;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.FocusBean;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.EmptyLoadCallback;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.network.compatible.ToastErrorCallback;
import cn.torvavel.news.biz.core.share.CUSTOM_SHARE_MEDIA;
import cn.torvavel.news.biz.core.share.OnShareItemClickListener;
import cn.torvavel.news.biz.core.share.OutSizeAnalyticsBean;
import cn.torvavel.news.biz.core.share.ShareHelper;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.task.AreaListTask;
import cn.torvavel.news.biz.core.task.NavListTask;
import cn.torvavel.news.biz.core.task.NavUpdateByUserTask;
import cn.torvavel.news.biz.core.utils.CallbackManager;
import cn.torvavel.news.biz.core.utils.HomeRequestPreLoad;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.dailyplayer.manager.DailyBannerPlayManager;
import com.core.network.api.CallWrapper;
import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.core.utils.click.ClickGuard;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.db.bean.CityBean;
import com.selrovel.daily.list.adapter.NewsBaseAdapter;
import com.selrovel.daily.list.holder.news.NewsListHolder;
import com.selrovel.daily.list.widget.floor.FloorRefreshHeader;
import com.selrovel.daily.list.widget.floor.HomeFloorInterface;
import com.selrovel.daily.list.widget.floor.HomeFloorTag;
import com.selrovel.daily.local.LocalFragment;
import com.selrovel.daily.news.addshortcut.ShortCutHelper;
import com.selrovel.daily.news.ui.adapter.NewsPagerAdapter;
import com.selrovel.daily.news.ui.fragment.AbsListVideoFragment;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.fragment.NewsHomeSecFragment;
import com.selrovel.daily.news.ui.fragment.NewsPaperFragment;
import com.selrovel.daily.news.ui.fragment.NewsVideoFragment;
import com.selrovel.daily.news.ui.fragment.RecommendFragment;
import com.selrovel.daily.news.ui.util.NewsVideoFloatScrollHelper;
import com.selrovel.daily.news.ui.widget.ChannelSettingPopWindow;
import com.selrovel.daily.news.ui.widget.ChannelWidgetView;
import com.selrovel.daily.sail_list.SailListFragment;
import com.selrovel.daily.subscription.SubscriptionFragment;

import app.ui.coordinator.callback.OnScrollListener;
import app.ui.coordinator.callback.OnStateChangedListener;

import app.db.dao.ChannelDao;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 首页
 */
public class HomeFragment extends DailyFragment implements OnStateChangedListener, OnScrollListener, HomeFloorInterface {

    /**
     * Created lazily on the first tap of a shareable tab, then reused. It is dismissed on any page
     * scroll or selection, in onPause, when the fragment becomes invisible, and when the dimmed
     * background is tapped.
     */
    private ChannelSettingPopWindow settingPopWindow;

    @BindView(R2.id.coordinatorLayout)
    public DailyCoordinatorLayout mCoordinatorLayout;
    @BindView(R2.id.tablayout)
    public SlidingTabLayout mTabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R2.id.container)
    public RelativeLayout container;
    @BindView(R2.id.stub_overlay_view)
    ViewStub mStubOverlay;
    @BindView(R2.id.widget_add_view)
    ChannelWidgetView mWidgetAddView;
    @BindView(R2.id.root)
    ViewGroup root;
    @BindView(R2.id.view_bg)
    View view_bg;
    /**
     * Stays null until the first setupChannels that binds at least one tab. Many methods return
     * early or skip their work while it is null, so it also acts as the "tabs are rendered" flag.
     */
    public NewsPagerAdapter pagerAdapter;
    /**
     * Set in onPageSelected. startStayAnalytics dereferences it, which is why onHiddenChanged and
     * onResume check it before starting the timer.
     */
    public ChannelBean currentChannel;
    /**
     * -1 means no page has been selected yet. onPageSelected reads it to report the previous
     * channel, then overwrites it with the new position.
     */
    public int lastSelectedIndex = -1;
    /**
     * Placeholder and error overlay built on the view stub. Its retry calls requestChannels, and
     * onDestroyView releases it.
     */
    private NewsListHolder overlayHelper;

    /**
     * Records which side of 0.5 the header alpha was on last. onHeaderAlphaChanged then recolours
     * only when the alpha crosses that threshold, not on every offset change.
     */
    boolean headerAlphaFull;

    /**
     * Subscription for the database channel query. setupChannels disposes it so that a late
     * database result cannot rebind tabs that another source has already set up. onDestroyView
     * disposes it too.
     */
    private Disposable loadDisposable;
    /**
     * The channel-list request in flight, if any. It is cleared on success, cancelled before
     * requestChannels starts a new one, and cancelled when the channel manager opens.
     */
    private CallWrapper channelRequest;
    /**
     * True only while requestChannels' success handler runs setupChannels. A binding failure
     * inside that call then does not start yet another request.
     */
    private boolean channelRetrySetup;
    /**
     * Kept after setShareUrl, so handleShareUrl runs again at the end of each setupChannels. The
     * navigation works even when the URL arrives before the tabs exist.
     */
    private String shareUrl;
    private PageChangeListener pageChangeListener;
    Analytics stayAnalytics;
    private static final String RECOMMEND_NAME = "推荐";
    private static final String RECOMMEND_ARG = "recommend";
    /**
     * Set by the fragment arguments or by the recommend setting. It is cleared only once the
     * recommend tab is found while the pager exists, so a request made too early waits for
     * setupChannels.
     */
    private boolean recommendPending;
    /**
     * Last value passed to onHiddenChanged. onResume checks it so that it neither starts stay
     * tracking nor loads the float window while the fragment is hidden.
     */
    private boolean hiddenState;
    /**
     * Set by the CallbackManager callback in onViewCreated. From then on, onResume reloads the
     * float window.
     */
    private boolean widgetAddReady;
    /**
     * Written on every scroll event by HomeScrollListener and required by onAppBarSettled.
     */
    private boolean atTop = false;

    /**
     * Last state reported to onStateChanged. onAppBarSettled acts only when this is COLLAPSED.
     */
    private DailyCoordinatorLayout.State coordinatorState;

    /**
     * One instance serves every video list. onPageSelected registers it on the RecyclerView of
     * each video page it selects.
     */
    private HomeScrollListener scrollListener = new HomeScrollListener();

    /**
     * Watches a linear list for the moment it is back at its top: first item fully visible and no
     * vertical movement in this event. It then asks onAppBarSettled to reopen the header. Example:
     * first position 0 with dy 0 sets atTop true; first position 0 with dy -12 sets it false.
     */
    private class HomeScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                // RecyclerView also calls onScrolled with dx and dy both 0 after a layout pass, so
                // this also fires when a layout leaves the list at its top, not only when the user
                // scrolls there.
                boolean atTop = firstVisibleItemPosition == 0 && dy == 0;
                if (atTop) {
                    HomeFragment.this.atTop = true;
                    onAppBarSettled(true);
                } else {
                    HomeFragment.this.atTop = false;
                }
            }
        }
    }

    /**
     * Reacts to pager movement. setupChannels also calls onPageSelected directly for the current
     * page, so the initial page gets the same analytics, widget and header setup as a page the
     * user swipes to.
     */
    class PageChangeListener extends AbsOnPageChangeListener {
        /**
         * Gates only the switch event and the stay timer. setupChannels sets it only for its
         * direct onPageSelected call and clears it afterwards, so later swipes are tracked.
         */
        public boolean skipSwitchTrack;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Pull-down floor refresh is allowed only while the pager rests exactly on a page. Any
            // partial offset during a swipe turns it off.
            FloorRefreshHeader.getInstance().setCanRefresh(positionOffset == 0);
            if (settingPopWindow != null && settingPopWindow.isShowing()) {
                settingPopWindow.dismiss();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The popup belongs to the tab being left, so it closes before the new page is set up.
            if (settingPopWindow != null && settingPopWindow.isShowing()) {
                settingPopWindow.dismiss();
            }


            // Indexes ChannelCache's tab list by pager position. This relies on the adapter being
            // fed from that same list, as setupChannels and onActivityResult both do.
            ChannelBean bean = ChannelCache.get().getTabChannels().get(position);
            // The tab strip's "more" control appears only for channels with the share flag.
            // onIndexSelected uses the same flag to decide whether to open the popup.
            if (bean.getNav_share_flag()) {
                mTabLayout.setCanShowMore(true);
            } else {
                mTabLayout.setCanShowMore(false);
            }

            // Redraws the tab strip so the changed "more" state shows at once.
            mTabLayout.invalidate();
            /* 频道切换埋点 */
            currentChannel = pagerAdapter.getItemAt(position);
            // Without a channel at this position nothing below runs: no analytics, widget or
            // header update, and lastSelectedIndex keeps its old value.
            if (currentChannel == null) return;
            String pre_channel_code = "";
            String pre_channel_name = "";
            // The previous index can lie outside the adapter after the channel list shrinks, or be
            // -1 before the first selection. In both cases the previous code and name stay empty
            // strings.
            if (lastSelectedIndex >= 0 && lastSelectedIndex < pagerAdapter.getCount()) {
                ChannelBean last = pagerAdapter.getItemAt(lastSelectedIndex);
                pre_channel_code = last.getNav_parameter();
                pre_channel_name = last.getName();
            }
            // Skipped only during the direct call from setupChannels when the caller asked for it.
            // The stay timer is then neither submitted nor restarted either.
            if (!pageChangeListener.skipSwitchTrack) {
                Analytics.newBuilder(getContext(), "200001", "ClassNavigationSwitch", false)
                        .setEventName("频道切换").setPageType("首页")
                        .setClassifyCode(currentChannel.getNav_parameter()).setClassifyName(currentChannel.getName())
                        .setCurrentChannelCode(currentChannel.getNav_parameter()).setCurrentChannelName(currentChannel.getName())
                        .setPreChannelCode(pre_channel_code).setPreChannelName(pre_channel_name).setPreClassifyName(pre_channel_name)
                        .build().send();

                /* 频道停留 */
                endStayAnalytics();
                // Ending first submits the previous channel's stay duration. Starting then opens a
                // new timer for currentChannel.
                startStayAnalytics();
            }

            // getItem by position is used throughout this class to reach the page's fragment
            // instance.
            Fragment fragment = pagerAdapter.getItem(position);

            // FloorRefreshHeader targets only pages that implement HomeFloorTag. For other pages
            // it is given null, so it does not keep acting on the fragment that was left.
            if (fragment instanceof HomeFloorTag) {
                FloorRefreshHeader.getInstance().setCurrentFragment((HomeFloorTag) fragment);
            } else {
                FloorRefreshHeader.getInstance().setCurrentFragment(null);
            }

            // Updated only after the switch event above, so that event could still report the
            // previous channel.
            lastSelectedIndex = position;

            // Lets HomeScrollListener see this video list's scrolling, so returning to its top can
            // reopen a collapsed header.
            if (fragment instanceof AbsListVideoFragment) {
                AbsListVideoFragment videoFragment = ((AbsListVideoFragment) fragment);

                RecyclerView recyclerView = videoFragment.getRecyclerView();

                if (recyclerView != null) {
                    recyclerView.addOnScrollListener(scrollListener);
                }
            }

            //处理视频列表的浮窗
            mWidgetAddView.setVisibility(View.VISIBLE);

            if (fragment instanceof HomeFloorTag) {
                RecyclerView currentRecycleView = ((HomeFloorTag) fragment).getCurrentRecycleView();

                // The video float helper follows the list of the page now shown.
                NewsVideoFloatScrollHelper.Companion.getSingle().setCurrentRecycleView(currentRecycleView);
            }

            // The video float mode is on only for NewsVideoFragment pages.
            mWidgetAddView.setVideoFloat(fragment instanceof NewsVideoFragment);

            // The local page takes over the widget and its visibility logic. Every other page
            // clears the local and channel-specific flags and reloads the generic float window.
            if (fragment instanceof LocalFragment) { //本地频道
                LocalFragment localFragment = (LocalFragment) fragment;
                localFragment.onBecomeVisible();
                mWidgetAddView.setLocalFloat(true);
                localFragment.setChannelWidget(mWidgetAddView);
            } else { //其他频道
                mWidgetAddView.setWenshangChannel(false);
                mWidgetAddView.setLocalFloat(false);
                mWidgetAddView.loadFloatWindow();
            }

            // Pages with a banner restore their own stored header alpha and focus colours for the
            // banner item currently shown. All other pages get a fully opaque header, and
            // applyFocusBanner(null, 0) falls through to the default colours: white background and
            // font colour 1.
            if (fragment instanceof NewsFragment && ((NewsFragment) fragment).mAdapter != null && ((NewsFragment) fragment).mAdapter.banner != null) {
                NewsFragment newsFragment = ((NewsFragment) fragment);
                mCoordinatorLayout.setHeaderAlpha(newsFragment.currentAlpha);
                applyFocusBanner(newsFragment.mDataArticleList, newsFragment.mAdapter.banner.getCurrentItem());
            } else {
                mCoordinatorLayout.setHeaderAlpha(1);
                applyFocusBanner(null, 0);
            }
        }
    }

    /**
     * Selects the first tab named RECOMMEND_NAME. If that page's fragment is already added, a
     * local broadcast first asks it to refresh. Without a pager the flag stays set, and
     * setupChannels retries later. Without a match the loop ends and the flag stays set.
     */
    private void selectRecommendTab() {
        if (recommendPending && pagerAdapter != null) {
            int count = pagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                ChannelBean channelBean = pagerAdapter.getItemAt(i);
                if (channelBean != null && RECOMMEND_NAME.equals(channelBean.getName())) {

                    if (mViewPager != null) {

                        Fragment fragment = pagerAdapter.getItem(i);
                        if (fragment != null && fragment.isAdded()) {
                            Intent intent = new Intent("refresh_recommend_data"); //本地广播
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        }

                        recommendPending = false;
                        mTabLayout.setCurrentTab(i);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stores the given list in ChannelCache, but binds the tabs from the cache's getTabChannels,
     * which need not be the same list. When skipSwitchTrack is true, the replayed page selection
     * sends no switch event and starts no stay timer.
     */
    private void setupChannels(List<ChannelBean> list, boolean skipSwitchTrack) {
        // Stops a pending database load from calling this method again, with older data, after
        // this call has bound the tabs.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        //存入缓存
        ChannelCache.get().saveChannels(list);

        List<ChannelBean> channels = ChannelCache.get().getTabChannels();
        // An empty or null tab list binds nothing and starts no retry request.
        if (channels != null && !channels.isEmpty()) {
            try {
                // First binding: creates the adapter and wires the pager and tab strip. Later
                // calls reuse the adapter in the else branch.
                if (pagerAdapter == null) {
                    pagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), channels);
                    // Hands the floating widget to the local page right away, before that page is
                    // first selected.
                    for (int i = 0; i < pagerAdapter.getCount(); i++) {
                        Fragment fragment = pagerAdapter.getItem(i);
                        if (fragment != null && fragment instanceof LocalFragment) {
                            ((LocalFragment) fragment).setChannelWidget(mWidgetAddView);
                        }
                    }
                    //绑定数据
                    mViewPager.setOffscreenPageLimit(2);
                    // The adapter goes on the pager before the tab strip is attached to the pager
                    // and the adapter is bound to the tabs.
                    mViewPager.setAdapter(pagerAdapter);
                    mTabLayout.setViewPager(mViewPager);
                    //绑定Tab
                    pagerAdapter.bindTabLayout(mTabLayout);
                    // Replays the selection for the page the pager already shows. The range check
                    // matters when a restored current item is beyond the new count.
                    if (mViewPager.getCurrentItem() < pagerAdapter.getCount()) {
                        // The flag is set only around this direct call and reset at once, so later
                        // swipes are tracked again.
                        pageChangeListener.skipSwitchTrack = skipSwitchTrack;
                        pageChangeListener.onPageSelected(mViewPager.getCurrentItem());
                        pageChangeListener.skipSwitchTrack = false;
                    }
                } else {
                    // Clears cached pages before setting new items, so the pager rebuilds its
                    // fragments for the new channels.
                    pagerAdapter.resetPageCache();
                    pagerAdapter.setItems(channels);
                    if (mViewPager.getCurrentItem() < pagerAdapter.getCount()) {
                        pageChangeListener.skipSwitchTrack = skipSwitchTrack;
                        pageChangeListener.onPageSelected(mViewPager.getCurrentItem());
                        pageChangeListener.skipSwitchTrack = false;
                    }
                    // Consumed by onResume, which scrolls the current news list back to its top.
                    needScrollToTop = true;
                }

                // With the recommend setting on, every setup asks for the recommend tab again, not
                // only the first.
                if (SettingManager.getInstance().isSettingRecommendOpen()) {
                    recommendPending = true;
                }
                // Runs after the tabs are bound, so a request made earlier through setArguments
                // can now find the tab.
                selectRecommendTab();

                //处理分享过来的频道跳转
                handleShareUrl();
            } catch (Exception e) {
                // Any failure while binding falls back to fetching the channels from the network
                // again, unless this setup already came from such a fetch. A successful response
                // calls this method once more.
                if (!channelRetrySetup) requestChannels();
            }
        }

    }

    /**
     * 处理分享过来的Url
     */
    private void handleShareUrl() throws UnsupportedEncodingException {
        // An empty or null URL does nothing. A URL containing an id selects that tab. With a
        // second_id it also fetches the area list and switches the local page to that area.
        if (!TextUtils.isEmpty(shareUrl)) {
            //解码url
            String decode = URLDecoder.decode(shareUrl, "UTF-8");

            // Everything after the first "share_url=" (10 characters) is parsed as the target. For
            // the decoded text "k=v&share_url=p?id=5&second_id=7" the marker starts at 4, parsing
            // starts at 14, and the result is "p?id=5&second_id=7". If the marker is missing,
            // indexOf returns -1 and parsing starts at index 9, or nothing is parsed when the text
            // is shorter than that.
            int start = decode.indexOf("share_url=") + 10;
            if (start > decode.length()) return;
            // Only the text after the marker is parsed as a URI, so its query string gives the id
            // and second_id parameters.
            Uri uri = Uri.parse(decode.substring(start, decode.length()));

            //解析参数
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            // One entry per parameter name. For repeated names, getQueryParameter returns the
            // first value.
            HashMap<String, String> paramMap = new HashMap<>();
            for (String s : queryParameterNames) {
                paramMap.put(s, uri.getQueryParameter(s));
            }

            if (paramMap.isEmpty()) {
                return;
            }

            // Without an id there is nothing to select, so the area lookup is skipped too.
            String id = paramMap.get("id");
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // Captured here because the area callback below reads it after this method has
            // returned.
            String second_id = paramMap.get("second_id");

            // Both branches select the tab by id first. With a second_id, the code also checks
            // that the id exists among the tabs before it asks for the area list.
            if (TextUtils.isEmpty(paramMap.get("second_id"))) {
                selectChannelById(id);
            } else {
                selectChannelById(id);
                if (pagerAdapter == null) {
                    return;
                }
                //切换到具体的频道地区
                int count = pagerAdapter.getCount();
                boolean hasId = false;
                for (int i = 0; i < count; i++) {
                    ChannelBean channelBean = pagerAdapter.getItemAt(i);
                    if (channelBean.getId().toString().equals(id)) {
                        hasId = true;
                        break;
                    }
                }
                // An id that matches no tab stops here, so no area request is made.
                if (!hasId) return;
                // Runs asynchronously. On success, every area whose id, as text, equals second_id
                // becomes the current city, and a broadcast is scheduled. Example: second_id "7"
                // matches an area with id 7.
                new AreaListTask(new SimpleApiCallback<DataAreaList>() {
                    @Override
                    public void onSuccess(DataAreaList data) {
                        if (data != null && data.getAreas() != null) {
                            List<CityBean> areas = data.getAreas();
                            for (int m = 0; m < areas.size(); m++) {
                                CityBean cityBean = areas.get(m);
                                if (("" + cityBean.getId()).equals(second_id)) {//选中地区
                                    CityCache.get().setCurrentCity(cityBean.getName());
                                    // The broadcast is posted 1000 ms later, after the tab change
                                    // above has been requested. The context check skips it if the
                                    // fragment has detached by then.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            //发送广播，通知Local滑动到相应地区
                                            if (getContext() != null) {
                                                Intent intent = new Intent("local_jump_from_shortCut");
                                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                            }
                                        }
                                    }, 1000);
                                }
                            }
                        }

                    }
                }).exe();
            }
        }
    }

    /**
     * 选中Tab
     */
    private void selectChannelById(String id) {
        // Without an adapter there are no tabs to match, so nothing happens. An open second floor
        // is closed before switching.
        if (pagerAdapter == null) {
            return;
        }

        if (FloorRefreshHeader.getInstance().isOnFloor()) {
            FloorRefreshHeader.getInstance().hideSecondFloor();
        }
        //遍历频道id，有则选中
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ChannelBean channelBean = pagerAdapter.getItemAt(i);
            // Ids are compared as text. Example: id 12 matches "12", but not "012" or " 12". The
            // first match wins.
            if (channelBean.getId().toString().equals(id)) {
                if (mViewPager != null) {
                    mTabLayout.setCurrentTab(i);
                }
                break;
            }
        }
    }

    /**
     * 提交用户修改后的频道
     */
    private void submitChannelOrder(final ChannelCache channelCache) {
        // Sends the tab ids, the extra channel ids and the current nav version. Only a successful
        // response increments the stored version by one, for example from 4 to 5.
        new NavUpdateByUserTask(new ToastErrorCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                channelCache.setNavVersion(channelCache.getNavVersion() + 1);
            }
        }).setTag(this).exe(channelCache.getTabIds(), channelCache.getMoreIds(), channelCache.getNavVersion());
    }

    /**
     * 请求频道列表
     */
    private void requestChannels() {
        // A request that has been executed and not cancelled is cancelled before a new one
        // replaces it.
        if (channelRequest != null && channelRequest.isExecuted() && !channelRequest.isCanceled()) {
            channelRequest.cancel();
            channelRequest = null;
        }
        // Success rebuilds the tabs from the response. EmptyLoadCallback adds nothing here beyond
        // this handler.
        channelRequest = new NavListTask(new EmptyLoadCallback<DataChannelList>() {
            @Override
            public void onSuccess(DataChannelList data) {
                if (data != null) {
                    // The flag surrounds only this call. A binding failure inside it therefore
                    // does not trigger requestChannels again.
                    channelRetrySetup = true;
                    setupChannels(data.getNav(), false);
                    channelRetrySetup = false;
                    // setupChannels has already saved the channel list; this stores the whole
                    // response in the cache as well.
                    ChannelCache.get().saveData(data);
                }
                // The reference is cleared even when data is null, so the next requestChannels
                // does not try to cancel a finished call.
                channelRequest = null;
            }
        }).setTag(this).exe();
    }

    /**
     * Computes every header colour from the focus banner item at position, honouring the page's
     * alpha threshold, and paints the background at full strength. With null data every helper
     * returns its default: white background, font colour 1, nav colour 1.
     */
    public void applyFocusBanner(DataArticleList mNewsData, int position) {
        int headerFontColor = focusFontColor(mNewsData, position, true);
        int headerNavFontColor = focusNavFontColor(mNewsData, position, true);
        int bannerColor = focusBannerColor(mNewsData, position);
        mCoordinatorLayout.setHeaderBgColor(1.0F, bannerColor);
        updateHeaderIcons(headerFontColor, headerNavFontColor);
        updateTabColors(headerFontColor);
        updateHeaderStyle(headerFontColor);
    }

    /**
     * Sets the header alpha, then recolours only when it crosses 0.5. Example: going from 0.4 to
     * 0.6 switches tabs and icons to colour 1 once. Going back down to 0.3 restores the banner's
     * own colours, read with the threshold check off because the alpha is now low.
     */
    public void onHeaderAlphaChanged(float percent, DataArticleList mDataArticleList, int position) {
        mCoordinatorLayout.setHeaderAlpha(percent);
        // Uses the same 0.5 cut-off that focusFontColor and focusNavFontColor apply to the page's
        // currentAlpha.
        if (percent > 0.5) {
            if (!headerAlphaFull) {
                headerAlphaFull = true;
                updateTabColors(1);
                updateHeaderIcons(1, 1);
            }
        } else {
            if (headerAlphaFull) {
                headerAlphaFull = false;
                int headerFontColor = focusFontColor(mDataArticleList, position, false);
                int headerNavFontColor = focusNavFontColor(mDataArticleList, position, false);
                updateTabColors(headerFontColor);
                updateHeaderIcons(headerFontColor, headerNavFontColor);
                updateHeaderStyle(headerFontColor);
            }
        }
    }

    /**
     * Set by setupChannels when it refreshes an existing adapter, and consumed by the next
     * onResume.
     */
    private boolean needScrollToTop = false;

    /**
     * Submits the running timer once and drops it, so a second call does nothing.
     */
    public void endStayAnalytics() {
        /* 停留 */
        if (stayAnalytics != null) {
            stayAnalytics.submitLegacy();
            stayAnalytics = null;
        }
    }

    /**
     * Builds a new timer for currentChannel, which endStayAnalytics later submits. currentChannel
     * must be non-null here.
     */
    public void startStayAnalytics() {
        stayAnalytics = Analytics.create(getContext(), "APS0021", "首页", true)
                .setEventName("各个频道停留时长").setObjectType(ObjectType.C90)
                .setClassifyCode(currentChannel.getNav_parameter()).setClassifyName(currentChannel.getName())
                .build();
    }

    @Override
    public void onOffsetChanged(int offset) {
        // Any non-zero offset tells the main activity's root layout not to intercept touches.
        // Offset 0 restores interception.
        if (getContext() instanceof MainActivityTag) {
            ((MainActivityTag) getContext()).setRootLayoutNotInterceptTouch(offset != 0);
        }

        // Only the newspaper page reacts: its web view is resized by the current offset.
        if (pagerAdapter != null && mViewPager != null) {
            int position = mViewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment instanceof NewsPaperFragment) {
                NewsPaperFragment paperFragment = (NewsPaperFragment) fragment;
                paperFragment.resizeWebView(
                        offset);
            }

        }
    }

    @Override
    public void onStateChanged(DailyCoordinatorLayout appBarLayout, DailyCoordinatorLayout.State state) {
        // Stored for onAppBarSettled. Floor refresh is allowed only in the EXPANDED state.
        coordinatorState = state;
        FloorRefreshHeader.getInstance().setCanRefresh(state == DailyCoordinatorLayout.State.EXPANDED);
        // Whatever the state, the current page's own pull refresh is switched off for the listed
        // page types. Newspaper pages and any other types are left as they are.
        if (pagerAdapter != null && mViewPager != null) {
            int position = mViewPager.getCurrentItem();
            Fragment fragment = pagerAdapter.getItem(position);
            if (fragment instanceof NewsFragment) {
                NewsFragment refreshView = (NewsFragment) fragment;
                refreshView.setCanRefresh(false);
            } else if (fragment instanceof SailListFragment) {
                SailListFragment refreshView = (SailListFragment) fragment;
                refreshView.setCanRefresh(false);
            } else if (fragment instanceof RecommendFragment) {
                RecommendFragment refreshView = (RecommendFragment) fragment;
                refreshView.setCanRefresh(false);
            } else if (fragment instanceof SubscriptionFragment) {
                SubscriptionFragment refreshView = (SubscriptionFragment) fragment;
                refreshView.setCanRefresh(false);
            } else if (fragment instanceof NewsPaperFragment) {
                //报纸频道不处理
            } else if (fragment instanceof NewsVideoFragment) {
                NewsVideoFragment refreshView = (NewsVideoFragment) fragment;
                refreshView.setCanRefresh(false);
            }
        }
    }

    /**
     * When the list reports it is at its top while the coordinator is COLLAPSED, offset 0 is fed
     * back to the coordinator, rerunning its offset handling as for a fully expanded app bar.
     */
    public void onAppBarSettled(boolean settled) {
        if (settled) {
            float appbarPercent = mCoordinatorLayout.getAppBarPercent();
            AppBarLayout appBarLayout = mCoordinatorLayout.getmAppBarLayout();
            if (appbarPercent <= 1 && coordinatorState == DailyCoordinatorLayout.State.COLLAPSED && atTop) {
                mCoordinatorLayout.onOffsetChanged(appBarLayout, 0);
            }
        }
    }

    /**
     * 返回焦点图对应的头部背景色
     */
    public int focusBannerColor(DataArticleList mNewsData, int position) {
        // Falls back to the _ffffff colour resource when any guard fails: no data or focus list,
        // position out of range, no adapter, current page not a NewsFragment, or banner not
        // visible. An unparsable color_code is logged and also leaves the default. Example:
        // "#1A2B3C" parses to that colour with full alpha.
        int bannerColor = DensityUtils.getResources().getColor(R.color._ffffff);
        if (mNewsData == null || mNewsData.getFocus_list() == null
                || position < 0 || position >= mNewsData.getFocus_list().size()
                || pagerAdapter == null || !(pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof NewsFragment)
                || !isBannerVisible(mNewsData, (NewsFragment) pagerAdapter.getItem(mViewPager.getCurrentItem()))) {
            return bannerColor;
        }
        FocusBean focusBean = mNewsData.getFocus_list().get(position);
        if (!TextUtils.isEmpty(focusBean.color_code)) {
            try {
                bannerColor = Color.parseColor(focusBean.color_code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bannerColor;
    }

    public void updateHeaderStyle(int color) {
        // Colour 0 means white text, as focusFontColor documents. It switches the page's refresh
        // header to white mode.
        if (pagerAdapter != null && pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof NewsFragment) {
            NewsFragment fragment = ((NewsFragment) pagerAdapter.getItem(mViewPager.getCurrentItem()));
            if (fragment.mRefresh != null) {
                fragment.mRefresh.setWhiteMode(color == 0);
            }

            if (fragment.mAdapter != null && fragment.mAdapter.getRecommendNewsTextListHolder() != null) {
                // The style comes from the recommend holder's data. Style 3 makes the header
                // background 32 dp taller than HEADER_BG_HEIGHT; any other style uses exactly
                // HEADER_BG_HEIGHT.
                int style = fragment.mAdapter.getRecommendNewsTextListHolder().getData().getRecommend_widget().getStyle();
                ViewGroup.LayoutParams layoutParams = mCoordinatorLayout.getHeader_bg_img().getLayoutParams();
                if (style == 3) {//背景spot
                    if (layoutParams.height != DailyCoordinatorLayout.HEADER_BG_HEIGHT + DensityUtils.dp2px(32)) {
                        layoutParams.height = DailyCoordinatorLayout.HEADER_BG_HEIGHT + DensityUtils.dp2px(32);
                    }
                } else {//背景head
                    if (layoutParams.height != DailyCoordinatorLayout.HEADER_BG_HEIGHT) {
                        layoutParams.height = DailyCoordinatorLayout.HEADER_BG_HEIGHT;
                    }
                }

                // The same layout params object is applied to the background image, its shade and
                // the alpha view, so all three always share one height.
                mCoordinatorLayout.getHeader_bg_img().setLayoutParams(layoutParams);
                mCoordinatorLayout.getHeader_bg_img_shade().setLayoutParams(layoutParams);
                mCoordinatorLayout.getAlphaView().setLayoutParams(layoutParams);

                // FloorRefreshHeader is given the chosen height as its base background height.
                FloorRefreshHeader.getInstance().setOriginHomeBgHeight(layoutParams.height);

                View view = fragment.mAdapter.getRecommendNewsTextListHolder().itemView.findViewById(R.id.container);
                //白色字体且位于列表第二项时使用专属背景，否则重置透明背景
                if (color == 0 && fragment.mAdapter.getRecommendNewsTextListHolder().getAdapterPosition() == 1) {
                    view.setBackgroundResource(R.drawable.module_list_recomment_news_text_list_holder_bg);
                    fragment.mAdapter.getRecommendNewsTextListHolder().setTextTheme(true);
                } else {
                    view.setBackgroundResource(R.color._00000000_ffffff);
                    fragment.mAdapter.getRecommendNewsTextListHolder().setTextTheme(false);
                }

            }

            // The hint header text follows the same 0/1 colour value.
            if (fragment.refreshNewsHintHeader != null) {
                fragment.refreshNewsHintHeader.changeTextColor(color);
            }
        }
    }


    /**
     * 更新头部icon颜色
     */
    public void updateHeaderIcons(int color, int navFontColor) {
        // The shade shows only when the text colour is not 1, that is, under white text on a
        // coloured banner.
        mCoordinatorLayout.getHeader_bg_img_shade().setVisibility(color == 1 ? View.GONE : View.VISIBLE);
        mCoordinatorLayout.setTabMoreImg(color);
        mCoordinatorLayout.setHeaderIconBg(navFontColor);

    }


    /**
     * 设置滑动切换后tab的颜色
     * 字体选择色，指示器色需要根据焦点图字体颜色调整
     */
    public void updateTabColors(int color) {
        // Colour 1 gives a red indicator and selected text with black unselected text. Any other
        // value, for example 0, makes all three white.
        int white = DensityUtils.getResources().getColor(R.color._ffffff);
        int _c42927 = DensityUtils.getResources().getColor(R.color._c42927);//选中项红色
        int _000000 = DensityUtils.getResources().getColor(R.color._000000);
        mTabLayout.setIndicatorColor(color == 1 ? _c42927 : white);
        mTabLayout.setTextSelectColor(color == 1 ? _c42927 : white);
        mTabLayout.setTextUnselectColor(color == 1 ? _000000 : white);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the child pages first, whatever its request code.
        if (pagerAdapter != null) {
            pagerAdapter.dispatchActivityResult(requestCode, resultCode, data);
        }

        // 频道已经修改
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // After the channel manager reports a change, the tabs are rebuilt. Without an adapter
            // this is a full setup; otherwise only the items are replaced, without replaying
            // onPageSelected.
            if (data.getBooleanExtra("channel_changed", false)) {

                //更新数据
                ChannelCache channelCache = ChannelCache.get();
                if (pagerAdapter == null) {
                    setupChannels(channelCache.getTabChannels(), false);
                } else {
                    pagerAdapter.setItems(channelCache.getTabChannels());
                }

                // 修改保存
                ChannelCache.save2db(channelCache.getAllChannels());
                // The edited channels are written to the database first, then the new order is
                // submitted to the server.
                submitChannelOrder(channelCache);
            }

            Fragment fragment = null;
            // With a null adapter or lastSelectedIndex -1 this call throws. The exception is
            // logged, fragment stays null, and the local-page refresh below is skipped.
            try {
                fragment = pagerAdapter.getItem(lastSelectedIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //更新本地频道的widget
            if (fragment != null && fragment instanceof LocalFragment) {
                LocalFragment localFragment = (LocalFragment) fragment;
                localFragment.setChannelWidget(mWidgetAddView);
                localFragment.reloadCities();
                localFragment.onBecomeVisible();
            }
            // Integer.MIN_VALUE serves as the default meaning "no channel was clicked in the
            // manager".
            int channel_id = data.getIntExtra("channel_click_id", Integer.MIN_VALUE);
            if (Integer.MIN_VALUE != channel_id) {
                if (pagerAdapter != null) {
                    // A negative target means the clicked channel is not among the tabs, so the
                    // current page stays.
                    final int target = pagerAdapter.findPositionByKey(channel_id);
                    final int current = mViewPager.getCurrentItem();
                    if (target >= 0 && current != target) {
                        if (target < pagerAdapter.getCount()) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs 100 ms after the result arrives. It animates only
                                    // between neighbouring pages. Example: from 2 to 3 it
                                    // animates; from 2 to 5 it jumps.
                                    mViewPager.setCurrentItem(target, Math.abs(current - target) == 1);
                                }
                            }, 100);
                        }
                    }
                }
            }
        } else if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {//更换了新的城市
            // After a city switch, the new city becomes the last floor city and its floor details
            // are requested.
            String city = data.getStringExtra("local_switch_city");
            if (!TextUtils.isEmpty(city)) {
                SettingManager.getInstance().setLastFloorCity(city);
                FloorRefreshHeader.getInstance().requestFloorDetail(city);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //1.绑定布局
        View contentView = inflater.inflate(R.layout.module_news_fragment_home, container, false);
        // Binds the annotated views, which onViewCreated binds again before using them.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Releases the overlay and any pending database load before the shared FloorRefreshHeader
        // is torn down and the view goes.
        if (overlayHelper != null) {
            overlayHelper.onDestroy();
        }

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        FloorRefreshHeader.getInstance().onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Records the state for onResume. Becoming visible reloads the float window even before
        // any channel is known.
        hiddenState = hidden;
        if (!hidden) mWidgetAddView.loadFloatWindow();
        // Without a current channel there is no stay timer to end or start.
        if (currentChannel == null) return;
        if (hidden) {
            endStayAnalytics();
        } else {
            startStayAnalytics();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the popup, submits the stay time, and pauses banner playback only if it is
        // playing.
        if (settingPopWindow != null && settingPopWindow.isShowing()) {
            settingPopWindow.dismiss();
        }

        endStayAnalytics();

        if (DailyBannerPlayManager.getInstance().isPlaying()) {
            DailyBannerPlayManager.getInstance().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts stay tracking only when a channel is known and the fragment is not hidden.
        if (currentChannel != null && !hiddenState) {
            startStayAnalytics();
        }

        // The scroll applies only when the current tab is a NewsFragment within range. The flag is
        // cleared in every case, so it acts at most once per refresh.
        if (needScrollToTop) {
            if (pagerAdapter != null && mTabLayout != null && mTabLayout.getCurrentTab() >= 0) {
                if (pagerAdapter.getCount() > mTabLayout.getCurrentTab()) {
                    Fragment fragment = pagerAdapter.getItem(mTabLayout.getCurrentTab());
                    if (fragment != null && fragment instanceof NewsFragment) {
                        ((NewsFragment) fragment).scrollToPosition(0);
                    }
                }
            }
            needScrollToTop = false;
        }
        // The floor view is added back to the header on every resume.
        FloorRefreshHeader.getInstance().addFloorView();

        // The float window loads only after its init callback has fired, and only while the
        // fragment is visible.
        if (widgetAddReady && !hiddenState) {
            mWidgetAddView.loadFloatWindow();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The page index saved here is read back as "cache_index" in onViewCreated.
        outState.putInt("cache_index", mViewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @OnClick(4649)
    public void onViewClicked() {
        // ClickGuard drops rapid repeat taps. The manager opens with request code 1000, which
        // onActivityResult handles.
        if (!ClickGuard.isFastClick()) {
            Nav.fromFragment(this).toPathForResult("/news/ManageChannelActivity", 1000);
            if (pagerAdapter != null) {
                //销毁频道栏请求
                if (channelRequest != null && !channelRequest.isCanceled()) {
                    channelRequest.cancel();
                    channelRequest = null;
                }
            }
            /* 管理频道埋点 */
            Analytics.newBuilder(getContext(), "200002", "AppTabClick", false)
                    .setEventName("点击管理频道入口")
                    .setPageType("首页")
                    .setClickTabName("管理频道")
                    .build()
                    .send();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Must exist before any setupChannels call, which sets skipSwitchTrack on it and calls
        // onPageSelected directly.
        pageChangeListener = new PageChangeListener();
        // 加载错误占位替换方案
        overlayHelper = new NewsListHolder(mStubOverlay, this, new NewsListHolder.RetryCallback() {
            @Override
            public void onRetry() {
                requestChannels();
            }
        });

        // Becomes true only when the preloaded channels are bound. The database and network loads
        // below then do not run.
        boolean placeHolderStatus = false;
        /* 存在缓存则不显示占位View */

        List<ChannelBean> currentChannelsData = HomeRequestPreLoad.getInstance().getCurrentChannelsData();//拿到预加载的频道数据,避免重复请求
        if (currentChannelsData != null) {
            // Returns before registering the pager listener, the coordinator callbacks and the tab
            // listener. Everything after this line then stays unset for this view.
            if (mCoordinatorLayout == null) {
                return;
            }
            if (mTabLayout != null) {
                mTabLayout.setVisibility(View.VISIBLE);
            }
            mCoordinatorLayout.setHeaderVisibility(View.VISIBLE);
            // A preloaded but empty list still falls through to the database and network loads.
            if (currentChannelsData != null && currentChannelsData.size() != 0) {
                placeHolderStatus = true;
                // The preload's cache tag decides whether this first selection sends a switch
                // event.
                setupChannels(currentChannelsData, HomeRequestPreLoad.getInstance().getChannelCacheTag());//渲染频道栏
            }
        }

        if (!placeHolderStatus) {
            // Reads saved channels on the io scheduler and delivers them on the main thread. These
            // cached channels are bound with switch tracking off.
            loadDisposable = Observable.create((ObservableEmitter<List<ChannelBean>> emitter) -> {
                emitter.onNext(new ChannelDao().queryAll());
                emitter.onComplete();
            })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((List<ChannelBean> list) -> {
                        // The result can arrive after the fragment has detached or lost its views,
                        // so both cases are ignored.
                        if ((!isAdded())) return;
                        if (mCoordinatorLayout == null) return;
                        if (mTabLayout != null) {
                            mTabLayout.setVisibility(View.VISIBLE);
                        }
                        mCoordinatorLayout.setHeaderVisibility(View.VISIBLE);
                        setupChannels(list, true);
                    });

            // Runs alongside the database read. Whichever binds tabs first wins. The database
            // result is disposed by setupChannels; a network result is used only when no tabs are
            // bound.
            channelRequest = new NavListTask(new SimpleApiCallback<DataChannelList>() {

                @Override
                public void onError(String message, int code) {
                    // On failure the tab strip and header are hidden, leaving the load view bound
                    // to the pager.
                    if (mTabLayout != null) { //出错时
                        mTabLayout.setVisibility(View.GONE);
                    }
                    if (mCoordinatorLayout != null) {
                        mCoordinatorLayout.setHeaderVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(DataChannelList data) {
                    if (mCoordinatorLayout == null) return;
                    if (mTabLayout != null) {
                        mTabLayout.setVisibility(View.VISIBLE);
                    }
                    mCoordinatorLayout.setHeaderVisibility(View.VISIBLE);
                    if (data != null) {
                        //频道栏尚未渲染时才使用接口数据
                        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
                            setupChannels(data.getNav(), false);
                            ChannelCache.get().saveData(data);
                        }
                    }
                    channelRequest = null;
                }
            }).setTag(this).bindLoadViewHolder(replaceLoad(mViewPager)).exe();
        }

        // Registered after any initial setupChannels call, so later swipes reach the same
        // listener.
        mViewPager.addOnPageChangeListener(pageChangeListener);

        //浮窗初始化完成回调
        CallbackManager.getInstance().setCallback(() -> {
            // Loads the float window once its setup completes, then allows onResume to reload it.
            mWidgetAddView.loadFloatWindow();
            widgetAddReady = true;
        });

        // The coordinator reports state changes and offsets to this fragment's onStateChanged and
        // onOffsetChanged.
        this.mCoordinatorLayout.setDailyCoordinatorChangeStateListener(this);
        this.mCoordinatorLayout.setOnDailyCoordinatorOffsetChangedListener(this);

        //背景图初始化
        FloorRefreshHeader.getInstance().setHomeImageBg(mCoordinatorLayout.getHeader_bg_img());
        // FloorRefreshHeader keeps this fragment and the header image, and calls back into it for
        // floor and refresh handling.
        FloorRefreshHeader.getInstance().setHomeFragment(this);


        if (savedInstanceState != null) {
            // Restores the saved page after the current message queue runs. Index 0, an
            // out-of-range index, or a pager with no adapter yet leaves the pager unchanged.
            final int cacheIndex = savedInstanceState.getInt("cache_index", 0);
            //恢复当前viewPager
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    if (cacheIndex != 0) {
                        if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > cacheIndex) {
                            mViewPager.setCurrentItem(cacheIndex);
                        }
                    }
                }
            });
        }

        // Only shareable channels react. The popup is created on first use, anchored below the tab
        // strip, and a tap toggles it: open when closed, dismissed when open.
        mTabLayout.setOnTabSelectListener(new PositionCallback() {
            @Override
            public void onIndexSelected(final int position) {
                if (ChannelCache.get().getTabChannels().get(position).getNav_share_flag()) {
                    if (settingPopWindow == null) {
                        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.module_news_fragment_showmore, null, false);
                        int[] tabLocation = new int[2];
                        mTabLayout.getLocationOnScreen(tabLocation);
                        // The vertical screen position of the tab strip, taken from
                        // getLocationOnScreen, is passed to the popup.
                        settingPopWindow = new ChannelSettingPopWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, tabLocation[1], getActivity());
                    }
                    if (!settingPopWindow.isShowing()) {
                        settingPopWindow.showAsDropDown(mTabLayout);
                        mTabLayout.setMoreOpen(true);
                        view_bg.setVisibility(View.VISIBLE);
                        // The dimmed background closes the popup when tapped.
                        view_bg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view_bg.setVisibility(View.GONE);
                                if (settingPopWindow != null && settingPopWindow.isShowing()) {
                                    settingPopWindow.dismiss();
                                }
                            }
                        });
                        // Set on each opening, so the actions act on the tab position of the
                        // latest tap.
                        settingPopWindow.setActionListener(new ChannelSettingPopWindow.ActionListener() {
                            @Override
                            public void onAddToChannel() {
                                // Copies only the fields needed into a fresh bean, so
                                // fillDesktopShortcut's renaming never changes the cached channel.
                                ChannelBean channelBean = ChannelCache.get().getTabChannels().get(position);
                                ChannelBean c = new ChannelBean();
                                c.setNav_share_url(channelBean.getNav_share_url());
                                c.setNav_desktop_url(channelBean.getNav_desktop_url());
                                c.setName(channelBean.getName());
                                c.setId(channelBean.getId());

                                fillDesktopShortcut(c);
                                /* 点击添加到桌面埋点 */
                                Analytics.create(getContext(), "200015", "首页", false)
                                        .setEventName("点击添加到桌面")
                                        .setClassifyId(c.getId())
                                        .setClassifyName(c.getName())
                                        .build()
                                        .send();

                                // The shortcut uses the possibly renamed channel, for example the
                                // current city's name for the local channel.
                                ShortCutHelper.addShortcut(getActivity(), HomeFragment.this, c.getName(), c);
                            }

                            @Override
                            public void onShare() {
                                // Same copy as above, so fillShareChannel's URL and name changes
                                // stay off the cached bean.
                                ChannelBean channel = ChannelCache.get().getTabChannels().get(position);
                                ChannelBean c = new ChannelBean();
                                c.setNav_share_url(channel.getNav_share_url());
                                c.setNav_desktop_url(channel.getNav_desktop_url());
                                c.setName(channel.getName());
                                c.setId(channel.getId());
                                final String title = c.getName();

                                // For the local channel this can replace the name and share URL
                                // with the current city's.
                                fillShareChannel(c);
                                final String url = c.getNav_share_url();
                                /* 点击分享埋点 */
                                Analytics.create(getContext(), "200016", "首页", false)
                                        .setEventName("点击分享频道")
                                        .setClassifyId(c.getId())
                                        .setClassifyName(c.getName())
                                        .build()
                                        .send();

                                OutSizeAnalyticsBean analyticsBean = OutSizeAnalyticsBean.getInstance()
                                        .setEventCode("A0022")
                                        .setClassifyID(c.getId() + "")
                                        .setPageType("首页")
                                        .setClassifyName(c.getName());

                                // Shares with an empty image URI and a copy-link custom entry. The
                                // target URL is the one captured after fillShareChannel.
                                ShareHelper.newInstance().shareWithCallback(UmengShareBean.getInstance().setSingle(false).setNewsCard(false)
                                                .setImgUri("").setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                                                .setTitle(title).setTextContent("来自浙江新闻客户端")
                                                .setAnalyticsBean(analyticsBean)
                                                .setTargetUrl(url)
                                        , new OnShareItemClickListener() {
                                            @Override
                                            public void onItemClick(View itemView, CUSTOM_SHARE_MEDIA media) {
                                                // Only the copy-link entry is handled here. It
                                                // copies the captured URL and records the click.
                                                if (media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                                    ShareHelper.copyToClipboard(url);
                                                    Analytics.create(getContext(), "A0030", "首页", false)
                                                            .setEventName("点击复制链接")
                                                            .setClassifyId(c.getId())
                                                            .setClassifyName(c.getName())
                                                            .build()
                                                            .send();
                                                }
                                            }
                                        });
                            }
                        });
                        // Every dismissal, whatever its cause, hides the dimmed background and
                        // resets the tab strip's "more" state.
                        settingPopWindow.setOnDismissListener(() -> {
                            view_bg.setVisibility(View.GONE);
                            mTabLayout.setMoreOpen(false);
                        });

                    } else {
                        // A tap while the popup is open closes it.
                        if (settingPopWindow != null) {
                            settingPopWindow.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onIndexScrolled(int i) {

            }

        });
    }

    @Override
    public void setArguments(Bundle args) {
        // Reads the recommend flag and tries to select the tab at once. If the pager is not ready,
        // setupChannels tries again later. Null arguments change nothing.
        if (args != null) {
            recommendPending = args.getBoolean(RECOMMEND_ARG);
            selectRecommendTab();
        }
    }

    public void setShareUrl(String url) {
        // The URL stays stored after this call, so every later setupChannels navigates to it
        // again. With no adapter yet, the immediate attempt selects nothing.
        this.shareUrl = url;
        try {
            handleShareUrl();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyRefresh() {

        // A manual refresh first expands the app bar and hides the video float.
        if (mCoordinatorLayout != null) {
            AppBarLayout appBarLayout = mCoordinatorLayout.getmAppBarLayout();
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
        }
        if (mViewPager != null && pagerAdapter != null) {
            /*手动刷新时，应该隐藏视频浮层*/
            setNewsVideoFloatContentGone();
            // The refresh is sent to the current page according to its type. Newspaper pages do
            // nothing. Pages of any other type only stop the floor refresh indicator after 300 ms.
            int position = mViewPager.getCurrentItem();
            Fragment mFragment = pagerAdapter.getItem(position);
            if (mFragment instanceof NewsFragment) {
                NewsFragment refreshView = (NewsFragment) mFragment;
                refreshView.startAutoRefresh();
            } else if (mFragment instanceof SailListFragment) {
                SailListFragment refreshView = (SailListFragment) mFragment;
                refreshView.startAutoRefresh();
            } else if (mFragment instanceof RecommendFragment) {
                RecommendFragment refreshView = (RecommendFragment) mFragment;
                refreshView.startAutoRefresh();
            } else if (mFragment instanceof NewsPaperFragment) {
                //报纸频道不刷新
            } else if (mFragment instanceof NewsVideoFragment) {
                NewsVideoFragment refreshView = (NewsVideoFragment) mFragment;
                refreshView.startAutoRefresh();
            } else if (mFragment instanceof LocalFragment) {
                LocalFragment refreshView = (LocalFragment) mFragment;
                refreshView.onAutoRefresh();
            } else if (mFragment instanceof NewsHomeSecFragment) {
                NewsHomeSecFragment refreshView = (NewsHomeSecFragment) mFragment;
                refreshView.onAutoRefresh();
            } else if (mFragment instanceof SubscriptionFragment) {
                SubscriptionFragment refreshView = (SubscriptionFragment) mFragment;
                refreshView.startAutoRefresh();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FloorRefreshHeader.getInstance().setRefreshing(false);
                    }
                }, 300);

            }
        }
    }

    @Override
    public void setNewsVideoFloatContentGone() {
        // Null before the views are bound, in which case nothing is hidden.
        if (mWidgetAddView != null) {
            mWidgetAddView.hideVideoFloat();
        }
    }

    /**
     * 返回字体颜色
     *
     * @return 0白色 1黑色
     */
    public int focusFontColor(DataArticleList mNewsData, int focusPosition, boolean checkAlphaThreshold) {
        // Defaults to 1 (black) when any guard fails, the same guards as focusBannerColor. With
        // checkAlphaThreshold on, a page alpha above 0.5 also returns 1. Example: alpha 0.7
        // returns 1; alpha 0.3 returns the focus item's font_color, such as 0.
        int headerFontColor = 1;
        if (mNewsData == null || mNewsData.getFocus_list() == null
                || focusPosition < 0 || focusPosition >= mNewsData.getFocus_list().size()
                || pagerAdapter == null || !(pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof NewsFragment)
                || !isBannerVisible(mNewsData, (NewsFragment) pagerAdapter.getItem(mViewPager.getCurrentItem()))) {
            return headerFontColor;
        }
        if (checkAlphaThreshold && ((NewsFragment) pagerAdapter.getItem(mViewPager.getCurrentItem())).currentAlpha > 0.5f) {
            return headerFontColor;
        } else {
            FocusBean focusBean = mNewsData.getFocus_list().get(focusPosition);
            headerFontColor = focusBean.font_color;
            return headerFontColor;
        }
    }

    /**
     * 返回导航字体颜色 如果为-1则跟随焦点图字体颜色
     *
     * @return 0白色 1黑色
     */
    public int focusNavFontColor(DataArticleList mNewsData, int focusPosition, boolean checkAlphaThreshold) {
        // Same guards and default as focusFontColor. Otherwise it starts from the focus font
        // colour and uses nav_font_color unless that is -1. Example: font 0 and nav -1 give 0;
        // font 0 and nav 1 give 1.
        int headerNavFontColor = 1;
        if (mNewsData == null || mNewsData.getFocus_list() == null
                || focusPosition < 0 || focusPosition >= mNewsData.getFocus_list().size()
                || pagerAdapter == null || !(pagerAdapter.getItem(mViewPager.getCurrentItem()) instanceof NewsFragment)
                || !isBannerVisible(mNewsData, (NewsFragment) pagerAdapter.getItem(mViewPager.getCurrentItem()))) {
            return headerNavFontColor;
        }
        if (checkAlphaThreshold && ((NewsFragment) pagerAdapter.getItem(mViewPager.getCurrentItem())).currentAlpha > 0.5f) {
            return headerNavFontColor;
        } else {
            FocusBean focusBean = mNewsData.getFocus_list().get(focusPosition);
            headerNavFontColor = focusFontColor(mNewsData, focusPosition, checkAlphaThreshold);
            if (focusBean.nav_font_color != -1) {
                headerNavFontColor = focusBean.nav_font_color;
            }
            return headerNavFontColor;
        }
    }

    /**
     * 根据频道配置判断当前背景栏是否显示
     */
    public boolean isBannerVisible(DataArticleList mNewsData, NewsFragment newsFragment) {

        // True only with an adapter, a page that shows the banner image, a non-empty focus list
        // and a channel with background fill. Focus positions 0 and 1 always qualify. Position 2
        // qualifies only when the first list item is the horizontal recommend text list.
        return newsFragment != null
                && newsFragment.mAdapter != null
                && newsFragment.showBannerImg()
                && mNewsData != null && mNewsData.getFocus_list() != null
                && mNewsData.getFocus_list().size() > 0 && mNewsData.getChannel() != null &&
                mNewsData.getChannel().isBackground_fill()
                && (mNewsData.getChannel().getFocus_position() == 0 || mNewsData.getChannel().getFocus_position() == 1
                || (mNewsData.getChannel().getFocus_position() == 2
                && newsFragment.mAdapter.getAbsItemViewType(0) == NewsBaseAdapter.HORIZONTAL_RECOMMEND_ARTICLE_TEXT_LIST));
    }


    /**
     * 设置默认newsFragment的浮层状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Floor refresh follows the fragment's visibility. Without an adapter there are no child
        // pages to update.
        FloorRefreshHeader.getInstance().setCanRefresh(isVisibleToUser);
        if (pagerAdapter == null) return;
        if (isVisibleToUser) {
            // When the fragment becomes visible, the last floor city's details are requested and
            // only the current page is marked visible.
            FloorRefreshHeader.getInstance().requestFloorDetail(SettingManager.getInstance().getLastFloorCity());
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                Fragment fragment = pagerAdapter.getItem(i);
                fragment.setUserVisibleHint(i == mViewPager.getCurrentItem());
            }
        } else {
            /* 首页不可见暂停视频播放 */
            DailyBannerPlayManager.getInstance().onPause();
            /* 隐藏PopWindow  */
            if (settingPopWindow != null && settingPopWindow.isShowing()) {
                settingPopWindow.dismiss();
            }
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                Fragment fragment = pagerAdapter.getItem(i);
                fragment.setUserVisibleHint(false);
            }
        }
    }

    /**
     * 如果是本地频道，将其名字换成相应的地方，如杭州
     *
     * @param channel Fill DesktopName
     */
    public void fillDesktopShortcut(ChannelBean channel) {
        // Only a channel named "本地" with a current city is changed. The condition checks the
        // city's share flag and share URL, then copies the city's desktop URL and name. Any other
        // channel, or a city failing that check, is left unchanged.
        if (channel == null) {
            return;
        }
        if (channel.getName().equals("本地")) {
            if (TextUtils.isEmpty(CityCache.get().getCurrentCity())) {
                return;
            }
            // The result is dereferenced in the check below without a null test.
            CityBean cityBean = CityCache.get().getTopCityByName(CityCache.get().getCurrentCity());
            if (channel != null && channel.getName().equals("本地") && cityBean.isNav_share_flag() && !TextUtils.isEmpty(cityBean.getNav_share_url())) {
                channel.setNav_desktop_url(cityBean.getNav_desktop_url());
                channel.setName(cityBean.getName());
            }
        }
    }

    /**
     * 如果是本地频道，将其名字换成相应的地方，并且将地址换成地方的链接
     *
     * @param channel 频道
     */
    public void fillShareChannel(ChannelBean channel) {
        // Same rules as fillDesktopShortcut, but it copies the city's share URL instead of its
        // desktop URL, along with its name.
        if (channel == null) {
            return;
        }
        if (channel.getName().equals("本地")) {
            if (TextUtils.isEmpty(CityCache.get().getCurrentCity())) {
                return;
            }
            CityBean cityBean = CityCache.get().getTopCityByName(CityCache.get().getCurrentCity());
            if (channel != null && channel.getName().equals("本地") && cityBean.isNav_share_flag() && !TextUtils.isEmpty(cityBean.getNav_share_url())) {
                channel.setNav_share_url(cityBean.getNav_share_url());
                channel.setName(cityBean.getName());
            }
        }
    }


}
