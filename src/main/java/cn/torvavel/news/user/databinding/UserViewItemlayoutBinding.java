/*
 * Resolves the user_view_itemlayout row: a RelativeLayout holding two CircleImageView slots, title
 * and subtitle TextViews, and a divider View. Callers get it from inflate, which inflates against
 * an optional parent and adds the root only when asked, or from bind on a view inflated elsewhere.
 * bind checks each child in a fixed order and builds the binding only when all five are present.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;
import cn.torvavel.news.user.widget.CircleImageView;

public final class UserViewItemlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civItemLayoutLeft;

  @NonNull
  public final CircleImageView civItemLayoutRight;

  /**
   * Held as a plain View because only its presence is checked; no widget type is required of it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView rtvItemLayoutSubTitle;

  @NonNull
  public final TextView rtvItemLayoutTitle;

  private UserViewItemlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civItemLayoutLeft, @NonNull CircleImageView civItemLayoutRight,
      @NonNull View divider, @NonNull TextView rtvItemLayoutSubTitle,
      @NonNull TextView rtvItemLayoutTitle) {
    this.rootView = rootView;
    this.civItemLayoutLeft = civItemLayoutLeft;
    this.civItemLayoutRight = civItemLayoutRight;
    this.divider = divider;
    this.rtvItemLayoutSubTitle = rtvItemLayoutSubTitle;
    this.rtvItemLayoutTitle = rtvItemLayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewItemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_view_itemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewItemlayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left image, right image, divider, subtitle, title. The exception names the first
    // absent one in that order, so if both text views were missing only rtv_itemLayout_subTitle
    // would be reported.
    missingId: {
      id = R.id.civ_itemLayout_left;
      CircleImageView civItemLayoutLeft = (CircleImageView) rootView.findViewById(id);
      if (civItemLayoutLeft == null) {
        break missingId;
      }

      id = R.id.civ_itemLayout_right;
      CircleImageView civItemLayoutRight = (CircleImageView) rootView.findViewById(id);
      if (civItemLayoutRight == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so a view of any type carrying the divider ID passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_subTitle;
      TextView rtvItemLayoutSubTitle = (TextView) rootView.findViewById(id);
      if (rtvItemLayoutSubTitle == null) {
        break missingId;
      }

      id = R.id.rtv_itemLayout_title;
      TextView rtvItemLayoutTitle = (TextView) rootView.findViewById(id);
      if (rtvItemLayoutTitle == null) {
        break missingId;
      }

      return new UserViewItemlayoutBinding((RelativeLayout) rootView, civItemLayoutLeft,
          civItemLayoutRight, divider, rtvItemLayoutSubTitle, rtvItemLayoutTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
