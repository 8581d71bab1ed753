/*
 * Gives typed access to the login screen layout: the account and SMS inputs, a checkbox, the login
 * button, the qq, wb and wx rows with their labels, and the link texts. inflate always inflates
 * unattached and hands off to bind. bind resolves nineteen views in a fixed order and fails on the
 * first missing one, naming its resource. A successful bind means every field is non-null, so
 * callers need no checks on them.
 */
package com.torvavel.news.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.ui.widget.DeleteLoginEditText;

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.torvavel.news.login.R;

/**
 * Instances exist only through bind, since the constructor is private; each field is final and set
 * once there.
 */
public final class ModuleLoginMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as the layout's top-level view.
   */
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText accountEditText;

  /**
   * Looked up as the custom DeleteLoginEditText, so the layout must declare et_sms_text with that
   * class, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final DeleteLoginEditText smsEditText;

  @NonNull
  public final ImageView titleImage;

  /**
   * The qq, wb and wx rows are bound from ll_module_login_qq, _wb and _wx, and their labels are
   * bound separately from the matching tv_module_login IDs.
   */
  @NonNull
  public final LinearLayout qqLoginLayout;

  @NonNull
  public final LinearLayout weiboLoginLayout;

  @NonNull
  public final LinearLayout wechatLoginLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final LinearLayout protectLayout;

  /**
   * tv_and, tv_link, tv_link2 and tv_link_tip are all plain TextViews with no behavior attached in
   * this class.
   */
  @NonNull
  public final TextView andText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView link2Text;

  @NonNull
  public final TextView linkTipText;

  @NonNull
  public final TextView qqLoginText;

  @NonNull
  public final TextView weiboLoginText;

  @NonNull
  public final TextView wechatLoginText;

  @NonNull
  public final TextView passwordLoginText;

  @NonNull
  public final TextView smsVerificationText;

  /**
   * Parameters follow the same order as the lookups in bind.
   */
  private ModuleLoginMainBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull TextView loginButton, @NonNull CheckBox agreeCheckBox,
      @NonNull EditText accountEditText, @NonNull DeleteLoginEditText smsEditText,
      @NonNull ImageView titleImage, @NonNull LinearLayout qqLoginLayout,
      @NonNull LinearLayout weiboLoginLayout, @NonNull LinearLayout wechatLoginLayout,
      @NonNull RelativeLayout phoneLayout, @NonNull LinearLayout protectLayout,
      @NonNull TextView andText, @NonNull TextView linkText, @NonNull TextView link2Text,
      @NonNull TextView linkTipText, @NonNull TextView qqLoginText,
      @NonNull TextView weiboLoginText, @NonNull TextView wechatLoginText,
      @NonNull TextView passwordLoginText, @NonNull TextView smsVerificationText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.agreeCheckBox = agreeCheckBox;
    this.accountEditText = accountEditText;
    this.smsEditText = smsEditText;
    this.titleImage = titleImage;
    this.qqLoginLayout = qqLoginLayout;
    this.weiboLoginLayout = weiboLoginLayout;
    this.wechatLoginLayout = wechatLoginLayout;
    this.phoneLayout = phoneLayout;
    this.protectLayout = protectLayout;
    this.andText = andText;
    this.linkText = linkText;
    this.link2Text = link2Text;
    this.linkTipText = linkTipText;
    this.qqLoginText = qqLoginText;
    this.weiboLoginText = weiboLoginText;
    this.wechatLoginText = wechatLoginText;
    this.passwordLoginText = passwordLoginText;
    this.smsVerificationText = smsVerificationText;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ModuleLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment in the explicit addView below; a non-null parent still lets
    // the inflater generate layout params from the XML.
    View root = inflater.inflate(R.layout.module_login_main, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLoginMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path can name it.
    int id;
    // Every lookup breaks out of this block on null; only a full pass reaches the constructor
    // call.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are missing the error
      // names the earliest one, e.g. btn_login before cb_agree.
      id = R.id.btn_login;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.et_account_text;
      EditText accountEditText = rootView.findViewById(id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.et_sms_text;
      DeleteLoginEditText smsEditText = rootView.findViewById(id);
      if (smsEditText == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_module_login_qq;
      LinearLayout qqLoginLayout = rootView.findViewById(id);
      if (qqLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_login_wb;
      LinearLayout weiboLoginLayout = rootView.findViewById(id);
      if (weiboLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_module_login_wx;
      LinearLayout wechatLoginLayout = rootView.findViewById(id);
      if (wechatLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      RelativeLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_protect;
      LinearLayout protectLayout = rootView.findViewById(id);
      if (protectLayout == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView andText = rootView.findViewById(id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView linkText = rootView.findViewById(id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.tv_link2;
      TextView link2Text = rootView.findViewById(id);
      if (link2Text == null) {
        break missingId;
      }

      id = R.id.tv_link_tip;
      TextView linkTipText = rootView.findViewById(id);
      if (linkTipText == null) {
        break missingId;
      }

      id = R.id.tv_module_login_qq;
      TextView qqLoginText = rootView.findViewById(id);
      if (qqLoginText == null) {
        break missingId;
      }

      id = R.id.tv_module_login_wb;
      TextView weiboLoginText = rootView.findViewById(id);
      if (weiboLoginText == null) {
        break missingId;
      }

      id = R.id.tv_module_login_wx;
      TextView wechatLoginText = rootView.findViewById(id);
      if (wechatLoginText == null) {
        break missingId;
      }

      id = R.id.tv_password_login;
      TextView passwordLoginText = rootView.findViewById(id);
      if (passwordLoginText == null) {
        break missingId;
      }

      id = R.id.tv_sms_verification;
      TextView smsVerificationText = rootView.findViewById(id);
      if (smsVerificationText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top-level view is not a
      // FitWindowsRelativeLayout.
      return new ModuleLoginMainBinding((FitWindowsRelativeLayout) rootView, loginButton,
          agreeCheckBox, accountEditText, smsEditText, titleImage, qqLoginLayout, weiboLoginLayout,
          wechatLoginLayout, phoneLayout, protectLayout, andText, linkText, link2Text, linkTipText,
          qqLoginText, weiboLoginText, wechatLoginText, passwordLoginText, smsVerificationText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the
    // package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
