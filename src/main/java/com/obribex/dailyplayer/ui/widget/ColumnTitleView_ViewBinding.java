/*
 * Connects ColumnTitleView's five view fields to views in its layout and later clears them. The
 * one-argument constructor searches the title view itself, while the two-argument one searches the
 * given source view. unbind works only once: a second call throws IllegalStateException.
 */
package com.obribex.dailyplayer.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;

public class ColumnTitleView_ViewBinding implements Unbinder {
    private ColumnTitleView target;

    @UiThread
    public ColumnTitleView_ViewBinding(ColumnTitleView target) {
        this(target, target);
    }

    @UiThread
    public ColumnTitleView_ViewBinding(ColumnTitleView target, View source) {
        this.target = target;

        // Each field is looked up by its id and view type in the source.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivColumn = Utils.findRequiredViewAsType(source, R.id.iv_column, "field 'ivColumn'", ImageView.class);
        target.tvColumn = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tvColumn'", TextView.class);
        target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ColumnTitleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;

        target.ivBack = null;
        target.ivColumn = null;
        target.tvColumn = null;
        target.ivFocus = null;
        target.ivShare = null;
    }
}
