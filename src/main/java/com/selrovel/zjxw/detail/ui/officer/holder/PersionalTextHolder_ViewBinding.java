/*
 * Binds the title TextView of a PersionalTextHolder and makes that same view the click source for
 * the holder's onClick. unbind clears both the field and the listener, and it throws if called a
 * second time.
 */
package com.selrovel.zjxw.detail.ui.officer.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class PersionalTextHolder_ViewBinding implements Unbinder {

    private PersionalTextHolder target;

    private View clickTarget;

    @UiThread
    public PersionalTextHolder_ViewBinding(final PersionalTextHolder target, View view) {
        this.target = target;

        // One lookup serves both the field and the click handler. castView then checks that the
        // found view is a TextView and fails with the quoted field description if it is not.
        view = Utils.findRequiredView(view, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        clickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the title view itself, so the id check inside onClick passes.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersionalTextHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        // Removing the listener releases the holder reference captured by the anonymous listener.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
