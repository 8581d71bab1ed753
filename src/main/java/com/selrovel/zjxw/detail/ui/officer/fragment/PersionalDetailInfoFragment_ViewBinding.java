/*
 * Binds and releases the list view of PersionalDetailInfoFragment. The constructor looks up the
 * required RecyclerView with id lv_notice in the source view and stores it in the fragment's
 * lvNotice field. unbind clears that field and the stored target, so a second unbind call throws
 * IllegalStateException.
 */
package com.selrovel.zjxw.detail.ui.officer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class PersionalDetailInfoFragment_ViewBinding implements Unbinder {
  private PersionalDetailInfoFragment target;

  @UiThread
  public PersionalDetailInfoFragment_ViewBinding(PersionalDetailInfoFragment target, View source) {
    this.target = target;

    // The lookup throws, naming lvNotice in the message, if the view is missing or is not a
    // RecyclerView.
    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionalDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the exception above.
    this.target = null;

    target.lvNotice = null;
  }
}
