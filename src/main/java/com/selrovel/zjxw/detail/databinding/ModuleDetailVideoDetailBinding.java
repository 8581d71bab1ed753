/*
 * Binds the video detail layout, a RelativeLayout root containing the player and banner
 * containers, title bar, tabs, pager, comment bar and prise controls, to typed fields. inflate
 * creates the tree from module_detail_video_detail and always finishes in bind. bind finds each
 * required child by ID in a fixed order and stops at the first one missing. Unlike the topic
 * screen, the bottom comment area here is a plain LinearLayout with no nested binding. The root is
 * exposed both through getRoot and as rootLayout.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.AnimationPriseView;
import com.selrovel.zjxw.detail.widget.LiveGiftView;

public final class ModuleDetailVideoDetailBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioFrameLayout detailBannerContainer;

  @NonNull
  public final ImageView detailBannerView;

  @NonNull
  public final RelativeLayout flComment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RecyclerView liveStreamInfo;

  @NonNull
  public final RelativeLayout llPrised;

  /**
   * A plain LinearLayout, so its children are found through this view and not through a nested
   * binding.
   */
  @NonNull
  public final LinearLayout lyBottomComment;

  @NonNull
  public final LiveGiftView mDivergeView;

  @NonNull
  public final ImageView menuFavorite;

  @NonNull
  public final AnimationPriseView menuPrised;

  @NonNull
  public final ImageView menuSetting;

  /**
   * Found under module_detail_prise_animation, an ID that does not match the field name, so a
   * search for this field by ID must use that name.
   */
  @NonNull
  public final ImageView modulePriseAnimation;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Same object as the private rootView, because bind passes the cast root into both slots.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvZan;

  @NonNull
  public final FrameLayout vContainer;

  @NonNull
  public final RatioFrameLayout videoContainer;

  @NonNull
  public final View viewCoverShadow;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so an instance is built only by bind. Arguments must stay in the order bind passes
   * them, because several neighbouring parameters share a type and a swap would still compile.
   */
  private ModuleDetailVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RatioFrameLayout detailBannerContainer, @NonNull ImageView detailBannerView,
      @NonNull RelativeLayout flComment, @NonNull ImageView ivBack, @NonNull ImageView ivImage,
      @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull RecyclerView liveStreamInfo, @NonNull RelativeLayout llPrised,
      @NonNull LinearLayout lyBottomComment, @NonNull LiveGiftView mDivergeView,
      @NonNull ImageView menuFavorite, @NonNull AnimationPriseView menuPrised,
      @NonNull ImageView menuSetting, @NonNull ImageView modulePriseAnimation,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rootLayout,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvComment,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvZan, @NonNull FrameLayout vContainer,
      @NonNull RatioFrameLayout videoContainer, @NonNull View viewCoverShadow,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.detailBannerContainer = detailBannerContainer;
    this.detailBannerView = detailBannerView;
    this.flComment = flComment;
    this.ivBack = ivBack;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.liveStreamInfo = liveStreamInfo;
    this.llPrised = llPrised;
    this.lyBottomComment = lyBottomComment;
    this.mDivergeView = mDivergeView;
    this.menuFavorite = menuFavorite;
    this.menuPrised = menuPrised;
    this.menuSetting = menuSetting;
    this.modulePriseAnimation = modulePriseAnimation;
    this.rlTitle = rlTitle;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tvComment = tvComment;
    this.tvLiveStatus = tvLiveStatus;
    this.tvZan = tvZan;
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
  public static ModuleDetailVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand. A given parent still
    // supplies layout params; attachToParent set to true needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.module_detail_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailVideoDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom, and any failure breaks out with id holding the current ID. For
    // example, if iv_play is missing, id is R.id.iv_play when control leaves the block, and later
    // views such as iv_share are never searched. The return is reached only when every view was
    // found.
    missingId: {
      id = R.id.detail_banner_container;
      // findViewById also checks the root itself and returns the first match in the tree. A view
      // under this ID of another class fails at the assignment with ClassCastException, not on the
      // missing-view path.
      RatioFrameLayout detailBannerContainer = rootView.findViewById(id);
      if (detailBannerContainer == null) {
        break missingId;
      }

      id = R.id.detail_banner_view;
      ImageView detailBannerView = rootView.findViewById(id);
      if (detailBannerView == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      RelativeLayout flComment = rootView.findViewById(id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.live_stream_info;
      RecyclerView liveStreamInfo = rootView.findViewById(id);
      if (liveStreamInfo == null) {
        break missingId;
      }

      id = R.id.ll_prised;
      RelativeLayout llPrised = rootView.findViewById(id);
      if (llPrised == null) {
        break missingId;
      }

      id = R.id.ly_bottom_comment;
      // Only the ID and the LinearLayout type are checked; the bar's children are not looked up
      // here.
      LinearLayout lyBottomComment = rootView.findViewById(id);
      if (lyBottomComment == null) {
        break missingId;
      }

      id = R.id.mDivergeView;
      LiveGiftView mDivergeView = rootView.findViewById(id);
      if (mDivergeView == null) {
        break missingId;
      }

      id = R.id.menu_favorite;
      ImageView menuFavorite = rootView.findViewById(id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menu_prised;
      AnimationPriseView menuPrised = rootView.findViewById(id);
      if (menuPrised == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      ImageView menuSetting = rootView.findViewById(id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.module_detail_prise_animation;
      ImageView modulePriseAnimation = rootView.findViewById(id);
      if (modulePriseAnimation == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. A root that is not a RelativeLayout fails here with
      // ClassCastException, after the lookups above have passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = rootView.findViewById(id);
      if (vContainer == null) {
        break missingId;
      }

      id = R.id.video_container;
      RatioFrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_cover_shadow;
      View viewCoverShadow = rootView.findViewById(id);
      if (viewCoverShadow == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast root fills both the first and the rootLayout argument.
      return new ModuleDetailVideoDetailBinding(rootLayout, detailBannerContainer,
          detailBannerView, flComment, ivBack, ivImage, ivPlay, ivShare, liveStreamInfo,
          llPrised, lyBottomComment, mDivergeView, menuFavorite, menuPrised, menuSetting,
          modulePriseAnimation, rlTitle, rootLayout, tabLayout, tvComment, tvLiveStatus, tvZan,
          vContainer, videoContainer, viewCoverShadow, viewpager);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
