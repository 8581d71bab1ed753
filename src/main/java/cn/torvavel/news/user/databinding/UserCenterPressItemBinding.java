/*
 * Inflates the user_center_press_item layout, or wraps a root inflated elsewhere, and resolves its
 * delete image, main image and video time text into final fields. Both inflate overloads end in
 * bind, which is the only place views are looked up. The private constructor is reached only after
 * all three lookups succeed, so a returned binding never holds a null view.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class UserCenterPressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userCenterPressDelete;

  @NonNull
  public final ImageView userCenterPressImage;

  @NonNull
  public final TextView userCenterPressVideoTime;

  private UserCenterPressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView userCenterPressDelete, @NonNull ImageView userCenterPressImage,
      @NonNull TextView userCenterPressVideoTime) {
    this.rootView = rootView;
    this.userCenterPressDelete = userCenterPressDelete;
    this.userCenterPressImage = userCenterPressImage;
    this.userCenterPressVideoTime = userCenterPressVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterPressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_center_press_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterPressItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching. When a view is absent, the break
    // leaves id on that first missing view, e.g. a missing video time text puts the name of
    // user_center_press_video_time in the exception.
    missingId: {
      id = R.id.user_center_press_delete;
      ImageView userCenterPressDelete = (ImageView) rootView.findViewById(id);
      if (userCenterPressDelete == null) {
        break missingId;
      }

      id = R.id.user_center_press_image;
      ImageView userCenterPressImage = (ImageView) rootView.findViewById(id);
      if (userCenterPressImage == null) {
        break missingId;
      }

      id = R.id.user_center_press_video_time;
      TextView userCenterPressVideoTime = (TextView) rootView.findViewById(id);
      if (userCenterPressVideoTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so binding a root of another type
      // throws ClassCastException rather than the missing-ID error.
      return new UserCenterPressItemBinding((RelativeLayout) rootView, userCenterPressDelete,
          userCenterPressImage, userCenterPressVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
