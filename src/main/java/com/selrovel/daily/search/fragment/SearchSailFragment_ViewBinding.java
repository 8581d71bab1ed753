/*
 * Finds the fragment's RecyclerView and empty-result TextView in the source view by id and assigns
 * them to its fields; the lookup fails if either view is missing or has the wrong type. unbind
 * clears both fields again.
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

public class SearchSailFragment_ViewBinding implements Unbinder {
    private SearchSailFragment target;

    @UiThread
    public SearchSailFragment_ViewBinding(SearchSailFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyResultView = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mEmptyResultView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSailFragment target = this.target;
        // The first unbind clears the target, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mEmptyResultView = null;
    }
}
