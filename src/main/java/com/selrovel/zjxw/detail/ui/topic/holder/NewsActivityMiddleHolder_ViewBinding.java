/*
 * Connects NewsActivityMiddleHolder to its layout by looking up the column name, subscribe text
 * and logo views. Clicks on both the subscribe text and ry_container go to the holder's single
 * onViewClicked, which receives the clicked view to tell them apart. Both clicked views are kept
 * so unbind can detach their listeners and drop every reference.
 */
package com.selrovel.zjxw.detail.ui.topic.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.zjxw.detail.R;

public class NewsActivityMiddleHolder_ViewBinding implements Unbinder {
  private NewsActivityMiddleHolder target;

  private View subscribeView;

  private View containerView;

  @UiThread
  public NewsActivityMiddleHolder_ViewBinding(final NewsActivityMiddleHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'mTvColumnName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_column_subscribe, "field 'mTvColumnSubscribe' and method 'onViewClicked'");
    target.mTvColumnSubscribe = Utils.castView(view, R.id.tv_column_subscribe, "field 'mTvColumnSubscribe'", TextView.class);
    subscribeView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvColumnLogo = Utils.findRequiredViewAsType(source, R.id.iv_column_logo, "field 'mIvColumnLogo'", ImageView.class);
    // ry_container is looked up only for its click and has no field on the holder.
    view = Utils.findRequiredView(source, R.id.ry_container, "method 'onViewClicked'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivityMiddleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvColumnName = null;
    target.mTvColumnSubscribe = null;
    target.mIvColumnLogo = null;

    // Listeners are cleared before the views are released, so the anonymous listeners no longer
    // hold the unbound target.
    subscribeView.setOnClickListener(null);
    subscribeView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
