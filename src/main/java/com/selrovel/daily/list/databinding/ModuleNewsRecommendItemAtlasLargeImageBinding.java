/*
 * Binds the module_news_recommend_item_atlas_large_image layout: a LinearLayout root holding two
 * ImageViews, four TextViews and a RatioRelativeLayout. bind looks up the seven children in the
 * order iv_picture, iv_tag, tv_listTag, tv_other, tv_title, tv_title_type2 and video_container. It
 * returns the binding once all of them are found; otherwise it throws with the resource name of
 * the first missing ID. The inflate overloads only inflate, optionally attach, and delegate to
 * bind.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioRelativeLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsRecommendItemAtlasLargeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType2;

  @NonNull
  public final RatioRelativeLayout videoContainer;

  private ModuleNewsRecommendItemAtlasLargeImageBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTag, @NonNull TextView tvListTag,
      @NonNull TextView tvOther, @NonNull TextView tvTitle, @NonNull TextView tvTitleType2,
      @NonNull RatioRelativeLayout videoContainer) {
    this.root = root;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.tvListTag = tvListTag;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvTitleType2 = tvTitleType2;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsRecommendItemAtlasLargeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemAtlasLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the LinearLayout root for bind to cast, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.module_news_recommend_item_atlas_large_image, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemAtlasLargeImageBinding bind(@NonNull View rootView) {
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

      // The ID is tv_listTag with mixed case; the lookup matches the layout's ID exactly, so a
      // different spelling there would trip the missing-view error at this step.
      id = R.id.tv_listTag;
      TextView tvListTag = rootView.findViewById(id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_type2;
      TextView tvTitleType2 = rootView.findViewById(id);
      if (tvTitleType2 == null) {
        break missingId;
      }

      id = R.id.video_container;
      // The RatioRelativeLayout type comes from an imported library. The implicit cast fails with
      // ClassCastException if a view of another type carries this ID.
      RatioRelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup, so a wrong root type surfaces only
      // when the layout has all seven IDs.
      return new ModuleNewsRecommendItemAtlasLargeImageBinding((LinearLayout) rootView, ivPicture,
          ivTag, tvListTag, tvOther, tvTitle, tvTitleType2, videoContainer);
    }
    // For example, if iv_picture and iv_tag exist but tv_listTag is missing, id equals tv_listTag
    // here and the last four IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
