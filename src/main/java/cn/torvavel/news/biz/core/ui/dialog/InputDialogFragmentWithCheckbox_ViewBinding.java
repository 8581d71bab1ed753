/*
 * Binds InputDialogFragmentWithCheckbox's title, edit-text and checkbox fields, and routes OK and
 * cancel clicks to clickOk and clickCancel through debouncing listeners. unbind nulls those fields
 * and removes the listeners. The fragment's onCreateView relies on this binding finishing before
 * initArguments uses the fields.
 */
package cn.torvavel.news.biz.core.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.R;

public class InputDialogFragmentWithCheckbox_ViewBinding implements Unbinder {
  private InputDialogFragmentWithCheckbox target;

  private View okView;

  private View cancelView;

  @UiThread
  public InputDialogFragmentWithCheckbox_ViewBinding(final InputDialogFragmentWithCheckbox target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the requested type; the description names
    // the field for the error message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.input_dialog_title, "field 'mTitleView'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.input_dialog_editView, "field 'mEditText'", EditText.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.input_dialog_ok, "method 'clickOk'");
    okView = view;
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
    // A local copy lets this.target be cleared first while the fragment's fields can still be
    // nulled.
    InputDialogFragmentWithCheckbox target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mEditText = null;
    target.mCheckBox = null;

    // Removing the listeners means the views no longer reference the fragment through their click
    // handlers.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
