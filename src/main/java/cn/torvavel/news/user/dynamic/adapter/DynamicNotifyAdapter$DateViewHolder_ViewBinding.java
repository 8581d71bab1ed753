/*
 * Attaches the notify date holder's time TextView, found by id tv_time in the item view, at
 * construction and clears it on unbind. unbind works only once: it nulls the holder reference, so
 * a repeat call throws IllegalStateException.
 */
package cn.torvavel.news.user.dynamic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class DynamicNotifyAdapter$DateViewHolder_ViewBinding implements Unbinder {
    private DynamicNotifyAdapter.DateViewHolder target;

    @UiThread
    public DynamicNotifyAdapter$DateViewHolder_ViewBinding(DynamicNotifyAdapter.DateViewHolder target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicNotifyAdapter.DateViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvTime = null;
    }
}
