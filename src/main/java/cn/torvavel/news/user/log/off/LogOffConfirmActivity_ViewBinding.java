/*
 * Connects the layout's confirm button to LogOffConfirmActivity.onConfirm through a debouncing
 * click listener; unbind removes that listener and drops both references.
 */
package cn.torvavel.news.user.log.off;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class LogOffConfirmActivity_ViewBinding implements Unbinder {
  private LogOffConfirmActivity target;

  private View viewConfirm;

  @UiThread
  public LogOffConfirmActivity_ViewBinding(LogOffConfirmActivity target) {
    // With no explicit source view, the activity window's decor view is the root searched for the
    // button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogOffConfirmActivity_ViewBinding(final LogOffConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so the activity's layout must contain it.
    view = Utils.findRequiredView(source, R.id.log_off_confirm, "method 'onConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirm(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
