/*
 * Assigns each bound view field of the controller from the inflated layout and clears them all on
 * unbind. The constructor does all the lookups at once, so a missing or mistyped view fails at
 * bind time rather than at first use.
 */
package com.obribex.dailyplayer.controllers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class DailyLivePlaybackProgressControllerView_ViewBinding implements Unbinder {
  /**
   * Holds the controller until unbind, and null afterwards marks the bindings as cleared.
   */
  private DailyLivePlaybackProgressControllerView target;

  @UiThread
  public DailyLivePlaybackProgressControllerView_ViewBinding(
      DailyLivePlaybackProgressControllerView target) {
    // The controller is both the object to fill and the view searched, since it contains its own
    // inflated layout.
    this(target, target);
  }

  @UiThread
  public DailyLivePlaybackProgressControllerView_ViewBinding(
      DailyLivePlaybackProgressControllerView target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it, throwing with the quoted
    // field name if it is missing or of the wrong type.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.playerProgressBarFullContainer = Utils.findRequiredViewAsType(source, R.id.player_progress_bar_full_container, "field 'playerProgressBarFullContainer'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.player_seek_bar_full, "field 'seekBar'", SeekBar.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvPosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.bottomProgressBar = Utils.findRequiredViewAsType(source, R.id.player_bottom_progress_bar, "field 'bottomProgressBar'", ProgressBar.class);
    target.cbMute = Utils.findRequiredViewAsType(source, R.id.player_ic_volume, "field 'cbMute'", CheckBox.class);
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
    target.llBuffering = Utils.findRequiredViewAsType(source, R.id.ll_buffering, "field 'llBuffering'", LinearLayout.class);
    target.ivRect = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivRect'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.flVolumn = Utils.findRequiredViewAsType(source, R.id.fl_volumn, "field 'flVolumn'", FrameLayout.class);
    target.flShadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'flShadow'", FrameLayout.class);
    target.cbDanmu = Utils.findRequiredViewAsType(source, R.id.cb_danmu, "field 'cbDanmu'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLivePlaybackProgressControllerView target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, and controller methods that touch these views
    // then fail.
    target.ivPlay = null;
    target.ivPause = null;
    target.playerProgressBarFullContainer = null;
    target.seekBar = null;
    target.tvPosition = null;
    target.tvDuration = null;
    target.bottomProgressBar = null;
    target.cbMute = null;
    target.ivSpread = null;
    target.loadingView = null;
    target.llBuffering = null;
    target.ivRect = null;
    target.llTop = null;
    target.flVolumn = null;
    target.flShadow = null;
    target.cbDanmu = null;
  }
}
