/*
 * Wraps the sail_list_banner_item layout as a binding whose only member is its LinearLayout root;
 * it exposes no child views. The inflate overloads inflate the layout, may attach it to a parent,
 * and pass the root to bind.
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

public final class SailListBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SailListBannerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so true with a null parent is not
    // allowed.
    View root = inflater.inflate(R.layout.sail_list_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListBannerItemBinding bind(@NonNull View rootView) {
    // Bind has no lookups that would dereference rootView, so it rejects null explicitly. A root
    // of another type fails at the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SailListBannerItemBinding((LinearLayout) rootView);
  }
}
