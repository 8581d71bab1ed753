/*
 * Wires the "more" row at the end of the column list to MoreViewHolder.onMoreClick through a
 * debouncing click listener. unbind removes that listener and can run only once.
 */
package com.selrovel.daily.search.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class SailItemAdapter$MoreViewHolder_ViewBinding implements Unbinder {
    private SailItemAdapter.MoreViewHolder target;

    /**
     * The view is kept so that unbind can detach the listener it set.
     */
    private View viewSearchSailMore;

    @UiThread
    public SailItemAdapter$MoreViewHolder_ViewBinding(final SailItemAdapter.MoreViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_sail_more, "method 'onMoreClick'");
        viewSearchSailMore = view;
        // ButterKnife's debouncing listener ignores a click that follows another before the first
        // is released, so a double tap opens the more screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoreClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SailItemAdapter.MoreViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener drops the view's reference to the holder.
        viewSearchSailMore.setOnClickListener(null);
        viewSearchSailMore = null;
    }
}
