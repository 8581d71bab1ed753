/*
 * Connects the gallery holder's six view fields to views found by id in the source view, and
 * clears them again on unbind.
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

public class RecommendAtlasLargeImageHolder_ViewBinding implements Unbinder {
    private RecommendAtlasLargeImageHolder target;

    /**
     * Each lookup fails with an error naming the field if the view is missing or has another type.
     */
    @UiThread
    public RecommendAtlasLargeImageHolder_ViewBinding(RecommendAtlasLargeImageHolder target, View source) {
        this.target = target;

        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.tv_listTag = Utils.findRequiredViewAsType(source, R.id.tv_listTag, "field 'tv_listTag'", TextView.class);
        target.tv_title_type2 = Utils.findRequiredViewAsType(source, R.id.tv_title_type2, "field 'tv_title_type2'", TextView.class);
    }

    /**
     * Can run only once per binding. A second call throws, because the target has already been
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecommendAtlasLargeImageHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target before the fields so that a repeated unbind reaches the exception
        // above.
        this.target = null;

        target.ivPicture = null;
        target.tvTitle = null;
        target.mIvTag = null;
        target.tvOther = null;
        target.tv_listTag = null;
        target.tv_title_type2 = null;
    }
}
