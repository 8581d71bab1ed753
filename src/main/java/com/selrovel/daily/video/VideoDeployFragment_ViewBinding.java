/*
 * Assigns each injected view field of VideoDeployFragment from a source view by resource id, and
 * clears them all again on unbind. The constructor does every lookup in one pass, and unbind may
 * be called only once per binding.
 */
package com.selrovel.daily.video;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.daily.news.R;

public class VideoDeployFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private VideoDeployFragment target;

  @UiThread
  public VideoDeployFragment_ViewBinding(VideoDeployFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name labels the
    // error when it does not.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mStubOverlay = Utils.findRequiredViewAsType(source, R.id.stub_overlay, "field 'mStubOverlay'", ViewStub.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mCoordinatorLayout'", DailyCoordinatorLayout.class);
    target.fixRoot = Utils.findRequiredViewAsType(source, R.id.fixed_root, "field 'fixRoot'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.headerContent = Utils.findRequiredViewAsType(source, R.id.ll_header_content, "field 'headerContent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDeployFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mStubOverlay = null;
    target.container = null;
    target.mCoordinatorLayout = null;
    target.fixRoot = null;
    target.appBarLayout = null;
    target.headerContent = null;
  }
}
