/*
 * Connects a news search row's layout to its NewsSearchHolder through ButterKnife: the constructor
 * looks up twelve views by id in the inflated row and stores each in the matching holder field,
 * and unbind sets the same twelve fields back to null. The two calls must run in that order, and
 * unbind may run only once per binding.
 */
package com.selrovel.daily.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.search.R;

public class NewsSearchAdapter$NewsSearchHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null and uses that null to detect a second call.
     */
    private NewsSearchAdapter.NewsSearchHolder target;

    @UiThread
    public NewsSearchAdapter$NewsSearchHolder_ViewBinding(NewsSearchAdapter.NewsSearchHolder target, View source) {
        this.target = target;

        // Each quoted string names the holder field in the error ButterKnife raises when the id is
        // missing from the row or has another view type, so a layout change fails at bind time and
        // not later.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
        // The four include containers are fetched as plain View because the holder only switches
        // their visibility.
        target.FlSpecial = Utils.findRequiredView(source, R.id.include_special, "field 'FlSpecial'");
        target.flImage = Utils.findRequiredView(source, R.id.include_img, "field 'flImage'");
        target.llLive = Utils.findRequiredView(source, R.id.include_live, "field 'llLive'");
        target.flVideo = Utils.findRequiredView(source, R.id.include_video, "field 'flVideo'");
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.llLiveStateEnd = Utils.findRequiredViewAsType(source, R.id.ll_live_state_end, "field 'llLiveStateEnd'", ConstraintLayout.class);
        target.tvFin = Utils.findRequiredViewAsType(source, R.id.tv_fin, "field 'tvFin'", TextView.class);
        target.llLiveStatePreview = Utils.findRequiredViewAsType(source, R.id.ll_live_state_preview, "field 'llLiveStatePreview'", LinearLayout.class);
        target.llLiving = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'llLiving'", LinearLayout.class);
        target.ivDuration = Utils.findRequiredViewAsType(source, R.id.iv_duration, "field 'ivDuration'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSearchAdapter.NewsSearchHolder target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so the binding marks itself as spent
        // before it touches the holder.
        this.target = null;

        target.tv_title = null;
        target.imageView = null;
        target.FlSpecial = null;
        target.flImage = null;
        target.llLive = null;
        target.flVideo = null;
        target.tv_content = null;
        target.llLiveStateEnd = null;
        target.tvFin = null;
        target.llLiveStatePreview = null;
        target.llLiving = null;
        target.ivDuration = null;
    }
}
