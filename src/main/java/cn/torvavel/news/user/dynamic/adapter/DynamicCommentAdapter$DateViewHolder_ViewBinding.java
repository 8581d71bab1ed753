/*
 * Wires the date holder's time TextView to the view with id tv_time inside the item view when the
 * binding is constructed, and detaches it again on unbind. The binding keeps the holder only until
 * the first unbind, so a second call finds it null and throws.
 */
package cn.torvavel.news.user.dynamic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class DynamicCommentAdapter$DateViewHolder_ViewBinding implements Unbinder {
    private DynamicCommentAdapter.DateViewHolder holder;

    @UiThread
    public DynamicCommentAdapter$DateViewHolder_ViewBinding(DynamicCommentAdapter.DateViewHolder holder, View source) {
        this.holder = holder;
        holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicCommentAdapter.DateViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mTvTime = null;
    }
}
