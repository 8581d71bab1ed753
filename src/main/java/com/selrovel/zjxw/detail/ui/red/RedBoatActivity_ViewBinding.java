/*
 * Binds a RecyclerView, an empty-state FrameLayout and a RelativeLayout container onto
 * RedBoatActivity fields. The views come either from the activity's own window or from a supplied
 * root view. unbind sets all three fields to null and refuses a second call.
 */
package com.selrovel.zjxw.detail.ui.red;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class RedBoatActivity_ViewBinding implements Unbinder {
  private RedBoatActivity target;

  @UiThread
  public RedBoatActivity_ViewBinding(RedBoatActivity target) {
    // The decor view is the root of the activity window, so this must run after the activity's
    // layout is set. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedBoatActivity_ViewBinding(RedBoatActivity target, View source) {
    this.target = target;

    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", RecyclerView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", FrameLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedBoatActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mEmptyContainer = null;
    target.mContainer = null;
  }
}
