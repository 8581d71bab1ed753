/*
 * Fills `AuthorHeader`'s three view fields from the inflated source view by id, and nulls them
 * again on `unbind`. Each lookup uses ButterKnife's required-view lookup, which fails with an
 * exception if the id is absent or the view has a different type.
 */
package com.selrovel.daily.search.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class AuthorHeader_ViewBinding implements Unbinder {
  private AuthorHeader target;

  @UiThread
  public AuthorHeader_ViewBinding(AuthorHeader target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoAll = Utils.findRequiredViewAsType(source, R.id.tv_go_all, "field 'tvGoAll'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorHeader target = this.target;
    // A second `unbind` finds `target` already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer points at
    // the holder afterwards.
    this.target = null;

    target.tvTitle = null;
    target.tvGoAll = null;
    target.recycler = null;
  }
}
