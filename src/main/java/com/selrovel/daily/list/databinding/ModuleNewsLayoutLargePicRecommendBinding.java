/*
 * Binds the module_news_layout_large_pic_recommend layout, a ConstraintLayout root whose children
 * include a picture, an auto-scrolling article list, several texts, a RatioFrameLayout video
 * container and a live-status LinearLayout. The root is cast once and stored twice, as rootView
 * and as rootContainer, so no id is checked for it. Every other child is found by id in a fixed
 * order. The video part is not stored as a raw view: the view found under view_stub_video is
 * handed to ModuleNewsLayoutVideoPlayBinding.bind, and the field holds that nested binding. The
 * first missing id raises a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.AutoScrollRecyclerView;
import com.selrovel.daily.list.widget.ControlLengthTextView;

public final class ModuleNewsLayoutLargePicRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final AutoScrollRecyclerView recyclerArticle;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveExtraText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecialTag;

  /**
   * This title is stored as ControlLengthTextView, so the tv_title view in this layout must be of
   * that type or a subclass.
   */
  @NonNull
  public final ControlLengthTextView tvTitle;

  @NonNull
  public final RatioFrameLayout videoContainer;

  @NonNull
  public final LinearLayout viewStubLive;

  /**
   * A nested binding over the view under view_stub_video, so callers reach that sub-layout's
   * children through its fields.
   */
  @NonNull
  public final ModuleNewsLayoutVideoPlayBinding viewStubVideo;

  private ModuleNewsLayoutLargePicRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView ivPicture,
      @NonNull AutoScrollRecyclerView recyclerArticle, @NonNull TextView tvLive,
      @NonNull TextView tvLiveExtraText, @NonNull TextView tvName, @NonNull TextView tvSpecialTag,
      @NonNull ControlLengthTextView tvTitle, @NonNull RatioFrameLayout videoContainer,
      @NonNull LinearLayout viewStubLive, @NonNull ModuleNewsLayoutVideoPlayBinding viewStubVideo) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivPicture = ivPicture;
    this.recyclerArticle = recyclerArticle;
    this.tvLive = tvLive;
    this.tvLiveExtraText = tvLiveExtraText;
    this.tvName = tvName;
    this.tvSpecialTag = tvSpecialTag;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.viewStubLive = viewStubLive;
    this.viewStubVideo = viewStubVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutLargePicRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutLargePicRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent supplies only layout params; addView below
    // attaches when asked, and bind always gets the inflated view.
    View root = inflater.inflate(R.layout.module_news_layout_large_pic_recommend, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutLargePicRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.recycler_article;
      AutoScrollRecyclerView recyclerArticle = rootView.findViewById(id);
      if (recyclerArticle == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_liveExtraText;
      TextView tvLiveExtraText = rootView.findViewById(id);
      if (tvLiveExtraText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_special_tag;
      TextView tvSpecialTag = rootView.findViewById(id);
      if (tvSpecialTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ControlLengthTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioFrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_stub_live;
      LinearLayout viewStubLive = rootView.findViewById(id);
      if (viewStubLive == null) {
        break missingId;
      }

      id = R.id.view_stub_video;
      // Only the presence of this view is checked here; checking its inner children is left to the
      // nested bind.
      View viewStubVideo = rootView.findViewById(id);
      if (viewStubVideo == null) {
        break missingId;
      }
      // This call is outside the labeled-break path, so any exception it throws leaves bind
      // unchanged and does not reach the message built below.
      ModuleNewsLayoutVideoPlayBinding binding_viewStubVideo = ModuleNewsLayoutVideoPlayBinding.bind(viewStubVideo);

      // The root is passed twice, once cast here and once as rootContainer, so both fields refer
      // to one view.
      return new ModuleNewsLayoutLargePicRecommendBinding((ConstraintLayout) rootView,
          rootContainer, ivPicture, recyclerArticle, tvLive, tvLiveExtraText, tvName, tvSpecialTag,
          tvTitle, videoContainer, viewStubLive, binding_viewStubVideo);
    }
    // id holds the first failed lookup among iv_picture through view_stub_video; failures inside
    // the nested binding never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
