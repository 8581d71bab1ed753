/*
 * Runs a single ad video at a time through one process-wide instance. attach takes a Builder,
 * stacks an AdPlayerView and an AdControllerView into its container, and gets a player for the
 * builder's URL from VideoCacheManager. release undoes all of that and drops the builder, so
 * attach must run again before any other use. While attached, a handler loop reports position and
 * duration to the PlaybackCallback. A player listener forwards idle and ended states to the
 * callback and buffering state to the controller's shadow.
 */
package com.obribex.dailyplayer.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obribex.dailyplayer.utils.MuteState;
import com.obribex.dailyplayer.utils.cache.VideoCacheManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.Serializable;
import java.lang.ref.SoftReference;

public class AdPlayerManager {

  private static AdPlayerManager sInstance = new AdPlayerManager();
  private static volatile SoftReference<AdPlayerManager> instanceRef;
  /**
   * Reposts itself every progressIntervalMs without end, even while some parts are missing; only
   * release removes it. Progress is reported only while playWhenReady is set.
   */
  private final Runnable progressRunnable = new Runnable() {
    @Override
    public void run() {
      if (player == null || playerView == null || callback == null) {
        handler.postDelayed(progressRunnable, progressIntervalMs);
        return;
      }

      if (callback != null && player != null) {
        if (player.getPlayWhenReady()) {
          // Example: with the default 300 ms interval, a 15 s ad produces about 50 reports.
          callback.onProgress(player.getCurrentPosition(), player.getDuration());
        }
      }
      handler.postDelayed(progressRunnable, progressIntervalMs);

    }
  };
  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the instance.
   */
  private Handler handler = new Handler();
  private AdPlayerView playerView;
  private PlaybackCallback callback;
  private Builder builder;
  private SimpleExoPlayer player;
  private PlayerEventListener playerListener;
  /**
   * Default poll period in milliseconds. setCallbackWithInterval replaces it, and a new value
   * takes effect from the next repost.
   */
  private int progressIntervalMs = 300;
  private AdControllerView controllerView;

  private void startPlayback() {
    // With no URL no player is created, so player stays null and the controller is built without
    // one.
    if (TextUtils.isEmpty(builder.getPlayUrl())) {
      return;
    }
    player = VideoCacheManager.getInstance()
        .createPlayer(builder.getContext(), builder.getPlayUrl());
    playerView.setplayer(player);
    // The progress loop starts as soon as the player exists.
    handler.post(progressRunnable);
  }

  public static AdPlayerManager getInstance() {
    return sInstance;
  }

  private void addPlayerListener(SimpleExoPlayer player) {
    playerListener = new PlayerEventListener();
    player.addListener(playerListener);
  }

  public Builder getBuilder() {
    return builder;
  }

  public SimpleExoPlayer getPlayer() {
    return player;
  }

  public void finishActivity() {
    // Requires an attached builder.
    builder.getContext().finish();
  }

  public void release() {
    if (player != null) {
      // The volume is set to zero before the player is released.
      player.setVolume(0);
      player.release();
      player = null;
    }
    handler.removeCallbacks(progressRunnable);
    // Views are detached only if a container is still known. All references are then dropped,
    // leaving the manager empty until the next attach.
    if (builder != null && builder.getPlayContainer() != null) {
      builder.getPlayContainer().setTag(null);
      builder.getPlayContainer().removeView(playerView);
      builder.getPlayContainer().removeView(controllerView);
    }
    playerView = null;
    controllerView = null;
    playerListener = null;
    callback = null;
    builder = null;
  }

  public void pause() {
    if (player != null) {
      player.setPlayWhenReady(false);
    }
  }

  public void resume() {
    if (player != null) {
      player.setPlayWhenReady(true);
    }
  }

  public void attach(Builder builder) {
    this.builder = builder;
    playerView = new AdPlayerView(this.builder);
    // Centered layout parameters are set only for a RelativeLayout container; other containers
    // apply their own defaults.
    if (this.builder.getPlayContainer() instanceof RelativeLayout) {
      RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      relativeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      playerView.setLayoutParams(relativeLayoutParams);
    }
    // The tag marks the container while the ad is mounted; release sets it back to null.
    this.builder.getPlayContainer().setTag("video_container");
    this.builder.getPlayContainer().addView(playerView);
    startPlayback();
    if (player != null) {
      addPlayerListener(player);
    }

    // Added after the player view, so it sits on top and receives the taps.
    controllerView = new AdControllerView(this.builder, player);
    this.builder.getPlayContainer().addView(controllerView);
    // Restores the stored mute choice. When that choice is true, the checkbox listener fires,
    // which silences the player and sends the mute analytics event.
    controllerView.mVolume.setChecked(MuteState.isAdMuted());

  }

  public void setCallback(PlaybackCallback callback) {
    // Uses the default 300 ms interval.
    setCallbackWithInterval(callback, 300);
  }

  public void setCallbackWithInterval(PlaybackCallback callback, int progressIntervalMs) {
    this.progressIntervalMs = progressIntervalMs;
    this.callback = callback;
  }

  /**
   * Holds the ad's link, URL, story flag, container and host activity.
   */
  public static class Builder implements Serializable {
    private String linkPath;
    private String playUrl;
    private boolean isFromStory;
    private ViewGroup playContainer;
    private Activity activity;

    /**
     * Only an Activity is accepted, since navigation and finish act on it; anything else throws
     * IllegalArgumentException.
     */
    public Builder(Context context) {
      if (context instanceof Activity) {
        activity = (Activity) context;
      } else {
        throw new IllegalArgumentException("context必须是activity类型!");
      }
    }

    public Activity getContext() {
      return activity;
    }

    public String getLinkPath() {
      return linkPath;
    }

    public ViewGroup getPlayContainer() {
      return playContainer;
    }

    public String getPlayUrl() {
      return playUrl;
    }

    public boolean isFromStory() {
      return isFromStory;
    }

    /**
     * Applies the same check as the constructor.
     */
    public Builder setContext(Context context) {
      if (context instanceof Activity) {
        activity = (Activity) context;
      } else {
        throw new IllegalArgumentException("context必须是activity类型!");
      }
      return this;
    }

    public Builder setFromStory(boolean fromStory) {
      isFromStory = fromStory;
      return this;
    }

    public Builder setLinkPath(String linkPath) {
      this.linkPath = linkPath;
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

  public interface PlaybackCallback {
    void onProgress(long currentPosition, long totalDuration);

    void onIdle(String url);

    void onPlayEnded();
  }

  /**
   * Acts only while playWhenReady is true; all its other callbacks are empty.
   */
  class PlayerEventListener implements Player.EventListener {
    @Override
    public void onTracksChanged(
        TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      if (playWhenReady) {
        switch (playbackState) {
          case Player.STATE_IDLE:
            if (callback != null) {
              // Passes the builder's URL.
              callback.onIdle(builder.getPlayUrl());
            }
            break;
          case Player.STATE_BUFFERING:
            // The shadow shows during buffering and hides once the player is ready.
            controllerView.showShadow();
            break;
          case Player.STATE_READY:
            controllerView.hideShadow();
            break;
          case Player.STATE_ENDED:
            if (callback != null) {
              callback.onPlayEnded();
            }
            break;
          default:
            break;
        }
      }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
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
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public void onSeekProcessed() {

    }
  }

}
