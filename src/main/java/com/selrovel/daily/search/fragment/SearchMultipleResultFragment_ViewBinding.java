/*
 * Binds the search fragment's three views for ButterKnife: the constructor looks each one up by id
 * in the inflated view and assigns it to the matching field, and unbind sets those fields back to
 * null. A missing id or a view of the wrong type fails during the lookup.
 */
package com.selrovel.daily.search.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class SearchMultipleResultFragment_ViewBinding implements Unbinder {
    private SearchMultipleResultFragment target;

    @UiThread
    public SearchMultipleResultFragment_ViewBinding(SearchMultipleResultFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchMultipleResultFragment target = this.target;
        // Clearing target makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mRecycler = null;
        target.tvNoResult = null;
    }
}
