/*
 * Looks up tv_tab and divider in the inflated view and stores them on a SpecialCommentTabHolder.
 * unbind clears both fields and throws IllegalStateException if called a second time.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class SpecialCommentTabHolder_ViewBinding implements Unbinder {
  private SpecialCommentTabHolder target;

  @UiThread
  public SpecialCommentTabHolder_ViewBinding(SpecialCommentTabHolder target, View source) {
    this.target = target;

    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    // The divider is fetched as a plain View, because the holder only toggles its visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCommentTabHolder target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTab = null;
    target.divider = null;
  }
}
