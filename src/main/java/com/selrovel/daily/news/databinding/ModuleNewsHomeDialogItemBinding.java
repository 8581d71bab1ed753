/*
 * Holds typed references to the views of the module_news_home_dialog_item layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each required child by id in a
 * fixed order and wraps the four nested views fl_image, fl_special, fl_video and ll_live in their
 * own binding classes. It then either returns a fully filled instance or throws an exception
 * naming the first view it could not find. Callers reach children through the public final fields
 * and hand getRoot() to whatever hosts the item.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutImageBinding;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutLiveBinding;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutSpecialBinding;
import com.selrovel.daily.list.databinding.ModuleNewsContentRecommendLayoutVideoBinding;
import com.selrovel.daily.news.R;

public final class ModuleNewsHomeDialogItemBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final CardView cvRoot;

  /**
   * Built by the nested binding's own bind, so that binding has already checked its own required
   * children.
   */
  @NonNull
  public final ModuleNewsContentRecommendLayoutImageBinding flImage;

  @NonNull
  public final ModuleNewsContentRecommendLayoutSpecialBinding flSpecial;

  @NonNull
  public final ModuleNewsContentRecommendLayoutVideoBinding flVideo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoadingLongpic;

  @NonNull
  public final ImageView ivLongpic;

  @NonNull
  public final ModuleNewsContentRecommendLayoutLiveBinding llLive;

  /**
   * Same object as root, because bind assigns the root view itself here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes only views it actually found.
   */
  private ModuleNewsHomeDialogItemBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clList, @NonNull CardView cvRoot,
      @NonNull ModuleNewsContentRecommendLayoutImageBinding flImage,
      @NonNull ModuleNewsContentRecommendLayoutSpecialBinding flSpecial,
      @NonNull ModuleNewsContentRecommendLayoutVideoBinding flVideo, @NonNull ImageView ivCover,
      @NonNull ImageView ivLoadingLongpic, @NonNull ImageView ivLongpic,
      @NonNull ModuleNewsContentRecommendLayoutLiveBinding llLive, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.clList = clList;
    this.cvRoot = cvRoot;
    this.flImage = flImage;
    this.flSpecial = flSpecial;
    this.flVideo = flVideo;
    this.ivCover = ivCover;
    this.ivLoadingLongpic = ivLoadingLongpic;
    this.ivLongpic = ivLongpic;
    this.llLive = llLive;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ModuleNewsHomeDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it. A
   * null parent is fine only with false.
   */
  @NonNull
  public static ModuleNewsHomeDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.module_news_home_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cl_list is found but cv_root is not, id still holds R.id.cv_root when the block is
   * left, so the exception names that view. A root that is not a LinearLayout fails with
   * ClassCastException once every lookup has passed.
   */
  @NonNull
  public static ModuleNewsHomeDialogItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each break skips the return and falls through to the error path, with id set
    // to the lookup that failed.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = rootView.findViewById(id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cv_root;
      CardView cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.fl_image;
      View flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }
      // The nested bind may throw for its own missing children before the remaining views of this
      // layout are checked.
      ModuleNewsContentRecommendLayoutImageBinding binding_flImage = ModuleNewsContentRecommendLayoutImageBinding.bind(flImage);

      id = R.id.fl_special;
      View flSpecial = rootView.findViewById(id);
      if (flSpecial == null) {
        break missingId;
      }
      ModuleNewsContentRecommendLayoutSpecialBinding binding_flSpecial = ModuleNewsContentRecommendLayoutSpecialBinding.bind(flSpecial);

      id = R.id.fl_video;
      View flVideo = rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }
      ModuleNewsContentRecommendLayoutVideoBinding binding_flVideo = ModuleNewsContentRecommendLayoutVideoBinding.bind(flVideo);

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_loading_longpic;
      ImageView ivLoadingLongpic = rootView.findViewById(id);
      if (ivLoadingLongpic == null) {
        break missingId;
      }

      id = R.id.iv_longpic;
      ImageView ivLongpic = rootView.findViewById(id);
      if (ivLongpic == null) {
        break missingId;
      }

      id = R.id.ll_live;
      View llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }
      ModuleNewsContentRecommendLayoutLiveBinding binding_llLive = ModuleNewsContentRecommendLayoutLiveBinding.bind(llLive);

      // The root itself serves as llRoot, so it needs no lookup or null check.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleNewsHomeDialogItemBinding((LinearLayout) rootView, clList, cvRoot,
          binding_flImage, binding_flSpecial, binding_flVideo, ivCover, ivLoadingLongpic, ivLongpic,
          binding_llLive, llRoot, tvTitle);
    }
    // Turns the numeric id into its resource name so the message is readable. This line is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
