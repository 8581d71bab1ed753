/*
 * Binds the five required child views of module_login_reset_password_comfirm, among them a Button,
 * a password EditText and its FrameLayout, under a FitWindowsRelativeLayout root. inflate creates
 * the layout and passes its root to bind. bind checks each id in turn and either returns the
 * filled binding or throws a NullPointerException that names the first missing id.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.torvavel.news.login.R;

public final class ModuleLoginResetPasswordComfirmBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final FrameLayout passwordContainer;

  /**
   * seeImage comes from iv_see, and titleText from iv_title, which bind casts to TextView.
   */
  @NonNull
  public final ImageView seeImage;

  @NonNull
  public final TextView titleText;

  private ModuleLoginResetPasswordComfirmBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull EditText passwordText,
      @NonNull FrameLayout passwordContainer, @NonNull ImageView seeImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.passwordText = passwordText;
    this.passwordContainer = passwordContainer;
    this.seeImage = seeImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginResetPasswordComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginResetPasswordComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs, instead of
    // parent.
    View root = inflater.inflate(R.layout.module_login_reset_password_comfirm, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginResetPasswordComfirmBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, skipping the constructor; later ids
    // are not checked.
    missingId: {
      id = R.id.bt_confirm;
      Button confirmButton = (Button) rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_password_text;
      EditText passwordText = (EditText) rootView.findViewById(id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.fy_password;
      FrameLayout passwordContainer = (FrameLayout) rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.iv_see;
      ImageView seeImage = (ImageView) rootView.findViewById(id);
      if (seeImage == null) {
        break missingId;
      }

      id = R.id.iv_title;
      // The view under iv_title in this layout must be a TextView or a subclass, or this cast
      // throws ClassCastException.
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a FitWindowsRelativeLayout for this cast to succeed.
      return new ModuleLoginResetPasswordComfirmBinding((FitWindowsRelativeLayout) rootView,
          confirmButton, passwordText, passwordContainer, seeImage, titleText);
    }
    // Builds the message from the full resource name of the id that failed, for example one ending
    // in "id/iv_see".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
