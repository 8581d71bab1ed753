/*
 * Binds the two image views of an AnimationPriseView, looked up by id, into its ivNotPrise and
 * ivPrise fields, and clears them again on unbind.
 */
package com.selrovel.zjxw.detail.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class AnimationPriseView_ViewBinding implements Unbinder {
  private AnimationPriseView target;

  @UiThread
  public AnimationPriseView_ViewBinding(AnimationPriseView target) {
    // The view itself is the lookup root, so both ids must lie inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public AnimationPriseView_ViewBinding(AnimationPriseView target, View source) {
    this.target = target;

    target.ivNotPrise = Utils.findRequiredViewAsType(source, R.id.iv_not_prise, "field 'ivNotPrise'", ImageView.class);
    target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_prise, "field 'ivPrise'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimationPriseView target = this.target;
    // unbind() works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotPrise = null;
    target.ivPrise = null;
  }
}
