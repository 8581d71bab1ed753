/*
 * Binds and releases the list view of PersionalRelateFragment. The constructor looks up the
 * required RecyclerView with id lv_notice and assigns it to the fragment's lvNotice field. unbind
 * nulls that field and the stored target, and it throws IllegalStateException if it is called
 * again.
 */
package com.selrovel.zjxw.detail.ui.officer.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class PersionalRelateFragment_ViewBinding implements Unbinder {
  private PersionalRelateFragment target;

  @UiThread
  public PersionalRelateFragment_ViewBinding(PersionalRelateFragment target, View source) {
    this.target = target;

    // Throws, naming lvNotice, if the source has no such RecyclerView.
    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersionalRelateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, any repeat unbind finds a null target and throws.
    this.target = null;

    target.lvNotice = null;
  }
}
