/*
 * Binds the column fragment's tip text, recycler list and empty-state container by writing
 * straight into its fields, and clears them again on unbind.
 */
package com.selrovel.daily.subscription.more.column;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class ColumnFragment_ViewBinding implements Unbinder {

    private ColumnFragment target;

    @UiThread
    public ColumnFragment_ViewBinding(ColumnFragment target, View source) {
        this.target = target;
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.column_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.column_empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnFragment target = this.target;
        // Clearing target first makes a second unbind call throw rather than run again; the fields
        // are then nulled so the fragment no longer keeps the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;
        target.tvTips = null;
        target.mRecyclerView = null;
        target.mEmptyContainer = null;
    }
}
