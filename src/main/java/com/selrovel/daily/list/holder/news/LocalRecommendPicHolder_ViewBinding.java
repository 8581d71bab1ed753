/*
 * Binds a LocalRecommendPicHolder's picture and title views from the source view into its fields,
 * and unbind sets them back to null.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class LocalRecommendPicHolder_ViewBinding implements Unbinder {
    private LocalRecommendPicHolder target;

    @UiThread
    public LocalRecommendPicHolder_ViewBinding(LocalRecommendPicHolder target, View source) {
        this.target = target;

        // The views are required: if either id is absent or names a view of another type, the
        // lookup throws instead of leaving a null field.
        target.localRecommendPicIcon = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_icon, "field 'localRecommendPicIcon'", ImageView.class);
        target.localRecommendPicTitle = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_title, "field 'localRecommendPicTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalRecommendPicHolder target = this.target;
        // Clearing the target first makes any later unbind throw, so the bindings are released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localRecommendPicIcon = null;
        target.localRecommendPicTitle = null;
    }
}
