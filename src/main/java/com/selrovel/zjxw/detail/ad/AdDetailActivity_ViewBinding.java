/*
 * Connects the views of an AdDetailActivity to its fields and its back-button click handler, then
 * releases them. The one-argument constructor uses the activity window's decor view as the root to
 * search. The two-argument constructor looks up each view by id and fails at once if any is
 * missing or has the wrong type. It routes back-button clicks through a debouncing listener to
 * target.onClick. unbind may run only once, after which the activity's view fields are null.
 */
package com.selrovel.zjxw.detail.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.zjxw.detail.R;

public class AdDetailActivity_ViewBinding implements Unbinder {
  private AdDetailActivity target;

  /**
   * Kept so unbind can remove the click listener; otherwise the listener would keep the activity
   * reachable.
   */
  private View backView;

  @UiThread
  public AdDetailActivity_ViewBinding(AdDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDetailActivity_ViewBinding(final AdDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'mRvContent'", FitWindowsRecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.ry_empty, "field 'mRlEmpty'", ConstraintLayout.class);
    target.mIvEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvEmptyIcon'", ImageView.class);
    target.mTvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvEmptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_bar_back, "method 'onClick'");
    backView = view;
    // The debouncing wrapper drops repeated taps that come close together, so onClick does not run
    // twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailActivity target = this.target;
    // The target is cleared on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContent = null;
    target.mRlEmpty = null;
    target.mIvEmptyIcon = null;
    target.mTvEmptyContent = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
