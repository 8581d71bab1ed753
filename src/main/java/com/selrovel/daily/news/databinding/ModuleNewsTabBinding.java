/*
 * Binds a layout whose root is itself a SlidingTabLayout, so the single exposed field stlContent
 * and the root are the same object. The inflate overloads pass the inflated view to bind, which
 * only null-checks and casts it.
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

public final class ModuleNewsTabBinding implements ViewBinding {
  @NonNull
  private final SlidingTabLayout rootView;

  @NonNull
  public final SlidingTabLayout stlContent;

  private ModuleNewsTabBinding(@NonNull SlidingTabLayout rootView,
      @NonNull SlidingTabLayout stlContent) {
    this.rootView = rootView;
    this.stlContent = stlContent;
  }

  @Override
  @NonNull
  public SlidingTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, the returned view stays the layout root, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the tab layout.
    SlidingTabLayout stlContent = (SlidingTabLayout) rootView;

    // A root of any other type throws ClassCastException at the cast above; there is no child
    // lookup or missing-ID message for this layout.
    return new ModuleNewsTabBinding((SlidingTabLayout) rootView, stlContent);
  }
}
