/*
 * Binds and clears the controller's view fields. The constructor looks up each required child by
 * id in the source view and casts it to the declared widget type; unbind then nulls the same
 * fields so the controller no longer holds those views. The one-argument constructor uses the
 * controller itself as the source, matching how initView inflates into this view. unbind works
 * once, and a second call throws IllegalStateException.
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

public class DailyVideoProgressControllerView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private DailyVideoProgressControllerView target;

  @UiThread
  public DailyVideoProgressControllerView_ViewBinding(DailyVideoProgressControllerView target) {
    this(target, target);
  }

  @UiThread
  public DailyVideoProgressControllerView_ViewBinding(DailyVideoProgressControllerView target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error ButterKnife raises when a view is missing or has
    // a different type.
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
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyVideoProgressControllerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields means a repeated unbind hits the check above
    // instead of running again.
    this.target = null;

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
    target.tvLiving = null;
    target.tvSeeDetail = null;
  }
}
