/*
 * Binds the update-notice overlay holder the same way as the invite-code binding: mTvText gets the
 * text view, and the close view gets a debounced listener that calls the holder's onClick. unbind
 * nulls the field, removes that listener and forgets the close view. A repeated unbind throws.
 */
package com.selrovel.daily.news.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

@SuppressWarnings("All")
public class HomeOverlayAdapter$NewVersionViewHolder_ViewBinding implements Unbinder {
  private HomeOverlayAdapter.NewVersionViewHolder target;

  /**
   * Remembered so unbind can detach its listener later.
   */
  private View closeView;

  @UiThread
  public HomeOverlayAdapter$NewVersionViewHolder_ViewBinding(
      HomeOverlayAdapter.NewVersionViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // Rapid repeat taps on close are collapsed by the debouncing listener before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOverlayAdapter.NewVersionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;

    // Detaching the listener drops its reference to the target holder.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
