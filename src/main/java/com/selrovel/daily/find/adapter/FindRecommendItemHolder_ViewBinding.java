package com.selrovel.daily.find.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

/**
 * Binds the container, picture and title views of a FindRecommendItemHolder by id when
 * constructed. unbind clears those fields and the target.
 */
public class FindRecommendItemHolder_ViewBinding implements Unbinder {
  private FindRecommendItemHolder target;

  @UiThread
  public FindRecommendItemHolder_ViewBinding(FindRecommendItemHolder target, View source) {
    this.target = target;

    // Each lookup requires the view and its type; the quoted field name labels it if the lookup
    // fails.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendItemHolder target = this.target;
    // A second unbind throws, because the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.iv = null;
    target.tv = null;
  }
}
