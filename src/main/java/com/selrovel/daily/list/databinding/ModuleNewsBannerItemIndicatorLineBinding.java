/*
 * Binds the module_news_banner_item_indicator_line layout, which has no id-bound children, so the
 * binding holds only its FrameLayout root. Inflate creates the view and bind checks it for null
 * and casts it.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsBannerItemIndicatorLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleNewsBannerItemIndicatorLineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsBannerItemIndicatorLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsBannerItemIndicatorLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_banner_item_indicator_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsBannerItemIndicatorLineBinding bind(@NonNull View rootView) {
    // With no child lookups there is no findViewById call to fail on a null root, and casting null
    // succeeds, so this check is what stops a binding with a null root from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than FrameLayout throws ClassCastException here.
    return new ModuleNewsBannerItemIndicatorLineBinding((FrameLayout) rootView);
  }
}
