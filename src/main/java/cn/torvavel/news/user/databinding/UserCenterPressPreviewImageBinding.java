/*
 * Wraps the user_center_press_preview_image layout, whose root is itself the preview ImageView, so
 * no child lookup is needed. inflate builds the view and bind packages it, and getRoot and
 * userCenterPressPreviewImage return the same object.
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

public final class UserCenterPressPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView userCenterPressPreviewImage;

  private UserCenterPressPreviewImageBinding(@NonNull ImageView rootView,
      @NonNull ImageView userCenterPressPreviewImage) {
    this.rootView = rootView;
    this.userCenterPressPreviewImage = userCenterPressPreviewImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterPressPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPressPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_center_press_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterPressPreviewImageBinding bind(@NonNull View rootView) {
    // With no findViewById step there is no missing-ID case. The only failures are a null root,
    // reported here, or a root that is not an ImageView, which fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView userCenterPressPreviewImage = (ImageView) rootView;

    return new UserCenterPressPreviewImageBinding((ImageView) rootView, userCenterPressPreviewImage
        );
  }
}
