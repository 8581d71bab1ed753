/*
 * Binds the login screen's views into fields of LoginMainActivity and sends clicks on eight of
 * them to its single onClick method, using ButterKnife helpers. The constructor looks up each view
 * by id under a root view and stores it on the target. For each clickable view it also keeps its
 * own reference, so unbind can later detach the listener. The target's view fields are usable only
 * after construction, and are null again after unbind. unbind works once; a second call throws.
 */
package com.torvavel.news.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginMainActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; null means the binding has already been
   * released.
   */
  private LoginMainActivity target;

  /**
   * This and the other View fields hold each clickable view apart from the typed field on the
   * target, because unbind nulls the target's fields first and still needs these views to remove
   * their listeners.
   */
  private View viewBtnLogin;

  private View viewSmsVerification;

  private View viewPasswordLogin;

  private View viewLoginWx;

  private View viewLoginQq;

  private View viewLoginWb;

  private View viewLink;

  private View viewLink2;

  @UiThread
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMainActivity_ViewBinding(final LoginMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mEtAccountText = Utils.findRequiredViewAsType(source, R.id.et_account_text, "field 'mEtAccountText'", EditText.class);
    target.mEtSmsText = Utils.findRequiredViewAsType(source, R.id.et_sms_text, "field 'mEtSmsText'", EditText.class);
    // Each clickable view is found once as a plain View and then cast, so the same object fills
    // the typed field and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_sms_verification, "field 'mTvSmsVerification' and method 'onClick'");
    target.mTvSmsVerification = Utils.castView(view, R.id.tv_sms_verification, "field 'mTvSmsVerification'", TextView.class);
    viewSmsVerification = view;
    // The debouncing listener drops clicks that come too soon after one already accepted, so a
    // quick double tap leads to a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight listeners forward the clicked view to the same onClick, which must tell the
        // sources apart by their view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'mTvPasswordLogin' and method 'onClick'");
    target.mTvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'mTvPasswordLogin'", TextView.class);
    viewPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This text view gets no listener; for this row, clicks are taken by the LinearLayout bound
    // just after it, and the same holds for the QQ and WB rows.
    target.mTvModuleLoginWx = Utils.findRequiredViewAsType(source, R.id.tv_module_login_wx, "field 'mTvModuleLoginWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_module_login_wx, "field 'mLlModuleLoginWx' and method 'onClick'");
    target.mLlModuleLoginWx = Utils.castView(view, R.id.ll_module_login_wx, "field 'mLlModuleLoginWx'", LinearLayout.class);
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvModuleLoginQq = Utils.findRequiredViewAsType(source, R.id.tv_module_login_qq, "field 'mTvModuleLoginQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_module_login_qq, "field 'mLlModuleLoginQq' and method 'onClick'");
    target.mLlModuleLoginQq = Utils.castView(view, R.id.ll_module_login_qq, "field 'mLlModuleLoginQq'", LinearLayout.class);
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvModuleLoginWb = Utils.findRequiredViewAsType(source, R.id.tv_module_login_wb, "field 'mTvModuleLoginWb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_module_login_wb, "field 'mLlModuleLoginWb' and method 'onClick'");
    target.mLlModuleLoginWb = Utils.castView(view, R.id.ll_module_login_wb, "field 'mLlModuleLoginWb'", LinearLayout.class);
    viewLoginWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvLinkTip = Utils.findRequiredViewAsType(source, R.id.tv_link_tip, "field 'mTvLinkTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'mTvLink' and method 'onClick'");
    target.mTvLink = Utils.castView(view, R.id.tv_link, "field 'mTvLink'", TextView.class);
    viewLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link2, "field 'mTvLink2' and method 'onClick'");
    target.mTvLink2 = Utils.castView(view, R.id.tv_link2, "field 'mTvLink2'", TextView.class);
    viewLink2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The checkbox is bound without a listener, so its state matters only where the activity reads
    // it.
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMainActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even while the rest of the
    // teardown runs.
    this.target = null;

    target.mEtAccountText = null;
    target.mEtSmsText = null;
    target.mTvSmsVerification = null;
    target.mBtnLogin = null;
    target.mTvPasswordLogin = null;
    target.mTvModuleLoginWx = null;
    target.mLlModuleLoginWx = null;
    target.mTvModuleLoginQq = null;
    target.mLlModuleLoginQq = null;
    target.mTvModuleLoginWb = null;
    target.mLlModuleLoginWb = null;
    target.mTvLinkTip = null;
    target.mTvLink = null;
    target.mTvLink2 = null;
    target.mCbAgree = null;

    // Removing each listener drops the anonymous class's reference to the target, so a view that
    // outlives the activity does not keep it reachable.
    viewSmsVerification.setOnClickListener(null);
    viewSmsVerification = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewPasswordLogin.setOnClickListener(null);
    viewPasswordLogin = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWb.setOnClickListener(null);
    viewLoginWb = null;
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewLink2.setOnClickListener(null);
    viewLink2 = null;
  }
}
