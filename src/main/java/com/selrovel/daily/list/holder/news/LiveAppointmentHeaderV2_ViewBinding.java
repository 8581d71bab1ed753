/*
 * Binds the compact header's three views by id onto its fields, and nulls them on unbind. Each
 * lookup throws if the id is missing or the view has the wrong type. A second unbind throws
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

public class LiveAppointmentHeaderV2_ViewBinding implements Unbinder {
  private LiveAppointmentHeaderV2 target;

  @UiThread
  public LiveAppointmentHeaderV2_ViewBinding(LiveAppointmentHeaderV2 target, View source) {
    this.target = target;

    target.tv_yuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tv_yuyue'", TextView.class);
    target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'vScrollLayout'", VerticalScrollLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveAppointmentHeaderV2 target = this.target;
    // Prevents a second unbind. The target is cleared before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yuyue = null;
    target.vScrollLayout = null;
    target.tvCount = null;
  }
}
