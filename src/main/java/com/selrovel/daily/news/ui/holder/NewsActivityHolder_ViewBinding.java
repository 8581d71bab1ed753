/*
 * Connects each view field of NewsActivityHolder to the child of the source view with the matching
 * id, and clears them again in unbind. findRequiredViewAsType fails at bind time if a view is
 * missing or has the wrong type, so the layout and the fields must stay in step.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class NewsActivityHolder_ViewBinding implements Unbinder {
  private NewsActivityHolder target;

  @UiThread
  public NewsActivityHolder_ViewBinding(NewsActivityHolder target, View source) {
    this.target = target;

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
    // unbind works only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes a repeated unbind fail above.
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvEnrolNum = null;
    target.mTvActivityState = null;
    target.mTvOther = null;
  }
}
