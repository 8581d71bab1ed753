/*
 * Binds six views of FindContainerFragment's layout into the fragment's fields and clears them
 * again on unbind. The constructor looks up each view by id and type in the given source view.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted
 * field name is used in that error. Construction must come before unbind, and unbind may run only
 * once.
 */
package com.selrovel.daily.find;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.android.find.FindDailyCoordinatorLayout;
import cn.torvavel.android.widget.DailyHeaderContainer;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.news.R;

public class FindContainerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private FindContainerFragment target;

  @UiThread
  public FindContainerFragment_ViewBinding(FindContainerFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CompatViewPager.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mCoordinatorLayout'", FindDailyCoordinatorLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", DailyHeaderContainer.class);
    target.mStubOverlay = Utils.findRequiredViewAsType(source, R.id.stub_overlay, "field 'mStubOverlay'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContainerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are nulled, so a second unbind call hits the
    // guard above and throws instead of clearing twice.
    this.target = null;

    target.mViewPager = null;
    target.mCoordinatorLayout = null;
    target.container = null;
    target.mTabLayout = null;
    target.headerContainer = null;
    target.mStubOverlay = null;
  }
}
