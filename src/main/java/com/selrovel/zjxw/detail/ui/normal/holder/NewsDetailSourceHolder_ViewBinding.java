/*
 * Binds a NewsDetailSourceHolder to its view tree. The constructor finds the channel name text,
 * the channel layout and the subscribe text view, and routes clicks on the subscribe view to the
 * holder's onClick. unbind may run only once: it nulls the holder's fields and detaches the click
 * listener.
 */
package com.selrovel.zjxw.detail.ui.normal.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class NewsDetailSourceHolder_ViewBinding implements Unbinder {
  private NewsDetailSourceHolder target;

  /**
   * Kept so unbind can still reach the subscribe view and remove its listener after the holder's
   * field has been cleared.
   */
  private View subscribeView;

  @UiThread
  public NewsDetailSourceHolder_ViewBinding(final NewsDetailSourceHolder target, View source) {
    this.target = target;

    target.mTvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'mTvChannelName'", TextView.class);
    target.mRyChannel = Utils.findRequiredViewAsType(source, R.id.ry_channel, "field 'mRyChannel'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_channel_subscribe, "field 'tv_channel_subscribe' and method 'onClick'");
    target.tv_channel_subscribe = Utils.castView(view, R.id.tv_channel_subscribe, "field 'tv_channel_subscribe'", TextView.class);
    subscribeView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailSourceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChannelName = null;
    target.mRyChannel = null;
    target.tv_channel_subscribe = null;

    // Removing the listener drops the anonymous listener's captured reference to the holder.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
