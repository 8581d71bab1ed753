/*
 * Wires a HeaderBannerRedBoatHolder to its layout. The constructor finds the banner view and view
 * stub by id, casts them and stores them in the holder's fields. unbind clears those fields and
 * can run once per binding.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.banner.BannerView;
import com.selrovel.daily.list.R;

public class HeaderBannerRedBoatHolder_ViewBinding implements Unbinder {
    private HeaderBannerRedBoatHolder target;

    @UiThread
    public HeaderBannerRedBoatHolder_ViewBinding(HeaderBannerRedBoatHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.mBannerView = Utils
                .findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'",
                        BannerView.class);
        target.mViewStub = Utils
                .findRequiredViewAsType(source, R.id.view_stub, "field 'mViewStub'",
                        ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderBannerRedBoatHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBannerView = null;
        target.mViewStub = null;
    }
}
