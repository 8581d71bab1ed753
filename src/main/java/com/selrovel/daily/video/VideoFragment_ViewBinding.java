/*
 * Fills VideoFragment's three injected view fields from a source view by resource id and clears
 * them on unbind, which may run only once per binding.
 */
package com.selrovel.daily.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.daily.news.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Each view must exist with the stated type; the quoted field name labels the error otherwise.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mCoordinatorLayout'", DailyCoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mCoordinatorLayout = null;
  }
}
