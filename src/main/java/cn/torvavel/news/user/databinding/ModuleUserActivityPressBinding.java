/*
 * Holds the inflated module_user_activity_press layout, whose only bound view is its
 * FitWindowsFrameLayout root; the holder exposes no child views. The inflate overloads build the
 * tree and hand the root to bind, which rejects null and casts it.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModuleUserActivityPressBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  private ModuleUserActivityPressBinding(@NonNull FitWindowsFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root and not the parent; adding it to
    // the parent happens separately.
    View root = inflater.inflate(R.layout.module_user_activity_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityPressBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. With no child lookups to fail first, a null
    // root would otherwise yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FitWindowsFrameLayout, or this cast throws ClassCastException.
    return new ModuleUserActivityPressBinding((FitWindowsFrameLayout) rootView);
  }
}
