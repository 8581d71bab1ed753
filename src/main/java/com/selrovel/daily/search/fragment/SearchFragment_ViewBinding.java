/*
 * Connects SearchFragment's view fields and click handler to the inflated layout. The constructor
 * looks up each required view by id, stores it in the fragment's field, and routes clicks on the
 * start date, end date and filter views to onViewClicked through debouncing listeners. unbind
 * reverses this, clearing the fields and listeners. It may run only once, because a second call
 * finds target null and throws.
 */
package com.selrovel.daily.search.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    /**
     * Kept only so that unbind can detach their click listeners.
     */
    private View view0;
    private View view1;
    private View view2;

    @UiThread
    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        // A required lookup fails when the id is absent from the layout, and the quoted text names
        // the field in that error.
        target.mFragmentTitle = Utils.findRequiredViewAsType(source, R.id.fregment_title, "field 'mFragmentTitle'", TextView.class);
        View view;
        // A single lookup serves both the field assignment and the click binding for this view.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.tabSearchBar = Utils.findRequiredViewAsType(source, R.id.tab_search_bar, "field 'tabSearchBar'", ConstraintLayout.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        // This view is bound only for clicks; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.cl_filter, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.mFragmentTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvFilter = null;
        target.tabSearchBar = null;
        target.ivFilter = null;
        target.tvFilter = null;

        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
