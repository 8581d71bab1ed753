/*
 * Binds DebugActivity's three view fields and its restart click handler to views found under a
 * root view, and releases them again in unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package cn.torvavel.news.biz.core.debug;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  private View restartView;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(final DebugActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // Its message names the quoted field.
    target.mOpenHttps = Utils.findRequiredViewAsType(source, R.id.debug_open_https, "field 'mOpenHttps'", Switch.class);
    target.mEvnGroup = Utils.findRequiredViewAsType(source, R.id.debug_switch_env, "field 'mEvnGroup'", RadioGroup.class);
    target.mCustomHost = Utils.findRequiredViewAsType(source, R.id.custom_host_view, "field 'mCustomHost'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.debug_restart, "method 'restart'");
    // The restart view is kept so unbind can remove its click listener. DebouncingOnClickListener
    // suppresses repeated clicks that arrive in quick succession.
    restartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.restart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpenHttps = null;
    target.mEvnGroup = null;
    target.mCustomHost = null;

    restartView.setOnClickListener(null);
    restartView = null;
  }
}
