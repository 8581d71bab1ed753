/*
 * Connects the name screen's input field, submit button and back icon to their views and sends
 * taps on the two buttons to clickSubmit and clickBack. unbind reverses this and may be called
 * only once.
 */
package cn.torvavel.news.user.modify;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.ui.widget.DiyEditText;
import cn.torvavel.news.user.R;

public class ModifySetNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second call be detected.
   */
  private ModifySetNameActivity target;

  private View submitView;
  private View backView;

  @UiThread
  public ModifySetNameActivity_ViewBinding(ModifySetNameActivity target) {
    // The window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifySetNameActivity_ViewBinding(final ModifySetNameActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing or has the wrong type, instead of leaving a
    // null field.
    target.mInput = Utils.findRequiredViewAsType(source, R.id.set_name_input_name, "field 'mInput'", DiyEditText.class);
    view = Utils.findRequiredView(source, R.id.set_name_submit, "field 'mSubmit' and method 'clickSubmit'");
    target.mSubmit = Utils.castView(view, R.id.set_name_submit, "field 'mSubmit'", TextView.class);
    submitView = view;
    // Debounced listener, so rapid repeated taps on submit are collapsed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifySetNameActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInput = null;
    target.mSubmit = null;

    // Listeners are removed so the views no longer refer to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
