/*
 * Binds a layout whose root FrameLayout holds one required ImageView, giving typed access to both
 * after inflation. Both inflate overloads load the layout and pass the new root to bind, which
 * finds the image by ID and throws if it is absent, so a returned binding never holds null views.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;

public final class LauncherLayoutBottomMiddleTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tabLayout;

  @NonNull
  public final ImageView tabImage;

  private LauncherLayoutBottomMiddleTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tabLayout, @NonNull ImageView tabImage) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabImage = tabImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherLayoutBottomMiddleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherLayoutBottomMiddleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so both paths reach bind the
    // same way; attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.launcher_layout_bottom_middle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherLayoutBottomMiddleTabBinding bind(@NonNull View rootView) {
    // The root itself serves as the tab layout, so tabLayout and rootView are the same object; the
    // cast throws ClassCastException if the layout root is not a FrameLayout.
    FrameLayout tabLayout = (FrameLayout) rootView;

    ImageView tabImage = (ImageView) rootView.findViewById(R.id.home_bottom_tab_image);
    if (tabImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.home_bottom_tab_image)));
    }

    return new LauncherLayoutBottomMiddleTabBinding((FrameLayout) rootView, tabLayout, tabImage);
  }
}
