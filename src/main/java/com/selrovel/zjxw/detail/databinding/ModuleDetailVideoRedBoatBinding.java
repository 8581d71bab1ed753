/*
 * Binds the views of the module_detail_video_red_boat layout: four ImageViews, a child
 * RelativeLayout, a TextView, a FrameLayout, a RatioFrameLayout, a plain View and a ViewPager, all
 * under a RelativeLayout root. inflate creates the layout and hands its root to bind, which looks
 * up ten children by ID in a fixed order and stops at the first one that is missing. If all ten
 * are found, bind builds a single binding that holds them, with the root stored twice, as rootView
 * and as rlRoot.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailVideoRedBoatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * This is the same object as rootView, because bind takes it from the root itself instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final RatioFrameLayout videoContainer;

  @NonNull
  public final View viewCoverShadow;

  @NonNull
  public final ViewPager viewpager;

  private ModuleDetailVideoRedBoatBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvLiveStatus, @NonNull FrameLayout vContainer,
      @NonNull RatioFrameLayout videoContainer, @NonNull View viewCoverShadow,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.rlTitle = rlTitle;
    this.rlRoot = rlRoot;
    this.tvLiveStatus = tvLiveStatus;
    this.vContainer = vContainer;
    this.videoContainer = videoContainer;
    this.viewCoverShadow = viewCoverShadow;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailVideoRedBoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoRedBoatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params and attaching is done by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_video_red_boat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoRedBoatBinding bind(@NonNull View rootView) {
    // id always holds the ID of the current lookup, so the failure path after the block reports
    // exactly the view that was missing; with ten lookups, a miss on v_container means the six
    // views before it were found and the three after it were never checked.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // rlRoot is the root cast to RelativeLayout, not a child found by ID, so it needs no null
      // check and leaves id unchanged; a later miss still reports the correct child.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_live_status;
      TextView tvLiveStatus = (TextView) rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = (FrameLayout) rootView.findViewById(id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioFrameLayout videoContainer = (RatioFrameLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_cover_shadow;
      // This view is kept as a plain View, so there is no cast and a view of any type with this ID
      // is accepted.
      View viewCoverShadow = rootView.findViewById(id);
      if (viewCoverShadow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rlRoot is passed both as the root and as the rlRoot field, so getRoot() and rlRoot return
      // the same view; if the root is not a RelativeLayout, the cast at rlRoot has already thrown
      // ClassCastException.
      return new ModuleDetailVideoRedBoatBinding(rlRoot, ivBack, ivImage, ivPlay, ivShare,
          rlTitle, rlRoot, tvLiveStatus, vContainer, videoContainer, viewCoverShadow, viewpager);
    }
    // getResourceName turns the numeric ID into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
