/*
 * Connects the three label fields of ChannelTabMoreHolder to views found by id, and clears them on
 * unbind.
 */
package com.selrovel.daily.list.holder.news;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrovel.daily.list.R;

public class ChannelTabMoreHolder_ViewBinding implements Unbinder {
  private ChannelTabMoreHolder target;

  @UiThread
  public ChannelTabMoreHolder_ViewBinding(ChannelTabMoreHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, failing with the named field if the layout lacks
    // the view.
    target.mTvHasMore = Utils.findRequiredViewAsType(source, R.id.tv_has_more, "field 'mTvHasMore'", TextView.class);
    target.mTvClickAdd = Utils.findRequiredViewAsType(source, R.id.tv_click_add, "field 'mTvClickAdd'", TextView.class);
    target.mTvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'mTvNoMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTabMoreHolder target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHasMore = null;
    target.mTvClickAdd = null;
    target.mTvNoMore = null;
  }
}
