/*
 * Binds the fragment's view fields and click handlers by resource id and clears them again in
 * unbind. The constructor looks up each required view in source, assigns it to the target and
 * routes the three clickable views to onViewClicked through a debouncing listener. Those clickable
 * views are also kept here so that unbind can remove their listeners. unbind may run only once,
 * and a second call throws.
 */
package com.selrovel.daily.news.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class NewsSpecialFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private NewsSpecialFragment target;

    private View viewScrolled;
    private View viewSearchRight;
    private View viewRightIcon;

    @UiThread
    public NewsSpecialFragment_ViewBinding(final NewsSpecialFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails at once when the id is missing, and the description string names
        // the field in the error.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.scrolled_view, "field 'scrolled_view' and method 'onViewClicked'");
        target.scrolled_view = view;
        viewScrolled = view;
        // The debouncing listener adds its own tap guard in front of the fragment's ClickGuard
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.scrolled_right_view = Utils.findRequiredView(source, R.id.scrolled_right_view, "field 'scrolled_right_view'");
        view = Utils.findRequiredView(source, R.id.scrolled_right_icon_view_1, "field 'scrolled_right_icon_view_1' and method 'onViewClicked'");
        target.scrolled_right_icon_view_1 = Utils.castView(view, R.id.scrolled_right_icon_view_1, "field 'scrolled_right_icon_view_1'", ImageView.class);
        viewRightIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mHotWordContainer = Utils.findRequiredViewAsType(source, R.id.hot_word_container, "field 'mHotWordContainer'", ViewFlipper.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mLayoutTop'", FrameLayout.class);
        target.header_view = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'header_view'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        // This view has no field in the fragment and is kept only here so its click listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.header_search_right_view, "method 'onViewClicked'");
        viewSearchRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSpecialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later unbind call fails at the check above.
        this.target = null;

        target.mRecycler = null;
        target.scrolled_view = null;
        target.scrolled_right_view = null;
        target.scrolled_right_icon_view_1 = null;
        target.mHotWordContainer = null;
        target.mLayoutTop = null;
        target.header_view = null;
        target.icon = null;

        // Removing the listeners drops the fragment references held by the anonymous click
        // classes.
        viewScrolled.setOnClickListener(null);
        viewScrolled = null;
        viewRightIcon.setOnClickListener(null);
        viewRightIcon = null;
        viewSearchRight.setOnClickListener(null);
        viewSearchRight = null;
    }
}
