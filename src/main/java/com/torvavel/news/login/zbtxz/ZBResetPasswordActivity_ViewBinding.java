/*
 * Connects the reset-password activity to its layout: five target fields receive views from the
 * source tree. The SMS verification text and the confirm button forward taps to the activity's
 * shared onClick through debouncing listeners, so quick repeat taps are dropped. The two clickable
 * views are also held here so unbind can detach their listeners. unbind must run at most once,
 * since it clears the target reference and a repeat call throws.
 */
package com.torvavel.news.login.zbtxz;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.login.R;

public class ZBResetPasswordActivity_ViewBinding implements Unbinder {
  private ZBResetPasswordActivity target;

  private View smsView;
  private View confirmView;

  @UiThread
  public ZBResetPasswordActivity_ViewBinding(ZBResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBResetPasswordActivity_ViewBinding(final ZBResetPasswordActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // missing any of these views fails at bind time rather than leaving a null field.
    target.dtAccountText = Utils.findRequiredViewAsType(source, R.id.et_account_text, "field 'dtAccountText'", EditText.class);
    target.etSmsText = Utils.findRequiredViewAsType(source, R.id.et_sms_text, "field 'etSmsText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sms_verification, "field 'tvTerification' and method 'onClick'");
    target.tvTerification = Utils.castView(view, R.id.tv_sms_verification, "field 'tvTerification'", TextView.class);
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound as a field only, with no listener attached, so any click handling for this view lives
    // in the activity itself.
    target.tvChangeLoginType = Utils.findRequiredViewAsType(source, R.id.tv_change_login_type, "field 'tvChangeLoginType'", TextView.class);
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
    ZBResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtAccountText = null;
    target.etSmsText = null;
    target.tvTerification = null;
    target.tvChangeLoginType = null;
    target.btConfirm = null;

    // Listeners are cleared through the stored views rather than the target fields, which were
    // nulled just above.
    smsView.setOnClickListener(null);
    smsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
