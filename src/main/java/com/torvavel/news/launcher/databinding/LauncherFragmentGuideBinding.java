/*
 * Wraps a guide page layout that holds two ImageViews, guide_image_view and guide_into_app, under
 * a RelativeLayout root. inflate builds R.layout.launcher_fragment_guide and passes its root to
 * bind. bind checks the ids in that order and throws a NullPointerException naming the first one
 * that is absent, so a binding exists only when both images were found.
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

public final class LauncherFragmentGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final ImageView guideIntoApp;

  private LauncherFragmentGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideImageView, @NonNull ImageView guideIntoApp) {
    this.rootView = rootView;
    this.guideImageView = guideImageView;
    this.guideIntoApp = guideIntoApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherFragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherFragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached because with true the inflater would return the parent, not this
    // layout's root. A non-null parent is needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.launcher_fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherFragmentGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is checked first. If both images are absent, the error names guide_image_view rather
      // than guide_into_app.
      id = R.id.guide_image_view;
      ImageView guideImageView = rootView.findViewById(id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guide_into_app;
      ImageView guideIntoApp = rootView.findViewById(id);
      if (guideIntoApp == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, even
      // after both lookups have succeeded.
      return new LauncherFragmentGuideBinding((RelativeLayout) rootView, guideImageView,
          guideIntoApp);
    }
    // For example, if guide_image_view is found but guide_into_app is not, id holds
    // R.id.guide_into_app here and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
