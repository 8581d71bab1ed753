/*
 * Wraps the banner item layout, whose root is a lone ImageView exposed both through getRoot and as
 * image. bind only checks for null and casts; there are no ID lookups.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class UserCenterBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  /**
   * Same object as root.
   */
  @NonNull
  public final ImageView image;

  private UserCenterBannerItemLayoutBinding(@NonNull ImageView root, @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static UserCenterBannerItemLayoutBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so a null rootView is rejected explicitly instead of yielding a
    // binding with null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ImageView.
    ImageView image = (ImageView) rootView;

    return new UserCenterBannerItemLayoutBinding((ImageView) rootView, image);
  }

  @NonNull
  public static UserCenterBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ImageView itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.user_center_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
