/*
 * Binds a layout whose root is a plain FrameLayout with no child references, so the binding only
 * inflates that layout and exposes its root.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;

public final class ModuleBizCoreSimpleBannerItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private ModuleBizCoreSimpleBannerItemIndicatorBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleBizCoreSimpleBannerItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizCoreSimpleBannerItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get params for that parent type.
    // Attaching happens below if asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_biz_core_simple_banner_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizCoreSimpleBannerItemIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen here, so bind cannot fail on a missing ID. It fails only if rootView
    // is null or is not a FrameLayout.
    return new ModuleBizCoreSimpleBannerItemIndicatorBinding((FrameLayout) rootView);
  }
}
