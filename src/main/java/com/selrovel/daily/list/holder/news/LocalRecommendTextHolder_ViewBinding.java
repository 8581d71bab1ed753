/*
 * Binds a LocalRecommendTextHolder's title view from the source view and releases it again in
 * unbind.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class LocalRecommendTextHolder_ViewBinding implements Unbinder {
    private LocalRecommendTextHolder target;

    @UiThread
    public LocalRecommendTextHolder_ViewBinding(LocalRecommendTextHolder target, View source) {
        this.target = target;

        // The lookup is required: a missing id or a view that is not a TextView throws rather than
        // leaving the field null.
        target.localRecommendTextTitle = Utils.findRequiredViewAsType(source, R.id.local_recommend_text_title, "field 'localRecommendTextTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalRecommendTextHolder target = this.target;
        // Only the first unbind succeeds; later calls find the target cleared and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localRecommendTextTitle = null;
    }
}
