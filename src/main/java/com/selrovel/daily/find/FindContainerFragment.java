/*
 * Builds the discover screen: a coordinator layout with a header, a tab strip and a view pager
 * whose pages come from a channel list fetched over the network. Coordinator state and offset
 * callbacks go to whichever page is current, to toggle pull-to-refresh or to resize browser pages.
 * Around the pager it manages a notice bar whose dismissal is kept in config, a red-packet popup
 * fetched again whenever the screen is shown, and a sign-in entry filled from a local broadcast. A
 * stay-time analytics event is created on show or resume and sent on hide or pause. The pager
 * adapter is created from the first non-empty channel list, updated in place afterwards and
 * dropped together with the view.
 */
package com.selrovel.daily.find;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.android.find.FindDailyCoordinatorLayout;
import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.android.widget.DailyHeaderContainer;
import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyFragment;
import cn.torvavel.news.biz.core.callback.AbsOnPageChangeListener;
import cn.torvavel.news.biz.core.data.news.DataChannelList;
import cn.torvavel.news.biz.core.data.news.RedPacketData;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.nav.Nav;
import cn.torvavel.news.biz.core.network.compatible.LoadViewHolder;
import cn.torvavel.news.biz.core.network.compatible.SimpleApiCallback;
import cn.torvavel.news.biz.core.task.NavChannelListTask;
import cn.torvavel.news.biz.core.task.RedPacketTask;
import cn.torvavel.news.biz.core.utils.DisplayUtils;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.core.network.api.CallWrapper;
import com.selrovel.core.config.ConfigStore;
import com.selrovel.core.common.glide.ImageLoader;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.ChannelBean;
import com.selrovel.daily.find.bean.NoticeListBean;
import com.selrovel.daily.find.bean.SignInBean;
import com.selrovel.daily.find.request.NoticeListRequest;
import com.selrovel.daily.list.holder.news.NewsListHolder;
import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.adapter.FindDeployPagerAdapter;
import com.selrovel.daily.news.ui.fragment.NewsFragment;
import com.selrovel.daily.news.ui.widget.FindTipView;
import com.selrovel.daily.news.ui.widget.RedPacketPopWindow;

import app.ui.coordinator.callback.OnScrollListener;
import app.ui.coordinator.callback.OnStateChangedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发现
 */
public class FindContainerFragment extends DailyFragment implements OnStateChangedListener, View.OnClickListener, OnScrollListener {

    @BindView(3672)
    DailyHeaderContainer headerContainer;
    @BindView(4647)
    SlidingTabLayout mTabLayout;
    @BindView(5169)
    CompatViewPager mViewPager;
    @BindView(3668)
    FindDailyCoordinatorLayout mCoordinatorLayout;
    @BindView(4630)
    ViewStub mStubOverlay;
    @BindView(3439)
    FrameLayout container;
    /**
     * Stay-time event: rebuilt whenever the screen becomes visible, and sent when it is hidden or
     * paused while visible.
     */
    Analytics analytics;
    private FindDeployPagerAdapter pagerAdapter;
    /**
     * Channel request in flight; cleared on success, so loadChannels cancels only a request that
     * is still outstanding.
     */
    private CallWrapper channelRequest;
    private NewsListHolder newsListHolder;
    /**
     * Subscription to the channel stream started in onViewCreated; initViewPager disposes it on
     * its first call.
     */
    private Disposable channelDisposable;
    private SignInReceiver signInReceiver;
    /**
     * Last sign-in payload from the broadcast; its URL is opened when the sign header is tapped.
     */
    private SignInBean signInBean;
    private ChannelPageListener pageListener;
    private RedPacketPopWindow redPacketWindow;
    private FindTipView tipView;
    /**
     * Config key, set to true when the notice bar is closed; once set, onViewCreated no longer
     * requests notices.
     */
    private static final String FIND_TIP_SHOWN_FLAG = "find_tip_has_show_flag";
    private boolean hidden;

    @Override
    public void onOffsetChanged(int offsetHeight) {
        // Forwards the coordinator offset only when the current page is one of the two browser
        // page types, each of which resizes itself to end at the bottom bar.
        if (pagerAdapter == null || mViewPager == null)
            return;
        int position = mViewPager.getCurrentItem();
        Fragment targetFragment = pagerAdapter.getItem(position);
        if (targetFragment instanceof FindBrowserFragment) {
            ((FindBrowserFragment) targetFragment).adjustForBottomBar(offsetHeight);
        }
        if (targetFragment instanceof FragmentShopBrowser) {
            ((FragmentShopBrowser) targetFragment).adjustHeightToBottomBar(offsetHeight);
        }
    }

    /**
     * 状态改变监听
     */
    @Override
    public void onStateChanged(DailyCoordinatorLayout coordinatorLayout, DailyCoordinatorLayout.State state) {
        // Pull-to-refresh on a discover list page is enabled only in the EXPANDED state and
        // disabled for every other state.
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        Fragment targetFragment = pagerAdapter.getItem(position);
        if (targetFragment instanceof FindFragment) {
            ((FindFragment) targetFragment).setCanRefresh(state == DailyCoordinatorLayout.State.EXPANDED);
        }
    }

    /**
     * 刷新红包布局
     */
    private void updateRedPacket(boolean isHide) {
        // Hiding only clears the popup's view, while showing fetches the red-packet config anew
        // each time.
        if (isHide) {
            //隐藏的时候清理红包视图
            if (redPacketWindow != null) {
                redPacketWindow.clearPacketView();
            }
        } else {
            // Errors and cancellation are ignored, which leaves any existing popup as it was.
            new RedPacketTask(new LoadCallback<RedPacketData>() {
                @Override
                public void onSuccess(RedPacketData data) {

                    // A missing level anywhere in the chain, or a status of 0, counts as switched
                    // off, so the popup is cleared and dismissed.
                    if (data == null || data.getRed_packet() == null || data.getRed_packet().getDiscover_module() == null || data.getRed_packet().getDiscover_module().getStatus() == 0) {
                        if (redPacketWindow != null) {
                            redPacketWindow.clearPacketView();
                            redPacketWindow.dismiss();
                        }
                        return;
                    }
                    // The popup is created once and reused, and its image and link are refreshed
                    // on every later success.
                    if (redPacketWindow == null) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.module_news_fragment_redpacket, null, false);
                        redPacketWindow = new RedPacketPopWindow(container, view, getActivity(), data.getRed_packet().getDiscover_module().getImage_url(), data.getRed_packet().getDiscover_module().getLink_url(), 1);
                    }
                    redPacketWindow.setImageUrl(data.getRed_packet().getDiscover_module().getImage_url());
                    redPacketWindow.setLinkUrl(data.getRed_packet().getDiscover_module().getLink_url());

                    updateRedPacketVisibility(data);
                    // The date key is saved only after the visibility check, so
                    // updateRedPacketVisibility still sees the previous day's key on the first
                    // show of a new day.
                    if (!isHidden())
                        SettingManager.getInstance().setFindYearAndDay(DisplayUtils.getDateKey());
                }

                @Override
                public void onError(String errMsg, int errCode) {
                }

                @Override
                public void onCancel() {
                }
            }).exe();
        }
    }

    /**
     * 过滤不符合条件的频道
     *
     * @param channelList 原始数据
     * @return 过滤后的数据
     */
    private List<ChannelBean> filterChannels(List<ChannelBean> channelList) {
        // A null input gives an empty mutable list, so initViewPager can call isEmpty on the
        // result without a null check.
        if (channelList == null) {
            return new ArrayList<>();
        }
        // Removal goes through the iterator, so the caller's list is modified in place and that
        // same list is returned.
        Iterator<ChannelBean> it = channelList.iterator();
        while (it.hasNext()) {
            ChannelBean channel = it.next();
            if (TextUtils.equals(channel.getNav_type(), "discover")
                    && TextUtils.equals(channel.getNav_type(), "link")) {
                it.remove();
            }
        }
        return channelList;
    }

    /**
     * Adds a 30 dp notice bar above the content. Tapping a notice with a non-empty URL navigates
     * to it, and closing removes the bar and sets the shown flag.
     */
    private void showNoticeTips(List<NoticeListBean.NoticeListEntity> noticeList) {
        tipView = new FindTipView(getContext());
        tipView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30.0F)));
        tipView.setNoticeList(noticeList);
        tipView.setOnTipListener(new FindTipView.TipListener() {
            @Override
            public void onTipClick(NoticeListBean.NoticeListEntity info) {
                if (info != null && !TextUtils.isEmpty(info.getUrl()))
                    Nav.fromFragment(FindContainerFragment.this).to(info.getUrl());
            }

            @Override
            public void onClose() {
                mCoordinatorLayout.removeTopView(tipView);
                ConfigStore.getInstance().put(FIND_TIP_SHOWN_FLAG, Boolean.TRUE).commit();
            }
        });
        mCoordinatorLayout.addTopView(tipView);
    }

    /**
     * 红包弹窗显示控制
     * 分为大弹窗和小窗口（当天首次出现且配置为大弹窗时显示大弹窗，否则显示小窗口）
     */

    private void updateRedPacketVisibility(RedPacketData redPacketData) {
        // Nothing happens unless the fragment is added and not hidden; this local hidden combines
        // those two checks.
        boolean isShowing = redPacketWindow.isShowing();
        boolean hidden = !(!isHidden() && isAdded());
        if (hidden) {
            return;
        }
        // A popup already on screen just reloads its image. Otherwise the big window appears only
        // when the stored date key differs from today and the config asks for a big window; it is
        // shown and its small view is cleared. For example, the first show of a day with the big
        // window on opens the big popup, and a later show that same day takes the small view.
        if (isShowing) {
            redPacketWindow.loadImageAndShow();
        } else {
            boolean isFindYearDay = !(DisplayUtils.getDateKey()).equals(SettingManager.getInstance().getFindYearAndDay());
            boolean isBigWindow = redPacketData.getRed_packet().getDiscover_module().isBig_window();
            if (isFindYearDay && isBigWindow) {
                redPacketWindow.loadImageAndShow();
                redPacketWindow.clearPacketView();
            } else {
                redPacketWindow.updateSmallView();
            }
        }
    }

    private void initViewPager(List<ChannelBean> channelList) {
        channelList = filterChannels(channelList);
        // Whichever call reaches here first disposes the channel subscription, so that stream
        // cannot call initViewPager later.
        if (this.channelDisposable != null && !this.channelDisposable.isDisposed()) {
            this.channelDisposable.dispose();
            this.channelDisposable = null;
        }
        try {
            // An empty list leaves the pager untouched. The first non-empty list creates the
            // adapter and links the tab strip, and later lists replace the adapter's items.
            if (!channelList.isEmpty()) {
                if (this.pagerAdapter == null) {
                    this.pagerAdapter = new FindDeployPagerAdapter(getChildFragmentManager(), channelList);
                    this.mViewPager.setAdapter(this.pagerAdapter);
                    // Keeps up to three pages on each side of the current page alive.
                    this.mViewPager.setOffscreenPageLimit(3);
                    this.mTabLayout.setViewPager(this.mViewPager);
                    this.pagerAdapter.bindTabLayout(mTabLayout);
                    // The selection listener is called directly for the current item, so the
                    // channel shown first is logged as well.
                    if (this.mViewPager.getCurrentItem() < this.pagerAdapter.getCount()) {
                        this.pageListener.onPageSelected(this.mViewPager.getCurrentItem());
                    }
                } else {
                    this.pagerAdapter.setItems(channelList);
                    if (this.mViewPager.getCurrentItem() < this.pagerAdapter.getCount()) {
                        this.pageListener.onPageSelected(this.mViewPager.getCurrentItem());
                    }
                    this.pagerAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the channels: a started request that is not cancelled is cancelled first, and the
     * tab strip is shown on success and hidden on error. Unlike the first load in onViewCreated,
     * this one binds no load-state holder; the overlay's reload action calls it.
     */
    public void loadChannels() {
        if (this.channelRequest != null && this.channelRequest.isExecuted() && !this.channelRequest.isCanceled()) {
            this.channelRequest.cancel();
            this.channelRequest = null;
        }
        this.channelRequest = new NavChannelListTask(new SimpleApiCallback<DataChannelList>() {
            @Override
            public void onSuccess(DataChannelList data) {
                mTabLayout.setVisibility(View.VISIBLE);
                if (data != null) {
                    initViewPager(data.getNav());
                }
                channelRequest = null;
            }

            @Override
            public void onError(String errCode, int errMsg) {
                mTabLayout.setVisibility(View.GONE);
            }
        }).setTag(this).exe();
    }
    /**
     * 界面刷新
     */
    @Override
    public void notifyRefresh() {
        //刷新当前页面
        if (this.mViewPager != null && this.pagerAdapter != null) {
            // Only the current page is asked to refresh, and only if it is a discover list or a
            // news list; other page types get no call.
            int position = this.mViewPager.getCurrentItem();
            Fragment targetFragment = this.pagerAdapter.getItem(position);
            if (targetFragment instanceof FindFragment) {
                ((FindFragment) targetFragment).startAutoRefresh();
            }else if(targetFragment instanceof NewsFragment){
                ((NewsFragment) targetFragment).startAutoRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results through the adapter so that child pages receive them.
        if (this.pagerAdapter != null)
            this.pagerAdapter.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        // The sign-in receiver is registered on attach and unregistered on detach, so it covers
        // the whole attachment rather than the view's lifetime.
        super.onAttach(context);
        signInReceiver = new SignInReceiver();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(signInReceiver, new IntentFilter("action_sign"));
    }

    @Override
    public void onClick(View v) {
        // Only the sign header is handled, and only after a sign-in broadcast has delivered data.
        if (v.getId() == R.id.header_sign_container) {
            if (signInBean != null && v.getContext() != null) {
                String wapUrl = signInBean.getUrl();
                Nav.fromContext(v.getContext()).to(wapUrl);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_find_fragment_find_container, container, false);
        // Binds the annotated view fields, which every other method here relies on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the notice rotation; pause and becoming invisible also stop it, and resume and
        // becoming visible start it again.
        if (tipView != null)
            tipView.stopRotation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the overlay holder and drops the adapter with the view, so the next
        // onViewCreated builds a fresh adapter for the new pager.
        if (this.newsListHolder != null)
            this.newsListHolder.release();
        this.pagerAdapter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(signInReceiver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding clears the red-packet view and sends the current stay-time event, while showing
        // fetches the red packet and starts a new event.
        this.hidden = hidden;
        updateRedPacket(hidden);
        if (hidden) {
            if (this.analytics != null) {
                this.analytics.send();
            }
        } else {
            //重建埋点
            this.analytics = Analytics.create(getContext(), "APS0050", "发现页面", true)
                    .eventName("发现页面停留时长").build();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sent only while visible, because a hidden fragment's event was already sent in
        // onHiddenChanged.
        if (this.analytics != null && !isHidden()) {
            this.analytics.send();
        }
        if (this.tipView != null) {
            this.tipView.stopRotation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each visible resume starts a new event, which pairs with the send in onPause.
        if (!isHidden()) {
            this.analytics = Analytics.create(getContext(), "APS0050", "发现页面", true)
                    .eventName("发现页面停留时长").build();
        }
        if (tipView != null)
            tipView.startRotation();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.hidden = false;
        // The sign entry stays hidden until a sign-in broadcast brings data.
        mCoordinatorLayout.setSignVisibility(View.GONE);
        this.pageListener = new ChannelPageListener();
        // The overlay holder's reload action runs the channel request again.
        this.newsListHolder = new NewsListHolder(this.mStubOverlay, this, new NewsListHolder.OnReloadListener() {
            @Override
            public void onReload() {
                FindContainerFragment.this.loadChannels();
            }
        });
        // Subscribed on the IO scheduler and observed on the main thread; the consumer rebuilds
        // the pager only while the fragment is still added.
        channelDisposable = Observable.create(new ObservableOnSubscribe<List<ChannelBean>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<ChannelBean>> emitter) throws Exception {
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ChannelBean>>() {
                    @Override
                    public void accept(List<ChannelBean> channelBeans) throws Exception {
                        if (FindContainerFragment.this.isAdded()) {
                            FindContainerFragment.this.initViewPager(channelBeans);
                        }
                    }
                });
        //从网络加载
        this.channelRequest = new NavChannelListTask(new SimpleApiCallback<DataChannelList>() {
            @Override
            public void onSuccess(DataChannelList data) {
                mTabLayout.setVisibility(View.VISIBLE);
                if (data != null) {
                    initViewPager(data.getNav());
                }
                channelRequest = null;
            }

            @Override
            public void onError(String errCode, int errMsg) {
                mTabLayout.setVisibility(View.GONE);
            }
        }).setTag(this)
                .bindLoadViewHolder(replaceLoad(mViewPager, LoadViewHolder.LOADING_TYPE.VIDEO))
                .exe();

        //发现顶部公告获取
        if (!ConfigStore.getInstance().getBoolean(FIND_TIP_SHOWN_FLAG, false)) {
            // Notices are requested only until the bar has been closed once; a missing or empty
            // list shows nothing.
            new NoticeListRequest(new SimpleApiCallback<NoticeListBean>() {
                @Override
                public void onSuccess(NoticeListBean data) {
                    if (data != null && data.getNotice_list() != null && data.getNotice_list().size() > 0) {
                        FindContainerFragment.this.showNoticeTips(data.getNotice_list());
                    }
                }
            }).exe();
        }
        //发现红包获取
        updateRedPacket(false);
        //设置页面滑动监听
        mViewPager.addOnPageChangeListener(pageListener);
        //设置coordinatorlayout状态监听
        mCoordinatorLayout.setDailyCoordinatorChangeStateListener(this);
        // Listeners are attached after the requests are issued; both coordinator callbacks come
        // back to this fragment.
        mCoordinatorLayout.setOnDailyCoordinatorOffsetChangedListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing is forwarded before the adapter exists.
        if (this.pagerAdapter == null) {
            return;
        }
        if (isVisibleToUser) {
            if (tipView != null)
                tipView.startRotation();
            // When visible, only the current page gets a true hint; when invisible, every page
            // gets false. For example, with four pages and item 1 current, the hints are false,
            // true, false, false.
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                this.pagerAdapter.getItem(i).setUserVisibleHint(i == this.mViewPager.getCurrentItem());
            }
        } else {
            if (tipView != null)
                tipView.stopRotation();
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                this.pagerAdapter.getItem(i).setUserVisibleHint(false);
            }
        }
    }

    /**
     * Handles the action_sign local broadcast. A serialized SignInBean in the data extra shows the
     * sign entry with its title and an optional icon and routes taps to onClick, while a null
     * payload hides the entry.
     */
    class SignInReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts can arrive while no view is bound, because registration follows attach
            // and detach rather than the view.
            if (headerContainer == null) return;
            signInBean = (SignInBean) intent.getSerializableExtra("data");
            if (null == signInBean) {
                mCoordinatorLayout.setSignVisibility(View.GONE);
            } else {
                mCoordinatorLayout.setSignVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(signInBean.getPic_url())) {
                    mCoordinatorLayout.setSignIconVisibility(View.GONE);
                } else {
                    mCoordinatorLayout.setSignIconVisibility(View.VISIBLE);
                    ImageLoader.with(context).load(signInBean.getPic_url()).centerCrop().into(mCoordinatorLayout.getSignIconView());
                }
                mCoordinatorLayout.setSignText(signInBean.getTitle());
                headerContainer.setOnSignClickListener(FindContainerFragment.this);
            }
        }
    }

    /**
     * Logs a channel-switch analytics event with the selected channel's id and name; positions for
     * which the adapter returns no channel are ignored.
     */
    class ChannelPageListener extends AbsOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            ChannelBean dataChannel = pagerAdapter.getItemAt(position);
            if (dataChannel == null) return;
            Analytics.create(getContext(), "200001", "发现首页", false)
                    .eventName("频道切换").objectId(dataChannel.getId())
                    .objectName(dataChannel.getName())
                    .build().send();
        }
    }
}
