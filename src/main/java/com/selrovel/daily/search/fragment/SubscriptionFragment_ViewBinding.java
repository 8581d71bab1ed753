/*
 * Finds the fragment's title TextView, RecyclerView and empty-result TextView in the source view
 * by id and assigns them to its fields, requiring each view to exist with the expected type.
 * unbind sets all three fields and the target reference back to null.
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

public class SubscriptionFragment_ViewBinding implements Unbinder {
    private SubscriptionFragment target;

    @UiThread
    public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyResultView = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mEmptyResultView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionFragment target = this.target;
        // The first unbind clears the target, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mRecycler = null;
        target.mEmptyResultView = null;
    }
}
