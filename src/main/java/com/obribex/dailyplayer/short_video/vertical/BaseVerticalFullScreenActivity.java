/*
 * Runs a vertically paging short-video feed in which each page's holder owns its own player
 * manager. Subclasses supply data through initData, setupPlayer, loadNextPage and loadMoreData,
 * and pass each result to onVideoListLoaded, which fills or extends the adapter. When the layout
 * manager reports a page change, playCurrentPage takes the player from the visible holder and
 * resumes it. It also triggers loading more near the end of the list, records read history and
 * restarts the page-duration analytics. PlayerTracker keeps activePlayers in step with attached
 * holders. Cached like and follow states are replayed onto newly attached players, and live like,
 * follow and subscribe notifications are pushed to each of them. Lifecycle callbacks and the
 * phone-state listener pause and resume the current player.
 */
package com.obribex.dailyplayer.short_video.vertical;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.ui.activity.DragSwipeBackActivity;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.bean.LikeStatusBean;
import com.obribex.dailyplayer.bean.PlayerAction;
import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.bean.VerticalVideoBean;
import com.obribex.dailyplayer.callback.PlaybackListener;
import com.obribex.dailyplayer.callback.ShortVideoListener;
import com.obribex.dailyplayer.short_video.ShortVideoPlayerManager;
import com.obribex.dailyplayer.short_video.adapter.ScrollPageAdapter;
import com.obribex.dailyplayer.short_video.adapter.ShortVideoLayoutManager;
import com.obribex.dailyplayer.ui.holder.VerticalVideoHolder;
import com.obribex.dailyplayer.utils.DurationRecorder;
import com.obribex.dailyplayer.utils.EventDispatcher;
import com.obribex.dailyplayer.utils.FooterShortVideoLoadMore;
import com.obribex.dailyplayer.utils.LikeChangeNotifier;
import com.obribex.dailyplayer.utils.MemoryUtils;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.ShortVideoNetworkChangeReceiver;
import com.obribex.dailyplayer.utils.cache.PreloadManager;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.core.network.api.CallWrapper;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadMoreable;
import com.selrovel.core.recycleView.EmptyPageHolder;
import com.selrovel.core.recycleView.LoadMoreHelper;
import com.selrovel.core.swipeback.SwipeBackUtils;
import com.selrovel.core.utils.DensityUtils;
import com.selrovel.daily.db.bean.ReadNewsBean;

import app.db.dao.ReadNewsDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竖屏全屏播放页 - 抽象基类
 * 准备接口数据增加功能子类实现
 */
public abstract class BaseVerticalFullScreenActivity extends DragSwipeBackActivity implements View.OnClickListener, EventDispatcher.EventListener, LikeChangeNotifier.LikeChangeListener, LoadMoreable<VerticalVideoBean> {


    @BindView(R.id.recycler)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * handler引用
     */
    private Handler handler = new Handler();

    /**
     * Players of the holders that are currently attached, kept in step by PlayerTracker. Like,
     * follow and subscribe updates reach only these players, and onDestroy releases each of them.
     */
    protected List<ShortVideoPlayerManager> activePlayers = new ArrayList<>();

    /**
     * Latest follow status per account id, and like state per article id, taken from change
     * notifications. They are replayed onto each newly attached player so that rebound pages show
     * current values.
     */
    private HashMap<String, Integer> followStatusMap = new HashMap<>();
    private HashMap<String, LikeStatusBean> likeStatusMap = new HashMap<>();

    protected CallWrapper apiService;

    // =========== Recycler ===============
    protected List<ArticleBean> articles = new ArrayList<>();

    // =========== Player ===============
    /**
     * 布局管理器
     */
    protected ShortVideoLayoutManager layoutManager;
    /**
     * 当前播放的player
     */
    private ShortVideoPlayerManager playerManager;
    /** 布局适配器*/
    protected ScrollPageAdapter pageAdapter;
    /**
     * 当前页面位置
     */
    protected int currentPosition;
    /**
     * 播放指定位置
     */
    protected long seekPosition;


    // =========== About Loadmore ===============

    /**
     * 加载更多footer
     */
    protected FooterShortVideoLoadMore<VerticalVideoBean> loadMoreFooter;
    /**
     * 数据统计
     */
    private Analytics analytics;

    /**
     * 注册监听wifi连接状态的广播接收器
     */
    private ShortVideoNetworkChangeReceiver networkReceiver;
    /**
     * 页面是否处于暂停状态
     */
    public boolean isPaused;
    /**
     * 接收订阅改变的广播
     */
    private SubscribeReceiver2 subscribeReceiver;
    /**
     * Set by onActivityResult for request 357 and consumed once by the next onResume, which then
     * clears both flags.
     */
    private boolean pauseOnReturn;
    private boolean hasReturnedResult;

    /**
     * Makes the window translucent and its content background transparent. It runs last in
     * onCreate, after setContentView has created the content view.
     */
    private void clearWindowBackground() {
        SwipeBackUtils.convertToTranslucent(this);
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    protected abstract void initData();
    protected abstract void setupPlayer();

    private void initListeners() {
        ivBack.setOnClickListener(this);
        // The same listener object is unregistered in onDestroy with LISTEN_NONE.
        TelephonyManager telephonyManager = (TelephonyManager) getBaseContext().getSystemService(Service.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    /**
     * 接口获取到后，为player设置订阅状态和点赞状态
     *
     * @param player
     */
    private void applyFollowStatus(ShortVideoPlayerManager player) {
        String accountId = player.getScrollViewHolder().getAccountId();
        // Scans every entry instead of doing a single lookup. TextUtils.equals treats two nulls as
        // equal, so a null account id matches a null key.
        for (Map.Entry<String, Integer> entry : followStatusMap.entrySet()) {
            String key = entry.getKey();
            Integer status = entry.getValue();
            if (TextUtils.equals(accountId, key)) {
                player.getScrollViewHolder().setFollowStatus(status);
            }
        }
    }

    private void applyLikeStatus(ShortVideoPlayerManager player) {
        String articleId = player.getScrollViewHolder().getArticleId();
        for (Map.Entry<String, LikeStatusBean> entry : likeStatusMap.entrySet()) {
            String key = entry.getKey();
            LikeStatusBean value = entry.getValue();
            if (TextUtils.equals(articleId, key)) {
                player.getScrollViewHolder().setLikeStatus(value.isLiked(), value.getLikeCountGeneral());
            }
        }
    }

    private void initView() {
        layoutManager = new ShortVideoLayoutManager(this, RecyclerView.VERTICAL);
        // Enables prefetching one adjacent page only when more than 256 MB of headroom remains.
        // For example, a 512 MB maximum with 200 MB used leaves 312 MB, so prefetching is enabled.
        if (MemoryUtils.getMaxMemoryMb() - MemoryUtils.getUsedMemoryMb() > 256f) {
            // 决定依次往前预加载子view个数
            layoutManager.setAdjacentPrefetchItemCount(1);
        }
        mRecyclerView.setLayoutManager(layoutManager);
        // 配置loadmore
        loadMoreFooter = new FooterShortVideoLoadMore<>(mRecyclerView, this);

        // Page changes reported here drive playback through playCurrentPage.
        layoutManager.setPageListener(new PageSwitchListener());
    }

    /**
     * 过滤掉不满足隐藏条件的数据，生成新的list
     *
     * @param articles
     * @return
     */
    private List<ArticleBean> filterVisibleArticles(List<ArticleBean> articles) {
        List<ArticleBean> filteredArticles = new ArrayList<>();
        for (int i = 0; i < articles.size(); i++) {
            if (articles.get(i).isVisible()) {
                filteredArticles.add(articles.get(i));
            }
        }
        return filteredArticles;
    }

    /**
     * True when the response is missing, has no article list, has an empty list, or says there is
     * no more data.
     */
    private boolean isNoMoreData(VerticalVideoBean bean) {
        // 是否可以继续loadmore
        return null == bean || null == bean.getArticle_list()
                || bean.getArticle_list().size() == 0 || !bean.isHas_more();
    }

    /**
     * 通过列表url进行预加载
     *
     * @param articles
     */
    private void preloadVideos(List<ArticleBean> articles) {
        for (int i = 0; i < articles.size(); i++) {
            // Registers a preload only when the cache does not already hold 1024000 bytes of that
            // URL. The cover image is requested for every article regardless.
            if (!VideoCacheManager.getInstance().isCachedWithLength(articles.get(i).getVideo_url(), 1024000L)) {
                PreloadManager.getInstance().register(articles.get(i).getVideo_url(), articles.get(i).getPreloadCancled());
            }
            String iamgeUrl = articles.get(i).getFirst_cover();
            VideoCacheManager.getInstance().loadImage(this, iamgeUrl);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 356, the current page's player seeks to the progress stored in PlayerCache
        // for its URL. Each null check guards a step of that lookup.
        if (requestCode == 356) {
            if (pageAdapter != null && pageAdapter.getDataSize() > 0 && playerManager != null && pageAdapter.getData(currentPosition) != null && pageAdapter.getData(currentPosition).getVideo_url() != null) {
                String url = pageAdapter.getData(currentPosition).getVideo_url();
                long progress = PlayerCache.get().getPlayerSettingBean(url).getProgress();
                playerManager.seekTo(progress);
            }
        } else if (requestCode == 357) {
            hasReturnedResult = true;
            if (playerManager != null) {
                playerManager.refreshPlayerView();
            }

            // A result without the extra counts as false, so pauseOnReturn stays unchanged.
            if (null != data && data.getBooleanExtra("key_pause", false)) {
                pauseOnReturn = true;
            }
        }
    }

    /**
     * 加载并播放当前item
     */
    private void playCurrentPage() {
        // Closes the previous page's analytics first, so its duration is sent before playerManager
        // is replaced.
        endAnalytics();
        // Takes the recycler's first child as the current page. If its holder is not a
        // VerticalVideoHolder, nothing here runs, including the analytics restart.
        View itemView = mRecyclerView.getChildAt(0);
        if (mRecyclerView.getChildViewHolder(itemView) instanceof VerticalVideoHolder) {
            VerticalVideoHolder holder = (VerticalVideoHolder) mRecyclerView.getChildViewHolder(itemView);
            playerManager = holder.getPlayerManager();

            if (networkReceiver != null) {
                // Points the network receiver at the new current player, so connectivity changes
                // act on the page being shown.
                networkReceiver.setPlayerManager(playerManager);
            }
            playerManager.resetScrollHolder();
            playerManager.resumePlayback();

            // 临界点时进行loadmore
            if (currentPosition > (pageAdapter.getDataSize() - 5) && !layoutManager.isEndToastEnabled()) {
                loadNextPage();
            }

            // 记录当前条目的阅读历史
            if (pageAdapter.getDataSize() > currentPosition) {
                recordReadHistory(pageAdapter.getData(currentPosition));
            }
            reportPageAnalytics();
        }
    }

    /**
     * Sends any record still pending without a duration, then builds a new record for the current
     * article. The new record is sent later by endAnalytics, onDestroy or the next call here. The
     * page id uses the guid when present and falls back to the mlf id.
     */
    private void reportPageAnalytics() {
        if (analytics != null) {
            analytics.send();
            analytics = null;
        }
        if (playerManager.getBuilder().getData() instanceof ArticleBean) {
            ArticleBean bean = (ArticleBean) playerManager.getBuilder().getData();
            String pageId = bean.getGuid();
            if (TextUtils.isEmpty(pageId)) {
                pageId = bean.getMlf_id();
            }

            // 使用analytics构造初始的统计条件
            analytics = Analytics.create(getBaseContext(), "APS0016", "竖屏全屏播放页", true)
                    .setEventName("页面停留时长")
                    .setObjectId(pageId)
                    .setArticleId(String.valueOf(bean.getId()))
                    .setTitle(bean.getList_title())
                    .setUrl(bean.getUrl())
                    .setChannelId(bean.getChannel_id()).setChannelName(bean.getChannel_name())
                    .setAuthor(bean.getAuthor())
                    .setObjectType("C21")
                    .setColumnId(bean.getColumn_id())
                    .setColumnName(bean.getColumn_name())
                    .build();
        }
    }

    /**
     * Divides the recorder's duration by 1000 with integer division, so 45999 becomes 45. It then
     * resets the recorder to zero so the next page starts counting afresh.
     */
    private void endAnalytics() {
        if (analytics != null) {
            analytics.builder.setDuration(DurationRecorder.getInstance().getDuration() / 1000L);
            analytics.send();
            analytics = null;
            DurationRecorder.getInstance().setDuration(0L);
        }
    }

    /**
     * 加载完成后，对列表进行填充
     *
     * @param bean
     */
    protected void onVideoListLoaded(VerticalVideoBean bean) {
        // A null response or null list is replaced by an empty bean, so the steps below run as for
        // an empty page.
        if (null == bean || null == bean.getArticle_list()) {
            bean = new VerticalVideoBean();
            bean.setArticle_list(new ArrayList<ArticleBean>());
        }
        articles.addAll(bean.getArticle_list());
        // When the server says there is no more data, the end toast is enabled; this also stops
        // playCurrentPage from requesting further pages.
        layoutManager.setEndToastEnabled(!bean.isHas_more());

        // 没有更多数据时更新footer状态
        if (loadMoreFooter != null) {
            if (!bean.isHas_more()) {
                loadMoreFooter.setState(2);
            }
        }

        // The first load creates the adapter and the empty view without preloading. Later loads
        // preload the new videos and then append them.
        if (pageAdapter == null) {
            pageAdapter = new ScrollPageAdapter(bean.getArticle_list(), new PlayerTracker());
            // 在最后添加footerloadMore
            if (shouldShowFooter()) {
                pageAdapter.setFooterLoadMore(loadMoreFooter.getItemView());
            }
            mRecyclerView.setAdapter(pageAdapter);
            //配置空页面
            pageAdapter.setEmptyView(new EmptyPageHolder(mRecyclerView, EmptyPageHolder.ArgsBuilder.newBuilder()
                    .resId(R.mipmap.zjnews_common_content_empty_img)
                    .content("哎呀,内容离家出走了~"))
                    .itemView);
        } else {
            preloadVideos(bean.getArticle_list());
            pageAdapter.addData(bean.getArticle_list(), true);
        }
    }

    protected boolean shouldShowFooter() {
        return true;
    }

    @Override
    public void finish() {
        // When a player exists, finishes and then broadcasts a "video_event" PlayerAction locally.
        // Its shouldPause is true if the player was not playing at that moment. Without a player,
        // it just finishes.
        if (playerManager != null && playerManager.getPlayer() != null) {
            Intent mIntent = new Intent("video_event");
            Bundle bundle = new Bundle();
            PlayerAction playerAction = new PlayerAction();
            playerAction.setFrom("activity_vertical");
            playerAction.setShouldPause(!playerManager.getPlayer().isPlaying());
            bundle.putSerializable("event", playerAction);
            mIntent.putExtras(bundle);
            super.finish();
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);
            return;
        }

        super.finish();
    }

    /**
     * 页面活动周期 - start
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before setContentView, so bound views are not yet available there.
        // ButterKnife.bind must come before initView and initListeners, which use mRecyclerView
        // and ivBack.
        initPreData();
        super.onCreate(savedInstanceState);
        initData();
        registerReceivers();
        setContentView(R.layout.module_player_activity_vertical_short_video_play);
        ButterKnife.bind(this);

        initView();
        initListeners();
        setupPlayer();
        clearWindowBackground();
    }
    private void initPreData(){

    }


    @Override
    protected void onDestroy() {
        // Drops the pending delayed runnable posted by onReset, so it cannot run after the players
        // are released.
        handler.removeCallbacksAndMessages(null);
        for (int i = 0; i < activePlayers.size(); i++) {
            if (activePlayers.get(i) != null) {
                activePlayers.get(i).release();
            }
        }
        if (analytics != null) {
            analytics.send();
        }
        // The receivers and the phone state listener are unregistered here.
        unregisterNetworkReceiver();
        if (subscribeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(subscribeReceiver);
            subscribeReceiver = null;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getBaseContext().getSystemService(Service.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
        if (playerManager != null && playerManager.getPlayer() != null) {
            // Remembers that playback was already paused, so onResume can pause it again after
            // resumePlayback.
            wasNotPlaying = !playerManager.getPlayer().getPlayWhenReady();
            playerManager.pausePlayback();
        }
        if (networkReceiver != null) {
            networkReceiver.pause();
        }
        endAnalytics();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (playerManager != null) {
            playerManager.resumePlayback();
            if (wasNotPlaying) {
                wasNotPlaying = false;
                if (playerManager.getPlayer() != null) {
                    playerManager.getPlayer().setPlayWhenReady(false);
                }
            }
            if (playerManager.getControllerView() != null) {
                // When the controller is muted while MuteState reports locked, switchMute toggles
                // the mute state.
                if (playerManager.getControllerView().isMuted() && MuteState.isLocked()) {
                    playerManager.getControllerView().switchMute();
                }
            }
            // Starts a fresh duration record, because onPause closed the previous one through
            // endAnalytics.
            reportPageAnalytics();
        }
        if (networkReceiver != null) {
            networkReceiver.resume();
        }
        // After a return from request 357 that asked to pause, the player's controls are reset.
        // Both flags are then cleared, whether or not that happened.
        if (hasReturnedResult) {
            if (pauseOnReturn && playerManager != null) {
                playerManager.resetControls();
            }
            pauseOnReturn = false;
            hasReturnedResult = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so like and follow events arrive only while
        // the window is attached.
        EventDispatcher.getInstance().addListener(this);
        LikeChangeNotifier.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeListener(this);
        LikeChangeNotifier.getInstance().removeListener(this);
    }

    /**
     * 页面活动周期 - end
     */
    // ============ Listener Method For UI==========


    @Override
    public void onLikeChange(String articleId, boolean isLiked, String likeCount) {
        LikeStatusBean likeStatusBean = new LikeStatusBean();
        likeStatusBean.setLikeCountGeneral(likeCount);
        likeStatusBean.setLiked(isLiked);
        // Stored before the loop, so players attached later receive it through applyLikeStatus.
        likeStatusMap.put(articleId, likeStatusBean);
        for (int i = 0; i < activePlayers.size(); i++) {
            ShortVideoPlayerManager player = activePlayers.get(i);
            if (TextUtils.equals(articleId, player.getScrollViewHolder().getArticleId())) {
                player.getScrollViewHolder().setLikeStatus(isLiked, likeCount);
            }
        }
    }

    @Override
    public void onFollowChange(String accountId, int status) {
        followStatusMap.put(accountId, status);
        for (int i = 0; i < activePlayers.size(); i++) {
            ShortVideoPlayerManager player = activePlayers.get(i);
            if (TextUtils.equals(accountId, player.getScrollViewHolder().getAccountId())) {
                player.getScrollViewHolder().setFollowStatus(status);
            }
        }
    }

    @Override
    public void onLoadMore(LoadCallback<VerticalVideoBean> loadCallback) {
        loadMoreData(loadCallback);
    }

    @Override
    public void onLoadMoreSuccess(VerticalVideoBean bean, LoadMoreHelper loadMore) {
        // Only updates the footer to state 2 when the response shows no more data.
        if (isNoMoreData(bean)) {
            loadMore.setState(2);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == ivBack.getId()) {
            onBackPressed();
            // The click event is sent after onBackPressed, and only when currentPosition lies
            // within the adapter's data.
            if (pageAdapter != null && currentPosition < pageAdapter.getDataSize()) {
                Analytics.create(this, "200057", "竖屏全屏播放页", false)
                        .setEventName("点击返回")
                        .build()
                        .send();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // ============ Private Class ==========
    private class PageSwitchListener implements PlaybackListener {

        @Override
        public void onItemChanged(int position, boolean isNext) {
            // Ignores repeated reports for the same position. Pull-back is enabled only on the
            // first page.
            if (currentPosition == position) return;
            currentPosition = position;
            playCurrentPage();
            setPullBackEnabled(currentPosition == 0);
        }

        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {

        }

        @Override
        public void onReset() {
            // 延迟播放当前条目
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    playCurrentPage();
                    setPullBackEnabled(currentPosition == 0);
                    if (seekPosition != 0 && playerManager != null) {
                        playerManager.seekTo(seekPosition);
                    }
                }
            }, 500);
        }
    }

    protected class PlayerTracker implements ShortVideoListener {
        @Override
        public void onPlayerAttached(ShortVideoPlayerManager player) {
            // Applies the cached follow and like states, so a newly bound page shows changes made
            // while it was detached.
            activePlayers.add(player);
            applyFollowStatus(player);
            applyLikeStatus(player);
        }

        @Override
        public void onPlayerDetached(ShortVideoPlayerManager player) {
            activePlayers.remove(player);
        }
    }

    class SubscribeReceiver2 extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isSubscribe = intent.getBooleanExtra("subscribe", false);
            // A missing id defaults to -1. It is compared with each attached holder's column id to
            // update the subscribe state.
            long columnId = intent.getLongExtra("id", -1);
            for (int i = 0; i < activePlayers.size(); i++) {
                ShortVideoPlayerManager player = activePlayers.get(i);
                if (columnId == player.getScrollViewHolder().getColumnId()) {
                    player.getScrollViewHolder().setSubscribed(isSubscribe);
                }
            }
        }
    }


    public void registerReceivers() {
        // Each receiver is created only when its field is null, so repeated calls do not register
        // twice. The network receiver is registered and unregistered on the same DensityUtils
        // context.
        if (networkReceiver == null) {
            networkReceiver = new ShortVideoNetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            DensityUtils.getContext().registerReceiver(networkReceiver, intentFilter);
        }

        if (subscribeReceiver == null) {
            subscribeReceiver = new SubscribeReceiver2();
            LocalBroadcastManager.getInstance(this).registerReceiver(subscribeReceiver, new IntentFilter("subscribe_success"));
        }

    }

    public void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            DensityUtils.getContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
    }


    boolean wasNotPlaying = false;

    /**
     * Pauses on ringing only if the player meant to play, and resumes on idle only if it made that
     * pause. The off-hook state matches no case, so playback stays paused during the call.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        boolean resumeOnIdle;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (resumeOnIdle && playerManager != null) {
                        playerManager.resumePlayback();
                    }
                    resumeOnIdle = false;
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    if (playerManager != null && playerManager.getPlayer() != null && playerManager.getPlayer().getPlayWhenReady()) {
                        playerManager.pausePlayback();
                        resumeOnIdle = true;
                    }
                    break;
            }
        }
    };

    /**
     * Saves the article's id, tag, title and url as a read-history entry. A null article is
     * ignored.
     */
    protected void recordReadHistory(ArticleBean bean) {
        if (bean != null) {
            ReadNewsBean.Builder builder = ReadNewsBean.newBuilder()
                    .id(bean.getId())
                    .tag(bean.getList_tag())
                    .title(bean.getList_title())
                    .url(bean.getUrl());
            ReadNewsDao.getInstance().saveReadNews(builder);
        }
    }

    /**
     * Called by playCurrentPage when the current position nears the end of the data.
     */
    protected abstract void loadNextPage();

    /**
     * Called through onLoadMore when the load-more footer asks for data.
     */
    protected abstract void loadMoreData(LoadCallback<VerticalVideoBean> loadCallback);
}
