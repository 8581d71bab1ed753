/*
 * Binds PersionalListActivity's single RecyclerView, found by the id lv_notice, to its mRecycler
 * field, and clears that field again on unbind.
 */
package com.selrovel.zjxw.detail.ui.officer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class PersionalListActivity_ViewBinding implements Unbinder {
    private PersionalListActivity activity;

    @UiThread
    public PersionalListActivity_ViewBinding(PersionalListActivity target) {
        // Searches from the window's decor view, so setContentView must have run first, as it does
        // in onCreate before binding.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public PersionalListActivity_ViewBinding(PersionalListActivity activity, View source) {
        this.activity = activity;
        activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersionalListActivity target = activity;
        // A second unbind throws, because the activity reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mRecycler = null;
    }
}
