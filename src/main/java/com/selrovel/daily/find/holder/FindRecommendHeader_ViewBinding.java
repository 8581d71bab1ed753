/*
 * Connects the @BindView fields of FindRecommendHeader to views in the source view and clears them
 * again. The constructor looks up each id with findRequiredViewAsType, which throws if the view is
 * absent or of another type, so the layout must contain all eight views. unbind nulls every field
 * and may run only once.
 */
package com.selrovel.daily.find.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.news.R;

public class FindRecommendHeader_ViewBinding implements Unbinder {
  private FindRecommendHeader target;

  @UiThread
  public FindRecommendHeader_ViewBinding(FindRecommendHeader target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llContainerTwo = Utils.findRequiredViewAsType(source, R.id.ll_container_two, "field 'llContainerTwo'", LinearLayout.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.holder0 = Utils.findRequiredViewAsType(source, R.id.holder0, "field 'holder0'", RatioRelativeLayout.class);
    target.holder1 = Utils.findRequiredViewAsType(source, R.id.holder1, "field 'holder1'", RatioRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRecommendHeader target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped first so this binding no longer holds the holder.
    this.target = null;

    target.recycler = null;
    target.llContainerTwo = null;
    target.iv0 = null;
    target.tv0 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.holder0 = null;
    target.holder1 = null;
  }
}
