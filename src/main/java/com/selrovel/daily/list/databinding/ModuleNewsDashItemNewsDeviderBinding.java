/*
 * Wraps the divider item layout, a LinearLayout root with no child views referenced by id. inflate
 * creates it from the layout resource, and bind only checks and casts the root, so getRoot is all
 * the binding offers.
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

public final class ModuleNewsDashItemNewsDeviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ModuleNewsDashItemNewsDeviderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDashItemNewsDeviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDashItemNewsDeviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_dash_item_news_devider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDashItemNewsDeviderBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime; this explicit test turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleNewsDashItemNewsDeviderBinding((LinearLayout) rootView);
  }
}
