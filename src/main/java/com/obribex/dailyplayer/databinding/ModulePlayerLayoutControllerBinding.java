/*
 * Gives typed access to the player controller layout's fourteen child views, so callers need no
 * lookups of their own. inflate adds the layout's contents to a caller-supplied parent and binds
 * that same parent, so the binding's root is the parent rather than a new view. bind searches for
 * each view by id in a fixed order. It either builds the immutable binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obribex.dailyplayer.databinding;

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

import com.obribex.dailyplayer.R;

public final class ModulePlayerLayoutControllerBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or the view given to bind; it is stored without a cast, so
   * any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar bufferProgressBar;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView mIcVolume;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView position;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ViewStub stubMobileNetwork;

  @NonNull
  public final ViewStub stubPlayError;

  @NonNull
  public final RelativeLayout rlMute;

  @NonNull
  public final TextView tvTitleVersion;

  /**
   * Private so that instances come only from bind, which calls it only after finding every view.
   */
  private ModulePlayerLayoutControllerBinding(@NonNull View rootView, @NonNull ImageView backArrow,
      @NonNull ProgressBar bottomProgressBar, @NonNull ProgressBar bufferProgressBar,
      @NonNull LinearLayout controlBar, @NonNull TextView duration, @NonNull ImageView fullScreen,
      @NonNull ImageView mIcVolume, @NonNull ImageView playPause, @NonNull TextView position,
      @NonNull SeekBar seekBar, @NonNull ViewStub stubMobileNetwork,
      @NonNull ViewStub stubPlayError, @NonNull RelativeLayout rlMute,
      @NonNull TextView tvTitleVersion) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomProgressBar = bottomProgressBar;
    this.bufferProgressBar = bufferProgressBar;
    this.controlBar = controlBar;
    this.duration = duration;
    this.fullScreen = fullScreen;
    this.mIcVolume = mIcVolume;
    this.playPause = playPause;
    this.position = position;
    this.seekBar = seekBar;
    this.stubMobileNetwork = stubMobileNetwork;
    this.stubPlayError = stubPlayError;
    this.rlMute = rlMute;
    this.tvTitleVersion = tvTitleVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerLayoutControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the @NonNull contract at run time, because both the inflation and the binding below
    // need parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent and returns parent, so the result
    // is not kept and parent itself is bound.
    inflater.inflate(R.layout.module_player_layout_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static ModulePlayerLayoutControllerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read the id of whichever lookup
    // failed.
    int id;
    // A break leaves this block and skips its return, so reaching the lines after it always means
    // a required view was absent.
    missingId: {
      // Each step sets id before its lookup; if the first three views exist but player_control_bar
      // does not, id holds R.id.player_control_bar when the break runs.
      id = R.id.iv_arrow_back;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.player_bottom_progress_bar;
      ProgressBar bottomProgressBar = rootView.findViewById(id);
      if (bottomProgressBar == null) {
        break missingId;
      }

      id = R.id.player_buffer_progress;
      ProgressBar bufferProgressBar = rootView.findViewById(id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = R.id.player_control_bar;
      LinearLayout controlBar = rootView.findViewById(id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.player_duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.player_full_screen;
      ImageView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.player_ic_volume;
      ImageView mIcVolume = rootView.findViewById(id);
      if (mIcVolume == null) {
        break missingId;
      }

      id = R.id.player_play_pause;
      ImageView playPause = rootView.findViewById(id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.player_position;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.player_seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.player_stub_mobile_network;
      ViewStub stubMobileNetwork = rootView.findViewById(id);
      if (stubMobileNetwork == null) {
        break missingId;
      }

      id = R.id.player_stub_play_error;
      ViewStub stubPlayError = rootView.findViewById(id);
      if (stubPlayError == null) {
        break missingId;
      }

      id = R.id.rl_mute;
      RelativeLayout rlMute = rootView.findViewById(id);
      if (rlMute == null) {
        break missingId;
      }

      id = R.id.tv_title_ver;
      TextView tvTitleVersion = rootView.findViewById(id);
      if (tvTitleVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ModulePlayerLayoutControllerBinding(rootView, backArrow, bottomProgressBar,
          bufferProgressBar, controlBar, duration, fullScreen, mIcVolume, playPause, position,
          seekBar, stubMobileNetwork, stubPlayError, rlMute, tvTitleVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the example
    // above the message names player_control_bar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
