/*
 * Binds no child views of R.layout.activity_user_center and holds only its FitWindowsFrameLayout
 * root. inflate creates the tree and attaches it only on request. bind checks for null and then
 * casts.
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

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  private ActivityUserCenterBinding(@NonNull FitWindowsFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-ID path, so this explicit null test is the only check,
    // and it fails before the cast could.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FitWindowsFrameLayout throws ClassCastException here.
    return new ActivityUserCenterBinding((FitWindowsFrameLayout) rootView);
  }
}
