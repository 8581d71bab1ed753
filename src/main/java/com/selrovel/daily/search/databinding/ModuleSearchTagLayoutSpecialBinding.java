/*
 * Wraps the FrameLayout root of the module_search_tag_layout_special layout with no bound child
 * views; both inflate overloads inflate that layout and pass its root to bind, which makes the
 * wrapper.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchTagLayoutSpecialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleSearchTagLayoutSpecialBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSearchTagLayoutSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchTagLayoutSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent; the
    // parent still provides layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.module_search_tag_layout_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchTagLayoutSpecialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException here.
    return new ModuleSearchTagLayoutSpecialBinding((FrameLayout) rootView);
  }
}
