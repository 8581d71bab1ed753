/*
 * Fills InsertBannerHolder's banner view, view stub and indicator fields from the item view by
 * resource id and expected type, and unbind clears them; since resumeBanner and pauseBanner check
 * mBannerView for null, they do nothing after unbind.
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

public class InsertBannerHolder_ViewBinding implements Unbinder {
    private InsertBannerHolder target;

    @UiThread
    public InsertBannerHolder_ViewBinding(InsertBannerHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type, so the layout
        // must hold all three views.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'", ViewStub.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'indicator'", BannerIndicatorLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InsertBannerHolder target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerView = null;
        target.mViewStub = null;
        target.indicator = null;
    }
}
