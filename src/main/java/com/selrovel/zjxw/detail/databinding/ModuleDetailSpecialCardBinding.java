/*
 * Gives typed, non-null references to the views of the module_detail_special_card layout, whose
 * root is a LinearLayout. inflate creates that layout and forwards the root to bind. bind resolves
 * seventeen child ids in a fixed sequence, and the root itself serves as flMain. The first lookup
 * returning null ends the sequence, and its id becomes the text of a NullPointerException, so a
 * caller either gets a fully populated binding or nothing. Fields are final and are set once, in
 * the private constructor.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;
import com.selrovel.zjxw.detail.widget.CustomScrollView;
import com.selrovel.zjxw.detail.widget.DispatchTouchFrameLayout;

public final class ModuleDetailSpecialCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind assigns it by casting the root, so a root that is
   * not a LinearLayout fails with ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final LinearLayout flMain;

  @NonNull
  public final DispatchTouchFrameLayout flContainer;

  @NonNull
  public final FitWindowsFrameLayout fyContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivTopCollect;

  @NonNull
  public final ImageView ivTopShare;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView rvGroupDetail;

  /**
   * The value comes from R.id.scrollview, spelled without the camel-case break the field uses.
   * Renaming either side requires keeping bind's lookup in step.
   */
  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout vContainer;

  /**
   * Private, so every instance comes from bind with all seventeen lookups already non-null.
   */
  private ModuleDetailSpecialCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flMain, @NonNull DispatchTouchFrameLayout flContainer,
      @NonNull FitWindowsFrameLayout fyContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivCheckAll,
      @NonNull ImageView ivTopCollect, @NonNull ImageView ivTopShare,
      @NonNull LinearLayout llSubtitle, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView rvGroupDetail, @NonNull CustomScrollView scrollView,
      @NonNull RecyclerView tabLayout, @NonNull TextView tvFollow,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull FrameLayout vContainer) {
    this.rootView = rootView;
    this.flMain = flMain;
    this.flContainer = flContainer;
    this.fyContainer = fyContainer;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCheckAll = ivCheckAll;
    this.ivTopCollect = ivTopCollect;
    this.ivTopShare = ivTopShare;
    this.llSubtitle = llSubtitle;
    this.rightLayout = rightLayout;
    this.rvGroupDetail = rvGroupDetail;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvFollow = tvFollow;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vContainer = vContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, and parent is used only for layout
    // parameters. Adding it to the parent happens explicitly when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_special_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching, so breaking out leaves id pointing at the first
    // missing view. With fl_container and tv_title both absent, the message names fl_container,
    // because the sequence starts there.
    missingId: {
      LinearLayout flMain = (LinearLayout) rootView;
      id = R.id.fl_container;
      // findViewById returns whatever type the variable declares. A view under this id that is not
      // a DispatchTouchFrameLayout therefore throws ClassCastException here, outside the
      // missing-id path.
      DispatchTouchFrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fy_container;
      FitWindowsFrameLayout fyContainer = rootView.findViewById(id);
      if (fyContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_check_all;
      ImageView ivCheckAll = rootView.findViewById(id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_top_collect;
      ImageView ivTopCollect = rootView.findViewById(id);
      if (ivTopCollect == null) {
        break missingId;
      }

      id = R.id.iv_top_share;
      ImageView ivTopShare = rootView.findViewById(id);
      if (ivTopShare == null) {
        break missingId;
      }

      id = R.id.ll_subtitle;
      LinearLayout llSubtitle = rootView.findViewById(id);
      if (llSubtitle == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rv_group_detail;
      RecyclerView rvGroupDetail = rootView.findViewById(id);
      if (rvGroupDetail == null) {
        break missingId;
      }

      // The lookup uses R.id.scrollview, and its result must be a CustomScrollView for the
      // assignment to succeed.
      id = R.id.scrollview;
      CustomScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_container;
      FrameLayout vContainer = rootView.findViewById(id);
      if (vContainer == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so getRoot and flMain return the same
      // LinearLayout.
      return new ModuleDetailSpecialCardBinding((LinearLayout) rootView, flMain, flContainer,
          fyContainer, ivBack, ivBg, ivCheckAll, ivTopCollect, ivTopShare, llSubtitle, rightLayout,
          rvGroupDetail, scrollView, tabLayout, tvFollow, tvSubtitle, tvTitle, vContainer);
    }
    // getResourceName turns the stored id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not in the loaded resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
