/*
 * Wraps the module_news_holder_column_card layout, whose only referenced view is its FrameLayout
 * root, with no child lookups. inflate builds the tree and passes it to bind, which rejects null,
 * casts the root and wraps it.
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

public final class ModuleNewsHolderColumnCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModuleNewsHolderColumnCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsHolderColumnCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsHolderColumnCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root when requested, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.module_news_holder_column_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsHolderColumnCardBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps getRoot from ever returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ModuleNewsHolderColumnCardBinding((FrameLayout) rootView);
  }
}
