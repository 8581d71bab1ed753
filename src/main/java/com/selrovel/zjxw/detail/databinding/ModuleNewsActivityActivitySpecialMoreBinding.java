/*
 * Binds the views of the module_news_activity_activity_special_more layout, whose root is a
 * FitWindowsRelativeLayout. The layout holds a top area made of a RatioFrameLayout, a
 * MaskImageView and several ImageViews, a SlidingTabLayout with its container, two TextViews and a
 * CompatViewPager. inflate creates the layout and calls bind on the root. bind looks up thirteen
 * children by ID in a fixed order and throws at the first one it cannot find; otherwise it builds
 * one binding holding every view, with the root stored both as rootView and as rlRoot.
 */
package com.selrovel.zjxw.detail.databinding;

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

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.obribex.uimode.widget.MaskImageView;
import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;
import com.obribex.view.ratio.RatioFrameLayout;
import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.zjxw.detail.R;

public final class ModuleNewsActivityActivitySpecialMoreBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final RatioFrameLayout flTop;

  @NonNull
  public final FitWindowsFrameLayout fyContainer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final MaskImageView ivTopBg;

  @NonNull
  public final ImageView ivTopCollect;

  /**
   * This refers to the same view as rootView, because bind takes it from the root rather than
   * finding a child.
   */
  @NonNull
  public final FitWindowsRelativeLayout rlRoot;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * rlTop is a separate child found by ID with the same FitWindowsRelativeLayout type as the root;
   * do not mix it up with rlRoot.
   */
  @NonNull
  public final FitWindowsRelativeLayout rlTop;

  @NonNull
  public final RelativeLayout specialTabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsActivityActivitySpecialMoreBinding(
      @NonNull FitWindowsRelativeLayout rootView, @NonNull RatioFrameLayout flTop,
      @NonNull FitWindowsFrameLayout fyContainer, @NonNull ImageView ivShare,
      @NonNull ImageView ivTopBarBack, @NonNull MaskImageView ivTopBg,
      @NonNull ImageView ivTopCollect, @NonNull FitWindowsRelativeLayout rlRoot,
      @NonNull LinearLayout rightLayout, @NonNull FitWindowsRelativeLayout rlTop,
      @NonNull RelativeLayout specialTabContainer, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvFollow, @NonNull TextView tvTitle, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.fyContainer = fyContainer;
    this.ivShare = ivShare;
    this.ivTopBarBack = ivTopBarBack;
    this.ivTopBg = ivTopBg;
    this.ivTopCollect = ivTopCollect;
    this.rlRoot = rlRoot;
    this.rightLayout = rightLayout;
    this.rlTop = rlTop;
    this.specialTabContainer = specialTabContainer;
    this.tabLayout = tabLayout;
    this.tvFollow = tvFollow;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsActivityActivitySpecialMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityActivitySpecialMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand below, so passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_news_activity_activity_special_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityActivitySpecialMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the failure path reports the view that was
    // actually missing; for example, a layout that lacks tab_layout gets past the first nine
    // lookups and fails naming tab_layout, and tv_follow, tv_title and view_pager are never
    // checked.
    missingId: {
      id = R.id.fl_top;
      RatioFrameLayout flTop = (RatioFrameLayout) rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.fy_container;
      FitWindowsFrameLayout fyContainer = (FitWindowsFrameLayout) rootView.findViewById(id);
      if (fyContainer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_bar_back;
      ImageView ivTopBarBack = (ImageView) rootView.findViewById(id);
      if (ivTopBarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      // Each cast assumes the layout declares that exact widget type; a view of another type under
      // this ID throws ClassCastException rather than the missing-view message.
      MaskImageView ivTopBg = (MaskImageView) rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_top_collect;
      ImageView ivTopCollect = (ImageView) rootView.findViewById(id);
      if (ivTopCollect == null) {
        break missingId;
      }

      // rlRoot is the root itself cast to FitWindowsRelativeLayout, so it needs no lookup or null
      // check and leaves id unchanged for the checks that follow.
      FitWindowsRelativeLayout rlRoot = (FitWindowsRelativeLayout) rootView;

      id = R.id.right_layout;
      LinearLayout rightLayout = (LinearLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      // Unlike rlRoot, this view is found by ID among the children and so is checked for null like
      // the others.
      FitWindowsRelativeLayout rlTop = (FitWindowsRelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.special_tab_container;
      RelativeLayout specialTabContainer = (RelativeLayout) rootView.findViewById(id);
      if (specialTabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = (TextView) rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = (CompatViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for rootView and is also passed as rlRoot, so getRoot() and rlRoot
      // return the same view.
      return new ModuleNewsActivityActivitySpecialMoreBinding((FitWindowsRelativeLayout) rootView,
          flTop, fyContainer, ivShare, ivTopBarBack, ivTopBg, ivTopCollect, rlRoot, rightLayout,
          rlTop, specialTabContainer, tabLayout, tvFollow, tvTitle, viewPager);
    }
    // The resource name gives the message its readable form, for example the name of the last ID
    // that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
