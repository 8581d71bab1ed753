/*
 * Binds the subscription_detail_loading_layout views to typed final fields: a title bar with a
 * back icon and title text, a loading frame, and the LinearLayout root itself. bind resolves the
 * IDs in order and builds the binding once all are present. A missing one produces a
 * NullPointerException naming it.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionDetailLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Holds the same object as rootView rather than a separate child, so contentLayout and getRoot()
   * refer to one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout loadingTemp;

  @NonNull
  public final TextView titleText;

  private SubscriptionDetailLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull FrameLayout titleBar,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout loadingTemp,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleBar = titleBar;
    this.contentLayout = contentLayout;
    this.loadingTemp = loadingTemp;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root, not the parent, comes back. The root is added to parent by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_detail_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailLoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Taken by casting the root instead of by ID lookup, so it cannot trigger the break and
      // leaves id unchanged. A root that is not a LinearLayout throws ClassCastException here,
      // before the remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.loading_temp;
      FrameLayout loadingTemp = rootView.findViewById(id);
      if (loadingTemp == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a missing tv_top_bar_title is still reported
      // correctly even though the cast step above did not set id.
      id = R.id.tv_top_bar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new SubscriptionDetailLoadingLayoutBinding((LinearLayout) rootView, backIcon, titleBar,
          contentLayout, loadingTemp, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
