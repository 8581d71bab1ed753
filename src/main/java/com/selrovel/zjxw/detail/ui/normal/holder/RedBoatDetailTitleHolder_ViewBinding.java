/*
 * Connects a RedBoatDetailTitleHolder to the views of its item layout. The constructor looks up
 * the top background image and three text views by id and stores them in the holder's fields.
 * unbind nulls those fields again so the holder stops referencing the view tree.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.zjxw.detail.R;

public class RedBoatDetailTitleHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind, and is null afterwards, which is how a second unbind is
     * detected and rejected.
     */
    private RedBoatDetailTitleHolder holder;

    @UiThread
    public RedBoatDetailTitleHolder_ViewBinding(RedBoatDetailTitleHolder holder, View view) {
        this.holder=holder;
        holder.ivTopBg= Utils.findRequiredViewAsType(view, R.id.iv_top_bg, "field 'ivTopBg'", MaskImageView.class);
        holder.tvTitle=Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvReporter=Utils.findRequiredViewAsType(view, R.id.tv_reporter, "field 'tvReporter'", TextView.class);
        holder.tvTime=Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedBoatDetailTitleHolder target=holder;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        holder=null;

        target.ivTopBg=null;
        target.tvTitle=null;
        target.tvReporter=null;
        target.tvTime=null;

    }
}
