/*
 * Connects the activity's required list field to the recycler view found under a source view,
 * which by default is the window's decor view. unbind clears that field again and throws if the
 * bindings were already cleared.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class LiveAppointmentListActivity_ViewBinding implements Unbinder {
  private LiveAppointmentListActivity activity;

  @UiThread
  public LiveAppointmentListActivity_ViewBinding(LiveAppointmentListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LiveAppointmentListActivity_ViewBinding(LiveAppointmentListActivity activity,
      View source) {
    this.activity = activity;

    // Fails when the recycler is missing or is not a RecyclerView.
    activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAppointmentListActivity activity = this.activity;
    // A second unbind is refused because this.activity is already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRecycler = null;
  }
}
