/*
 * Binds the module_news_item_news_large_image layout, whose root is a ConstraintLayout, to five
 * typed child fields. Both inflate overloads end in bind. bind looks up iv_picture, rl_pic,
 * tv_other, tv_picture and tv_title in that order and fails on the first absent one, naming it by
 * resource name.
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

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsLargeImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsItemNewsLargeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture, @NonNull RatioRelativeLayout rlPic, @NonNull TextView tvOther,
      @NonNull TextView tvPicture, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivPicture = ivPicture;
    this.rlPic = rlPic;
    this.tvOther = tvOther;
    this.tvPicture = tvPicture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsItemNewsLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemNewsLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so inflate returns the item root rather than the parent
    // and bind searches the right tree.
    View root = inflater.inflate(R.layout.module_news_item_news_large_image, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemNewsLargeImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RatioRelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = rootView.findViewById(id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all child lookups have passed.
      return new ModuleNewsItemNewsLargeImageBinding((ConstraintLayout) rootView, ivPicture, rlPic,
          tvOther, tvPicture, tvTitle);
    }
    // id still holds the failed lookup. For example, a layout lacking tv_picture yields the
    // resource name of R.id.tv_picture, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
