/*
 * Finds an avatar image and two text views inside a row view, stores them on a
 * PersionalListDetailHolder, and routes clicks on the reporter area to the holder's onClick.
 * unbind reverses both steps by clearing the fields and detaching the listener, and it throws if
 * called twice.
 */
package com.selrovel.zjxw.detail.ui.officer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class PersionalListDetailHolder_ViewBinding implements Unbinder {

    private PersionalListDetailHolder target;

    private View clickTarget;

    @UiThread
    public PersionalListDetailHolder_ViewBinding(final PersionalListDetailHolder target, View view) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvJob = Utils.findRequiredViewAsType(view, R.id.tv_job, "field 'mTvJob'", TextView.class);
        // The view parameter is reused to hold the clickable reporter area, so the field lookups
        // that need the original row view must stay above this line.
        view = Utils.findRequiredView(view, R.id.lly_reporter, "method 'onClick'");
        clickTarget = view;
        // The listener filters rapid repeat clicks and passes the clicked reporter view, not the
        // whole row, on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersionalListDetailHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvJob = null;

        // Removing the listener drops the anonymous class's reference to the holder, so the row
        // view no longer keeps the holder reachable.
        clickTarget.setOnClickListener(null);
        clickTarget = null;
    }
}
