/*
 * Binds the invite-code overlay holder. The text view is looked up into mTvText, and a debounced
 * click listener on the close view forwards to the holder's onClick. unbind clears the text field,
 * detaches the close listener and drops both references. Calling it twice throws because the
 * target is already null.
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
public class HomeOverlayAdapter$InviteCodeViewHolder_ViewBinding implements Unbinder {
  private HomeOverlayAdapter.InviteCodeViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View closeView;

  @UiThread
  public HomeOverlayAdapter$InviteCodeViewHolder_ViewBinding(
      HomeOverlayAdapter.InviteCodeViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on close reaches onClick
    // once.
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
    HomeOverlayAdapter.InviteCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;

    // Removing the listener releases the anonymous class that holds the target.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
