/*
 * Wraps the user_center_press_item_flexbox layout, a FrameLayout root holding one label TextView,
 * and exposes that label after bind confirms it exists. The one-argument inflate delegates to the
 * three-argument one. That overload inflates unattached, optionally adds the root to the parent
 * itself, then binds.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class UserCenterPressItemFlexboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userCenterPressLabel;

  private UserCenterPressItemFlexboxBinding(@NonNull FrameLayout rootView,
      @NonNull TextView userCenterPressLabel) {
    this.rootView = rootView;
    this.userCenterPressLabel = userCenterPressLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterPressItemFlexboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterPressItemFlexboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_center_press_item_flexbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterPressItemFlexboxBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block exits early only when the label ID is not found under
    // the root; getResourceName then turns that ID into the message text.
    missingId: {
      id = R.id.user_center_press_label;
      TextView userCenterPressLabel = (TextView) rootView.findViewById(id);
      if (userCenterPressLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type throws ClassCastException.
      return new UserCenterPressItemFlexboxBinding((FrameLayout) rootView, userCenterPressLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
