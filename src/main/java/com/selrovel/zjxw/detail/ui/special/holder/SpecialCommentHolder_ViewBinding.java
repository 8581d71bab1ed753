/*
 * Connects a SpecialCommentHolder to its inflated view. The constructor stores tv_title and
 * ry_container in the holder's fields and puts a debouncing click listener on ry_title that
 * forwards to target.onClick. unbind undoes all of this and may run only once.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class SpecialCommentHolder_ViewBinding implements Unbinder {
  private SpecialCommentHolder target;

  private View titleView;

  @UiThread
  public SpecialCommentHolder_ViewBinding(final SpecialCommentHolder target, View source) {
    this.target = target;

    // If the view is missing, the description string names the field in the error that is raised.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ryContainer = Utils.findRequiredViewAsType(source, R.id.ry_container, "field 'ryContainer'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ry_title, "method 'onClick'");
    // Kept so that unbind can detach the listener from this view.
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCommentHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ryContainer = null;

    titleView.setOnClickListener(null);
    titleView = null;
  }
}
