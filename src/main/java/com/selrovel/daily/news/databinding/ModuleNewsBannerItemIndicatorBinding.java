/*
 * Wraps the root of the banner indicator item layout, a FrameLayout with no child views looked up,
 * so callers either inflate the layout through inflate or wrap an existing view through bind, and
 * then reach it through getRoot.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsBannerItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleNewsBannerItemIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; when
    // attachToParent is true, the parent must be non-null because it is added by hand on the next
    // step.
    View root = inflater.inflate(R.layout.module_news_banner_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsBannerItemIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a FrameLayout.
    return new ModuleNewsBannerItemIndicatorBinding((FrameLayout) rootView);
  }
}
