/*
 * Assigns LocalRecommendTextHolder's title field from the source view and clears it on unbind.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class LocalRecommendTextHolder_ViewBinding implements Unbinder {
  private LocalRecommendTextHolder target;

  @UiThread
  public LocalRecommendTextHolder_ViewBinding(LocalRecommendTextHolder target, View source) {
    this.target = target;

    // Throws if the view id is absent or is not a TextView, so a layout mismatch surfaces at
    // construction.
    target.localRecommendTextTitle = Utils.findRequiredViewAsType(source, R.id.local_recommend_text_title, "field 'localRecommendTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalRecommendTextHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localRecommendTextTitle = null;
  }
}
