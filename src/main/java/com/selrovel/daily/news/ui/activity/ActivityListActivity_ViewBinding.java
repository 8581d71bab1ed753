/*
 * Binds ActivityListActivity's mRecycler field to the view with id recycler and clears it again in
 * unbind.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class ActivityListActivity_ViewBinding implements Unbinder {
  private ActivityListActivity target;

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target) {
    // Searches the whole window through its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityListActivity_ViewBinding(ActivityListActivity target, View source) {
    this.target = target;

    // Throws if no view with that id exists or if it is not a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListActivity target = this.target;
    // Because target is cleared below, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
