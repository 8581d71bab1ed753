/*
 * Connects the view fields and the subscribe click of SubscriptionAdapter.ColumnViewHolder to
 * views in its item layout. ButterKnife.bind looks this class up by name when the holder is
 * created. The constructor fills the four view fields and wires the button to onSubscribe; unbind
 * reverses this and may run only once.
 */
package com.selrovel.daily.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class SubscriptionAdapter$ColumnViewHolder_ViewBinding
implements Unbinder {
    private SubscriptionAdapter.ColumnViewHolder target;
    private View subscribeBtnView;

    @UiThread
    public SubscriptionAdapter$ColumnViewHolder_ViewBinding(final SubscriptionAdapter.ColumnViewHolder columnViewHolder, View view) {
        this.target = columnViewHolder;
        columnViewHolder.mImageView = Utils.findRequiredViewAsType(view, R.id.column_imageView, "field 'mImageView'", ImageView.class);
        columnViewHolder.mTitleView = Utils.findRequiredViewAsType(view, R.id.column_title_view, "field 'mTitleView'", TextView.class);
        // Required lookups throw when the id is missing from the layout, so the item layout must
        // contain every one of these views.
        View subscribeBtn = Utils.findRequiredView(view, R.id.column_subscribe_btn, "field 'mSubscribeBtn' and method 'onSubscribe'");
        columnViewHolder.mSubscribeBtn = Utils.castView(subscribeBtn, R.id.column_subscribe_btn, "field 'mSubscribeBtn'", TextView.class);
        this.subscribeBtnView = subscribeBtn;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap does not reach onSubscribe twice.
        subscribeBtn.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                columnViewHolder.onSubscribe();
            }
        });
        columnViewHolder.mPaddingView = Utils.findRequiredView(view, R.id.padding_view, "field 'mPaddingView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscriptionAdapter.ColumnViewHolder columnViewHolder = this.target;
        if (columnViewHolder != null) {
            this.target = null;
            columnViewHolder.mImageView = null;
            columnViewHolder.mTitleView = null;
            columnViewHolder.mSubscribeBtn = null;
            columnViewHolder.mPaddingView = null;
            // The click listener is removed so the button no longer refers to the holder after
            // unbinding.
            this.subscribeBtnView.setOnClickListener(null);
            this.subscribeBtnView = null;
            return;
        }
        // Reached only when an earlier unbind has already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
