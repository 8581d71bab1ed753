/*
 * Binds the module_news_recommend_item_news_devider layout, which exposes only its LinearLayout
 * root and no child views. The inflate overloads inflate the layout, optionally attach it, and
 * pass the root to bind, which checks for null and casts.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsRecommendItemNewsDeviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleNewsRecommendItemNewsDeviderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsDeviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsDeviderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the LinearLayout root, not the parent, is returned and
    // wrapped.
    View root = inflater.inflate(R.layout.module_news_recommend_item_news_devider, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsDeviderBinding bind(@NonNull View rootView) {
    // bind does no findViewById calls, and casting null succeeds, so without this check a null
    // argument would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ModuleNewsRecommendItemNewsDeviderBinding((LinearLayout) rootView);
  }
}
