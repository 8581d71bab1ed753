/*
 * Connects the header's title field to the view with id tv_title in the source view, and clears it
 * on unbind.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.ControlLengthTextView;

public class RecommendNewsHeader_ViewBinding implements Unbinder {
    private RecommendNewsHeader target;

    @UiThread
    public RecommendNewsHeader_ViewBinding(RecommendNewsHeader target, View source) {
        this.target = target;

        // Fails with an error naming the field if the view is missing or is not a
        // ControlLengthTextView.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", ControlLengthTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendNewsHeader target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind throw instead of running again.
        this.target = null;

        target.mTvTitle = null;
    }
}
