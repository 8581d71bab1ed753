/*
 * Looks up NewsH5Holder's title and web container by id, checking their types, and clears both
 * fields on unbind.
 */
package com.selrovel.daily.list.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.CommonControlLengthTextView;
import com.selrovel.daily.list.widget.WebViewContainer;

public class NewsH5Holder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbound.
   */
  private NewsH5Holder target;

  @UiThread
  public NewsH5Holder_ViewBinding(NewsH5Holder target, View source) {
    this.target = target;

    // The lookup fails if the view is missing or is not the named widget type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", CommonControlLengthTextView.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebViewContainer'", WebViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsH5Holder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mWebViewContainer = null;
  }
}
