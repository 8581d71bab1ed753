/*
 * Binds a ConstraintLayout-rooted layout with seventeen children of mixed types (a BannerView, a
 * ConstraintLayout, a LinearLayout, RelativeLayouts, ImageViews, TextViews and plain Views), each
 * stored as a final field. The inflate overloads inflate the layout and pass its root to bind,
 * which looks every child up by ID in field order and stops at the first one missing; the private
 * constructor runs only when all seventeen were found, so no field of a returned binding is null.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.banner.BannerView;
import com.selrovel.daily.news.R;

/**
 * Instances are immutable: every field is final and set once in the constructor.
 */
public final class ModuleNewsWidgetAddViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with the BannerView type, so a different class under banner_view fails the cast
   * instead of returning null.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ConstraintLayout clWindowFloatVideo;

  /**
   * This and the next two close fields are typed as plain View, so any view class under their IDs
   * passes the lookup, and callers need a cast for subtype-specific methods.
   */
  @NonNull
  public final View closeBanner;

  @NonNull
  public final View closeUerInvite;

  @NonNull
  public final View closeUserUplaod;

  @NonNull
  public final ImageView floatWindowVideo;

  @NonNull
  public final ImageView ivCancelBanner;

  @NonNull
  public final ImageView ivCancelUserInvite;

  @NonNull
  public final ImageView ivCancelUserUpload;

  @NonNull
  public final ImageView ivUserInvite;

  @NonNull
  public final ImageView ivUserUpload;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlUserInvite;

  @NonNull
  public final RelativeLayout rlUserUpload;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvRecord;

  private ModuleNewsWidgetAddViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull ConstraintLayout clWindowFloatVideo,
      @NonNull View closeBanner, @NonNull View closeUerInvite, @NonNull View closeUserUplaod,
      @NonNull ImageView floatWindowVideo, @NonNull ImageView ivCancelBanner,
      @NonNull ImageView ivCancelUserInvite, @NonNull ImageView ivCancelUserUpload,
      @NonNull ImageView ivUserInvite, @NonNull ImageView ivUserUpload,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlBanner,
      @NonNull RelativeLayout rlUserInvite, @NonNull RelativeLayout rlUserUpload,
      @NonNull TextView tvPic, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clWindowFloatVideo = clWindowFloatVideo;
    this.closeBanner = closeBanner;
    this.closeUerInvite = closeUerInvite;
    this.closeUserUplaod = closeUserUplaod;
    this.floatWindowVideo = floatWindowVideo;
    this.ivCancelBanner = ivCancelBanner;
    this.ivCancelUserInvite = ivCancelUserInvite;
    this.ivCancelUserUpload = ivCancelUserUpload;
    this.ivUserInvite = ivUserInvite;
    this.ivUserUpload = ivUserUpload;
    this.llContent = llContent;
    this.rlBanner = rlBanner;
    this.rlUserInvite = rlUserInvite;
    this.rlUserUpload = rlUserUpload;
    this.tvPic = tvPic;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned ConstraintLayout is the view to add to a hierarchy when inflate was called
    // without attaching.
    return rootView;
  }

  @NonNull
  public static ModuleNewsWidgetAddViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a parent and stays unattached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsWidgetAddViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent and returns the
    // root itself; the manual addView then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.module_news_widget_add_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsWidgetAddViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same order as the fields, and each failure records its ID before breaking
    // out; e.g. if ll_content is the first absent child, the eleven before it were found and the
    // message names ll_content.
    missingId: {
      BannerView bannerView = rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        id = R.id.banner_view;
        break missingId;
      }

      ConstraintLayout clWindowFloatVideo = rootView.findViewById(R.id.cl_window_float_video);
      if (clWindowFloatVideo == null) {
        id = R.id.cl_window_float_video;
        break missingId;
      }

      View closeBanner = rootView.findViewById(R.id.close_banner);
      if (closeBanner == null) {
        id = R.id.close_banner;
        break missingId;
      }

      View closeUerInvite = rootView.findViewById(R.id.close_uer_invite);
      if (closeUerInvite == null) {
        id = R.id.close_uer_invite;
        break missingId;
      }

      View closeUserUplaod = rootView.findViewById(R.id.close_user_uplaod);
      if (closeUserUplaod == null) {
        id = R.id.close_user_uplaod;
        break missingId;
      }

      ImageView floatWindowVideo = rootView.findViewById(R.id.float_window_video);
      if (floatWindowVideo == null) {
        id = R.id.float_window_video;
        break missingId;
      }

      ImageView ivCancelBanner = rootView.findViewById(R.id.iv_cancel_banner);
      if (ivCancelBanner == null) {
        id = R.id.iv_cancel_banner;
        break missingId;
      }

      ImageView ivCancelUserInvite = rootView.findViewById(R.id.iv_cancel_user_invite);
      if (ivCancelUserInvite == null) {
        id = R.id.iv_cancel_user_invite;
        break missingId;
      }

      ImageView ivCancelUserUpload = rootView.findViewById(R.id.iv_cancel_user_upload);
      if (ivCancelUserUpload == null) {
        id = R.id.iv_cancel_user_upload;
        break missingId;
      }

      ImageView ivUserInvite = rootView.findViewById(R.id.iv_user_invite);
      if (ivUserInvite == null) {
        id = R.id.iv_user_invite;
        break missingId;
      }

      ImageView ivUserUpload = rootView.findViewById(R.id.iv_user_upload);
      if (ivUserUpload == null) {
        id = R.id.iv_user_upload;
        break missingId;
      }

      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        id = R.id.ll_content;
        break missingId;
      }

      RelativeLayout rlBanner = rootView.findViewById(R.id.rl_banner);
      if (rlBanner == null) {
        id = R.id.rl_banner;
        break missingId;
      }

      RelativeLayout rlUserInvite = rootView.findViewById(R.id.rl_user_invite);
      if (rlUserInvite == null) {
        id = R.id.rl_user_invite;
        break missingId;
      }

      RelativeLayout rlUserUpload = rootView.findViewById(R.id.rl_user_upload);
      if (rlUserUpload == null) {
        id = R.id.rl_user_upload;
        break missingId;
      }

      TextView tvPic = rootView.findViewById(R.id.tv_pic);
      if (tvPic == null) {
        id = R.id.tv_pic;
        break missingId;
      }

      TextView tvRecord = rootView.findViewById(R.id.tv_record);
      if (tvRecord == null) {
        id = R.id.tv_record;
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise, after
      // all seventeen lookups have already succeeded.
      return new ModuleNewsWidgetAddViewLayoutBinding((ConstraintLayout) rootView, bannerView,
          clWindowFloatVideo, closeBanner, closeUerInvite, closeUserUplaod, floatWindowVideo,
          ivCancelBanner, ivCancelUserInvite, ivCancelUserUpload, ivUserInvite, ivUserUpload,
          llContent, rlBanner, rlUserInvite, rlUserUpload, tvPic, tvRecord);
    }
    // getResourceName turns the recorded integer ID into its package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
