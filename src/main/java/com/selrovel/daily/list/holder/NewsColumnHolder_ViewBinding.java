/*
 * Sets NewsColumnHolder's five view fields by id. Taps on the subscribe view go to onViewClicked
 * through a debouncing listener. unbind clears the fields and removes that listener, and it throws
 * if called a second time.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

/**
 * @描述 栏目
 */

public class NewsColumnHolder_ViewBinding implements Unbinder {

    private NewsColumnHolder target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View subscribeView;

    @UiThread
    public NewsColumnHolder_ViewBinding(final NewsColumnHolder target, View source) {
        this.target = target;
        target.mTvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'mTvColumn'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        // The subscribe view is looked up once and used both for the field and for the listener.
        View view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'");
        target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        subscribeView = view;
        // The debouncing listener drops quick repeat taps, so a double tap does not send two
        // subscribe requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsColumnHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvColumn = null;
        target.mTvOther = null;
        target.mTvSubscribe = null;
        target.mRecycler = null;
        target.ivColumn = null;

        // Removing the listener lets the view stop referring to the holder after unbind.
        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
