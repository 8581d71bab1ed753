/*
 * Connects the four ChannelHolder view fields to views found by id in the inflated item layout,
 * and clears them again on unbind.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class ChannelHolder_ViewBinding implements Unbinder {
  private ChannelHolder target;

  @UiThread
  public ChannelHolder_ViewBinding(ChannelHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name goes into
    // the error when it does not.
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvCross = Utils.findRequiredViewAsType(source, R.id.iv_cross, "field 'mIvCross'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelHolder target = this.target;
    // unbind works once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mIvCross = null;
    target.container = null;
    target.ivImg = null;
  }
}
