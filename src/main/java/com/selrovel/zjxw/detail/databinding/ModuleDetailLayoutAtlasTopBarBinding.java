/*
 * Binds the module_detail_layout_atlas_top_bar layout, a FitWindowsFrameLayout root containing two
 * RelativeLayouts, five ImageViews and two TextViews. The inflate overloads build the tree and
 * pass its root to bind. bind casts the root, then resolves the nine children by id one after
 * another and stops at the first missing one. The constructor only stores the references; rootView
 * and rootLayout point at the same root view, so getRoot and rootLayout are interchangeable.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutAtlasTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final FitWindowsFrameLayout rootLayout;

  @NonNull
  public final RelativeLayout frlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopDownload;

  @NonNull
  public final ImageView ivTopSubscribeIcon;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  @NonNull
  public final TextView rankActionView;

  /**
   * Declared and looked up as an ImageView, so the view with this id in the layout must be an
   * ImageView or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvTopBarSubscribeText;

  @NonNull
  public final TextView tvTopBarTitleSub;

  private ModuleDetailLayoutAtlasTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull FitWindowsFrameLayout rootLayout, @NonNull RelativeLayout frlTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivTopDownload,
      @NonNull ImageView ivTopSubscribeIcon, @NonNull RelativeLayout layoutTitleBar,
      @NonNull TextView rankActionView, @NonNull ImageView tvTopBarSubscribeText,
      @NonNull TextView tvTopBarTitleSub) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.frlTitle = frlTitle;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivTopDownload = ivTopDownload;
    this.ivTopSubscribeIcon = ivTopSubscribeIcon;
    this.layoutTitleBar = layoutTitleBar;
    this.rankActionView = rankActionView;
    this.tvTopBarSubscribeText = tvTopBarSubscribeText;
    this.tvTopBarTitleSub = tvTopBarTitleSub;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutAtlasTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutAtlasTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than parent,
    // while parent still supplies the LayoutParams. The manual addView that follows requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_layout_atlas_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutAtlasTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // checked.
      FitWindowsFrameLayout rootLayout = (FitWindowsFrameLayout) rootView;

      // Lookups run in this order, so if several views are absent only the first one here is
      // reported. findViewById searches the root and all its descendants, so how deeply a view is
      // nested in the layout does not matter.
      id = R.id.frl_title;
      RelativeLayout frlTitle = rootView.findViewById(id);
      if (frlTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_download;
      ImageView ivTopDownload = rootView.findViewById(id);
      if (ivTopDownload == null) {
        break missingId;
      }

      id = R.id.iv_top_subscribe_icon;
      ImageView ivTopSubscribeIcon = rootView.findViewById(id);
      if (ivTopSubscribeIcon == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      RelativeLayout layoutTitleBar = rootView.findViewById(id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.rank_action_view;
      TextView rankActionView = rootView.findViewById(id);
      if (rankActionView == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_subscribe_text;
      ImageView tvTopBarSubscribeText = rootView.findViewById(id);
      if (tvTopBarSubscribeText == null) {
        break missingId;
      }

      id = R.id.tv_top_bar_title_sub;
      TextView tvTopBarTitleSub = rootView.findViewById(id);
      if (tvTopBarTitleSub == null) {
        break missingId;
      }

      return new ModuleDetailLayoutAtlasTopBarBinding((FitWindowsFrameLayout) rootView, rootLayout,
          frlTitle, ivBack, ivShare, ivTopDownload, ivTopSubscribeIcon, layoutTitleBar,
          rankActionView, tvTopBarSubscribeText, tvTopBarTitleSub);
    }
    // getResourceName turns the stored integer id into its full package:type/entry name, so the
    // message points at the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
