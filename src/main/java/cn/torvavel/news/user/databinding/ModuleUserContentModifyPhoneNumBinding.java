/*
 * Gives typed access to the phone-number change form under a FitWindowsFrameLayout root. It holds
 * two DiyEditText inputs, one for the number and one for the verification code, plus a TextView
 * for requesting the code and a TextView for submitting. Both inflate overloads produce the view
 * tree and pass it to bind, which checks the four children and either returns a binding or throws.
 * A returned instance therefore never carries a null field.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DiyEditText;
import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleUserContentModifyPhoneNumBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final TextView getVerificationCodeView;

  @NonNull
  public final DiyEditText phoneNumInput;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final DiyEditText verificationCodeInput;

  /**
   * Private, so bind is the single place where instances are made and its non-null checks have
   * always run first.
   */
  private ModuleUserContentModifyPhoneNumBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull TextView getVerificationCodeView, @NonNull DiyEditText phoneNumInput,
      @NonNull TextView submitView, @NonNull DiyEditText verificationCodeInput) {
    this.rootView = rootView;
    this.getVerificationCodeView = getVerificationCodeView;
    this.phoneNumInput = phoneNumInput;
    this.submitView = submitView;
    this.verificationCodeInput = verificationCodeInput;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a parent is needed whenever attachToParent is true, because the root is then
   * added to it with addView.
   */
  @NonNull
  public static ModuleUserContentModifyPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_content_modify_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentModifyPhoneNumBinding bind(@NonNull View rootView) {
    int id;
    // Checked in this order: code button, phone input, submit button, code input. If
    // modify_phone_num is absent, for example, the submit and code-input lookups never run, and id
    // still equals R.id.modify_phone_num for the message.
    missingId: {
      id = R.id.modify_get_verification_code;
      TextView getVerificationCodeView = rootView.findViewById(id);
      if (getVerificationCodeView == null) {
        break missingId;
      }

      id = R.id.modify_phone_num;
      DiyEditText phoneNumInput = rootView.findViewById(id);
      if (phoneNumInput == null) {
        break missingId;
      }

      id = R.id.modify_submit;
      TextView submitView = rootView.findViewById(id);
      if (submitView == null) {
        break missingId;
      }

      id = R.id.modify_verification_code;
      DiyEditText verificationCodeInput = rootView.findViewById(id);
      if (verificationCodeInput == null) {
        break missingId;
      }

      return new ModuleUserContentModifyPhoneNumBinding((FitWindowsFrameLayout) rootView,
          getVerificationCodeView, phoneNumInput, submitView, verificationCodeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
