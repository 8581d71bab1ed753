/*
 * Connects a message-group row holder to its three text views. The constructor finds the time,
 * type and title labels by id in the source view and assigns them to the holder, failing if any is
 * missing. unbind drops the holder reference and nulls all three fields, so the holder no longer
 * keeps the views.
 */
package cn.torvavel.news.user.messageCenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class MessageCenterAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.GroupViewHolder target;

  @UiThread
  public MessageCenterAdapter$GroupViewHolder_ViewBinding(MessageCenterAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.GroupViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvType = null;
    target.mTvTitle = null;
  }
}
