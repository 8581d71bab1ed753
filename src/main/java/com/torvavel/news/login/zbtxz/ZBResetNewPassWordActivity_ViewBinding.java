/*
 * Binds the reset-new-password activity to its layout: the password field, visibility icon and
 * confirm button fields are set from the given view tree. Taps on the icon and the button both go
 * to the activity's single onClick, which must tell them apart by the clicked view. unbind
 * reverses this once: it nulls the target's fields, detaches both listeners and drops the kept
 * views, and a second call throws.
 */
package com.torvavel.news.login.zbtxz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.login.R;

public class ZBResetNewPassWordActivity_ViewBinding implements Unbinder {
  private ZBResetNewPassWordActivity target;

  private View seeView;
  private View confirmView;

  @UiThread
  public ZBResetNewPassWordActivity_ViewBinding(ZBResetNewPassWordActivity target) {
    // Using the window's decor view as the search root means the activity's content view must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBResetNewPassWordActivity_ViewBinding(final ZBResetNewPassWordActivity target, View source) {
    this.target = target;

    target.etPasswordText = Utils.findRequiredViewAsType(source, R.id.et_password_text, "field 'etPasswordText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_see, "field 'ivSee' and method 'onClick'");
    target.ivSee = Utils.castView(view, R.id.iv_see, "field 'ivSee'", ImageView.class);
    // Kept so unbind can remove the listener after the target's ivSee field has already been
    // cleared.
    seeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBResetNewPassWordActivity target = this.target;
    // Because target is nulled right after this check, any second unbind call lands here and fails
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPasswordText = null;
    target.ivSee = null;
    target.btConfirm = null;

    seeView.setOnClickListener(null);
    seeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
