/*
 * Fills a column row's icon and title fields from the inflated layout through ButterKnife and sets
 * both back to null on unbind. unbind is allowed once per binding.
 */
package com.selrovel.daily.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class SailItemAdapter$SailItemViewHolder_ViewBinding implements Unbinder {
    private SailItemAdapter.SailItemViewHolder target;

    @UiThread
    public SailItemAdapter$SailItemViewHolder_ViewBinding(SailItemAdapter.SailItemViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.sail_icon_view, "field 'mIconView'", ImageView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.sail_title_view, "field 'mTitleView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SailItemAdapter.SailItemViewHolder target = this.target;
        // A second unbind throws instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconView = null;
        target.mTitleView = null;
    }
}
