/*
 * Connects the single-category layout's FitWindowsRecyclerView to the activity's mRecycler field.
 * The one-argument constructor looks in the window decor view, and unbind releases the field and
 * the stored target, throwing IllegalStateException if it is called again.
 */
package com.selrovel.daily.news.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

public class RedShipSingleCategoryActvity_ViewBinding implements Unbinder {
    private RedShipSingleCategoryActvity target;

    @UiThread
    public RedShipSingleCategoryActvity_ViewBinding(RedShipSingleCategoryActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedShipSingleCategoryActvity_ViewBinding(RedShipSingleCategoryActvity target, View source) {
        this.target = target;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", FitWindowsRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RedShipSingleCategoryActvity target = this.target;
        // A second unbind fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
