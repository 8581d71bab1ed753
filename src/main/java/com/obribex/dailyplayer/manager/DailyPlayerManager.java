/*
 * Runs one shared video player that draws into a container view supplied by a Builder describing
 * the video. setBuilderAndInit, switchBuilder, switchBuilderAndStopOnScroll and
 * startWithBuilderAndAutoPlay all hand a Builder to setupViews. setupViews clears old controller
 * views, adds the player, danmu, controller and hint views, and either reuses a player from
 * PlayerCache (keyed by play URL) or creates an ExoPlayer. It then registers network, orientation
 * and player listeners and starts playback. PlayerEventListener turns player state changes into
 * view updates, audio-focus requests, one-second progress polling and "video_event" local
 * broadcasts that close full-screen screens. release tears all of this down and broadcasts
 * "has_closed_player".
 */
package com.obribex.dailyplayer.manager;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.biz.core.DailyActivity;
import cn.torvavel.news.biz.core.db.SettingManager;
import cn.torvavel.news.biz.core.model.ArticleBean;
import cn.torvavel.news.biz.core.share.UmengShareBean;
import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.activity.DailyFullScreenActivity;
import com.obribex.dailyplayer.bean.PlayerAction;
import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.callback.ControllerViewListener;
import com.obribex.dailyplayer.callback.HeightAnimatorUpdater;
import com.obribex.dailyplayer.callback.PlayController;
import com.obribex.dailyplayer.callback.PlayerStateListener;
import com.obribex.dailyplayer.callback.VerticalVideoListener;
import com.obribex.dailyplayer.callback.VisibilityListener;
import com.obribex.dailyplayer.controllers.ControllerFactory;
import com.obribex.dailyplayer.controllers.DailyHintControllerView;
import com.obribex.dailyplayer.controllers.DailyPlayerView;
import com.obribex.dailyplayer.controllers.DailyVideoProgressControllerView;
import com.obribex.dailyplayer.controllers.DailyVideoProgressListPlayControllerView;
import com.obribex.dailyplayer.danmu.DailyDanmuView;
import com.obribex.dailyplayer.danmu.DanmuViewFactory;
import com.obribex.dailyplayer.danmu.model.DanmakuEntity;
import com.obribex.dailyplayer.short_video.land.LandFullScreenActivity;
import com.obribex.dailyplayer.short_video.vertical.SingleVerticalFullScreenActivity;
import com.obribex.dailyplayer.short_video.vertical.VerticalFullScreenActivity;
import com.obribex.dailyplayer.utils.DurationRecorder;
import com.obribex.dailyplayer.utils.MediaSourceHelper;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.obribex.dailyplayer.utils.OrientationManager;
import com.obribex.dailyplayer.utils.PlayDurationTask;
import com.obribex.dailyplayer.utils.UriParams;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.selrovel.core.utils.AppManager;
import com.selrovel.core.utils.DensityUtils;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义全局播放器
 */
public class DailyPlayerManager {
    /**
     * The active player, either taken from PlayerCache or newly built in initPlayer; release sets
     * it back to null.
     */
    private SimpleExoPlayer player;
    private DailyPlayerView playerView;
    private DailyHintControllerView hintView;
    /**
     * Created by ControllerFactory in setupViews before registerPlayerListeners runs, so
     * PlayerEventListener and release can use it without a null check only after a setup has
     * completed.
     */
    private PlayController controllerView;
    private DailyDanmuView danmuView;
    private DailyDanmuView danmuViewAlt;
    private ControlActionListener controlActionListener;
    private PlayerEventListener playerEventListener;
    private AudioManager audioManager;
    /**
     * Holds the play-when-ready flag captured when playback was paused; resumePlayback restores it
     * and then resets it to false.
     */
    private boolean resumeAfterPause;
    /**
     * Holds the last NetworkUtils.isMobileNetwork result seen by NetworkChangeReceiver, so true
     * means that call reported a mobile network. Each new reading is compared against it so the
     * receiver acts only when the value changes.
     */
    boolean wifiConnected;
    /**
     * Duration task bound to the player that existed when it was built; it is posted and removed
     * together with progressRunnable.
     */
    private PlayDurationTask progressTask;
    private Builder builder;
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that first
     * constructed the manager; all progress polling runs on it.
     */
    private Handler handler = new Handler();

    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    /**
     * Set by pausePlayback and setScrollSuspended and cleared by resumePlayback; while true, the
     * orientation callbacks and NetworkChangeReceiver do nothing.
     */
    private boolean paused;
    /**
     * Time of the last "网络不给力" toast, used to show at most one every 15 seconds.
     */
    private long lastNetworkToastTime;
    private String lastActivityName = "";
    /**
     * Recorded in setupViews before initPlayer runs, so it tells whether this setup reused a
     * cached player for the play URL.
     */
    private boolean hasCachedPlayer;
    private Analytics.AnalyticsBuilder analyticsBuilder;

    public static final String TAG_CONTROLLER = "controller";

    /**
     * Describes one video and where to show it. It is also placed under "data" in the
     * "video_event" broadcast bundles that signal the end of playback.
     */
    public static class Builder implements Serializable {
        private boolean isVertical;
        private String schemeUrl;
        private boolean isScrollStopPlay;
        private String playUrl;
        private boolean isLive;
        private UmengShareBean mUmengShareBean;
        private boolean isBannerPlayer = false;
        private String title;
        private String imageUrl;
        private boolean showDanmuButton;
        private int streamStatus;
        private ArticleBean data;
        private ViewGroup playContainer;
        private VisibilityListener mOnHandleControllerListener;
        private ControllerViewListener mPlayAnalyCallBack;
        private int pageType;
        private VerticalVideoListener mOnControllerClickListener;
        private String mAnalyticPageType;
        private List<DanmakuEntity> danmuList;
        private String articleId;
        private int headerType;
        private Activity activity;
        //获取原本的container的高度
        private int containerOriginalHeight;
        /**
         * Stream status values; startPlayback compares against these constants, while setupViews
         * uses the equal literals 1 and 2.
         */
        public static final int STREAM_STATUS_NOT_START = 0;
        public static final int STREAM_STATUS_LIVING = 1;
        public static final int STREAM_STATUS_FINISH = 2;
        /**
         * Applied in setupViews only when the controller is a DailyVideoProgressControllerView.
         */
        private boolean isShowDetail = false;

        /**
         * 是否竖屏
         */
        public Builder setVertical(boolean vertical) {
            this.isVertical = vertical;
            return this;
        }

        public boolean isVertical() {
            return this.isVertical;
        }

        public Builder setSchemeUrl(String schemeUrl) {
            this.schemeUrl = schemeUrl;
            return this;
        }

        public String getSchemeUrl() {
            return schemeUrl;
        }

        /**
         * Unlike most setters this one returns void, so it can't be chained;
         * switchBuilderAndStopOnScroll calls it before initialising.
         */
        public void setScrollStopPlay(boolean scrollStopPlay) {
            isScrollStopPlay = scrollStopPlay;
        }

        public boolean isScrollStopPlay() {
            return this.isScrollStopPlay;
        }

        public boolean isBannerPlayer() {
            return this.isBannerPlayer;
        }

        public UmengShareBean getUmengShareBean() {
            return this.mUmengShareBean;
        }

        public boolean isLive() {
            return this.isLive;
        }

        public boolean isShowDanmuButton() {
            return this.showDanmuButton;
        }

        /**
         * 传入播放的播放地址url
         */
        public Builder setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        /**
         * Never returns null: an unset URL comes back as "", which keeps it usable as a
         * PlayerCache key and in TextUtils.isEmpty checks.
         */
        public String getPlayUrl() {
            if (playUrl == null) {
                return "";
            }
            return this.playUrl;
        }

        /**
         * 传入视频标题数据
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getTitle() {
            return this.title;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public String getImageUrl() {
            return this.imageUrl;
        }

        /**
         * 是否直播，默认false
         */
        public Builder setLive(boolean live) {
            this.isLive = live;
            return this;
        }

        public Builder setBannerPlayer(boolean bannerPlayer) {
            this.isBannerPlayer = bannerPlayer;
            return this;
        }

        public Builder setUmengShareBean(UmengShareBean shareBean) {
            this.mUmengShareBean = shareBean;
            return this;
        }

        public Builder setShowDanmuButton(boolean showDanmuButton) {
            this.showDanmuButton = showDanmuButton;
            return this;
        }

        public Builder setStreamStatus(int streamStatus) {
            this.streamStatus = streamStatus;
            return this;
        }

        public int getStreamStatus() {
            return streamStatus;
        }

        /**
         * @param articleBean 服务器返回数据
         */
        public Builder setData(ArticleBean articleBean) {
            this.data = articleBean;
            return this;
        }

        public ArticleBean getData() {
            return data;
        }

        /**
         * @param container 播放的视频最外层ViewGroup
         */
        public Builder setPlayContainer(ViewGroup container) {
            // The container must already have layout params, since their height is read right
            // away; a MATCH_PARENT or WRAP_CONTENT container stores -1 or -2 here.
            this.playContainer = container;
            containerOriginalHeight = playContainer.getLayoutParams().height;
            return this;
        }

        public ViewGroup getPlayContainer() {
            return playContainer;
        }

        /**
         * @param onHandleControllerListener 隐藏controller时，主页面应对控制器做的操作
         */
        public Builder setOnHandleControllerListener(VisibilityListener onHandleControllerListener) {
            this.mOnHandleControllerListener = onHandleControllerListener;
            return this;
        }

        public Builder setShowDetail(boolean showDetail) {
            isShowDetail = showDetail;
            return this;
        }

        public VisibilityListener getOnHandleControllerListener() {
            return mOnHandleControllerListener;
        }

        public Builder setPlayAnalyCallBack(ControllerViewListener playAnalyCallBack) {
            mPlayAnalyCallBack = playAnalyCallBack;
            return this;
        }

        public ControllerViewListener getPlayAnalyCallBack() {
            return mPlayAnalyCallBack;
        }

        public Builder setPageType(int pageType) {
            this.pageType = pageType;
            return this;
        }

        public int getPageType() {
            return pageType;
        }

        public Builder setOnControllerClickListener(VerticalVideoListener onControllerClickListener) {
            mOnControllerClickListener = onControllerClickListener;
            return this;
        }

        public VerticalVideoListener getOnControllerClickListener() {
            return mOnControllerClickListener;
        }

        public Builder setAnalyticPageType(String analyticPageType) {
            this.mAnalyticPageType = analyticPageType;
            return this;
        }

        public String getAnalyticPageType() {
            return mAnalyticPageType;
        }

        public Activity getContext() {
            return activity;
        }

        /**
         * Accepts only an Activity; any other Context throws IllegalArgumentException, just as the
         * constructor does.
         */
        public Builder setContext(Context context) {
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("context必须是activity类型!");
            }
            this.activity = (Activity) context;
            return this;
        }

        public Builder(Context context) {
            if (!(context instanceof Activity)) {
                throw new IllegalArgumentException("context必须是activity类型!");
            }
            this.activity = (Activity) context;
        }

        public Builder setDanmuList(List<DanmakuEntity> danmuList) {
            this.danmuList = danmuList;
            return this;
        }

        public List<DanmakuEntity> getDanmuList() {
            return danmuList;
        }

        public Builder setArticleId(String articleId) {
            this.articleId = articleId;
            return this;
        }

        public String getArticleId() {
            return articleId;
        }

        public int getHeaderType() {
            return headerType;
        }

        public Builder setHeaderType(int headerType) {
            this.headerType = headerType;
            return this;
        }
    }

    /**
     * Held softly, so once no caller keeps a strong reference the garbage collector may clear the
     * manager under memory pressure, and the next getInstance then builds a fresh one with empty
     * state.
     */
    private static volatile SoftReference<DailyPlayerManager> sInstance;

    /**
     * 获取实例对象
     */
    public static DailyPlayerManager getInstance() {
        // Double-checked lookup: the fast path reads the volatile reference without locking. The
        // locked path checks both the reference and its referent again, because the soft reference
        // may have been cleared between the two checks.
        DailyPlayerManager instance = null;
        if (sInstance != null) {
            instance = sInstance.get();
            if (instance != null) return instance;
        }
        synchronized (DailyPlayerManager.class) {
            if (sInstance == null || (instance = sInstance.get()) == null) {
                instance = new DailyPlayerManager();
                sInstance = new SoftReference<>(instance);
            }
        }
        return instance;
    }

    /**
     * Every second, stores the current position under the play URL in PlayerCache and refreshes
     * the controller. It reschedules itself even while the player or controller is null, so only
     * removeCallbacks ends the loop. Each extra post starts a second loop, which is why callers
     * run stopProgressUpdates before startProgressUpdates.
     */
    private final Runnable progressRunnable =
            new Runnable() {
                @Override
                public void run() {
                    if (player != null && controllerView != null) {
                        //╔════════════════════════════╗
                        // * 缓存播放进度
                        //╚═══════════════════════════╝
                        PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(player.getCurrentPosition());
                        controllerView.updateProgress();
                        handler.postDelayed(progressRunnable, 1000);
                    } else {
                        handler.postDelayed(progressRunnable, 1000);
                    }
                }
            };

    /**
     * Creates the AudioManager and focus listener once, then requests focus on every call. On
     * transient or permanent focus loss, the listener pauses only if the player is set to play and
     * switches the controller to its play button. Exceptions inside the listener are swallowed.
     */
    private void requestAudioFocus() {
        if (audioManager == null) {
            audioManager = (AudioManager) DensityUtils.getApp().getSystemService(Context.AUDIO_SERVICE);
            audioFocusListener =
                    new AudioManager.OnAudioFocusChangeListener() {
                        public void onAudioFocusChange(int focusChange) {
                            try {
                                if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                                        || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                                    if (getPlayer().getPlayWhenReady()) {
                                        pausePlayback();
                                        if (controllerView != null) {
                                            controllerView.showStatePlay();
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    };
        }
        try {
            // Requests full focus for the music stream using the same listener each time, so
            // repeated requests refer to one focus holder.
            audioManager.requestAudioFocus(
                    audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing if focus was never requested, because the manager and listener are still null
     * then.
     */
    private void abandonAudioFocus() {
        try {
            if (audioManager != null && audioFocusListener != null) {
                audioManager.abandonAudioFocus(audioFocusListener);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 让容器内的提示视图显示播放结束
     */
    public void hideHints(ViewGroup container) {
        // Calls showEnd on every direct child that is a DailyHintControllerView; hint views nested
        // deeper in the hierarchy are not reached.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof DailyHintControllerView) {
                ((DailyHintControllerView) container.getChildAt(i)).showEnd();
            }
        }
    }

    /**
     * Reports the play-when-ready flag rather than actual playback, so it is also true while
     * buffering.
     */
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    /**
     * 切换播放器用来构建播放器的Builder
     */
    public void switchBuilder(final Builder builder) {
        // Tells the previous Builder's listener to hide its controller, releases any current
        // player, then sets up the new Builder with playback starting immediately.
        if (this.builder != null && this.builder.getOnHandleControllerListener() != null) {
            this.builder.getOnHandleControllerListener().onHide();
        }
        if (player != null) {
            release();
        }
        setBuilderAndInit(builder);
    }

    /**
     * 关闭当前Activity
     */
    public void finishActivity() {
        if (builder != null && builder.getContext() != null) {
            builder.getContext().finish();
        }
    }

    /**
     * Returns true only when a cached player for the URL is reused and is not set to play; a newly
     * built player always returns false. A cached player keeps whatever media it already has,
     * while a new one gets a media source only when the URL is non-empty.
     */
    private boolean initPlayer() {
        if (PlayerCache.get().getPlayer(builder.getPlayUrl()) != null) {

            player = PlayerCache.get().getPlayer(builder.getPlayUrl());

            playerView.setplayer(player);

            PlayerCache.get().put(builder.getPlayUrl(), player);

            return !player.getPlayWhenReady();
        }
        //╔═══════════════════════════╗
        // * 1,创建BandwidthMeter
        //╚═══════════════════════════╝
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();

        //╔═══════════════════════════╗
        // * 2，创建播放器
        //╚═══════════════════════════╝
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        player = new SimpleExoPlayer.Builder(builder.getContext()).setTrackSelector(trackSelector).setBandwidthMeter(bandwidthMeter).build();

        //╔═══════════════════════════╗
        // * 3.准备好播放媒资
        //╚═══════════════════════════╝
        MediaSourceHelper mediaSourceHelper = new MediaSourceHelper();
        mediaSourceHelper.init(builder.getContext());

        if (!TextUtils.isEmpty(builder.getPlayUrl())) {
            MediaSource mediaSource = null;
            mediaSource = mediaSourceHelper.createDefaultMediaSource(Uri.parse(builder.getPlayUrl()));
            playerView.attachPlayer(player, mediaSource);
            // A live article whose native live info has stream_status 1 counts as living, so that
            // player is left out of PlayerCache; a finished stream (status 2) is cached.
            boolean isLiving = builder.getData() != null && (builder.getData().getNative_live_info() != null) && (builder.getData().getNative_live_info().getStream_status() == 1);
            // 直播中的播放器不缓存
            if (!isLiving) {
                PlayerCache.get().put(builder.getPlayUrl(), player);
            }
        }
        return false;
    }

    /**
     * 监听播放器
     */
    class PlayerEventListener implements Player.EventListener {
        /**
         * Only the playWhenReady=true branch reacts to idle, buffering, ready and ended states;
         * the false branch handles a pause.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (playWhenReady) {
                // Idle while set to play is treated as a failure; showError gets true when there
                // is no network connection, so the hint can tell a network failure from other
                // errors.
                if (playbackState == Player.STATE_IDLE) {
                    abandonAudioFocus();
                    //╔═════════════════════════════╗
                    // * 停止进度更新
                    //╚═════════════════════════════╝
                    handler.removeCallbacks(progressRunnable);
                    //╔═════════════════════════════╗
                    // * 提示播放失败
                    //╚═════════════════════════════╝
                    hintView.showError(!NetworkUtils.isConnected(builder.getContext()));
                    //╔═════════════════════════════╗
                    // * 隐藏控制条
                    //╚═════════════════════════════╝
                    controllerView.hideAllViews();
                } else if (playbackState == Player.STATE_BUFFERING) {
                    //╔═════════════════════════════╗
                    // * 加载视图
                    //╚═════════════════════════════╝
                    controllerView.showBuffering();
                    if (danmuView != null) {
                        danmuView.setPause(true);
                    }
                } else if (playbackState == Player.STATE_READY) {
                    //╔═════════════════════════════╗
                    // * 当前在播放、
                    //╚═════════════════════════════╝
                    if (DailyBannerPlayManager.getInstance().isPlaying()) {
                        DailyBannerPlayManager.getInstance().onPause();
                    }
                    stopProgressUpdates();
                    startProgressUpdates();
                    if (player != null) {
                        if (player.getPlayWhenReady()) {
                            //╔═════════════════════════════╗
                            // * 弹幕动画开始
                            //╚═════════════════════════════╝
                            if (danmuView != null) {
                                danmuView.setPause(false);
                            }
                            //╔═════════════════════════════╗
                            // * 隐藏所有视图
                            //╚═════════════════════════════╝
                            controllerView.hideAllViews();
                            hintView.hideControls();

                        }
                        if (player.getVolume() == 1f) {
                            requestAudioFocus();
                        }
                    }

                } else if (playbackState == Player.STATE_ENDED) {
                    //╔═════════════════════════════╗
                    // * 播放完成
                    //╚═════════════════════════════╝
                    DurationRecorder.getInstance().uploadPlayDuration();
                    //╔═════════════════════════════╗
                    // * 停止进度更新
                    //╚═════════════════════════════╝
                    handler.removeCallbacks(progressRunnable);
                    //╔═════════════════════════════╗
                    // * 重置缓存的视频进度
                    //╚═════════════════════════════╝
                    PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(0);

                    //╔═════════════════════════════╗
                    // * 全屏播放退出
                    //╚═════════════════════════════╝
                    if (builder.getContext() instanceof DailyFullScreenActivity) {
                        // The full-screen screen returns to portrait, closes, and broadcasts
                        // "video_event" carrying the Builder and a PlayerAction marked as ended so
                        // the page behind it can react.
                        DailyFullScreenActivity activity = (DailyFullScreenActivity) builder.getContext();
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Intent intent = new Intent("video_event");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", DailyPlayerManager.getInstance().getBuilder());
                        PlayerAction playerAction = new PlayerAction();
                        playerAction.setPlayEnd(true);
                        bundle.putSerializable("event", playerAction);
                        intent.putExtras(bundle);
                        activity.closeActivity();
                        LocalBroadcastManager.getInstance(builder.getContext()).sendBroadcast(intent);
                    } else if (builder.getContext() instanceof VerticalFullScreenActivity) {
                        //竖直列表全屏播放完毕,关闭全屏界面
                        builder.getContext().finish();
                        Intent intent = new Intent("video_event");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", DailyPlayerManager.getInstance().getBuilder());
                        PlayerAction playerAction = new PlayerAction();
                        playerAction.setPlayEnd(true);
                        bundle.putSerializable("event", playerAction);
                        intent.putExtras(bundle);
                        LocalBroadcastManager.getInstance(builder.getContext()).sendBroadcast(intent);
                    } else {
                        // Outside the two full-screen screens, the end of playback is shown only
                        // through the hint view.
                        hintView.showEnd();
                    }
                }
            } else {
                // A pause on a mobile network while the gesture is not locked skips the
                // play-button update, the duration upload and the danmu pause.
                if (NetworkUtils.isMobileNetwork(DensityUtils.getApp()) && !MuteState.isGestureLocked()) {

                } else {
                    //╔═════════════════════════════╗
                    // * 暂停播放
                    //╚═════════════════════════════╝
                    controllerView.showStatePlay();
                    DurationRecorder.getInstance().uploadPlayDuration();
                    if (danmuView != null) {
                        danmuView.setPause(true);
                    }
                }
            }
        }
    }

    /**
     * 注册播放器监听
     */
    private void registerPlayerListeners(SimpleExoPlayer player) {
        //╔═════════════════════════════╗
        // * 屏幕旋转监听
        //╚═════════════════════════════╝
        OrientationManager.getInstance().start(new OrientationManager.OrientationListener() {
            @Override
            public void onPortrait(boolean hasEvent) {
                // 竖屏
                if (paused || builder.isVertical()) return;
                if (!hasEvent) return;
                if (builder.getContext() == AppManager.getInstance().currentActivity()) {

                }
            }

            @Override
            public void onReverseLandscape(boolean hasEvent) {
                // 横屏翻转
                if (paused || builder.isVertical()) return;
                if (!hasEvent) return;

                if (builder.getContext() == AppManager.getInstance().currentActivity()) {
                    // Landscape opens full screen only when neither the end hint nor buffering is
                    // showing, and passes "paused" as true when the player is not set to play.
                    if (!hintView.isEndShown() && !controllerView.isShowBuffing()) {
                        DailyFullScreenActivity.startWithPause(builder.getContext(), ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, !player.getPlayWhenReady());

                    }
                }
            }

            @Override
            public void onLandscape(boolean hasEvent) {
                // 横屏
                if (paused || builder.isVertical()) return;
                if (!hasEvent) return;
                if (builder.getContext() == AppManager.getInstance().currentActivity()) {
                    if (!hintView.isEndShown() && !controllerView.isShowBuffing()) {
                        DailyFullScreenActivity.startWithPause(builder.getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, !player.getPlayWhenReady());
                    }
                }

            }

            @Override
            public void onReversePortrait(boolean hasEvent) {
                // 竖屏翻转
                if (paused || builder.isVertical()) return;
                if (!hasEvent) return;

                if (builder.getContext() == AppManager.getInstance().currentActivity()) {

                }
            }
        }, builder.getContext());

        // Detaches the previous event listener first, so a player reused from the cache does not
        // report each state change twice.
        if (playerEventListener != null) {
            player.removeListener(playerEventListener);
        }
        player.addListener(playerEventListener = new PlayerEventListener());
        //╔═════════════════════════════╗
        // * 声音变化监听
        //╚═════════════════════════════╝
        player.addAudioListener(new AudioListener() {
            @Override
            public void onAudioSessionIdChanged(int audioSessionId) {

            }

            @Override
            public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

            }

            // Only exact values matter: 1 requests focus and 0 gives it up, so a volume such as
            // 0.5 leaves focus unchanged.
            @Override
            public void onVolumeChanged(float volume) {
                //╔═════════════════════════════╗
                // * 1.0为开启，0为关闭
                //╚═════════════════════════════╝
                if (volume == 1f) {
                    requestAudioFocus();
                } else if (volume == 0f) {
                    abandonAudioFocus();
                }
            }
        });
    }


    /**
     * 释放当前播放
     */
    public void release() {
        //╔═════════════════════════════╗
        // * 释放Banner播放
        //╚═════════════════════════════╝
        DailyBannerPlayManager.Companion.getInstance().onDestroy();
        //╔═════════════════════════════╗
        // * 释放播放器
        //╚═════════════════════════════╝
        if (player != null) {
            player.removeListener(playerEventListener);
            player.setVolume(0);
            player.release();
            PlayerCache.get().clear();
            player = null;
        }
        OrientationManager.getInstance().release();
        //╔═════════════════════════════╗
        // * 停止视频进度更新
        //╚═════════════════════════════╝
        handler.removeCallbacks(progressRunnable);
        //╔═════════════════════════════╗
        // * 放弃音频焦点
        //╚═════════════════════════════╝
        abandonAudioFocus();
        // Removes the views setupViews added, which dereferences controllerView, so release
        // expects a setup to have run for this Builder.
        if (builder != null && builder.getPlayContainer() != null) {
            //╔═════════════════════════════╗
            // * Tag清空
            //╚═════════════════════════════╝
            builder.getPlayContainer().setTag(null);
            //╔═════════════════════════════╗
            // * 清空提示视图
            //╚═════════════════════════════╝
            builder.getPlayContainer().removeView(hintView);
            //╔═════════════════════════════╗
            // * 清空弹幕视图
            //╚═════════════════════════════╝
            builder.getPlayContainer().removeView(danmuView);
            //╔═════════════════════════════╗
            // * 清空播放视图
            //╚═════════════════════════════╝
            builder.getPlayContainer().removeView(playerView);
            //╔═════════════════════════════╗
            // * 清空控制视图
            //╚═════════════════════════════╝
            if (controllerView.getItemView() instanceof DailyVideoProgressListPlayControllerView) {
                ((DailyVideoProgressListPlayControllerView) controllerView.getItemView()).releaseReceiver();
            }
            builder.getPlayContainer().removeView(controllerView.getItemView());

        }
        //╔═════════════════════════════╗
        // * 告诉播放界面已经销毁
        //╚═════════════════════════════╝
        Intent intent = new Intent("has_closed_player");
        // Sent on every release, including the one switchBuilder does before setting up the next
        // video.
        LocalBroadcastManager.getInstance(DensityUtils.getContext()).sendBroadcast(intent);
        // Cleared so the next setupViews builds a task bound to the new player.
        progressTask = null;
        //╔═════════════════════════════╗
        // * 取消网络变化监听
        //╚═════════════════════════════╝
        try {
            unregisterNetworkReceiver();
        } catch (Exception e) {
        }
    }

    /**
     * 停止播放并立即释放资源
     */
    public void stopAndRelease() {
        // Uploads the watched duration before releasing, which release alone does not do.
        DurationRecorder.getInstance().uploadPlayDuration();
        release();
    }


    /**
     * 暂停当前视频播放
     */
    public void pausePlayback() {
        //╔═════════════════════════════╗
        // * 标示状态
        //╚═════════════════════════════╝
        paused = true;

        //╔═════════════════════════════╗
        // * 暂停播放逻辑
        //╚═════════════════════════════╝
        if (player != null) {
            handler.removeCallbacks(progressRunnable);
            //╔═════════════════════════════╗
            // * 立即获取当前设定
            //╚═════════════════════════════╝
            resumeAfterPause = player.getPlayWhenReady();
            //╔═════════════════════════════╗
            // * 停止播放
            //╚═════════════════════════════╝
            player.setPlayWhenReady(false);
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // Records the Builder's activity string when it is a DailyActivity; nothing else here
        // reads it.
        if (builder != null && builder.getContext() instanceof DailyActivity) {
            lastActivityName = ((DailyActivity) builder.getContext()).toString();
        }
        //╔═════════════════════════════╗
        // * 标示
        //╚═════════════════════════════╝
        paused = false;
        //╔═════════════════════════════╗
        // * 恢复播放
        //╚═════════════════════════════╝
        if (player != null) {
            // Restarts polling without duplicates, then restores the saved flag. For example,
            // pausing while playing saves true and a resume plays; a second resume with no pause
            // in between applies the reset value false and stops playback.
            stopProgressUpdates();
            startProgressUpdates();
            player.setPlayWhenReady(resumeAfterPause);
        }
        resumeAfterPause = false;
    }

    /**
     * 滚动暂停
     */
    public void setScrollSuspended(boolean suspend) {
        // Changes only the flag that gates network and orientation handling; the player is not
        // touched.
        this.paused = suspend;
    }

    /**
     * Presets the value the next resumePlayback will apply, for example true to start playback on
     * resume.
     */
    public void setWasPlaying(boolean wasPlaying) {
        this.resumeAfterPause = wasPlaying;
    }

    /**
     * 若没有处于全屏播放页面则暂停播放
     */
    public void pauseIfNotFullScreen() {
        // Records the play state even when it leaves playback running on a full-screen screen;
        // unlike pausePlayback it does not set the paused flag.
        if (player != null) {
            resumeAfterPause = player.getPlayWhenReady();
            if (AppManager.getInstance().currentActivity() instanceof DailyFullScreenActivity || AppManager.getInstance().currentActivity() instanceof LandFullScreenActivity) {

            } else {
                //╔═════════════════════════════╗
                // * 如果没处于全屏页面
                //╚═════════════════════════════╝
                player.setPlayWhenReady(false);
            }
        }
    }

    /**
     * 用Builder来构建播放器
     */
    public void setBuilderAndInit(Builder builder) {
        //╔═════════════════════════════╗
        // * 设置播放器相关参数
        //╚═════════════════════════════╝
        this.builder = builder;
        //╔═════════════════════════════╗
        // * 创建或者初始化播放器
        //╚═════════════════════════════╝
        setupViews(false);

    }

    // 自动播放标示
    private boolean autoPlay;

    /**
     * 启动播放器
     */
    public void startPlayback(final boolean isPause) {
        // Starts polling, then either plays and hides hints, or pauses with the wifi-switch hint.
        // In that paused case it resumes through the hint only if auto-play is on and either the
        // wifi auto-play setting is enabled or the stream is live and living.
        startProgressUpdates();
        if (isPause) {
            player.setPlayWhenReady(false);
            hintView.showWifiSwitch();
            if (SettingManager.getInstance().isAutoPlayVideoWithWifi() || (builder.isLive && builder.getStreamStatus() == Builder.STREAM_STATUS_LIVING)) {
                //☆wifi环境下自动播放远程视频
                if (autoPlay) { //☆自动播放
                    hintView.resumePlayback(builder.getContext());
                }
            }
        } else {
            player.setPlayWhenReady(true);
            //☆隐藏提示视图
            hintView.resumePlayback(builder.getContext());
        }
        // Live rules run after the calls above and override them. For example, a live stream with
        // status 0 and isPause false is first set to play, then immediately paused with the
        // not-started hint. A finished stream with an empty URL is paused with the ended hint.
        if (builder.isLive) {
            if (builder.getStreamStatus() == Builder.STREAM_STATUS_NOT_START) {
                //☆播放流状态没有开始
                player.setPlayWhenReady(false);
                hintView.showLiveNotStarted();
            } else if (builder.getStreamStatus() == Builder.STREAM_STATUS_FINISH && TextUtils.isEmpty(builder.getPlayUrl())) {
                //☆直播播放流已经结束
                player.setPlayWhenReady(false);
                hintView.showLiveEnded();
            }

        }
    }

    /**
     * 开始更新播放进度
     */
    public void startProgressUpdates() {
        // Posting both tasks again without removing them first starts duplicate loops, so callers
        // stop them before starting.
        handler.post(progressRunnable);
        handler.post(progressTask);
    }

    /**
     * 设置播放器视图
     */
    private void setupViews(boolean isPause) {
        // Decides reuse before initPlayer runs, because initPlayer may add the new player to the
        // cache.
        if (PlayerCache.get().getPlayer(builder.getPlayUrl()) != null) {
            hasCachedPlayer = true;
        } else {
            hasCachedPlayer = false;
        }
        // Removes old views tagged "controller" and clears the container's default tag before the
        // new views are added.
        removeControllerViews(builder.getPlayContainer());
        //╔═════════════════════════════╗
        // * 播放器监听
        //╚═════════════════════════════╝
        controlActionListener = new ControlActionListener();

        //╔═════════════════════════════╗
        // * 实例化播放器
        //╚═════════════════════════════╝
        playerView = new DailyPlayerView(builder, controlActionListener);
        //╔═════════════════════════════╗
        // * 设置Tag
        //╚═════════════════════════════╝
        builder.getPlayContainer().setTag("video_container");
        //╔═════════════════════════════╗
        // * 添加播放视图
        //╚═════════════════════════════╝
        builder.getPlayContainer().addView(playerView, -1, -1);
        //╔═════════════════════════════╗
        // * 创建播放器
        //╚═════════════════════════════╝
        SimpleExoPlayer previousPlayer = player;
        initPlayer();
        // progressTask is bound to the player that exists when it is built. It is rebuilt after
        // release() sets it back to null, or when setting up again binds a different player.
        if (progressTask != null && player != previousPlayer) {
            handler.removeCallbacks(progressTask);
            progressTask = null;
        }
        if (progressTask == null) {
            //╔═════════════════════════════╗
            // * 进度实现
            //╚═════════════════════════════╝
            progressTask = new PlayDurationTask(player, handler, builder.getData());
        }

        //╔═════════════════════════════╗
        // * 直播中，或已结束且有播放地址时添加弹幕
        //╚═════════════════════════════╝
        if ((builder.isLive && builder.getStreamStatus() == 1) || (builder.getStreamStatus() == 2 && !TextUtils.isEmpty(builder.getPlayUrl()))) {
            // Outside the full-screen screen, the danmu view is taken from the container's
            // R.id.tag_danmu tag and may be null. In full screen the current view is kept unless
            // it sits in a different parent.
            if (!(builder.getContext() instanceof DailyFullScreenActivity)) {
                danmuView = (DailyDanmuView) builder.getPlayContainer().getTag(R.id.tag_danmu);
            } else if (danmuView != null && danmuView.getParent() != null && danmuView.getParent() != builder.getPlayContainer()) {
                danmuView = null;
            }
            if (danmuView == null) {
                danmuView = DanmuViewFactory.create(builder);
            }
            // A view is added only when it has no parent, since Android refuses to add a view that
            // already has one. The tag is then stored so a later setup on this container can reuse
            // the view.
            if (danmuView.getParent() == null) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                danmuView.setLayoutParams(layoutParams);
                builder.getPlayContainer().addView(danmuView);
                builder.getPlayContainer().setTag(R.id.tag_danmu, danmuView);
            }
        }

        //╔═════════════════════════════╗
        // * 添加播放控制视图
        //╚═════════════════════════════╝
        controllerView = ControllerFactory.create(builder, player, controlActionListener);
        //☆添加视图
        builder.getPlayContainer().addView(controllerView.getItemView());
        if (controllerView instanceof DailyVideoProgressControllerView) {
            ((DailyVideoProgressControllerView) controllerView).setSeeDetailVisible(builder.isShowDetail);
        }
        //╔═════════════════════════════╗
        // * 添加提示视图
        //╚═════════════════════════════╝

        hintView = new DailyHintControllerView(builder, player, new DailyHintControllerView.CoverProvider() {
            @Override
            public Bitmap getFrameBitmap() {
                if (playerView != null) {
                    if (playerView != null && playerView.getVideoTextureView() != null) {
                        return playerView.getVideoTextureView().getBitmap();
                    }
                }
                return null;
            }
        });
        //☆添加视图
        builder.getPlayContainer().addView(hintView);
        if (builder != null && builder.getOnHandleControllerListener() != null) {
            builder.getOnHandleControllerListener().onShow();
        }
        //╔═════════════════════════════╗
        // * 注册网络变化
        //╚═════════════════════════════╝
        registerNetworkReceiver();
        //╔═════════════════════════════╗
        // * 注册播放器监听事件
        //╚═════════════════════════════╝
        registerPlayerListeners(player);
        // Runs last because it uses the player, hint view and progress task created above.
        startPlayback(isPause);
    }

    /**
     * 停止更新视频进度
     */
    public void stopProgressUpdates() {
        // Removes both polling tasks so a following startProgressUpdates starts exactly one loop
        // of each.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(progressTask);
    }

    /**
     * 移除视频控制视图
     */
    public void removeControllerViews(ViewGroup container) {
        // Collects the views first and removes them afterwards, because removing children while
        // indexing would shift later children and skip some.
        if (container == null) return;
        container.setTag(null);
        List<View> needRemoveViews = new ArrayList<>(); //标记将要移除的view
        for (int i = 0; i < container.getChildCount(); i++) {
            View itemView = container.getChildAt(i);
            Object itemTag = itemView.getTag();
            if (TAG_CONTROLLER.equals(itemTag)) {
                needRemoveViews.add(itemView);
            }

        }
        for (int i = 0; i < needRemoveViews.size(); i++) {
            container.removeView(needRemoveViews.get(i));
        }
    }

    /**
     * 视频动画展示
     */
    public void animateHeight(ViewGroup container) {
        // Acts only on the current Builder's container. A collapsed container (height 0) starts
        // playback and expands over 300 ms to the original height; a fully open one pauses and
        // collapses. Any other height, such as mid-animation, is ignored.
        if (container != builder.getPlayContainer()) return;
        if (container.getLayoutParams().height == 0) {
            player.setPlayWhenReady(true);
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(0, 1);
            heightAnimator.setDuration(300);
            heightAnimator.addUpdateListener(new HeightAnimatorUpdater(container, builder.containerOriginalHeight));
            heightAnimator.start();
        } else if (container.getLayoutParams().height == builder.containerOriginalHeight) {
            player.setPlayWhenReady(false);
            ValueAnimator heightAnimator = ValueAnimator.ofFloat(1, 0);
            heightAnimator.setDuration(300);
            heightAnimator.addUpdateListener(new HeightAnimatorUpdater(container, builder.containerOriginalHeight));
            heightAnimator.start();
        }
    }

    /**
     * 切换Builder，并设置滑动时停止播放
     */
    public void switchBuilderAndStopOnScroll(Builder builder) {
        // Unlike switchBuilder, the previous Builder's controller listener is not told to hide.
        if (player != null) {
            release();
        }
        builder.setScrollStopPlay(true);
        setBuilderAndInit(builder);
    }

    /**
     * 跳转到指定播放位置
     */
    public void seekTo(long currentPosition) {
        // Ignored when no player exists.
        if (player != null) {
            player.seekTo(currentPosition);
        }
    }

    /**
     * 注册网络状态变化广播
     */
    public void registerNetworkReceiver() {
        // Registered once on the application context, listening for wifi on/off, wifi connection
        // and general connectivity changes.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION); //wifi开关
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);    //wifi连接上与否
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            DensityUtils.getApp().registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 网络变化监听广播
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {

            // While paused, network changes are ignored entirely.
            if (paused) return;
            if (!NetworkUtils.isConnected(context)) {
                // Disconnects are checked again after 1.5 s, so brief drops don't raise a toast.
                // For example, drops at 0 s and 10 s give one toast, because the second falls
                // within the 15 s window.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isConnected(context)) {
                            if (System.currentTimeMillis() - lastNetworkToastTime > 15 * 1000) {
                                ToastUtil.showTypedToast(context, "网络不给力", 3);
                                lastNetworkToastTime = System.currentTimeMillis();
                            }
                        }

                    }
                }, 1500);
            } else if (NetworkUtils.isMobileNetwork(context) != wifiConnected) {
                wifiConnected = NetworkUtils.isMobileNetwork(context);
                if (player == null || hintView == null || playerView == null || controllerView == null)
                    return;
                if (wifiConnected) {
                    if (!MuteState.isGestureLocked() && (hintView.isWifiSwitchHint() || hintView.isAllHidden())) { //当前处于wifi播放
                        hintView.showNetMobileHint();
                        player.setPlayWhenReady(false);
                    }
                } else if (hintView.isNetMobileShown()) { //wifi
                    player.setPlayWhenReady(true);
                }
            }
        }

    }

    /**
     * Safe to call repeatedly: the null check and reset make later calls no-ops.
     */
    public void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            DensityUtils.getApp().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    //网络广播接收器
    private NetworkChangeReceiver networkReceiver;

    /**
     * 控制控制条交互点击监听
     */
    public class ControlActionListener implements PlayerStateListener {
        /**
         * Receives controller actions: start on the full-screen screen acts as back, and stop
         * opens a full-screen view.
         */
        @Override
        public void onPlayerStart() {
            if (builder.getContext() instanceof DailyFullScreenActivity) {
                builder.getContext().onBackPressed();
            }
        }

        @Override
        public void onPlayerStop() {
            // A play URL whose query has isVertical=1 opens the vertical flow: page type 1 hands
            // off to the Builder's listener, and any other page type opens the single vertical
            // screen.
            if (TextUtils.equals("1", UriParams.parseQueryParam(builder.getPlayUrl(), "isVertical"))) {
                if (builder.getPageType() == 1) { //竖直列表->全屏
                    if (builder.getOnControllerClickListener() != null) {
                        builder.getOnControllerClickListener().onGoToVerticalVideo();
                    }
                } else {
                    SingleVerticalFullScreenActivity.startWithPageType(builder.getContext(), builder.getData(), builder.getPageType());
                }
            } else {
                // Buffering counts as playing. For example, with play-when-ready false and the
                // state buffering, isPause is false and full screen opens playing.
                boolean isPause = !(player.getPlayWhenReady() || player.getPlaybackState() == Player.STATE_BUFFERING);
                DailyFullScreenActivity.startWithPause(builder.getContext(), ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, isPause);
            }
        }
    }

    /**
     * 暂停当前播放（由点击事件所发出）
     */
    public void pauseByClick() {
        // Stops position polling before the controller handles the pause tap.
        if (controllerView != null) {
            handler.removeCallbacks(progressRunnable);
            controllerView.ivPauseClick();
        }
    }

    /**
     * Ignored when no danmu view exists, that is, when setupViews' stream-status rule did not add
     * one.
     */
    public void addDanmu(DanmakuEntity danmakuEntity) {
        if (danmuView != null && danmakuEntity != null) {
            danmuView.addDanmaku(danmakuEntity);
        }
    }

    public void addDanmuList(List<DanmakuEntity> danmakuEntityList) {
        if (danmakuEntityList != null && danmuView != null) {
            danmuView.addDanmakus(danmakuEntityList);
        }
    }


    /**
     * Removes the view from the container but keeps the reference and the R.id.tag_danmu tag, so
     * addDanmu still feeds it.
     */
    public void removeDanmuView() {
        if (builder == null || builder.getPlayContainer() == null || danmuView == null)
            return;

        builder.getPlayContainer().removeView(danmuView);
    }

    public DailyDanmuView getDanmuView() {
        return danmuView;
    }

    public Builder getBuilder() {
        return builder;
    }

    public boolean isPaused(){
        return paused;
    }

    public SimpleExoPlayer getPlayer(){
        return player;
    }

    /**
     * Returns the same player as getPlayer.
     */
    public SimpleExoPlayer getPlayer2() {
        return player;
    }

    /**
     * Same result as isPlaying.
     */
    public boolean isPlaying2() {
        return isPlaying();
    }

    /**
     * Same as startWithBuilderAndAutoPlay with auto-play on.
     */
    public void startWithBuilder(Builder builder) {
        startWithBuilderAndAutoPlay(builder,true);
    }

    /**
     * Hides the previous controller and sets up without releasing the current player. A cached
     * player for the same URL is reused, and playback starts paused with the wifi-switch hint
     * unless the auto-play rule in startPlayback resumes it.
     */
    public void startWithBuilderAndAutoPlay(Builder builder, boolean autoPlay) {
        if (this.builder != null && this.builder.getOnHandleControllerListener() != null) {
            this.builder.getOnHandleControllerListener().onHide();
        }
        this.builder = builder;
        this.autoPlay = autoPlay;
        setupViews(true);
    }

}
