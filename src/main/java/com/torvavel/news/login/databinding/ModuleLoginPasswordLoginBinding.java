/*
 * Binds the views of the module_login_password_login layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up all ten required child ids in a fixed order and builds the
 * instance only when every one is found. The first missing id ends the lookup and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.torvavel.news.login.R;

public final class ModuleLoginPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  /**
   * Each public field is filled in bind from one child id whose name differs from the field's, for
   * example accountText from dt_account_text, passwordContainer from fy_password and
   * verificationCodeSeeButton from verification_code_see_btn.
   */
  @NonNull
  public final EditText accountText;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final FrameLayout passwordContainer;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout loginButtonBar;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView verificationButton;

  @NonNull
  public final ImageView verificationCodeSeeButton;

  /**
   * Private, so the only way to get an instance is through bind, which passes in a view for every
   * parameter only after its null check has passed.
   */
  private ModuleLoginPasswordLoginBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull EditText accountText, @NonNull EditText passwordText,
      @NonNull FrameLayout passwordContainer, @NonNull ImageView titleImage,
      @NonNull LinearLayout loginLayout, @NonNull LinearLayout loginButtonBar,
      @NonNull TextView forgetPasswordButton, @NonNull TextView loginText,
      @NonNull TextView verificationButton, @NonNull ImageView verificationCodeSeeButton) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.passwordText = passwordText;
    this.passwordContainer = passwordContainer;
    this.titleImage = titleImage;
    this.loginLayout = loginLayout;
    this.loginButtonBar = loginButtonBar;
    this.forgetPasswordButton = forgetPasswordButton;
    this.loginText = loginText;
    this.verificationButton = verificationButton;
    this.verificationCodeSeeButton = verificationCodeSeeButton;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleLoginPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root even when a parent is given,
    // and the parent still supplies layout params; with true it would return the parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.module_login_password_login, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginPasswordLoginBinding bind(@NonNull View rootView) {
    // The last id looked up is kept so a missing view can be reported by name.
    int id;
    // Any lookup below that returns null breaks out of this labelled block, skipping the
    // constructor and landing on the throw while id still holds the failed lookup; no lookup after
    // the first missing one runs.
    missingId: {
      id = R.id.dt_account_text;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if the view under this id is not an EditText.
      EditText accountText = (EditText) rootView.findViewById(id);
      if (accountText == null) {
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

      id = R.id.iv_title;
      ImageView titleImage = (ImageView) rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ly_login;
      LinearLayout loginLayout = (LinearLayout) rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.ly_login_button_bar;
      LinearLayout loginButtonBar = (LinearLayout) rootView.findViewById(id);
      if (loginButtonBar == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_btn;
      TextView forgetPasswordButton = (TextView) rootView.findViewById(id);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = (TextView) rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_verification_btn;
      TextView verificationButton = (TextView) rootView.findViewById(id);
      if (verificationButton == null) {
        break missingId;
      }

      id = R.id.verification_code_see_btn;
      ImageView verificationCodeSeeButton = (ImageView) rootView.findViewById(id);
      if (verificationCodeSeeButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; this cast requires the inflated root to
      // be a FitWindowsRelativeLayout.
      return new ModuleLoginPasswordLoginBinding((FitWindowsRelativeLayout) rootView, accountText,
          passwordText, passwordContainer, titleImage, loginLayout, loginButtonBar,
          forgetPasswordButton, loginText, verificationButton, verificationCodeSeeButton);
    }
    // getResourceName returns the package:type/entry form, so a layout without tv_login gives a
    // message ending in "id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
