/*
 * Binds a new-version banner row to its view holder. The constructor finds the text view and the
 * close icon in the row, and stores the text view on the holder. Close-icon clicks go through a
 * debouncing listener to the holder's onClick. unbind undoes both steps and may run only once.
 */
package com.selrovel.daily.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class HomeOverlayAdapter$NewVersionViewHolder_ViewBinding implements Unbinder {
  private HomeOverlayAdapter.NewVersionViewHolder target;

  private View closeView;

  @UiThread
  public HomeOverlayAdapter$NewVersionViewHolder_ViewBinding(
      final HomeOverlayAdapter.NewVersionViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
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
    // A second unbind finds target already nulled and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
