/*
 * Binds the views of a LocalRecommendCirclePicHolder. The constructor looks up the icon image and
 * title text in the given source view and writes them into the holder's fields, and unbind clears
 * those fields so the holder no longer references them.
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

public class LocalRecommendCirclePicHolder_ViewBinding implements Unbinder {
    private LocalRecommendCirclePicHolder target;

    @UiThread
    public LocalRecommendCirclePicHolder_ViewBinding(LocalRecommendCirclePicHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing from the source view or names a
        // view of another type, so the layout must contain both.
        target.localRecommendPicIcon = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_icon, "field 'localRecommendPicIcon'", ImageView.class);
        target.localRecommendPicTitle = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_title, "field 'localRecommendPicTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalRecommendCirclePicHolder target = this.target;
        // Unbind succeeds once only; a second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localRecommendPicIcon = null;
        target.localRecommendPicTitle = null;
    }
}
