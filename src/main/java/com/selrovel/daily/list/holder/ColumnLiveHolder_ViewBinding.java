/*
 * Looks up the seven views a ColumnLiveHolder needs from its source view and assigns them directly
 * to the holder's fields. Each lookup throws if its id is missing. unbind clears the same seven
 * fields and releases the holder reference.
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

public class ColumnLiveHolder_ViewBinding implements Unbinder {
  private ColumnLiveHolder target;

  @UiThread
  public ColumnLiveHolder_ViewBinding(ColumnLiveHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
    target.mIvLiveType = Utils.findRequiredViewAsType(source, R.id.iv_live_type, "field 'mIvLiveType'", ImageView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
      // Uses plain findRequiredView because the field is typed View, so no cast is needed.
      target.ll_liveState = Utils.findRequiredView(source, R.id.ll_liveState, "field 'll_liveState'");
      target.tv_listTag=Utils.findRequiredViewAsType(source,R.id.tv_listTag,"field 'tv_listTag'",TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ColumnLiveHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the holder drops its view references.
    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mIvTag = null;
    target.mIvLiveType = null;
    target.mTvState = null;
      target.ll_liveState=null;
      target.tv_listTag=null;
  }
}
