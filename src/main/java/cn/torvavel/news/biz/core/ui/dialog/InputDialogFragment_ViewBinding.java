/*
 * Binds an InputDialogFragment's title, edit field and OK and cancel buttons from an inflated
 * view, and sends taps to clickOk and clickCancel. The constructor does all of the binding. unbind
 * clears the fragment's fields and the click listeners, and it may run only once.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

public class InputDialogFragment_ViewBinding implements Unbinder {
  private InputDialogFragment target;

  private View okView;

  private View cancelView;

  @UiThread
  public InputDialogFragment_ViewBinding(final InputDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is absent, and the quoted text names the field in that
    // failure.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_dialog_title, "field 'mTitleView'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_dialog_editView, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_dialog_ok, "method 'clickOk'");
    okView = view;
    // The debouncing listener ignores repeat taps that arrive before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_dialog_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputDialogFragment target = this.target;
    // target is set to null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEditText = null;

    // Removing the listeners drops the anonymous classes that hold the fragment.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
