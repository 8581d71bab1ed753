/*
 * Binds nine views from the activity's layout into its fields by resource id, and clears those
 * same fields again on unbind. Binding happens once in the constructor, each lookup failing loudly
 * if its view is missing. The stored activity reference is the only state, and it marks whether
 * the bindings are still live.
 */
package com.selrovel.zjxw.detail.ui.special;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.uimode.widget.MaskImageView;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.zjxw.detail.R;

public class SpecialMoreActivity_ViewBinding implements Unbinder {
  private SpecialMoreActivity boundActivity;

  @UiThread
  public SpecialMoreActivity_ViewBinding(SpecialMoreActivity activity) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this runs, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SpecialMoreActivity_ViewBinding(SpecialMoreActivity activity, View source) {
    // The activity is kept so unbind can reach its fields; once it is null again, the bindings
    // count as cleared.
    this.boundActivity = activity;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error.
    activity.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CompatViewPager.class);
    activity.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", MaskImageView.class);
    activity.ivTopBarBack = Utils.findRequiredViewAsType(source, R.id.iv_top_bar_back, "field 'ivTopBarBack'", ImageView.class);
    activity.ivTopCollect = Utils.findRequiredViewAsType(source, R.id.iv_top_collect, "field 'ivTopCollect'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.mTabContainer = Utils.findRequiredViewAsType(source, R.id.special_tab_container, "field 'mTabContainer'", ViewGroup.class);
    activity.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialMoreActivity activity = this.boundActivity;
    // A second unbind finds the reference already null and throws instead of clearing twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.boundActivity = null;
    // Nulls exactly the nine fields set in the constructor, so the activity no longer holds the
    // views.
    activity.ivShare = null;
    activity.tabLayout = null;
    activity.viewPager = null;
    activity.ivTopBg = null;
    activity.ivTopBarBack = null;
    activity.ivTopCollect = null;
    activity.tvTitle = null;
    activity.mTabContainer = null;
    activity.tvFollow = null;
  }
}
