/*
 * Binds an EmptyStateFragment's list view, title bar and container from a given root view and
 * routes back-button clicks to its onClick. Unbind clears those fields and the listener, and may
 * run only once.
 */
package com.selrovel.zjxw.detail.ui.normal;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.zjxw.detail.R;

public class EmptyStateFragment_ViewBinding implements Unbinder {
    private EmptyStateFragment target;

    private View backView;

    /**
     * Has no single-argument form; the caller passes the fragment's inflated root, and a missing
     * id makes the required lookup fail.
     */
    @UiThread
    public EmptyStateFragment_ViewBinding(final EmptyStateFragment target, View source) {
        this.target = target;

        View view;
        target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_notice, "field 'lvNotice'", RecyclerView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'viewGroup'", FitWindowsFrameLayout.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'mContainer'", FitWindowsLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
        backView = view;
        // The debounced listener passes the clicked view on, so onClick can check its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EmptyStateFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvNotice = null;
        target.viewGroup = null;
        target.mContainer = null;

        // Removing the listener stops the back view from calling into the unbound fragment.
        backView.setOnClickListener(null);
        backView = null;
    }
}
