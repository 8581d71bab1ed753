/*
 * Binds the seven view fields of NewsLargeImageTextUpHolder (picture, picture text, title, 'other'
 * text, tag icon, audio icon and the rl_other layout) to views found by id under a root view, and
 * nulls them all on unbind. The holder reference is dropped first, so a second unbind call throws
 * instead of clearing twice.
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

import com.selrovel.daily.list.R;

public class NewsLargeImageTextUpHolder_ViewBinding implements Unbinder {

    private NewsLargeImageTextUpHolder target;

    @UiThread
    public NewsLargeImageTextUpHolder_ViewBinding(NewsLargeImageTextUpHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the item
        // layout must contain all seven views.
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'mTvPicture'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
        target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsLargeImageTextUpHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPicture = null;
        target.mTvPicture = null;
        target.mTvTitle = null;
        target.mTvOther = null;
        target.mIvTag = null;
        target.ivAudio = null;
        target.rlOther = null;
    }
}
