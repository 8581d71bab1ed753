/*
 * Binds the video header views of a SuperVideoActivity. The constructor looks up each required
 * view in the source view, stores it in the activity's fields, and wires the play icon's click to
 * onPlayVideo; unbind reverses this. The one-argument constructor uses the window's decor view as
 * the source, so it only works once the content view is set. unbind may run only once after
 * construction.
 */
package com.selrovel.zjxw.detail.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;

public class SuperVideoActivity_ViewBinding implements Unbinder {
  private SuperVideoActivity target;

  /**
   * Kept only so unbind can detach the play click listener; the activity's ivPlay field is cleared
   * separately.
   */
  private View playView;

  @UiThread
  public SuperVideoActivity_ViewBinding(SuperVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperVideoActivity_ViewBinding(final SuperVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mVideoContainer'", RatioFrameLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewCoverShadow = Utils.findRequiredView(source, R.id.view_cover_shadow, "field 'viewCoverShadow'");
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing iv_play fails once,
    // with a message naming both uses.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onPlayVideo'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVideoActivity target = this.target;
    // A second unbind throws here instead of silently clearing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContainer = null;
    target.ivImage = null;
    target.rlTitle = null;
    target.viewCoverShadow = null;
    target.tvLiveStatus = null;
    target.ivPlay = null;

    playView.setOnClickListener(null);
    playView = null;
  }
}
