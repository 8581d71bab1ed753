package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class LocalRecommendLongPicHolder_ViewBinding implements Unbinder {
    private LocalRecommendLongPicHolder target;

    @UiThread
    public LocalRecommendLongPicHolder_ViewBinding(LocalRecommendLongPicHolder target, View source) {
        this.target = target;

        // Both views are required: a missing id or a view of another type makes the lookup throw
        // rather than leave the field null.
        target.localRecommendPicIcon = Utils.findRequiredViewAsType(source, R.id.local_recommend_pic_icon, "field 'localRecommendPicIcon'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalRecommendLongPicHolder target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localRecommendPicIcon = null;
        target.root = null;
    }
}
