/*
 * Connects a RecommendNewsTextHolder to its layout. It looks up the title, like-count, bottom-bar
 * and list-tag views by id in the source view and assigns them to the holder's fields. unbind
 * later clears those fields and drops the holder, and it can run only once.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class RecommendNewsTextHolder_ViewBinding implements Unbinder {
    private RecommendNewsTextHolder target;

    @UiThread
    public RecommendNewsTextHolder_ViewBinding(RecommendNewsTextHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted field name is used in that failure message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mTvZan'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendNewsTextHolder target = this.target;
        if (target == null) {
            // A second unbind reaches this line because target was set to null by the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvZan = null;
        target.llBottom = null;
        target.tv_listTag = null;
    }
}
