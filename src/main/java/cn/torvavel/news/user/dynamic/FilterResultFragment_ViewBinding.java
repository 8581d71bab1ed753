/*
 * Fills the three view fields of `FilterResultFragment` from a source view by resource id, and
 * clears them again in `unbind`. Each binding can be unbound once; a second call throws.
 */
package cn.torvavel.news.user.dynamic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class FilterResultFragment_ViewBinding implements Unbinder {
    private FilterResultFragment fragment;

    @UiThread
    public FilterResultFragment_ViewBinding(FilterResultFragment fragment, View source) {
        this.fragment = fragment;
        fragment.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
        fragment.descriprion = Utils.findRequiredViewAsType(source, R.id.descriprion, "field 'descriprion'", TextView.class);
        fragment.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterResultFragment target = this.fragment;
        // Clearing `this.fragment` first makes any repeated `unbind` hit this exception instead of
        // nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.dateTitle = null;
        target.descriprion = null;
        target.mRecycler = null;
    }
}
