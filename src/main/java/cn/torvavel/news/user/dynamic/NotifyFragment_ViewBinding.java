/*
 * Fills the `mRecycler` field of `NotifyFragment` from a source view by resource id, and nulls it
 * in `unbind`. Unbinding twice throws.
 */
package cn.torvavel.news.user.dynamic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class NotifyFragment_ViewBinding implements Unbinder {
    private NotifyFragment fragment;

    @UiThread
    public NotifyFragment_ViewBinding(NotifyFragment fragment, View source) {
        this.fragment = fragment;
        // Throws if the view is absent or not a `RecyclerView`.
        fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyFragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.mRecycler = null;
    }
}
