/*
 * Looks up the three views NewsTextHolder needs (title, meta line and audio icon) in its item view
 * and assigns them to the holder's fields; unbind clears them and drops the holder reference.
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

public class NewsTextHolder_ViewBinding implements Unbinder {
    private NewsTextHolder target;


    @UiThread
    public NewsTextHolder_ViewBinding(NewsTextHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTextHolder target = this.target;
        // Unbind works only once, because the target is cleared before the fields, so a repeated
        // call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvOther = null;
        target.ivAudio = null;

    }
}
