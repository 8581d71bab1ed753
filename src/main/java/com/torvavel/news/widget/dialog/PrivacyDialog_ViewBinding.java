/*
 * Binds PrivacyDialog's two buttons and content text view from a source view, sends both button
 * clicks to onViewClicked through debounced listeners, and unbind reverses all of this.
 */
package com.torvavel.news.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavel.news.launcher.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View disagreeView;

  private View agreeView;

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    // Each required view must exist with the expected type, or binding fails. Both buttons share
    // onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
    target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    disagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing it, so the dialog's fields can still be nulled. A
    // second unbind throws because this.target is already null.
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDisagree = null;
    target.btnAgree = null;
    target.tvContent = null;

    // Removing the listeners stops the retained views from calling back into a dialog that has
    // been unbound.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
