/*
 * Binds the video fragment layout: a FitWindowsFrameLayout root containing a RelativeLayout
 * container, a tab strip and a pager. inflate produces the tree, and bind resolves the three
 * children by id. bind returns the binding only when every lookup succeeds and otherwise throws
 * with the missing view's resource name.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.news.R;
import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

public final class ModuleNewsFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsFragmentVideoBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull SlidingTabLayout tabLayout,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: layout params declared on the root element are not applied, and the
    // caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params generated by that
    // parent while still returning the root, not the parent.
    View root = inflater.inflate(R.layout.module_news_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, tab_layout, view_pager; if both the tab strip and the pager were
    // absent, only tab_layout would be reported, since the block exits at the first null.
    missingId: {
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = (CompatViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ModuleNewsFragmentVideoBinding((FitWindowsFrameLayout) rootView, container,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
