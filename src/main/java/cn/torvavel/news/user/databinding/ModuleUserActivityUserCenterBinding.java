/*
 * Binds the module_user_activity_user_center layout, whose FrameLayout root is also exposed as
 * contentLayout, so both fields reference one view. The inflate overloads build the tree
 * unattached and optionally add it to a parent. bind only checks for null and casts, because no
 * child lookup is needed.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as the root; adding views to it adds them directly under the root.
   */
  @NonNull
  public final FrameLayout contentLayout;

  private ModuleUserActivityUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the root FrameLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.module_user_activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityUserCenterBinding bind(@NonNull View rootView) {
    // Guards the casts below, which would accept null silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done. The root itself is used as contentLayout, so a layout whose root is
    // not a FrameLayout fails on this cast.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new ModuleUserActivityUserCenterBinding((FrameLayout) rootView, contentLayout);
  }
}
