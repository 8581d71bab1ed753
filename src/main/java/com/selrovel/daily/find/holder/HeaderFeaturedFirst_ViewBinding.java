/*
 * Binds HeaderFeaturedFirst's two image fields and routes clicks on either image to its
 * onViewClicked through a DebouncingOnClickListener, which drops clicks arriving too soon after
 * one it handled. References to both views are kept here so unbind can remove the listeners after
 * the holder's fields are nulled.
 */
package com.selrovel.daily.find.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class HeaderFeaturedFirst_ViewBinding implements Unbinder {
  private HeaderFeaturedFirst target;

  private View leftView;
  private View rightView;

  @UiThread
  public HeaderFeaturedFirst_ViewBinding(HeaderFeaturedFirst target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks iv_left; iv_right below is checked the same way.
    View iv_left = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(iv_left, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    leftView = iv_left;
    iv_left.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View iv_right = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(iv_right, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    rightView = iv_right;
    iv_right.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderFeaturedFirst target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mIvRight = null;

    // Listeners are removed so the views no longer reach back into the holder.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
