/*
 * Wraps the module_news_home_tab layout, whose root view is itself a SlidingTabLayout, so there
 * are no child lookups. inflate hands the inflated root to bind, which checks it for null and
 * casts it.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.daily.news.R;

public final class ModuleNewsHomeTabBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout root;

  /**
   * Same object as root, because bind passes the root view for both arguments.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  private ModuleNewsHomeTabBinding(@NonNull SlidingTabLayout root,
      @NonNull SlidingTabLayout tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SlidingTabLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHomeTabBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with null fields
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SlidingTabLayout.
    SlidingTabLayout tabLayout = (SlidingTabLayout) rootView;

    return new ModuleNewsHomeTabBinding((SlidingTabLayout) rootView, tabLayout);
  }
}
