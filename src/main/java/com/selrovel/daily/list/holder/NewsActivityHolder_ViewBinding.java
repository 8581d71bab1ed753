/*
 * Sets NewsActivityHolder's six view fields by looking up their ids in the item layout, and clears
 * them again on unbind. The constructor fails for any required view that is missing or of the
 * wrong type. unbind can run only once.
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

/**
 * Description : 活动-样式
 */

public class NewsActivityHolder_ViewBinding implements Unbinder {

    private NewsActivityHolder target;

    @UiThread
    public NewsActivityHolder_ViewBinding(NewsActivityHolder target, View source) {
        this.target = target;

        // Each lookup names its field in the message, so a missing id reports which field failed.
        target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvEnrolNum = Utils.findRequiredViewAsType(source, R.id.tv_enrol_num, "field 'mTvEnrolNum'", TextView.class);
        target.mTvActivityState = Utils.findRequiredViewAsType(source, R.id.tv_activity_state, "field 'mTvActivityState'", TextView.class);
        target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivityHolder target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPicture = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvEnrolNum = null;
        target.mTvActivityState = null;
        target.mTvOther = null;
    }
}
