/*
 * Binds the web_view view from a source view into the activity's mWebView field and clears it
 * again on unbind. The one-argument constructor uses the window's decor view as the source, and
 * findRequiredViewAsType fails when the view is absent.
 */
package cn.torvavel.news.user.base;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class UserCenterBrowserActivity_ViewBinding implements Unbinder {
  private UserCenterBrowserActivity target;

  @UiThread
  public UserCenterBrowserActivity_ViewBinding(UserCenterBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterBrowserActivity_ViewBinding(UserCenterBrowserActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterBrowserActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
