/*
 * Sets TipDialogFragment's content text view from the inflated dialog layout and throws when that
 * id is missing. unbind clears the view again, and a second unbind throws IllegalStateException.
 */
package cn.torvavel.news.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TipDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark that the bindings are gone.
   */
  private TipDialogFragment target;

  @UiThread
  public TipDialogFragment_ViewBinding(TipDialogFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.service_tip_dialog_content, "field 'mContentView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
