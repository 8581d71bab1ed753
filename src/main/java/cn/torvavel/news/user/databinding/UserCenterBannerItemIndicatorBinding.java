/*
 * Wraps the banner indicator item layout, which has no child views to bind, so the binding holds
 * only its FrameLayout root.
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

public final class UserCenterBannerItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private UserCenterBannerItemIndicatorBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterBannerItemIndicatorBinding bind(@NonNull View rootView) {
    // The only check bind makes. With no children there is no ID lookup to fail, so a null view is
    // rejected here instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new UserCenterBannerItemIndicatorBinding((FrameLayout) rootView);
  }

  @NonNull
  public static UserCenterBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterBannerItemIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the FrameLayout itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.user_center_banner_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
