/*
 * Binds the module_news_recommend_item_news_general layout, whose root is a RatioRelativeLayout
 * containing two ImageViews, another RatioRelativeLayout and two TextViews. bind checks iv_picture
 * and iv_tag, then takes the root itself as main, then checks rl_pic, tv_listTag and tv_title. It
 * builds a binding in which rootView and main are the same view, or throws naming the first
 * missing ID.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsRecommendItemNewsGeneralBinding implements ViewBinding {
  @NonNull
  private final RatioRelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  /**
   * The same object as rootView. bind casts the root for this field rather than looking it up by
   * an ID.
   */
  @NonNull
  public final RatioRelativeLayout main;

  /**
   * A separate RatioRelativeLayout found under the rl_pic ID, distinct from the root.
   */
  @NonNull
  public final RatioRelativeLayout rlPic;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvTitle;

  private ModuleNewsRecommendItemNewsGeneralBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTag, @NonNull RatioRelativeLayout main,
      @NonNull RatioRelativeLayout rlPic, @NonNull TextView tvListTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.main = main;
    this.rlPic = rlPic;
    this.tvListTag = tvListTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsGeneralBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsGeneralBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to
    // RatioRelativeLayout.
    View root = inflater.inflate(R.layout.module_news_recommend_item_news_general, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      // This cast sits between lookups. If iv_picture is missing, the missing-ID error wins; if
      // both image IDs exist but the root has another type, ClassCastException is thrown before
      // rl_pic is searched.
      RatioRelativeLayout main = (RatioRelativeLayout) rootView;

      id = R.id.rl_pic;
      RatioRelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView tvListTag = rootView.findViewById(id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and main receive the same instance.
      return new ModuleNewsRecommendItemNewsGeneralBinding((RatioRelativeLayout) rootView,
          ivPicture, ivTag, main, rlPic, tvListTag, tvTitle);
    }
    // id is the last one assigned before the break; for example, a missing rl_pic reports rl_pic
    // even though the main cast has already run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
