/*
 * Connects ArActivity's back view to its onBack method and removes that connection on unbind. The
 * constructor looks up the view in the given source, which is the window's decor view by default,
 * and sets a debouncing click listener on it. unbind clears the target and the listener, and a
 * second call throws IllegalStateException.
 */
package cn.torvavel.ar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ArActivity_ViewBinding implements Unbinder {
  private ArActivity target;

  private View backView;

  @UiThread
  public ArActivity_ViewBinding(ArActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArActivity_ViewBinding(final ArActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this description in its error message.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
