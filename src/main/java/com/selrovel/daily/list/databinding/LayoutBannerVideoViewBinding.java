/*
 * Wraps the banner video overlay layout, exposing its play status image and live-indicator
 * LinearLayout, with the ConstraintLayout root also exposed as container. inflate creates the tree
 * and hands it to bind. bind finds both required children by id and throws, naming the first one
 * absent, when either is missing.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class LayoutBannerVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final ConstraintLayout container;

  /**
   * rootLayout and container are both given rootView by bind, so they always refer to one object.
   */
  private LayoutBannerVideoViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivPlayStatus, @NonNull LinearLayout llLive,
      @NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.ivPlayStatus = ivPlayStatus;
    this.llLive = llLive;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutBannerVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching is done manually, which keeps the return value
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_banner_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerVideoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException before
      // the instance is built.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutBannerVideoViewBinding((ConstraintLayout) rootView, ivPlayStatus, llLive,
          container);
    }
    // For example, if iv_play_status exists but ll_live does not, id was last set to R.id.ll_live,
    // and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
