/*
 * Binds modify_top_bar_layout, whose root is a FitWindowsFrameLayout, exposed through getRoot and
 * again as container. Three TextViews are resolved as the left, right and title texts, in that
 * order. bind constructs the binding only when all three exist and otherwise throws a
 * NullPointerException naming the first missing id. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, then hand it to bind.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

import com.obribex.view.fitsys.FitWindowsFrameLayout;

public final class ModifyTopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  /**
   * Same instance as rootView, with no separate container child.
   */
  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  private ModifyTopBarLayoutBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsFrameLayout container, @NonNull TextView leftText,
      @NonNull TextView rightText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modify_top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyTopBarLayoutBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of the wrong type fails with ClassCastException
    // rather than a missing-id error.
    FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

    int id;
    // For example, if tv_top_bar_left is found but tv_top_bar_right is not, the break leaves id at
    // tv_top_bar_right and tv_top_bar_title is never looked up.
    missingId: {
      id = R.id.tv_top_bar_left;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_right;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ModifyTopBarLayoutBinding((FitWindowsFrameLayout) rootView, container, leftText,
          rightText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
