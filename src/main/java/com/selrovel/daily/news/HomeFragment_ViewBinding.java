/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up eight views by id in
 * the source view and stores them in the fragment's fields. It also sets a debounced click on the
 * tab-more view that calls the fragment's onViewClicked. unbind undoes this by nulling those
 * fields and removing the click listener, and it can run only once per binding.
 */
package com.selrovel.daily.news;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torvavel.android.widget.DailyCoordinatorLayout;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.daily.news.ui.widget.ChannelWidgetView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can later remove the click listener from this view.
   */
  private View tabMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has the wrong type. The quoted text names
    // the field for that failure message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mStubOverlay = Utils.findRequiredViewAsType(source, R.id.stub_overlay, "field 'mStubOverlay'", ViewStub.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mCoordinatorLayout'", DailyCoordinatorLayout.class);
    target.mWidgetAddView = Utils.findRequiredViewAsType(source, R.id.widget_view, "field 'mWidgetAddView'", ChannelWidgetView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    view = Utils.findRequiredView(source, R.id.tab_more, "method 'onViewClicked'");
    tabMoreView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call is rejected by the check
    // above.
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mStubOverlay = null;
    target.container = null;
    target.mCoordinatorLayout = null;
    target.mWidgetAddView = null;
    target.root = null;
    target.view_bg = null;

    tabMoreView.setOnClickListener(null);
    tabMoreView = null;
  }
}
