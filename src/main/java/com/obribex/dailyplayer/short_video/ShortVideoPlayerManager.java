/*
 * Builds a short-video player screen inside the builder's container and drives it from ExoPlayer
 * state changes. attachBuilder must run first: it stacks the player view, controller view and, for
 * ArticleBean data, a vertical scroll holder, then creates an offline or streaming player and
 * binds it to the views and a progress task. PlayerStateListener reacts to buffering, ready, ended
 * and idle states by updating those views, requesting or abandoning audio focus and starting or
 * stopping progress polling. While polling runs, the playback position is saved in PlayerCache
 * under the play URL every 300 ms. release stops the polling, posts the player's release and
 * detaches the views.
 */
package com.obribex.dailyplayer.short_video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.obribex.dailyplayer.bean.PlayerCache;
import com.obribex.dailyplayer.short_video.base.BaseScrollViewHolder;
import com.obribex.dailyplayer.short_video.vertical.VerticalVideoCustomView;
import com.obribex.dailyplayer.utils.PlayDurationTask;
import com.obribex.dailyplayer.utils.cache.PreloadManager;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.selrovel.core.utils.DensityUtils;

import java.io.Serializable;

/**
 * 描述:播放控制.
 */

public class ShortVideoPlayerManager extends BasePlayerManager {

    /**
     * 播放帮助设置
     */
    public static class Builder implements Serializable {

        private String playUrl;
        private String firstFrame;
        private Activity activity;
        private ViewGroup playContainer;
        private Object videoBean; //保存业务视频bean

        /**
         * Only an Activity is accepted, because the manager later finishes it and uses it as the
         * view context; any other Context throws IllegalArgumentException.
         */
        public Builder(Context context) {
            if (context instanceof Activity) {
                this.activity = (Activity) context;
            } else {
                throw new IllegalArgumentException("context必须是activity类型!");
            }
        }


        public Activity getContext() {
            return activity;
        }


        public Object getData() {
            return videoBean;
        }

        public String getFirstFrame() {
            return firstFrame;
        }

        public ViewGroup getPlayContainer() {
            return playContainer;
        }

        /**
         * A null URL comes back as an empty string, so PlayerCache lookups keyed by it never
         * receive null.
         */
        public String getPlayUrl() {
            return playUrl == null ? "" : playUrl;
        }


        /**
         * Applies the same Activity-only check as the constructor.
         */
        public Builder setContext(Context context) {
            if (context instanceof Activity) {
                this.activity = (Activity) context;
            } else {
                throw new IllegalArgumentException("context必须是activity类型!");
            }
            return this;
        }

        public Builder setData(Object videoBean) {
            this.videoBean = videoBean;
            return this;
        }

        public Builder setFirstFrame(String firstFrame) {
            this.firstFrame = firstFrame;
            return this;
        }


        public Builder setPlayContainer(ViewGroup playContainer) {
            this.playContainer = playContainer;
            return this;
        }

        public Builder setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

    }

    /**
     * Created only when the builder's data is an ArticleBean.
     */
    private BaseScrollViewHolder scrollViewHolder;  //进度控制显示
    private ShortVideoControllerView controllerView;
    private ShortVideoPlayerView playerView;
    private SimpleExoPlayer player;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    private PlayerStateListener playerListener;
    /**
     * Delay between position polls while playing; when polling can't run, it retries after 1000 ms
     * instead.
     */
    private int progressIntervalMs = 300;
    /**
     * True only when attachBuilder registered the URL with addFileCacheUrl, so release removes
     * only URLs that this manager added.
     */
    private boolean fileCacheCreated = false;   //标记是否已创建文件缓存


    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        // The AudioManager and listener are created once and reused, so abandonAudioFocus releases
        // the same listener that was registered.
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) DensityUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
            this.audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Full and transient focus loss both pause; every other change, including
                    // regaining focus, is ignored, so playback does not resume on its own.
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                            try {
                                ShortVideoPlayerManager.this.pausePlayback();
                            } catch (Exception ignored) {
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            try {
                                ShortVideoPlayerManager.this.pausePlayback();
                            } catch (Exception ignored) {
                            }
                            break;
                    }

                }
            };
        }

        try {
            // Runs on every STATE_READY; a failure is swallowed and playback goes on without
            // focus.
            this.audioManager.requestAudioFocus(this.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception ignored) {

        }

    }

    /**
     * 放弃音频焦点
     */
    private void abandonAudioFocus() {

        try {
            // Does nothing if focus was never requested.
            if (this.audioManager != null && this.audioFocusListener != null) {
                this.audioManager.abandonAudioFocus(this.audioFocusListener);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 监听播放状态
     */
    class PlayerStateListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playState) {

            // Every state change is ignored while paused, so states reached after pausePlayback or
            // stopPlayback never update the views here.
            if (!playWhenReady) {
                return;
            }

            if (playState == Player.STATE_BUFFERING) {
                ShortVideoPlayerManager.this.controllerView.pauseManually();
                ShortVideoPlayerManager.this.playerView.onBuffering();
                ShortVideoPlayerManager.this.scrollViewHolder.showLoading();

            } else if (playState == Player.STATE_READY) {
                ShortVideoPlayerManager.this.requestAudioFocus();
                // Cancelling first keeps at most one pending copy of each progress callback;
                // without it, each READY would start another polling chain and double the update
                // rate.
                stopProgressUpdates();
                startProgressUpdates();
                ShortVideoPlayerManager.this.scrollViewHolder.onPlayComplete();

                ShortVideoPlayerManager.this.playerView.onPlaying();
                ShortVideoPlayerManager.this.controllerView.restoreState();
                onVideoStart();
                if (builder.getData() instanceof ArticleBean) {
                    ArticleBean mArticleBean = (ArticleBean) builder.getData();
                    // The article's video URL is handed to PreloadManager each time this item
                    // becomes ready.
                    PreloadManager.getInstance().reloadPending(mArticleBean.getVideo_url());
                }

            } else if (playState == Player.STATE_ENDED) {
                // playWhenReady is still true at this point, so seeking to 0 starts the video
                // again; the saved progress is reset so a later resume also starts from the
                // beginning.
                ShortVideoPlayerManager.this.player.seekTo(0);
                PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(0);

                ShortVideoPlayerManager.this.scrollViewHolder.resetState();
                onVideoEnd();

            } else if (playState == Player.STATE_IDLE) {
                // An idle state with playWhenReady set is shown as an error; resumePlayback later
                // calls retry to leave this state.
                abandonAudioFocus();
                stopProgressUpdates();
                ShortVideoPlayerManager.this.controllerView.showError();
                ShortVideoPlayerManager.this.scrollViewHolder.hideLoading();

            }

        }

    }

    /**
     * Empty hook, called after the views switch to playing; subclasses can override it.
     */
    public void onVideoStart() {
    }

    /**
     * Empty hook, called after the loop back to position 0.
     */
    public void onVideoEnd() {
    }

    private void addPlayerListener(SimpleExoPlayer player) {
        playerListener = new PlayerStateListener();
        player.addListener(playerListener);
    }

    private void bindPlayer() {
        // The progress task is made once and kept until release clears it; data that is not an
        // ArticleBean gives it a null article.
        if (this.progressTask == null) {
            ArticleBean articleBean = null;
            if (builder.getData() instanceof ArticleBean) {
                articleBean = (ArticleBean) builder.getData();
            }
            this.progressTask = new PlayDurationTask(player, handler, articleBean);

        }

        // The controller and scroll holder get the same player instance the player view renders.
        controllerView.setPlayer(player);
        scrollViewHolder.setPlayer(player);
    }

    /**
     * Rewinds, then plays; playFromStart does the same two calls in the reverse order, and both
     * leave the player at 0 and playing.
     */
    public void replay() {
        if (player != null) {
            player.seekTo(0);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Does nothing before attachBuilder or after the posted release has run.
     */
    public void seekTo(long timeMs) {
        if (player == null){
            return;
        }
        player.seekTo(timeMs);
    }

    public void playFromStart(){
        if (player == null){
            return;
        }
        player.setPlayWhenReady(true);
        player.seekTo(0);
    }

    public void resetControls() {
        controllerView.pauseAndShowPlayIcon();
    }

    /**
     * Adds this class's polling runnable to the base progress task, so both run on the same
     * handler.
     */
    @Override
    public void startProgressUpdates() {
        super.startProgressUpdates();
        handler.post(progressRunnable);
    }

    /**
     * Cancels both the base progress task and the polling runnable.
     */
    @Override
    public void stopProgressUpdates() {
        super.stopProgressUpdates();
        handler.removeCallbacks(progressRunnable);
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // When there is no player, playback is paused or a view is missing, the runnable keeps
            // checking once a second instead of stopping.
            if (player == null ||
                    !player.getPlayWhenReady() ||
                    playerView == null ||
                    controllerView == null) {
                handler.removeCallbacks(this);
                handler.postDelayed(this, 1000);
                return;
            }

            // The saved position is keyed by the play URL, so a player created later for the same
            // URL can read it back.
            PlayerCache.get().getPlayerSettingBean(builder.getPlayUrl()).setProgress(player.getCurrentPosition());
            scrollViewHolder.updateProgress(player.getCurrentPosition(), player.getDuration(), player.getBufferedPosition());

            // Removing before re-posting keeps a single pending copy even if run was also posted
            // from elsewhere.
            handler.removeCallbacks(this);
            handler.postDelayed(this, progressIntervalMs);
        }

    };


    /**
     * Rebuilds the player view and reattaches the player, which also pauses it, because setplayer
     * clears playWhenReady.
     */
    public void refreshPlayerView() {
        if (this.playerView != null) {
            this.playerView.reset(player);
        }
    }

    public void resetScrollHolder() {
        if (this.scrollViewHolder != null) {
            this.scrollViewHolder.initViews();
        }
    }

    public Builder getBuilder() {
        return builder;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public ShortVideoControllerView getControllerView() {
        return controllerView;
    }

    public BaseScrollViewHolder getScrollViewHolder() {
        return scrollViewHolder;
    }

    public ShortVideoPlayerView getPlayerView() {
        return playerView;
    }


    public void finishActivity() {
        builder.getContext().finish();
    }

    /**
     * Volume drops to 0 at once, but the actual release is posted so it runs after work already
     * queued on the handler; the lambda checks for null again because it runs later.
     */
    public void release() {
        if (player != null) {
            player.setVolume(0);
            handler.post(() -> {
                if (player != null) {
                    player.release();
                    player = null;
                }
            });
            // Only URLs that this manager registered as file-cache entries are removed, so an
            // offline player's existing cache entry is kept.
            if (fileCacheCreated && builder != null) {
                PlayerCache.get().removeFileCacheUrl(builder.getPlayUrl());
            }
        }

        abandonAudioFocus();
        stopProgressUpdates();
        // Clears the container tag set in attachBuilder and detaches all three views.
        if (builder != null && builder.getPlayContainer() != null) {
            builder.getPlayContainer().setTag(null);
            builder.getPlayContainer().removeView(playerView);
            builder.getPlayContainer().removeView(controllerView);
            builder.getPlayContainer().removeView(scrollViewHolder);
        }
        // Cleared after stopProgressUpdates has cancelled it, so a later bindPlayer builds a fresh
        // task for the new player.
        this.progressTask = null;

    }


    /**
     * Polling stops before the pause; the state listener ignores the paused state, so it does not
     * restart polling.
     */
    public void pausePlayback() {
        if (player != null) {
            stopProgressUpdates();
            player.setPlayWhenReady(false);
        }
    }

    public void resumePlayback() {
        if (player != null) {
            // An idle player, for example after an error, must be prepared again with retry before
            // playWhenReady can take effect.
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                player.retry();
            }
            stopProgressUpdates();
            startProgressUpdates();
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Non-article data is rewound to 0, while ArticleBean data keeps its position for a later
     * resume.
     */
    public void stopPlayback() {
        if (player != null) {
            stopProgressUpdates();

            if (!(builder.getData() instanceof ArticleBean)) {
                player.seekTo(0);
            }

            player.setPlayWhenReady(false);
        }
    }


    public void attachBuilder(Builder builder) {
        this.builder = builder;

        // Views are added in stacking order: the player view at the bottom, then the controller,
        // then the scroll holder drawn on top.
        playerView = new ShortVideoPlayerView(this.builder);
        // Only a RelativeLayout container gets centering rules; any other container keeps the
        // view's default layout params.
        if (this.builder.getPlayContainer() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            playerView.setLayoutParams(layoutParams);
        }
        // This tag is cleared in release.
        this.builder.getPlayContainer().setTag("video_container");
        this.builder.getPlayContainer().addView(playerView);

        controllerView = new ShortVideoControllerView(this.builder);
        this.builder.getPlayContainer().addView(controllerView);

        if (this.builder.getData() instanceof ArticleBean)  {
            ArticleBean mData = (ArticleBean) this.builder.getData();
            //竖版视频
            scrollViewHolder = new VerticalVideoCustomView(this.builder, mData);
            this.builder.getPlayContainer().addView(scrollViewHolder);
        }

        // scrollViewHolder is dereferenced here, so the builder's data is expected to be an
        // ArticleBean at this point.
        controllerView.bindZanView(scrollViewHolder.getZanView(),scrollViewHolder.isZanEnabled());

        String playUrl = this.builder.getPlayUrl();
        // A URL already held by PlayerCache gets an offline player; otherwise a streaming player
        // is made and its URL is registered so release can remove it.
        if (PlayerCache.get().hasCachePlayer(playUrl)) {
            player = VideoCacheManager.getInstance().createOfflinePlayer(builder.getContext(), playUrl);
            fileCacheCreated = false;
        } else {
            player = VideoCacheManager.getInstance().createPlayer(builder.getContext(), playUrl);
            PlayerCache.get().addFileCacheUrl(playUrl);
            fileCacheCreated = true;
        }

        // setplayer attaches the texture and clears playWhenReady, so nothing plays until a caller
        // resumes or replays.
        playerView.setplayer(player);
        addPlayerListener(player);

        // Called last because the progress task and both views need the player created above.
        bindPlayer();
    }


}
