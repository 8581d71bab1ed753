/*
 * Binds the activity's recycler field, searching either the window's decor view or a given source
 * view, and clears it on unbind. The first unbind nulls the stored target, so a second call throws
 * IllegalStateException.
 */
package com.selrovel.daily.local.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class ManageCityActivity_ViewBinding implements Unbinder {
  private ManageCityActivity target;

  @UiThread
  public ManageCityActivity_ViewBinding(ManageCityActivity target) {
    // The whole window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageCityActivity_ViewBinding(ManageCityActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
