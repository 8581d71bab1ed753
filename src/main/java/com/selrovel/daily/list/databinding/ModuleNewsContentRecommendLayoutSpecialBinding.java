/*
 * Wraps the special variant of the recommend layout, a FrameLayout root with no child views looked
 * up by id. inflate creates the views from the layout resource, and bind only checks and casts the
 * root, so getRoot is the only view this binding exposes.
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

public final class ModuleNewsContentRecommendLayoutSpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleNewsContentRecommendLayoutSpecialBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutSpecialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutSpecialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.module_news_content_recommend_layout_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsContentRecommendLayoutSpecialBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument reaches this line; the check reports it
    // as a NullPointerException named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleNewsContentRecommendLayoutSpecialBinding((FrameLayout) rootView);
  }
}
