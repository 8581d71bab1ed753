/*
 * Binds the view with id tv, as a TextView, into RecommendNewsTextContainer.mTvTitle, failing
 * through ButterKnife if it is missing or of another type. unbind clears that field again.
 */
package com.selrovel.daily.news.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class RecommendNewsTextContainer_ViewBinding implements Unbinder {
  private RecommendNewsTextContainer target;

  @UiThread
  public RecommendNewsTextContainer_ViewBinding(RecommendNewsTextContainer target) {
    this(target, target);
  }

  @UiThread
  public RecommendNewsTextContainer_ViewBinding(RecommendNewsTextContainer target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsTextContainer target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
