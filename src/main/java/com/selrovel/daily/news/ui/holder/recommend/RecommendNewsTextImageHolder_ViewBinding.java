/*
 * RecommendNewsTextImageHolder_ViewBinding is the ButterKnife binder for
 * RecommendNewsTextImageHolder. Its constructor fills mIvPicture, mTvTitle and mIvTag from the
 * root view by id, failing on any missing or mistyped view. unbind clears all three fields.
 */
package com.selrovel.daily.news.ui.holder.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class RecommendNewsTextImageHolder_ViewBinding implements Unbinder {
  private RecommendNewsTextImageHolder target;

  @UiThread
  public RecommendNewsTextImageHolder_ViewBinding(RecommendNewsTextImageHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendNewsTextImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above catch a repeated call.
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mIvTag = null;
  }
}
