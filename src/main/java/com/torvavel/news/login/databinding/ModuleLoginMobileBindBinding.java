/*
 * Gives typed access to the phone binding layout: an account field, an SMS code field, a confirm
 * control, a title, a description and an SMS verification label. inflate funnels into bind, which
 * looks up seven views in declaration order. It either returns them all or throws, naming the
 * first absent ID.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DeleteLoginEditText;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.torvavel.news.login.R;

public final class ModuleLoginMobileBindBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  /**
   * Bound from bt_confirm but typed as TextView, so any TextView subclass in the layout satisfies
   * it.
   */
  @NonNull
  public final TextView confirmText;

  /**
   * Comes from dt_account_text, a different ID from the et_account_text used by the main login
   * layout.
   */
  @NonNull
  public final EditText accountEditText;

  /**
   * Shares the et_sms_text ID with the main login layout; each binding searches only its own root,
   * so the IDs do not collide.
   */
  @NonNull
  public final DeleteLoginEditText smsEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView bindDescText;

  @NonNull
  public final TextView smsVerificationText;

  private ModuleLoginMobileBindBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull TextView confirmText, @NonNull EditText accountEditText,
      @NonNull DeleteLoginEditText smsEditText, @NonNull TextView titleText,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView bindDescText,
      @NonNull TextView smsVerificationText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.accountEditText = accountEditText;
    this.smsEditText = smsEditText;
    this.titleText = titleText;
    this.phoneLayout = phoneLayout;
    this.bindDescText = bindDescText;
    this.smsVerificationText = smsVerificationText;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.module_login_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginMobileBindBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left on the failing ID; a complete pass returns from
    // inside the block.
    missingId: {
      id = R.id.bt_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.dt_account_text;
      EditText accountEditText = rootView.findViewById(id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.et_sms_text;
      DeleteLoginEditText smsEditText = rootView.findViewById(id);
      if (smsEditText == null) {
        break missingId;
      }

      // Here iv_title resolves to a TextView, unlike the ImageView with the same ID in the main
      // login layout.
      id = R.id.iv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_desc;
      TextView bindDescText = rootView.findViewById(id);
      if (bindDescText == null) {
        break missingId;
      }

      id = R.id.tv_sms_verification;
      TextView smsVerificationText = rootView.findViewById(id);
      if (smsVerificationText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level element to be a FitWindowsRelativeLayout.
      return new ModuleLoginMobileBindBinding((FitWindowsRelativeLayout) rootView, confirmText,
          accountEditText, smsEditText, titleText, phoneLayout, bindDescText, smsVerificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
