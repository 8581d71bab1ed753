/*
 * Attaches HeaderLocation's mTvCity to the tv_location_city view found under the given root view,
 * and detaches it again in unbind.
 */
package com.selrovel.daily.local.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class HeaderLocation_ViewBinding implements Unbinder {
    private HeaderLocation target;

    @UiThread
    public HeaderLocation_ViewBinding(HeaderLocation target, View source) {
        this.target = target;

        // Fails at bind time if the view is missing or is not a TextView, instead of leaving the
        // field null.
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'mTvCity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeaderLocation target = this.target;
        // A second unbind throws; nulling target first is what makes that check work, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCity = null;
    }
}
