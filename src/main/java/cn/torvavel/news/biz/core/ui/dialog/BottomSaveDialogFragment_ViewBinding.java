/*
 * Connects the save and cancel views in BottomSaveDialogFragment's layout to its onClick method
 * through debouncing listeners, and removes those links in unbind.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

public class BottomSaveDialogFragment_ViewBinding implements Unbinder {
  private BottomSaveDialogFragment target;

  private View saveView;

  private View cancelView;

  @UiThread
  public BottomSaveDialogFragment_ViewBinding(final BottomSaveDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the method being bound, for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
