/*
 * Binder that assigns TextTitleView's back image and title text from its view tree and nulls them
 * on unbind. ButterKnife.bind in SuperTitleView is what reaches it.
 */
package com.obribex.dailyplayer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class TextTitleView_ViewBinding implements Unbinder {
  private TextTitleView target;

  @UiThread
  public TextTitleView_ViewBinding(TextTitleView target) {
    this(target, target);
  }

  @UiThread
  public TextTitleView_ViewBinding(TextTitleView target, View source) {
    this.target = target;

    // Both ids are required, so a layout from getLayoutRes that lacks either makes construction
    // throw.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextTitleView target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
  }
}
