/*
 * Binds a layout whose LinearLayout root exposes no child views, so the instance only wraps the
 * root. inflate loads the layout and bind casts the root. With no child lookups, the only failures
 * are a null root, which throws NullPointerException with message rootView, and a root of another
 * type, which throws ClassCastException.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsRecommendTabAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleNewsRecommendTabAreaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendTabAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendTabAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching needs attachToParent true and a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_news_recommend_tab_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendTabAreaBinding bind(@NonNull View rootView) {
    // No findViewById call is made here, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a LinearLayout.
    return new ModuleNewsRecommendTabAreaBinding((LinearLayout) rootView);
  }
}
