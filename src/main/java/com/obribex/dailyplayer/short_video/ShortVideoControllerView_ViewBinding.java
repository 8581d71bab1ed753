/*
 * ButterKnife binder for ShortVideoControllerView that fills its nine annotated view fields by id
 * from a source view. unbind nulls the same fields and can run only once per binder.
 */
package com.obribex.dailyplayer.short_video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.dailyplayer.R;
import com.obribex.dailyplayer.ui.widget.GiftRelativeLayout;

public class ShortVideoControllerView_ViewBinding implements Unbinder {
    private ShortVideoControllerView target;

    @UiThread
    public ShortVideoControllerView_ViewBinding(ShortVideoControllerView target) {
        // Uses the controller itself as the view tree to search.
        this(target, target);
    }

    @UiThread
    public ShortVideoControllerView_ViewBinding(ShortVideoControllerView target, View source) {
        this.target = target;

        // Each lookup throws when the view is missing or has the wrong type, and the quoted field
        // name goes into that error.
        target.llNetWifi = Utils.findRequiredViewAsType(source, R.id.ll_net_wifi, "field 'llNetWifi'", RelativeLayout.class);
        target.rlNetMobile = Utils.findRequiredViewAsType(source, R.id.rl_net_mobile, "field 'rlNetMobile'", RelativeLayout.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvNetMobile = Utils.findRequiredViewAsType(source, R.id.tv_net_mobile, "field 'tvNetMobile'", TextView.class);
        target.ivStatePlay = Utils.findRequiredViewAsType(source, R.id.iv_state_play, "field 'ivStatePlay'", ImageView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.mGiftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'mGiftLayout'", GiftRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoControllerView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above instead of
        // touching the view.
        this.target = null;

        target.llNetWifi = null;
        target.rlNetMobile = null;
        target.tvHint = null;
        target.tvNetMobile = null;
        target.ivStatePlay = null;
        target.rlContainer = null;
        target.llError = null;
        target.ivPlay = null;
        target.mGiftLayout = null;
    }
}
