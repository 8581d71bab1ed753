/*
 * Fills each view field of DailyHintControllerView by looking up its id under a source view, and
 * nulls them all again on unbind. The one-argument constructor uses the target itself as the
 * source, which fits because the layout is inflated into that view. Each lookup goes through
 * findRequiredViewAsType, which fails with an exception when the id is missing or the view is not
 * of the expected class.
 */
package com.obribex.dailyplayer.controllers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class DailyHintControllerView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind runs, and is set to null at that point.
   */
  private DailyHintControllerView target;

  @UiThread
  public DailyHintControllerView_ViewBinding(DailyHintControllerView target) {
    // The target is both the object whose fields are filled and the view whose children are
    // searched.
    this(target, target);
  }

  @UiThread
  public DailyHintControllerView_ViewBinding(DailyHintControllerView target, View source) {
    this.target = target;

    // The quoted field names only label the failure message when a lookup fails.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.llNetWifi = Utils.findRequiredViewAsType(source, R.id.ll_net_wifi, "field 'llNetWifi'", RelativeLayout.class);
    target.rlNetMobile = Utils.findRequiredViewAsType(source, R.id.rl_net_mobile, "field 'rlNetMobile'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.ll_end, "field 'llEnd'", LinearLayout.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    target.tvTitleVer = Utils.findRequiredViewAsType(source, R.id.tv_title_ver, "field 'tvTitleVer'", TextView.class);
    target.ivBackVer = Utils.findRequiredViewAsType(source, R.id.iv_back_ver, "field 'ivBackVer'", ImageView.class);
    target.llTopVertical = Utils.findRequiredViewAsType(source, R.id.ll_top_vertical, "field 'llTopVertical'", RelativeLayout.class);
    target.tvNetMobile = Utils.findRequiredViewAsType(source, R.id.tv_net_mobile, "field 'tvNetMobile'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivVideoFrame = Utils.findRequiredViewAsType(source, R.id.iv_video_frame, "field 'ivVideoFrame'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyHintControllerView target = this.target;
    // A second unbind throws instead of silently doing nothing, because the target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call is refused even though the field
    // clearing below cannot fail.
    this.target = null;

    target.ivPlay = null;
    target.ivCover = null;
    target.llNetWifi = null;
    target.rlNetMobile = null;
    target.tvHint = null;
    target.llReplay = null;
    target.llShare = null;
    target.llEnd = null;
    target.tvLiveStatus = null;
    target.llError = null;
    target.tvTitleVer = null;
    target.ivBackVer = null;
    target.llTopVertical = null;
    target.tvNetMobile = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivVideoFrame = null;
  }
}
