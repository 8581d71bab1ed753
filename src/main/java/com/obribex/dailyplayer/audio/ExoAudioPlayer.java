/*
 * Plays the audio URLs of a list of articles back to back through ExoPlayer and turns player
 * events into PlayerListener calls. setArticles must come first: it builds the player, its event
 * listener, the concatenating source and the data-source factory. Until then, every other method
 * does nothing or returns a default. Player events and the progress ticker share the listeners
 * list set by setListeners. The ticker runs on a main-looper handler and restarts each time the
 * player reaches the ready state. After release, the next setArticles builds a fresh player.
 */
package com.obribex.dailyplayer.audio;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.torvavel.news.biz.core.model.ArticleBean;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.selrovel.core.utils.ToastUtils;

import java.util.List;

/**
 * <p>description：Exo 音频播放器实现
 */
public class ExoAudioPlayer implements PlayerControl {

    private Context context;
    /**
     * Bound to the main looper, so progress callbacks run on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * May be null, and every dispatch checks for that before looping.
     */
    private List<PlayerListener> listeners;
    private SimpleExoPlayer player;

    private ConcatenatingMediaSource concatSource;
    private DataSource.Factory dataSourceFactory;

    public ExoAudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * Set by a playback error and consumed by the next play() from a paused state, which calls
     * retry before resuming.
     */
    private boolean retryNeeded;

    private void dispatchPlayingChanged(boolean isPlaying) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                listener.onPlayingChanged(isPlaying);
            }
        }
    }

    private void dispatchPlayWhenReadyChanged(boolean playWhenReady) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                listener.onPlayWhenReadyChanged(playWhenReady);
            }
        }
    }

    private void dispatchPlaylistChanged() {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                listener.onPlaylistChanged();
            }
        }
    }

    private void dispatchWindowChanged(int newIndex) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                listener.onWindowChanged(newIndex);
            }
        }
    }

    /**
     * Builds the name passed into the user agent. It falls back to the class's simple name if the
     * label is null or the package lookup throws.
     */
    private String getAppLabel() {
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo applicationInfo = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            CharSequence label = applicationInfo.loadLabel(pm);
            return label != null ? label.toString() : ExoAudioPlayer.class.getSimpleName();
        } catch (Exception ignored) {
            return ExoAudioPlayer.class.getSimpleName();
        }
    }

    @Override
    public void appendArticles(List<ArticleBean> articles) {
        // The player only exists after setArticles, so articles appended before then are dropped.
        if (player == null) {
            return;
        }
        if (articles != null && concatSource != null) {
            for (ArticleBean articleBean : articles) {
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(articleBean.getAudio_url()));
                concatSource.addMediaSource(mediaSource);
            }
            // Listeners hear of the change once per batch, and not at all for an empty list.
            if (!articles.isEmpty()) {
                dispatchPlaylistChanged();
            }
        }
    }

    @Override
    public void setArticles(List<ArticleBean> articles) {
        // The first call builds the player and its sources. Later calls reuse them and empty the
        // queue instead.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context)
                    .build();
            player.addAnalyticsListener(new AnalyticsListener() {
                // Per-player memory of the last dispatched values, so each listener call fires
                // only on a change.
                private boolean playing;
                private boolean playWhenReadyState;
                private int currentWindow = -1;

                @Override
                public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        // At the end of the queue, the player rewinds the current item to its
                        // start and pauses rather than staying ended.
                        case Player.STATE_ENDED:
                            player.seekTo(0);
                            player.setPlayWhenReady(false);
                            break;
                        // The playing flag turns true on entering buffering and false on reaching
                        // ready, and each flip is dispatched once.
                        case Player.STATE_BUFFERING:
                            if (!playing) {
                                playing = true;
                                dispatchPlayingChanged(playing);
                            }
                            break;
                        case Player.STATE_READY:
                            if (playing) {
                                playing = false;
                                dispatchPlayingChanged(playing);
                            }
                            // Each ready state restarts the progress ticker, which then keeps
                            // rescheduling itself while playWhenReady holds.
                            progressTicker.run();
                            break;
                        case Player.STATE_IDLE:
                            break;
                        default:
                    }

                    if (playWhenReadyState != playWhenReady) {
                        playWhenReadyState = playWhenReady;
                        dispatchPlayWhenReadyChanged(playWhenReady);
                    }
                }

                @Override
                public void onTimelineChanged(EventTime eventTime, int reason) {
                    // Only reason 0 is forwarded as a playlist change.
                    if (reason == 0) {
                        // 队列发生了修改
                        dispatchPlaylistChanged();
                    }
                }

                @Override
                public void onPositionDiscontinuity(EventTime eventTime, int reason) {
                    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION
                            || reason == Player.DISCONTINUITY_REASON_SEEK) {
                        // currentWindow starts at -1, so the first transition or seek always
                        // reports. Later events for the same window are dropped.
                        if (currentWindow != eventTime.windowIndex) {
                            currentWindow = eventTime.windowIndex;
                            dispatchWindowChanged(eventTime.windowIndex);
                        }
                    }
                }

                @Override
                public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
                    // Shows a toast, reports not playing and pauses. retryNeeded then makes the
                    // next play() call retry.
                    ToastUtils.show(context, "音频加载失败，请稍后重试");
                    dispatchPlayingChanged(false);
                    player.setPlayWhenReady(false);
                    retryNeeded = true;
                }
            });
            concatSource = new ConcatenatingMediaSource();
            dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context,
                    getAppLabel()));
        } else {
            // The same source object is refilled. The prepare call below then loads the new queue.
            concatSource.clear();
        }
        for (ArticleBean articleBean : articles) {
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(articleBean.getAudio_url()));
            concatSource.addMediaSource(mediaSource);
        }
        // Runs on every setArticles, so a replaced list is prepared again from scratch.
        player.prepare(concatSource);
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0L;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        // Without a player, this returns the library's unset constant rather than zero.
        return C.LENGTH_UNSET;
    }

    @Override
    public float getProgress() {
        if (player != null) {
            long duration = player.getDuration();
            // Yields a fraction from 0 to 1. An unknown (negative) or zero duration gives 0, which
            // avoids dividing by zero. Example: 30000 ms into 120000 ms gives 0.25.
            if (duration > 0L) {
                return player.getCurrentPosition() / (float) duration;
            }
        }
        return 0f;
    }

    @Override
    public boolean hasNext() {
        if (player != null) {
            return player.hasNext();
        }
        return false;
    }

    @Override
    public boolean hasPrevious() {
        if (player != null) {
            return player.hasPrevious();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            // Reports the wish to play, so it is already true while the player is still buffering
            // after play().
            return player.getPlayWhenReady();
        }
        return false;
    }

    @Override
    public int getCurrentWindowIndex() {
        if (player != null) {
            return player.getCurrentWindowIndex();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public boolean isBuffering() {
        if (player != null) {
            return player.getPlaybackState() == Player.STATE_BUFFERING;
        }
        return false;
    }

    @Override
    public void setListeners(List<PlayerListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void seekToWindow(int windowIndex) {
        if (player != null) {
            // Always starts the chosen item at position 0.
            player.seekTo(windowIndex, 0);
        }
    }

    @Override
    public void togglePlayPause() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                pause();
            } else {
                play();
            }
        }
    }

    @Override
    public void next() {
        if (player != null) {
            player.next();
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        if (player != null) {
            // Retries only when paused after an error. A play() while already playing leaves the
            // flag set.
            if (!player.getPlayWhenReady() && retryNeeded) {
                retryNeeded = false;
                player.retry();
            }
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void previous() {
        if (player != null) {
            player.previous();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            player.release();
            // Nulling the field lets the next setArticles build a new player and listener.
            player = null;
        }
        if (concatSource != null) {
            concatSource.clear();
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
            // Listeners are told false right after the stop, without waiting for a player event.
            dispatchPlayWhenReadyChanged(false);
        }
    }

    // 进度回调，播放时按整秒对齐重新调度
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Stops silently once the player has been released.
            if (player == null) {
                return;
            }
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            // Skips the tick while the position or duration is unknown (the library's unset time
            // is negative). It does not reschedule, so the next ready state starts it again.
            if (position < 0 || duration < 0) {
                return;
            }
            if (listeners != null) {
                for (PlayerListener listener : listeners) {
                    listener.onProgress(position, duration);
                }
            }
            if (player.getPlayWhenReady()) {
                // Aligns the next tick to the next whole second, capped at the end of the item.
                // Example: position 2350 with duration 5000 gives 650 ms. Position 4800 with
                // duration 4900 gives 200, which is capped to 100.
                long delayMs = 1000 - (position % 1000);
                if (position + delayMs > duration) {
                    delayMs = duration - position;
                }
                // Removing the pending tick first keeps only one in the queue, even when repeated
                // ready states call run again.
                handler.removeCallbacks(this);
                handler.postDelayed(this, delayMs);
            }
        }
    };
}
