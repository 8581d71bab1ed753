/*
 * Binds the holder's related label and view-all text views by id and sends debounced clicks on the
 * view-all view to the holder's onClick. unbind can run only once: it clears the holder reference,
 * both fields and the click listener, and it throws if the bindings were already cleared.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class NewsTextMoreHolder_ViewBinding implements Unbinder {
    private NewsTextMoreHolder target;

    /**
     * Kept so that unbind can remove the click listener after the holder's field for this view has
     * been set to null.
     */
    private View viewAll;

    @UiThread
    public NewsTextMoreHolder_ViewBinding(final NewsTextMoreHolder target, View source) {
        this.target = target;

        View view;
        target.mTvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related, "field 'mTvRelated'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onClick'");
        target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
        viewAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTextMoreHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRelated = null;
        target.mTvAll = null;

        viewAll.setOnClickListener(null);
        viewAll = null;
    }
}
