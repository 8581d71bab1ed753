/*
 * Binds a HeaderBannerHolder's banner view, view stub and indicator by resource id, and nulls them
 * again on unbind. All three lookups are required, so a layout that lacks any of them, or holds a
 * different type, makes the constructor fail.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.banner.BannerIndicatorLayout;
import com.obribex.view.banner.BannerView;
import com.selrovel.daily.list.R;

public class HeaderBannerHolder_ViewBinding implements Unbinder {
  private HeaderBannerHolder target;

  @UiThread
  public HeaderBannerHolder_ViewBinding(HeaderBannerHolder target, View source) {
    this.target = target;

    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", BannerIndicatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderBannerHolder target = this.target;
    // Clearing target makes unbind one-shot; a later call throws rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.mViewStub = null;
    target.indicator = null;
  }
}
