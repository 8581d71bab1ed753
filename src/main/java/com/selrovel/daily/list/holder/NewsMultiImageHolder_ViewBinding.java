/*
 * Binds NewsMultiImageHolder's title, three picture views, 'other' text, tag icon and audio icon
 * to views found by id under a root view, and nulls them on unbind. Dropping the holder reference
 * first makes a second unbind throw.
 */
package com.selrovel.daily.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class NewsMultiImageHolder_ViewBinding implements Unbinder {

    private NewsMultiImageHolder target;

    @UiThread
    public NewsMultiImageHolder_ViewBinding(NewsMultiImageHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another type, so the
        // three-picture layout must contain all seven views.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        target.mIv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'mIv3'", ImageView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsMultiImageHolder target = this.target;
        // target is null only after an earlier unbind, so this stops the fields being cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mIv1 = null;
        target.mIv2 = null;
        target.mIv3 = null;
        target.mTvOther = null;
        target.mIvTag = null;
        target.ivAudio = null;
    }
}
