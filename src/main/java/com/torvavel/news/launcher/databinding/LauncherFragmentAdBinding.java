/*
 * Wraps an ad layout whose root is itself a NoScrollViewPager. inflate builds
 * R.layout.launcher_fragment_ad and passes the root to bind. bind performs no child lookups and
 * stores that one view as both the root and pager.
 */
package com.torvavel.news.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torvavel.news.launcher.R;
import com.torvavel.news.widget.NoScrollViewPager;

public final class LauncherFragmentAdBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager pager;

  private LauncherFragmentAdBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherFragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherFragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the pager itself is returned. It is added to the parent
    // afterwards only if requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.launcher_fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherFragmentAdBinding bind(@NonNull View rootView) {
    // Since there are no findViewById calls, nothing else would dereference rootView. Casting null
    // succeeds in Java, so without this check a null root would quietly produce a binding full of
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a NoScrollViewPager. On success, pager and
    // getRoot() refer to the same object.
    NoScrollViewPager pager = (NoScrollViewPager) rootView;

    return new LauncherFragmentAdBinding((NoScrollViewPager) rootView, pager);
  }
}
