/*
 * Fills RedShipFragment's mRecycler from R.id.recycler, failing if that view is missing or is not
 * a RecyclerView. unbind clears the field and the target.
 */
package com.selrovel.daily.news.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class RedShipFragment_ViewBinding implements Unbinder {
  private RedShipFragment target;

  @UiThread
  public RedShipFragment_ViewBinding(RedShipFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedShipFragment target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
