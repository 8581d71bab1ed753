/*
 * Binds the module_news_banner_item_layout layout, exposing two ImageViews, a RelativeLayout of
 * titles, two TextViews and a BannerVideoView under a LinearLayout root. Both inflate overloads
 * end in bind, which resolves the six ids in order and throws on the first one that is absent.
 * Instances exist only when every child resolved, so all fields are safe to read without null
 * checks.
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

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.BannerVideoView;

public final class ModuleNewsBannerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBlurBg;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RelativeLayout rlTitles;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BannerVideoView videoContainer;

  /**
   * Called only from bind once all six lookups succeeded, so no field is null and none changes
   * afterwards.
   */
  private ModuleNewsBannerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBlurBg, @NonNull ImageView ivPicture,
      @NonNull RelativeLayout rlTitles, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull BannerVideoView videoContainer) {
    this.rootView = rootView;
    this.imgBlurBg = imgBlurBg;
    this.ivPicture = ivPicture;
    this.rlTitles = rlTitles;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that
    // container; attachment happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_news_banner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsBannerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, an early break reports the first gap in lookup
    // order: if img_BlurBg and iv_picture exist but rl_titles does not, the exception names
    // rl_titles.
    missingId: {
      id = R.id.img_BlurBg;
      ImageView imgBlurBg = (ImageView) rootView.findViewById(id);
      if (imgBlurBg == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rl_titles;
      RelativeLayout rlTitles = (RelativeLayout) rootView.findViewById(id);
      if (rlTitles == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = (TextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view under video_container must be a BannerVideoView; another view type with this id
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.video_container;
      BannerVideoView videoContainer = (BannerVideoView) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after all six children are found, so a wrong
      // root type is reported only in that case.
      return new ModuleNewsBannerItemLayoutBinding((LinearLayout) rootView, imgBlurBg, ivPicture,
          rlTitles, tvTag, tvTitle, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
