/*
 * Binds `TextHeader`'s title field by id from the source view and nulls it on `unbind`.
 */
package com.selrovel.daily.search.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class TextHeader_ViewBinding implements Unbinder {
  private TextHeader target;

  @UiThread
  public TextHeader_ViewBinding(TextHeader target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextHeader target = this.target;
    // Calling `unbind` twice throws, because the first call already cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
