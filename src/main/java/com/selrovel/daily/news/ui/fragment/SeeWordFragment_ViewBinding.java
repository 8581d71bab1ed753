/*
 * Fills the twelve @BindView fields of SeeWordFragment from the inflated view. Each is looked up
 * by id and checked against its declared type, and binding fails if a view is missing or of
 * another type. unbind nulls those same twelve fields and drops the target, and a second call
 * throws IllegalStateException. Views the fragment finds with findViewById, such as the title and
 * image, are neither set nor cleared here.
 */
package com.selrovel.daily.news.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.news.R;

public class SeeWordFragment_ViewBinding implements Unbinder {
  private SeeWordFragment target;

  @UiThread
  public SeeWordFragment_ViewBinding(SeeWordFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the failure message when the lookup fails.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", FrameLayout.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    // container is cast to RatioFrameLayout, so the layout's view with this id must be one.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RatioFrameLayout.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeWordFragment target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so this
    // check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivLive = null;
    target.llLive = null;
    target.ivType = null;
    target.flType = null;
    target.tvPublishTime = null;
    target.tvAuthor = null;
    target.tvSource = null;
    target.tvColumn = null;
    target.rlPlay = null;
    target.container = null;
    target.tvLiveStatus = null;
  }
}
