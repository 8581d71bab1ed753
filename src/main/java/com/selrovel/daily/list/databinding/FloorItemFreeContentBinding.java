/*
 * View binding for the floor_item_free_content layout: a ConstraintLayout root holding an
 * ImageView, a RatioFrameLayout and a title TextView. bind checks iv_img, ratio_frame and tv_title
 * in that order. It stores the root twice, once privately and once as the public container field,
 * so both names point to the same view.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;

public final class FloorItemFreeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RatioFrameLayout ratioFrame;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitle;

  private FloorItemFreeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull RatioFrameLayout ratioFrame,
      @NonNull ConstraintLayout container, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ratioFrame = ratioFrame;
    this.container = container;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorItemFreeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorItemFreeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the inflated root. The addView below runs only when
    // attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.floor_item_free_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorItemFreeContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // iv_img is checked first. For example, with both iv_img and tv_title absent, the exception
      // names iv_img.
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }

      RatioFrameLayout ratioFrame = rootView.findViewById(R.id.ratio_frame);
      if (ratioFrame == null) {
        id = R.id.ratio_frame;
        break missingId;
      }

      // The cast sits between lookups. A missing iv_img or ratio_frame is reported before a wrong
      // root type, but a non-ConstraintLayout root fails here with ClassCastException before
      // tv_title is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root has already been cast for container, so by this point this cast cannot fail.
      return new FloorItemFreeContentBinding((ConstraintLayout) rootView, ivImg, ratioFrame,
          container, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
