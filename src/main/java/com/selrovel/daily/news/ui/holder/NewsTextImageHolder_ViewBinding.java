/*
 * Fills NewsTextImageHolder's view fields by looking up each id in the given root view and casting
 * the result to the field's type. unbind sets them back to null. ButterKnife's
 * findRequiredViewAsType throws when an id is absent, so every listed id must exist in the layout.
 * unbind may run only once.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.news.R;

public class NewsTextImageHolder_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private NewsTextImageHolder target;

    @UiThread
    public NewsTextImageHolder_ViewBinding(NewsTextImageHolder target, View source) {
        this.target = target;

        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.ratioContainer = Utils.findRequiredViewAsType(source, R.id.ratio_container, "field 'ratioContainer'", RatioRelativeLayout.class);
        target.mRlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTextImageHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call fails the check above with
        // IllegalStateException.
        this.target = null;

        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mTvOther = null;
        target.mIvTag = null;
        target.ratioContainer = null;
        target.mRlOther = null;
        target.ivAudio = null;
    }
}
