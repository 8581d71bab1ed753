/*
 * Wraps the special large-image row layout, exposing its picture, two tag views, list tag, extra
 * text, two title views and ratio video container as typed fields. Both inflate overloads end in
 * bind, which resolves the eight ids one after another and builds the binding only if all of them
 * exist. The first missing id aborts the lookups and is reported by name in a
 * NullPointerException. Compared with the large-image news binding, this layout has no live, play,
 * duration or tv_zan views, but adds tv_tag.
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

public final class ModuleNewsRecommendItemSpecialLargeImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType2;

  /**
   * Must be the imported ratio layout class at video_container, otherwise the typed assignment in
   * bind fails.
   */
  @NonNull
  public final RatioRelativeLayout videoContainer;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private ModuleNewsRecommendItemSpecialLargeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivTag, @NonNull TextView tvListTag,
      @NonNull TextView tvOther, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleType2, @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivTag = ivTag;
    this.tvListTag = tvListTag;
    this.tvOther = tvOther;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvTitleType2 = tvTitleType2;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemSpecialLargeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemSpecialLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. Attaching is done below with addView,
    // which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.module_news_recommend_item_special_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemSpecialLargeImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it naming the first view that was
    // not found.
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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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
      RatioRelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root cast requires this layout's root to be a LinearLayout.
      return new ModuleNewsRecommendItemSpecialLargeImageBinding((LinearLayout) rootView, ivPicture,
          ivTag, tvListTag, tvOther, tvTag, tvTitle, tvTitleType2, videoContainer);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
