/*
 * Fills OverlyHolder's title, host and guest TextViews from its view and nulls them on unbind.
 * Each lookup throws if its id is missing or holds another view type, and a second unbind throws
 * IllegalStateException.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class OverlyHolder_ViewBinding implements Unbinder {
  private OverlyHolder target;

  @UiThread
  public OverlyHolder_ViewBinding(OverlyHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvHost = Utils.findRequiredViewAsType(source, R.id.tv_host, "field 'mTvHost'", TextView.class);
    target.mTvGuest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'mTvGuest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverlyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above catches any repeated call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvHost = null;
    target.mTvGuest = null;
  }
}
