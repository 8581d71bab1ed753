/*
 * Wraps the activity_recommend2 layout root as a FitWindowsLinearLayout without looking up any
 * child views, so bind's only checks are for null and for the root's class.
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

public final class ActivityRecommend2Binding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  private ActivityRecommend2Binding(@NonNull FitWindowsLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommend2Binding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java: without this check bind would return a binding
    // whose getRoot yields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FitWindowsLinearLayout.
    return new ActivityRecommend2Binding((FitWindowsLinearLayout) rootView);
  }
}
