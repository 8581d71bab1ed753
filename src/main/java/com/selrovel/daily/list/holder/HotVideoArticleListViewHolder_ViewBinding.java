/*
 * Wires HotVideoArticleListViewHolder's two view fields from the item view by resource id and
 * expected type, and clears them on unbind; unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class HotVideoArticleListViewHolder_ViewBinding implements Unbinder {

    private HotVideoArticleListViewHolder holder;

    @UiThread
    public HotVideoArticleListViewHolder_ViewBinding(HotVideoArticleListViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType throws with the quoted field name in its message when the id is
        // missing or the view has another type.
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.rcv_hotList = Utils.findRequiredViewAsType(view, R.id.rcv_hotList, "field 'rcv_hotList'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HotVideoArticleListViewHolder target = this.holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;
        target.tv_title = null;
        target.rcv_hotList = null;

    }
}
