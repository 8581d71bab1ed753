/*
 * Wraps the view tree of the module_news_item_video_recommend layout and holds direct references
 * to fifteen child views and the RelativeLayout root, so callers need no lookups of their own.
 * Both inflate overloads end in bind, which finds each child by id inside the root in a fixed
 * order and builds the binding only when every lookup has succeeded. A missing view ends binding
 * with a NullPointerException that names its resource, so the layout and this class must agree on
 * ids and view types.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.daily.list.R;

public final class ModuleNewsItemVideoRecommendBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RatioFrameLayout flImage;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDuration;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvListTag;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvLiveExtraText;

  @NonNull
  public final TextView tvSpecialTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and it passes views it has already checked for null, so every public
   * field is non-null once the binding exists.
   */
  private ModuleNewsItemVideoRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull RatioFrameLayout flImage, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull ImageView ivTag, @NonNull LinearLayout llLive,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDuration,
      @NonNull RelativeLayout rlTag, @NonNull TextView tvDuration, @NonNull TextView tvListTag,
      @NonNull TextView tvLive, @NonNull TextView tvLiveExtraText, @NonNull TextView tvSpecialTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flImage = flImage;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.llLive = llLive;
    this.rlContent = rlContent;
    this.rlDuration = rlDuration;
    this.rlTag = rlTag;
    this.tvDuration = tvDuration;
    this.tvListTag = tvListTag;
    this.tvLive = tvLive;
    this.tvLiveExtraText = tvLiveExtraText;
    this.tvSpecialTag = tvSpecialTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // inflated view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.module_news_item_video_recommend, parent, false);
    // Passing true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemVideoRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.fl_image;
      RatioFrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      // The field ivCover is filled from the id iv, not from an id that matches its own name.
      id = R.id.iv;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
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

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_duration;
      RelativeLayout rlDuration = rootView.findViewById(id);
      if (rlDuration == null) {
        break missingId;
      }

      id = R.id.rl_tag;
      RelativeLayout rlTag = rootView.findViewById(id);
      if (rlTag == null) {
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

      id = R.id.tv_special_tag;
      TextView tvSpecialTag = rootView.findViewById(id);
      if (tvSpecialTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails here with a
      // ClassCastException even after all fifteen lookups passed.
      return new ModuleNewsItemVideoRecommendBinding((RelativeLayout) rootView, bottomLine, flImage,
          ivCover, ivPlay, ivTag, llLive, rlContent, rlDuration, rlTag, tvDuration, tvListTag,
          tvLive, tvLiveExtraText, tvSpecialTag, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    // getResourceName turns it into the package:type/entry form for the message; for example, if
    // only the title view is absent, the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
