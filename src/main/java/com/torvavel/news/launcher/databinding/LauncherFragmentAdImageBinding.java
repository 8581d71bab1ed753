/*
 * Wraps the image ad layout: a RelativeLayout root holding a single ImageView with id iv. inflate
 * builds R.layout.launcher_fragment_ad_image and calls bind on the root. bind resolves that one id
 * or throws a NullPointerException that names it.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LauncherFragmentAdImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  private LauncherFragmentAdImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherFragmentAdImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherFragmentAdImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is this layout's root and not the parent. The
    // root is added to the parent below on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.launcher_fragment_ad_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherFragmentAdImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The same R.id.iv is used in the ad item layout. findViewById searches only this tree, so
      // sharing the id is harmless.
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the image
      // has been found.
      return new LauncherFragmentAdImageBinding((RelativeLayout) rootView, image);
    }
    // Only one id is looked up, so a failure always reports R.id.iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
