/*
 * Wires PermissionNoteDialog's required close view to its onClose method through a debounced click
 * listener, and removes that wiring on unbind.
 */
package com.torvavel.news.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.launcher.R;

public class PermissionNoteDialog_ViewBinding implements Unbinder {
  private PermissionNoteDialog target;

  private View closeView;

  @UiThread
  public PermissionNoteDialog_ViewBinding(PermissionNoteDialog target, View source) {
    this.target = target;

    View view;
    // Looks the view up through the binding utility, which fails if the id is absent from the
    // source layout.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
