/*
 * Binds ImageMoreFragment's list view and wires its back and share icons to onBack and onShare
 * through ButterKnife helpers, keeping both icon views so unbind can detach their listeners.
 */
package com.selrovel.zjxw.detail.ui.atlas;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class ImageMoreFragment_ViewBinding implements Unbinder {
  private ImageMoreFragment target;

  private View backView;

  private View shareView;

  /**
   * Has no single-argument form, so the caller must pass the fragment's root view as source;
   * target is final because the listeners capture it.
   */
  @UiThread
  public ImageMoreFragment_ViewBinding(final ImageMoreFragment target, View source) {
    this.target = target;

    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so a second unbind throws at the check above.
    this.target = null;

    target.lvNotice = null;

    // Removing the listeners drops their captured reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
