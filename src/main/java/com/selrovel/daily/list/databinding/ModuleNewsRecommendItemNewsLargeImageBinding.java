/*
 * Wraps the large-image news row layout so callers get typed references to its thirteen child
 * views instead of repeated findViewById calls. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up every required id in a fixed order and creates the object
 * through the private constructor. If any lookup returns null, bind stops at that id and throws,
 * so an instance only exists when every view was found. All fields are final, so one binding stays
 * tied to one inflated view tree.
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

public final class ModuleNewsRecommendItemNewsLargeImageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to LinearLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLiveType;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleType2;

  @NonNull
  public final TextView tvZan;

  /**
   * The view found under video_container is assigned to this ratio layout type, so a different
   * class at that id fails with a ClassCastException during bind.
   */
  @NonNull
  public final RatioRelativeLayout videoContainer;

  /**
   * Private so that bind is the only way in. The views are stored as given without checks, because
   * bind has already rejected nulls.
   */
  private ModuleNewsRecommendItemNewsLargeImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLiveType, @NonNull ImageView ivPicture, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTag, @NonNull LinearLayout llLive, @NonNull TextView tvDuration,
      @NonNull TextView tvListTag, @NonNull TextView tvLiveState, @NonNull TextView tvOther,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleType2, @NonNull TextView tvZan,
      @NonNull RatioRelativeLayout videoContainer) {
    this.rootView = rootView;
    this.ivLiveType = ivLiveType;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.llLive = llLive;
    this.tvDuration = tvDuration;
    this.tvListTag = tvListTag;
    this.tvLiveState = tvLiveState;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvTitleType2 = tvTitleType2;
    this.tvZan = tvZan;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsLargeImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsLargeImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view by hand afterwards, while parent still
    // supplies layout params for the root. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.module_news_recommend_item_news_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsRecommendItemNewsLargeImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the first missing view.
    // For example, if iv_play is absent, the block exits there and the later ids are never
    // checked.
    missingId: {
      id = R.id.iv_live_type;
      ImageView ivLiveType = rootView.findViewById(id);
      if (ivLiveType == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_listTag;
      TextView tvListTag = rootView.findViewById(id);
      if (tvListTag == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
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

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioRelativeLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which matches the declared root type. A layout with any
      // other root fails at this point.
      return new ModuleNewsRecommendItemNewsLargeImageBinding((LinearLayout) rootView, ivLiveType,
          ivPicture, ivPlay, ivTag, llLive, tvDuration, tvListTag, tvLiveState, tvOther, tvTitle,
          tvTitleType2, tvZan, videoContainer);
    }
    // Turns the numeric id back into its resource name, so the exception message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
