/*
 * Binds only the activity's web view field from its layout and clears it on unbind. No listeners
 * are involved, so unbinding is just that null-out, guarded against repeats.
 */
package com.torvavel.news.login.zbtxz;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavel.news.login.R;

public class ZBUserProtectActivity_ViewBinding implements Unbinder {
  private ZBUserProtectActivity target;

  @UiThread
  public ZBUserProtectActivity_ViewBinding(ZBUserProtectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZBUserProtectActivity_ViewBinding(ZBUserProtectActivity target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks v_web or it is not a WebView, with mWeb named in the
    // error.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.v_web, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZBUserProtectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
  }
}
