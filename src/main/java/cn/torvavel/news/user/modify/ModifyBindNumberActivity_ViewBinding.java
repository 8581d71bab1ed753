/*
 * Connects the annotated fields and click handlers of ModifyBindNumberActivity to its layout.
 * ButterKnife.bind(activity) builds an instance and returns it as the Unbinder that the activity
 * stores. The constructor looks up each view by id and fails if the view is missing or has the
 * wrong type. It then assigns the fields and installs debounced click listeners. unbind reverses
 * all of this exactly once.
 */
package cn.torvavel.news.user.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class ModifyBindNumberActivity_ViewBinding implements Unbinder {
  private ModifyBindNumberActivity target;

  private View smsVerificationView;

  private View submitView;

  @UiThread
  public ModifyBindNumberActivity_ViewBinding(ModifyBindNumberActivity target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyBindNumberActivity_ViewBinding(final ModifyBindNumberActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.modify_phone_num, "field 'mPhoneNumView'", EditText.class);
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.modify_verification_code, "field 'mVerificationCodeView'", EditText.class);
    // The SMS link is both a field and a click target, so it is looked up once and kept in
    // smsVerificationView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sms_verification, "field 'mTvSendView' and method 'onGetVerificationCode'");
    target.mTvSendView = Utils.castView(view, R.id.tv_sms_verification, "field 'mTvSendView'", TextView.class);
    smsVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView to match the handler's parameter type.
        target.onGetVerificationCode(Utils.castParam(p0, "doClick", 0, "onGetVerificationCode", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.moidfy_submit, "field 'mSendView' and method 'onSubmit'");
    target.mSendView = Utils.castView(view, R.id.moidfy_submit, "field 'mSendView'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyBindNumberActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneNumView = null;
    target.mVerificationCodeView = null;
    target.mTvSendView = null;
    target.mSendView = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    smsVerificationView.setOnClickListener(null);
    smsVerificationView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
