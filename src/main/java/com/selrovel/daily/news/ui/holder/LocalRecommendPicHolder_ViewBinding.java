/*
 * Assigns LocalRecommendPicHolder's image and title fields from views found in the source view,
 * and clears them again on unbind.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class LocalRecommendPicHolder_ViewBinding implements Unbinder {
  private LocalRecommendPicHolder target;

  @UiThread
  public LocalRecommendPicHolder_ViewBinding(LocalRecommendPicHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view id is absent or has a different type, so a layout change
    // fails at bind time and not later.
    target.localRecommendPicIcon = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_icon, "field 'localRecommendPicIcon'", ImageView.class);
    target.localRecommendPicTitle = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_title, "field 'localRecommendPicTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecommendPicHolder target = this.target;
    // The binding works once only: a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localRecommendPicIcon = null;
    target.localRecommendPicTitle = null;
  }
}
