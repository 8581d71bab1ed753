/*
 * RecommendNewsHeader_ViewBinding is the ButterKnife binder that ButterKnife.bind uses for
 * RecommendNewsHeader. Its constructor looks up tv_title in the given root view and stores it in
 * mTvTitle, failing if the view is absent or not a TextView. unbind clears the field once and
 * throws if it is called a second time.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class RecommendNewsHeader_ViewBinding implements Unbinder {
  private RecommendNewsHeader target;

  @UiThread
  public RecommendNewsHeader_ViewBinding(RecommendNewsHeader target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
