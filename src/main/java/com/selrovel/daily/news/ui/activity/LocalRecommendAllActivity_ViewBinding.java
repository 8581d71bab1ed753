/*
 * Connects the activity's required list field to the recycler view found under a source view,
 * which by default is the window's decor view. unbind clears that field and throws if called
 * twice.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class LocalRecommendAllActivity_ViewBinding implements Unbinder {
  private LocalRecommendAllActivity activity;

  @UiThread
  public LocalRecommendAllActivity_ViewBinding(LocalRecommendAllActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LocalRecommendAllActivity_ViewBinding(LocalRecommendAllActivity activity, View source) {
    this.activity = activity;

    // Fails when the recycler is missing or is not a RecyclerView.
    activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecommendAllActivity activity = this.activity;
    // Guards against a second unbind after this.activity was cleared.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRecycler = null;
  }
}
