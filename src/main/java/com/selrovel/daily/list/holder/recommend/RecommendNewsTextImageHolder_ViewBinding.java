/*
 * Connects a RecommendNewsTextImageHolder to its layout. It finds the picture, title, tag badge
 * and list-tag views by id and assigns them to the holder's fields. unbind clears those four
 * fields and drops the holder; a second call throws IllegalStateException.
 */
package com.selrovel.daily.list.holder.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class RecommendNewsTextImageHolder_ViewBinding implements Unbinder {
    private RecommendNewsTextImageHolder target;

    @UiThread
    public RecommendNewsTextImageHolder_ViewBinding(RecommendNewsTextImageHolder target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field when the id is missing from the layout
        // or has the wrong view type.
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendNewsTextImageHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind detectable on the next call.
        this.target = null;

        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mIvTag = null;
        target.tv_listTag = null;
    }
}
