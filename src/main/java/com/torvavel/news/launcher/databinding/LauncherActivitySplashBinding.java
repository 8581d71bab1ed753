/*
 * Wraps the splash layout in typed fields for its image, ad container, bottom container and
 * circular progress view. The root is a FitWindowsRelativeLayout. inflate builds
 * R.layout.launcher_activity_splash, attaches the root to the parent only when asked, and then
 * calls bind. bind resolves the four ids in order and throws a NullPointerException carrying the
 * resource name of the first one that is absent.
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

import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.torvavel.news.launcher.R;
import com.torvavel.news.widget.CircleProgress;

public final class LauncherActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final CircleProgress circleProgress;

  private LauncherActivitySplashBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout adContainer,
      @NonNull RelativeLayout bottomContainer, @NonNull CircleProgress circleProgress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.adContainer = adContainer;
    this.bottomContainer = bottomContainer;
    this.circleProgress = circleProgress;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that the returned view is this layout's root, which bind needs. A non-null
    // parent only contributes layout params at this step.
    View root = inflater.inflate(R.layout.launcher_activity_splash, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent in that case throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The splash_bottom_container id is also used in the guide layout. Each binding searches
      // only its own tree, so the two do not collide.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      RelativeLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.splash_bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.splash_circle_progress;
      CircleProgress circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      // The cast requires the root to be a FitWindowsRelativeLayout. A root of any other class
      // fails here with ClassCastException, even though every child was found.
      return new LauncherActivitySplashBinding((FitWindowsRelativeLayout) rootView, imageView,
          adContainer, bottomContainer, circleProgress);
    }
    // The id still holds the value whose lookup failed. For example, if splash_circle_progress
    // alone is absent, the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
