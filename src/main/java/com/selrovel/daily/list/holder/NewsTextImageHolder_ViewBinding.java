/*
 * Binds NewsTextImageHolder's nine view fields to children of its item view by resource id, and
 * clears them again on unbind. Every lookup is required. A layout that lacks any of these ids, or
 * holds one with a different view type, fails when the holder is bound rather than later during
 * display.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.list.R;

public class NewsTextImageHolder_ViewBinding implements Unbinder {
    private NewsTextImageHolder target;


    @UiThread
    public NewsTextImageHolder_ViewBinding(NewsTextImageHolder target, View source) {
        this.target = target;

        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        // Looked up as RatioRelativeLayout. The holder's hidden-variant constructor resizes this
        // view right after binding, so this field must be set before that code runs.
        target.ratioContainer = Utils.findRequiredViewAsType(source, R.id.ratio_container, "field 'ratioContainer'", RatioRelativeLayout.class);
        target.mRlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
        target.tv_ad_tag = Utils.findRequiredViewAsType(source, R.id.tv_ad_tag, "field 'tv_ad_tag'", TextView.class);
        target.iconSpecial = Utils.findRequiredViewAsType(source, R.id.icon_special, "field 'iconSpecial'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTextImageHolder target = this.target;
        // The target is cleared before the fields, so any unbind after the first throws here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mTvOther = null;
        target.mIvTag = null;
        target.ratioContainer = null;
        target.mRlOther = null;
        target.ivAudio = null;
        target.tv_ad_tag = null;
        target.iconSpecial = null;
    }
}
