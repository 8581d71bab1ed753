/*
 * Wraps layout_holder_zlcy, whose root is itself a single ImageView, so binding needs no child
 * lookups and can never fail on a missing ID. Both inflate overloads end in bind, which only
 * checks for null and casts the root.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class LayoutHolderZlcyBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  /**
   * This is the same object as the private root, exposed under a public name.
   */
  @NonNull
  public final ImageView image;

  private LayoutHolderZlcyBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHolderZlcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolderZlcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_holder_zlcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolderZlcyBinding bind(@NonNull View rootView) {
    // Without this guard, a null root would pass through the cast below, because casting null
    // succeeds, and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView image = (ImageView) rootView;

    return new LayoutHolderZlcyBinding((ImageView) rootView, image);
  }
}
