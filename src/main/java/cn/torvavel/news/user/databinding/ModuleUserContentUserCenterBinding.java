/*
 * Exposes the user-center layout only through its NestedScrollView root, since no child views are
 * bound. Either inflate overload or a direct call to bind yields an instance.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserContentUserCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ModuleUserContentUserCenterBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserContentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater creates the root without parent-derived layout params
    // and the caller attaches it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserContentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_user_content_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserContentUserCenterBinding bind(@NonNull View rootView) {
    // Needed because nothing else in bind touches rootView before the cast, which would otherwise
    // let a null root through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ModuleUserContentUserCenterBinding((NestedScrollView) rootView);
  }
}
