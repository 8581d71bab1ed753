/*
 * Binds a ServiceActivity to its layout: the constructor finds the service_back view and sends its
 * debounced clicks to onBack. With no root given, it searches from the window's decor view. unbind
 * detaches that click listener and drops both references, and a second unbind throws
 * IllegalStateException.
 */
package cn.torvavel.news.service;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  private View backView;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.service_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
