/*
 * Binds the eight required child views of module_login_reset_password, one of them a
 * DeleteLoginEditText, to final fields next to its FitWindowsRelativeLayout root. The inflate
 * overloads create the layout detached, add it to a parent when asked, and pass the root to bind.
 * bind's lookups run in a fixed order and stop at the first missing view with a
 * NullPointerException that names it.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DeleteLoginEditText;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.torvavel.news.login.R;

public final class ModuleLoginResetPasswordBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  /**
   * Each field's declared type must match the class the layout uses for its id: confirmButton is
   * read from bt_confirm as a TextView, and phoneLayout from ll_phone as a RelativeLayout.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText accountText;

  @NonNull
  public final DeleteLoginEditText smsText;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView changeLoginTypeText;

  @NonNull
  public final TextView smsVerificationText;

  @NonNull
  public final TextView titleDescText;

  /**
   * Called only from bind after every lookup has succeeded, so it stores the nine references
   * without checks.
   */
  private ModuleLoginResetPasswordBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull TextView confirmButton, @NonNull EditText accountText,
      @NonNull DeleteLoginEditText smsText, @NonNull ImageView titleImage,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView changeLoginTypeText,
      @NonNull TextView smsVerificationText, @NonNull TextView titleDescText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.accountText = accountText;
    this.smsText = smsText;
    this.titleImage = titleImage;
    this.phoneLayout = phoneLayout;
    this.changeLoginTypeText = changeLoginTypeText;
    this.smsVerificationText = smsVerificationText;
    this.titleDescText = titleDescText;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, even when
    // parent is given for layout params.
    View root = inflater.inflate(R.layout.module_login_reset_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginResetPasswordBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw after this block, with id still set to the view that
    // was not found.
    missingId: {
      id = R.id.bt_confirm;
      TextView confirmButton = (TextView) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_account_text;
      EditText accountText = (EditText) rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.et_sms_text;
      // The view at et_sms_text must be a DeleteLoginEditText or a subclass; a plain EditText
      // there throws ClassCastException.
      DeleteLoginEditText smsText = (DeleteLoginEditText) rootView.findViewById(id);
      if (smsText == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = (ImageView) rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout phoneLayout = (RelativeLayout) rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_login_type;
      TextView changeLoginTypeText = (TextView) rootView.findViewById(id);
      if (changeLoginTypeText == null) {
        break missingId;
      }

      id = R.id.tv_sms_verification;
      TextView smsVerificationText = (TextView) rootView.findViewById(id);
      if (smsVerificationText == null) {
        break missingId;
      }

      id = R.id.tv_title_desc;
      TextView titleDescText = (TextView) rootView.findViewById(id);
      if (titleDescText == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the root must be a FitWindowsRelativeLayout
      // for this cast.
      return new ModuleLoginResetPasswordBinding((FitWindowsRelativeLayout) rootView, confirmButton,
          accountText, smsText, titleImage, phoneLayout, changeLoginTypeText, smsVerificationText,
          titleDescText);
    }
    // If, say, tv_title_desc is absent, the message ends in "id/tv_title_desc", because
    // getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
