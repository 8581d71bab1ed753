/*
 * Connects a date-header row holder to its layout views. The constructor finds the time label and
 * the top-margin view by id in the source view and stores them on the holder. It fails if either
 * view is missing. unbind clears both fields.
 */
package cn.torvavel.news.user.messageCenter.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.user.R;

public class MessageCenterAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.DateViewHolder target;

  @UiThread
  public MessageCenterAdapter$DateViewHolder_ViewBinding(MessageCenterAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTopMargin = Utils.findRequiredView(source, R.id.date_holder_top_margin, "field 'mTopMargin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.DateViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTopMargin = null;
  }
}
