/*
 * Binds the five tiles of RedShipTopCategoryView to its ll1..ll5 fields and sends each tile's
 * clicks to onViewClicked; unbind undoes both. For each id the constructor looks the view up in
 * source, casts it to SmallRedShipCategoryItemHolder and keeps it so unbind can remove its
 * listener. A missing id or wrong view type fails at bind time through the ButterKnife Utils
 * helpers. unbind may run once; a second call throws IllegalStateException.
 */
package com.selrovel.daily.news.ui.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrovel.daily.list.holder.news.SmallRedShipCategoryItemHolder;
import com.selrovel.daily.news.R;

public class RedShipTopCategoryView_ViewBinding implements Unbinder {
  private RedShipTopCategoryView target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View ll5View;

  @UiThread
  public RedShipTopCategoryView_ViewBinding(RedShipTopCategoryView target) {
    // The target view is also the tree searched for the five ids.
    this(target, target);
  }

  @UiThread
  public RedShipTopCategoryView_ViewBinding(final RedShipTopCategoryView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", SmallRedShipCategoryItemHolder.class);
    ll1View = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not open
    // a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", SmallRedShipCategoryItemHolder.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", SmallRedShipCategoryItemHolder.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", SmallRedShipCategoryItemHolder.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll5, "field 'll5'", SmallRedShipCategoryItemHolder.class);
    ll5View = view;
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
    RedShipTopCategoryView target = this.target;
    // target is cleared first, so any later call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;

    // Removing the listeners drops the anonymous listeners that still hold the target view.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
  }
}
