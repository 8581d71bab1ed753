/*
 * Connects HomeDialogPagerView's banner and indicator fields to views found under a source view,
 * and clears both fields again on unbind.
 */
package com.selrovel.daily.news.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.selrovel.daily.news.R;

public class HomeDialogPagerView_ViewBinding implements Unbinder {
  private HomeDialogPagerView target;

  @UiThread
  public HomeDialogPagerView_ViewBinding(HomeDialogPagerView target) {
    // The single-argument form looks the views up inside the target view itself.
    this(target, target);
  }

  @UiThread
  public HomeDialogPagerView_ViewBinding(HomeDialogPagerView target, View source) {
    this.target = target;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type. The quoted field name is used in that error message.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", TouchBannerView.class);
    target.bannerIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'bannerIndicatorLayout'", BannerIndicatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDialogPagerView target = this.target;
    // Each binding can be unbound only once. The target reference is cleared first, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.bannerIndicatorLayout = null;
  }
}
