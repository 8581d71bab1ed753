/*
 * Fills ChannelTabMoreHolder's three hint text fields with views found by id in a source view, and
 * nulls them again on unbind.
 */
package com.selrovel.daily.news.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class ChannelTabMoreHolder_ViewBinding implements Unbinder {
    private ChannelTabMoreHolder target;

    @UiThread
    public ChannelTabMoreHolder_ViewBinding(ChannelTabMoreHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not a TextView.
        target.mTvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'mTvHasMore'", TextView.class);
        target.mTvClickAdd = Utils.findRequiredViewAsType(source, R.id.tv_click_add, "field 'mTvClickAdd'", TextView.class);
        target.mTvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'mTvNoMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelTabMoreHolder target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHasMore = null;
        target.mTvClickAdd = null;
        target.mTvNoMore = null;
    }
}
