/*
 * Connects NewsColumnHolder's view fields to the row's views and routes clicks on the subscribe
 * view to onViewClicked. unbind clears every field again.
 */
package com.selrovel.daily.news.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.news.R;

public class NewsColumnHolder_ViewBinding implements Unbinder {
  private NewsColumnHolder holder;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View subscribeView;

  @UiThread
  public NewsColumnHolder_ViewBinding(final NewsColumnHolder holder, View view) {
    this.holder = holder;
    holder.mTvColumn = Utils.findRequiredViewAsType(view, R.id.tv_column, "field 'mTvColumn'", TextView.class);
    holder.mTvOther = Utils.findRequiredViewAsType(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    // findRequiredView throws if the layout lacks this id; the description string goes into that
    // error message.
    subscribeView = Utils.findRequiredView(view, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'");
    holder.mTvSubscribe = Utils.castView(subscribeView, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been processed, which guards against double subscribe requests.
    subscribeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onViewClicked();
      }
    });
    holder.mRecycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    holder.ivColumn = Utils.findRequiredViewAsType(view, R.id.iv_column, "field 'ivColumn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsColumnHolder holder = this.holder;
    // A second call to unbind throws instead of clearing again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvColumn = null;
    holder.mTvOther = null;
    holder.mTvSubscribe = null;
    holder.mRecycler = null;
    holder.ivColumn = null;

    // The listener is detached so the view no longer holds a reference to the holder.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
  }
}
