/*
 * Looks up three TextViews by id inside a row view and stores them on an OfficalTrackHolder's
 * year, month and personal-info fields. The constructor must run on the UI thread before the
 * holder reads those fields, and unbind undoes the wiring and may run only once.
 */
package com.selrovel.zjxw.detail.ui.officer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class OfficalTrackHolder_ViewBinding implements Unbinder {

    private OfficalTrackHolder target;

    @UiThread
    public OfficalTrackHolder_ViewBinding(OfficalTrackHolder target, View view) {
        this.target = target;
        target.mTvYear = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'mTvYear'", TextView.class);
        target.mTvMonth = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'mTvMonth'", TextView.class);
        target.mTvPersionalInfo = Utils.findRequiredViewAsType(view, R.id.tv_persional_info, "field 'mTvPersionalInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficalTrackHolder target = this.target;
        // A second unbind call throws, because the target reference was already cleared by the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvYear = null;
        target.mTvMonth = null;
        target.mTvPersionalInfo = null;
    }
}
