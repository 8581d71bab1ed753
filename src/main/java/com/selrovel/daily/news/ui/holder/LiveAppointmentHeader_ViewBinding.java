/*
 * Looks up LiveAppointmentHeader's scroll layout and count label in the given view and assigns
 * them to its fields; unbind sets both back to null.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.VerticalScrollLayout;

public class LiveAppointmentHeader_ViewBinding implements Unbinder {
  private LiveAppointmentHeader target;

  @UiThread
  public LiveAppointmentHeader_ViewBinding(LiveAppointmentHeader target, View source) {
    this.target = target;

    // Both ids are required; a missing view or a wrong type raises an error that names the field.
    target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'vScrollLayout'", VerticalScrollLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAppointmentHeader target = this.target;
    // unbind works once per binding; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vScrollLayout = null;
    target.tvCount = null;
  }
}
