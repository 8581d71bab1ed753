/*
 * Binds the views of a ZBBindMobileActivity layout to its fields, routes taps on the SMS
 * verification and confirm views to the activity's onClick, and releases everything in unbind. The
 * constructor looks up each required view by id under the source view and casts it to EditText or
 * TextView. It keeps the two clickable views so unbind can detach their listeners later. unbind
 * may run only once.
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

public class ZBBindMobileActivity_ViewBinding implements Unbinder {
  private ZBBindMobileActivity target;

  private View smsVerificationView;

  private View confirmView;

  @UiThread
  public ZBBindMobileActivity_ViewBinding(ZBBindMobileActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBBindMobileActivity_ViewBinding(final ZBBindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.etAccountText = Utils.findRequiredViewAsType(source, R.id.dt_account_text, "field 'etAccountText'", EditText.class);
    target.etSmsText = Utils.findRequiredViewAsType(source, R.id.et_sms_text, "field 'etSmsText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sms_verification, "field 'tvVerification' and method 'onClick'");
    target.tvVerification = Utils.castView(view, R.id.tv_sms_verification, "field 'tvVerification'", TextView.class);
    smsVerificationView = view;
    // Both clickable views share target.onClick, which must tell them apart by the id of the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBindDesc = Utils.findRequiredViewAsType(source, R.id.tv_bind_desc, "field 'mTvBindDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBBindMobileActivity target = this.target;
    // target is nulled before the fields are cleared, so this check catches any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountText = null;
    target.etSmsText = null;
    target.tvVerification = null;
    target.btConfirm = null;
    target.mTvBindDesc = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    smsVerificationView.setOnClickListener(null);
    smsVerificationView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
