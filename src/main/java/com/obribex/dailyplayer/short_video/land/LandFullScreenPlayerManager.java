/*
 * Process-wide manager for full-screen landscape playback, reached through getInstance.
 * attachPlayer stacks a player view, a progress controller and the hint view into the builder's
 * play container, registers a network receiver, hooks a player listener and starts a one-second
 * progress poll; release undoes those steps. Player state changes drive the progress and hint
 * views and close the activity when playback ends. Network changes pause playback behind a
 * mobile-data prompt or resume it once wifi returns, and pause/resume save and restore whether the
 * player should play.
 */
package com.obribex.dailyplayer.short_video.land;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.torvavel.news.biz.core.toast.ToastUtil;

import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.controllers.DailyHintControllerView;
import com.obribex.dailyplayer.manager.DailyPlayerManager;
import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.NetworkUtils;
import com.obribex.dailyplayer.utils.OrientationManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.selrovel.core.utils.DensityUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class LandFullScreenPlayerManager {


    /**
     * 单例
     */
    private static volatile SoftReference<LandFullScreenPlayerManager> instance;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that first
     * constructs the manager, and the progress poll runs there.
     */
    private Handler handler = new Handler();
    /**
     * 构造参数
     */
    private DailyPlayerManager.Builder builder;

    public DailyPlayerManager.Builder getBuilder() {
        return builder;
    }

    /**
     * 播放器
     */
    private SimpleExoPlayer player;
    private LandFullScreenPlayerView playerView;
    private PlayerEventListener playerListener;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Set by pause and cleared by resume; while it is true the network receiver ignores every
     * broadcast.
     */
    private boolean paused;
    /**
     * 进度控制器
     */
    private DailyLandVideoProgressControllerView progressView;
    /**
     * Both branches reschedule the poll one second later, so it keeps running whether or not the
     * player is playing. Only release, the STATE_ENDED case, or the removeCallbacks before a
     * repost stops it. Progress is redrawn only while playWhenReady is true.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null && progressView != null && player.getPlayWhenReady()) {
                progressView.updateProgress();
                handler.postDelayed(progressRunnable, 1000);
            } else {
                handler.removeCallbacks(this);
                handler.postDelayed(progressRunnable, 1000);
            }
        }
    };
    /**
     * Hint控制器
     */
    private LandFullScreenHintView hintView;

    /**
     * 当前是否为移动网络
     */
    boolean mobileNetwork;
    /**
     * 是否继续播放
     */
    private boolean resumeAfterPause;

    /**
     * 单例
     *
     * @return {@link LandFullScreenPlayerManager}
     */
    public static LandFullScreenPlayerManager getInstance() {
        // Double-checked lookup on a soft reference: the fast path skips locking. The locked path
        // creates a new manager if the reference is empty or was cleared under memory pressure,
        // and that new instance starts with no builder, player or views.
        LandFullScreenPlayerManager manager;
        if (instance != null) {
            manager = instance.get();
            if (manager != null) {
                return manager;
            }
        }
        synchronized (LandFullScreenPlayerManager.class) {
            if (instance == null || (manager = instance.get()) == null) {
                manager = new LandFullScreenPlayerManager();
                instance = new SoftReference<>(manager);
            }
        }
        return manager;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    private void addPlayerListener(SimpleExoPlayer player) {
        player.addListener(playerListener = new PlayerEventListener());
    }

    public void updateHintControllers(ViewGroup playContainer) {
        // Only direct children of the container are checked, and each DailyHintControllerView
        // found is switched to its end state.
        for (int i = 0; i < playContainer.getChildCount(); i++) {
            if (playContainer.getChildAt(i) instanceof DailyHintControllerView) {
                DailyHintControllerView controllerView = (DailyHintControllerView) playContainer.getChildAt(i);
                controllerView.showEnd();
            }
        }
    }

    public void unregisterNetworkReceiver() {
        if (this.networkReceiver != null) {
            // Unregisters through the same DensityUtils.getContext() used for registering, then
            // clears the field so a later register call adds a fresh receiver.
            DensityUtils.getContext().unregisterReceiver(this.networkReceiver);
            this.networkReceiver = null;
        }
    }

    public void onPauseClick() {
        if (progressView != null) {
            progressView.ivPauseClick();
        }
    }


    public void removeControllerViews(ViewGroup playContainer) {
        if (playContainer == null) return;
        playContainer.setTag(null);
        // Matches are collected first and removed afterwards, because removing inside the index
        // loop would shift later children down and skip the one after each removal. The hint view
        // tags itself "controller", so it is among the views removed.
        List<View> removeViews = new ArrayList<>();
        for (int i = 0; i < playContainer.getChildCount(); i++) {
            View child = playContainer.getChildAt(i);
            if ("controller".equals(child.getTag())) {
                removeViews.add(child);
            }
        }
        for (int i = 0; i < removeViews.size(); i++) {
            playContainer.removeView(removeViews.get(i));
        }
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isPlaying() {
        // This reports the intent to play, not actual playback, so it is also true while
        // buffering.
        return player != null && player.getPlayWhenReady();
    }

    public void release() {
        if (player != null) {
            // The player is only detached here, not released, so it stays usable. The hint view's
            // retry relies on this by passing it back to attachPlayer.
            player.removeListener(playerListener);
            if (playerView != null) {
                player.removeVideoListener(playerView.getVideoListener());
            }
            player = null;
        }
        OrientationManager.getInstance().release();
        handler.removeCallbacks(progressRunnable);
        // Clears the "video_container" tag set in attachPlayer and removes the three views that
        // attachPlayer added.
        if (builder != null && builder.getPlayContainer() != null) {
            builder.getPlayContainer().setTag(null);
            builder.getPlayContainer().removeView(hintView);
            builder.getPlayContainer().removeView(playerView);
            builder.getPlayContainer().removeView(progressView.getItemView());
        }
        // Any exception from unregistering is swallowed, so this step never throws out of release.
        try {
            unregisterNetworkReceiver();
        } catch (Exception ignored) {
        }
    }

    public void pause() {
        paused = true;
        if (player != null) {
            // Records whether playback was requested so resume can restore it. Calling pause twice
            // before resume records false the second time, and resume then leaves playback
            // stopped.
            resumeAfterPause = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void resume() {
        paused = false;
        if (player != null) {
            player.setPlayWhenReady(resumeAfterPause);
        }
        resumeAfterPause = false;
    }

    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // While paused, broadcasts are dropped and mobileNetwork is not updated, so a network
            // change made during the pause is handled at the next broadcast after resume.
            if (isPaused()) return;
            if (!NetworkUtils.isConnected(context)) {
                // Waits 1.5 seconds and checks again, so a brief drop while switching networks
                // shows nothing. The toast appears at most once every 15 seconds, tracked by
                // lastToastTime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetworkUtils.isConnected(context) && System.currentTimeMillis() - lastToastTime > 15 * 1000) {
                            ToastUtil.showTypedToast(context, "网络不给力", 3);
                            lastToastTime = System.currentTimeMillis();
                        }
                    }
                }, 1500);
            } else {
                // Only a change of network type is handled. mobileNetwork starts false, so the
                // first connected broadcast on wifi returns here, while one on mobile data carries
                // on.
                if (NetworkUtils.isMobileNetwork(context) == mobileNetwork) return;
                mobileNetwork = NetworkUtils.isMobileNetwork(context);
                if (player == null || hintView == null || playerView == null || progressView == null)
                    return;
                if (mobileNetwork) {
                    if (!MuteState.isLocked()) {
                        // The prompt replaces the wifi notice or an idle overlay, but not an end,
                        // error or live-status display. Playback stays paused until the user
                        // accepts.
                        if (hintView.isWifiSwitched() || hintView.isIdle()) {
                            hintView.showNetMobileHint();
                            player.setPlayWhenReady(false);
                        }
                    } else if (builder.getContext() != null && player != null) {
                        player.getPlayWhenReady();
                    }
                } else if (hintView.isNetMobileVisible()) {
                    hintView.resumePlay();
                }
            }
        }
    }

    /**
     * Time of the last offline toast in milliseconds. It starts at zero, so the first delayed
     * offline check can always show the toast.
     */
    private long lastToastTime;

    public void startProgress() {
        // Needs progressView and hintView from attachPlayer. Calling the runnable directly starts
        // the once-per-second poll, then onPlayClick either starts playback or shows the
        // mobile-data prompt.
        progressView.updateProgress();
        progressRunnable.run();
        hintView.onPlayClick(getBuilder().getContext());
    }

    /**
     * 连接player
     */
    public void attachPlayer(DailyPlayerManager.Builder builder, SimpleExoPlayer player) {
        this.builder = builder;
        this.player = player;
        playerView = new LandFullScreenPlayerView(this.builder);
        if (this.builder.getPlayContainer() instanceof RelativeLayout) {
            // -2 means WRAP_CONTENT for both sides. The view is centered only when the container
            // is a RelativeLayout; otherwise the container's default layout params apply.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playerView.setLayoutParams(layoutParams);
        }
        this.builder.getPlayContainer().setTag("video_container");
        // Views are added in the order player, progress, hint, so the hint overlay is drawn above
        // the controls and the video.
        this.builder.getPlayContainer().addView(playerView);
        playerView.setplayer(this.player);
        progressView = new DailyLandVideoProgressControllerView(this.builder, player, null);
        this.builder.getPlayContainer().addView(progressView.getItemView());
        hintView = new LandFullScreenHintView(this.builder, player);
        this.builder.getPlayContainer().addView(hintView);
        registerNetworkReceiver();
        addPlayerListener(player);
        startProgress();
    }

    public void registerNetworkReceiver() {
        // A receiver is registered only when none is held, so repeated attach calls without
        // release keep just one.
        if (this.networkReceiver == null) {
            this.networkReceiver = new NetworkChangeReceiver();
            IntentFilter intentFilter = new IntentFilter();
            // One network switch can deliver several of these broadcasts; the type-change check in
            // onReceive filters out the repeats.
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            DensityUtils.getContext().registerReceiver(this.networkReceiver, intentFilter);
        }
    }

    public void seekTo(long positionMs) {
        if (player == null) return;
        player.seekTo(positionMs);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    class PlayerEventListener implements Player.EventListener {

        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (player == null) return;
            if (playWhenReady) {
                if (playbackState == Player.STATE_BUFFERING) {
                    progressView.showBuffering();
                } else if (playbackState == Player.STATE_READY) {
                    if (player.getPlayWhenReady()) {
                        // Remove-then-post restarts the poll at once and leaves only one copy
                        // queued.
                        handler.removeCallbacks(progressRunnable);
                        handler.post(progressRunnable);
                        resumeAfterPause = true;
                        progressView.showStatePlay();
                        hintView.hideAllViews();
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    handler.removeCallbacks(progressRunnable);
                    // Saved progress for this URL is reset to 0. The screen then closes: a
                    // LandFullScreenActivity through its exit method, any other activity through
                    // finish.
                    PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(0);
                    if (builder.getContext() instanceof LandFullScreenActivity) {
                        ((LandFullScreenActivity) builder.getContext()).exit();
                    } else {
                        builder.getContext().finish();
                    }
                } else if (playbackState == (Player.STATE_IDLE)) {
                    // The error panel always appears here; the toast is added only when the device
                    // is offline.
                    hintView.showError(!NetworkUtils.isConnected(builder.getContext()));
                }
            } else {
                progressView.showStatePause();
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }
    }
}
