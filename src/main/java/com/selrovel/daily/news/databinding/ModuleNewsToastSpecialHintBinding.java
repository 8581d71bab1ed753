/*
 * Binds a LinearLayout-rooted layout with two children, an ImageView and a TextView, found by ID
 * in bind and stored by the private constructor. Each inflate overload inflates the layout and
 * hands the root to bind, which throws instead of returning a partial binding.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsToastSpecialHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tv;

  private ModuleNewsToastSpecialHintBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTriangle, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsToastSpecialHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsToastSpecialHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so layout params come from it; the view is attached by hand only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_news_toast_special_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsToastSpecialHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The two lookups run in order, so if both children are absent the error names iv_triangle,
    // the first one checked.
    missingId: {
      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ModuleNewsToastSpecialHintBinding((LinearLayout) rootView, ivTriangle, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
