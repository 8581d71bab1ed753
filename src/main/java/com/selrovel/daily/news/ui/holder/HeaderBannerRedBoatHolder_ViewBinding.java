/*
 * Looks up the banner view and view stub of a HeaderBannerRedBoatHolder by id in its inflated view
 * and writes them into the holder's fields; unbind nulls them again and refuses a second call.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.banner.BannerView;
import com.selrovel.daily.news.R;

public class HeaderBannerRedBoatHolder_ViewBinding implements Unbinder {
  private HeaderBannerRedBoatHolder holder;

  @UiThread
  public HeaderBannerRedBoatHolder_ViewBinding(HeaderBannerRedBoatHolder holder, View source) {
    this.holder = holder;

    // Each lookup fails when the view is missing or of a different type, naming the field in the
    // message.
    holder.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    holder.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderBannerRedBoatHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder first makes a repeated unbind hit the exception above.
    this.holder = null;

    holder.mBannerView = null;
    holder.mViewStub = null;
  }
}
