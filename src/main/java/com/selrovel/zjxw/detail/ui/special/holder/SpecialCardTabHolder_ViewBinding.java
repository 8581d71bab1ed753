/*
 * Assigns SpecialCardTabHolder's two view fields from the tab item layout and sets them back to
 * null in unbind. No click handlers are set. unbind works once, and a second call throws.
 */
package com.selrovel.zjxw.detail.ui.special.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class SpecialCardTabHolder_ViewBinding implements Unbinder {
  private SpecialCardTabHolder target;

  @UiThread
  public SpecialCardTabHolder_ViewBinding(SpecialCardTabHolder target, View source) {
    // Kept so that unbind can clear the fields and detect a repeated call.
    this.target = target;

    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCardTabHolder target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBg = null;
    target.tvTab = null;
  }
}
