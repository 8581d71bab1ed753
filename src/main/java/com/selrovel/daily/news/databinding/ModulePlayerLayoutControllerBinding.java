/*
 * Binds a player-controller layout that is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate adds the layout's content
 * to parent and then calls bind on parent, which finds twelve children by ID beneath it, including
 * two ViewStubs, and stops with an exception at the first absent one. Only bind and the
 * two-argument inflate exist, so there is no detached inflation path.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModulePlayerLayoutControllerBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever object was passed to bind, which after inflate
   * is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar playerBottomProgressBar;

  @NonNull
  public final ProgressBar playerBufferProgress;

  @NonNull
  public final LinearLayout playerControlBar;

  @NonNull
  public final TextView playerDuration;

  @NonNull
  public final ImageView playerFullScreen;

  @NonNull
  public final ImageView playerIcVolume;

  @NonNull
  public final ImageView playerPlayPause;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final SeekBar playerSeekBar;

  /**
   * Held as ViewStub references; once ViewStub.inflate runs, the stub is removed from its parent
   * and replaced by the inflated layout, so these fields keep pointing at the detached stub.
   */
  @NonNull
  public final ViewStub playerStubMobileNetwork;

  @NonNull
  public final ViewStub playerStubPlayError;

  @NonNull
  public final RelativeLayout rlMute;

  private ModulePlayerLayoutControllerBinding(@NonNull View rootView,
      @NonNull ProgressBar playerBottomProgressBar, @NonNull ProgressBar playerBufferProgress,
      @NonNull LinearLayout playerControlBar, @NonNull TextView playerDuration,
      @NonNull ImageView playerFullScreen, @NonNull ImageView playerIcVolume,
      @NonNull ImageView playerPlayPause, @NonNull TextView playerPosition,
      @NonNull SeekBar playerSeekBar, @NonNull ViewStub playerStubMobileNetwork,
      @NonNull ViewStub playerStubPlayError, @NonNull RelativeLayout rlMute) {
    this.rootView = rootView;
    this.playerBottomProgressBar = playerBottomProgressBar;
    this.playerBufferProgress = playerBufferProgress;
    this.playerControlBar = playerControlBar;
    this.playerDuration = playerDuration;
    this.playerFullScreen = playerFullScreen;
    this.playerIcVolume = playerIcVolume;
    this.playerPlayPause = playerPlayPause;
    this.playerPosition = playerPosition;
    this.playerSeekBar = playerSeekBar;
    this.playerStubMobileNetwork = playerStubMobileNetwork;
    this.playerStubPlayError = playerStubPlayError;
    this.rlMute = rlMute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the null case before inflation, so bind is never handed a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout to parent and returns
    // parent, so its return value is not needed; the views are then found through parent.
    inflater.inflate(R.layout.module_player_layout_controller, parent);
    // Lookups search the whole subtree of parent, not just the views just added.
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerLayoutControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failing lookup records its ID and breaks to the throw; e.g. if only player_seek_bar is
    // absent, the first eight lookups succeed and the message names player_seek_bar.
    missingId: {
      ProgressBar playerBottomProgressBar = rootView.findViewById(R.id.player_bottom_progress_bar);
      if (playerBottomProgressBar == null) {
        id = R.id.player_bottom_progress_bar;
        break missingId;
      }

      ProgressBar playerBufferProgress = rootView.findViewById(R.id.player_buffer_progress);
      if (playerBufferProgress == null) {
        id = R.id.player_buffer_progress;
        break missingId;
      }

      LinearLayout playerControlBar = rootView.findViewById(R.id.player_control_bar);
      if (playerControlBar == null) {
        id = R.id.player_control_bar;
        break missingId;
      }

      TextView playerDuration = rootView.findViewById(R.id.player_duration);
      if (playerDuration == null) {
        id = R.id.player_duration;
        break missingId;
      }

      ImageView playerFullScreen = rootView.findViewById(R.id.player_full_screen);
      if (playerFullScreen == null) {
        id = R.id.player_full_screen;
        break missingId;
      }

      ImageView playerIcVolume = rootView.findViewById(R.id.player_ic_volume);
      if (playerIcVolume == null) {
        id = R.id.player_ic_volume;
        break missingId;
      }

      ImageView playerPlayPause = rootView.findViewById(R.id.player_play_pause);
      if (playerPlayPause == null) {
        id = R.id.player_play_pause;
        break missingId;
      }

      TextView playerPosition = rootView.findViewById(R.id.player_position);
      if (playerPosition == null) {
        id = R.id.player_position;
        break missingId;
      }

      SeekBar playerSeekBar = rootView.findViewById(R.id.player_seek_bar);
      if (playerSeekBar == null) {
        id = R.id.player_seek_bar;
        break missingId;
      }

      ViewStub playerStubMobileNetwork = rootView.findViewById(R.id.player_stub_mobile_network);
      if (playerStubMobileNetwork == null) {
        id = R.id.player_stub_mobile_network;
        break missingId;
      }

      ViewStub playerStubPlayError = rootView.findViewById(R.id.player_stub_play_error);
      if (playerStubPlayError == null) {
        id = R.id.player_stub_play_error;
        break missingId;
      }

      RelativeLayout rlMute = rootView.findViewById(R.id.rl_mute);
      if (rlMute == null) {
        id = R.id.rl_mute;
        break missingId;
      }

      // rootView is stored without a cast, so any View passed to bind becomes the root and no
      // ClassCastException can arise for it.
      return new ModulePlayerLayoutControllerBinding(rootView, playerBottomProgressBar,
          playerBufferProgress, playerControlBar, playerDuration, playerFullScreen, playerIcVolume,
          playerPlayPause, playerPosition, playerSeekBar, playerStubMobileNetwork,
          playerStubPlayError, rlMute);
    }
    // The message holds the full resource name of the first missing ID, so a layout mismatch
    // surfaces at bind time instead of as a later null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
