/*
 * ButterKnife view binding for the live controller. The constructor looks up each annotated field
 * by resource id and casts it to its declared type; findRequiredViewAsType fails with the quoted
 * field name when a view is missing or of another type. unbind clears the target and every bound
 * field, and a second unbind throws.
 */
package com.obribex.dailyplayer.controllers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class DailyLiveProgressControllerView_ViewBinding implements Unbinder {
  private DailyLiveProgressControllerView target;

  @UiThread
  public DailyLiveProgressControllerView_ViewBinding(DailyLiveProgressControllerView target) {
    // Uses the target itself as the root to search for child views.
    this(target, target);
  }

  @UiThread
  public DailyLiveProgressControllerView_ViewBinding(DailyLiveProgressControllerView target,
      View source) {
    this.target = target;

    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    target.playerProgressBarFullContainer = Utils.findRequiredViewAsType(source, R.id.player_progress_bar_full_container, "field 'playerProgressBarFullContainer'", RelativeLayout.class);
    target.cbMute = Utils.findRequiredViewAsType(source, R.id.player_ic_volume, "field 'cbMute'", CheckBox.class);
    target.ivSpread = Utils.findRequiredViewAsType(source, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
    target.llBuffering = Utils.findRequiredViewAsType(source, R.id.ll_buffering, "field 'llBuffering'", LinearLayout.class);
    target.ivRect = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'ivRect'", ImageView.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
    target.flVolumn = Utils.findRequiredViewAsType(source, R.id.fl_volumn, "field 'flVolumn'", FrameLayout.class);
    target.flShadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'flShadow'", FrameLayout.class);
    target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_say, "field 'tvSay'", TextView.class);
    target.cbDanmu = Utils.findRequiredViewAsType(source, R.id.cb_danmu, "field 'cbDanmu'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyLiveProgressControllerView target = this.target;
    // The target is nulled first, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.ivPause = null;
    target.playerProgressBarFullContainer = null;
    target.cbMute = null;
    target.ivSpread = null;
    target.loadingView = null;
    target.llBuffering = null;
    target.ivRect = null;
    target.tvLiving = null;
    target.llTop = null;
    target.flVolumn = null;
    target.flShadow = null;
    target.tvSay = null;
    target.cbDanmu = null;
  }
}
