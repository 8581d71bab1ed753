/*
 * Binds the recycler view of LocalRecommendListActivity: one constructor looks the view up under
 * the window's decor view, the other under a given root, storing it in mRecycler; unbind clears it
 * again.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

public class LocalRecommendListActivity_ViewBinding implements Unbinder {
  private LocalRecommendListActivity target;

  @UiThread
  public LocalRecommendListActivity_ViewBinding(LocalRecommendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalRecommendListActivity_ViewBinding(LocalRecommendListActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if R.id.recycler is absent or is not a
    // FitWindowsRecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", FitWindowsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecommendListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
