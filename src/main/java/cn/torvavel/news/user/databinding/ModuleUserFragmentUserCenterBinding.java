/*
 * Binds the user center layout, rooted at a FrameLayout, to a ConstraintLayout toolbar, two
 * ImageViews, a plain View, a CompatScrollView and a FrameLayout container. inflate passes the
 * inflated root to bind. bind finds each child by ID and returns a binding only if all six are
 * present; otherwise it throws with the first missing ID.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.widget.CompatScrollView;

public final class ModuleUserFragmentUserCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView scanIcon;

  /**
   * Typed only as View, so bind accepts any widget carrying this ID, and callers need a cast for
   * anything type-specific.
   */
  @NonNull
  public final View scanTip;

  @NonNull
  public final CompatScrollView scrollView;

  @NonNull
  public final FrameLayout userInfoContainer;

  /**
   * Private; bind is the sole source of instances, so no field can be null.
   */
  private ModuleUserFragmentUserCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout toolbar, @NonNull ImageView backIcon, @NonNull ImageView scanIcon,
      @NonNull View scanTip, @NonNull CompatScrollView scrollView,
      @NonNull FrameLayout userInfoContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.scanIcon = scanIcon;
    this.scanTip = scanTip;
    this.scrollView = scrollView;
    this.userInfoContainer = userInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout's own root. A null
    // parent combined with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.module_user_fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserFragmentUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.cl_toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.scan_tip;
      View scanTip = rootView.findViewById(id);
      if (scanTip == null) {
        break missingId;
      }

      id = R.id.scroll;
      CompatScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.user_center_user_info_container;
      FrameLayout userInfoContainer = rootView.findViewById(id);
      if (userInfoContainer == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a FrameLayout.
      return new ModuleUserFragmentUserCenterBinding((FrameLayout) rootView, toolbar, backIcon,
          scanIcon, scanTip, scrollView, userInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
