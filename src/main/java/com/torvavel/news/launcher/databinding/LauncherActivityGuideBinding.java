/*
 * Wraps the guide screen layout in typed fields for its pager, image and bottom container. inflate
 * builds R.layout.launcher_activity_guide without attaching it, adds the root to the parent only
 * on request, and then hands that root to bind. bind looks up the three views in order and stops
 * at the first one that is absent, reporting its resource name in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.torvavel.news.launcher.R;

public final class LauncherActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout bottomContainer;

  private LauncherActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager, @NonNull ImageView imageView,
      @NonNull RelativeLayout bottomContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.bottomContainer = bottomContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's own root rather than the
    // parent. The root is then added below only if attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.launcher_activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ViewPager is found under R.id.container, not under an id that matches the field name.
      // If that layout id is renamed, this line has to change with it.
      id = R.id.container;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.splash_bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root type makes this cast throw
      // ClassCastException after all three lookups have passed.
      return new LauncherActivityGuideBinding((RelativeLayout) rootView, viewPager, imageView,
          bottomContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
