/*
 * Holds the inflated module_user_activity_score layout, whose root is a FitWindowsLinearLayout and
 * which exposes no child views. The inflate overloads build the tree unattached, optionally add it
 * to a parent, and pass the root to bind, which only checks for null and casts.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsLinearLayout;

public final class ModuleUserActivityScoreBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  private ModuleUserActivityScoreBinding(@NonNull FitWindowsLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.module_user_activity_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityScoreBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would produce a binding
    // whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FitWindowsLinearLayout, or this cast throws ClassCastException.
    return new ModuleUserActivityScoreBinding((FitWindowsLinearLayout) rootView);
  }
}
