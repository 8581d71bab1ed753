/*
 * Binds the title TextView of a DateHolder from its inflated view, then clears it again on unbind;
 * the binding keeps the holder only between these two calls, so unbind can run just once.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

/**
 * Keeps the holder so unbind can clear the same fields it filled.
 */
public class DateHolder_ViewBinding implements Unbinder {
  private DateHolder holder;

  @UiThread
  public DateHolder_ViewBinding(DateHolder holder, View source) {
    this.holder = holder;

    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateHolder holder = this.holder;
    // A second unbind finds the holder already nulled and fails here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvTitle = null;
  }
}
