/*
 * Wraps the secondary setting layout, whose root is a FitWindowsFrameLayout, and exposes no child
 * views, only the root through getRoot. inflate builds the tree from the layout resource, and bind
 * validates and casts that root.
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

public final class ModuleUserSecondarySettingBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  private ModuleUserSecondarySettingBinding(@NonNull FitWindowsFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserSecondarySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserSecondarySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; the addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.module_user_secondary_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserSecondarySettingBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check fails early with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than FitWindowsFrameLayout throws ClassCastException.
    return new ModuleUserSecondarySettingBinding((FitWindowsFrameLayout) rootView);
  }
}
