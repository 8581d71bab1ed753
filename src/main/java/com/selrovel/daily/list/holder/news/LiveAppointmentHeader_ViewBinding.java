/*
 * Binds the first header's scrolling list and count views by id onto its fields, and nulls them on
 * unbind. A missing id or a wrong view type throws during lookup. Calling unbind twice throws
 * IllegalStateException.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.VerticalScrollLayout;

public class LiveAppointmentHeader_ViewBinding implements Unbinder {
  private LiveAppointmentHeader target;

  @UiThread
  public LiveAppointmentHeader_ViewBinding(LiveAppointmentHeader target, View source) {
    this.target = target;

    target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'vScrollLayout'", VerticalScrollLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAppointmentHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vScrollLayout = null;
    target.tvCount = null;
  }
}
