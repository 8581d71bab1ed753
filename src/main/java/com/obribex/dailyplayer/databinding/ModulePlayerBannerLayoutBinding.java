/*
 * Binds the R.layout.module_player_banner_layout tree, whose ConstraintLayout root holds three
 * ImageViews, two LinearLayouts and a ProgressBar. inflate creates the tree and calls bind; bind
 * on its own can wrap a tree the caller already has. Each child is looked up by ID under the root
 * in a fixed order. The first one not found aborts binding with a NullPointerException naming that
 * ID, so a returned binding has all six references set.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

public final class ModulePlayerBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivVolumeStatus;

  @NonNull
  public final LinearLayout llBuffering;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ProgressBar playerBottomProgressBar;

  private ModulePlayerBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayStatus, @NonNull ImageView ivVolumeStatus,
      @NonNull LinearLayout llBuffering, @NonNull LinearLayout llLive,
      @NonNull ImageView loadingView, @NonNull ProgressBar playerBottomProgressBar) {
    this.rootView = rootView;
    this.ivPlayStatus = ivPlayStatus;
    this.ivVolumeStatus = ivVolumeStatus;
    this.llBuffering = llBuffering;
    this.llLive = llLive;
    this.loadingView = loadingView;
    this.playerBottomProgressBar = playerBottomProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand so that root stays the ConstraintLayout that bind casts. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.module_player_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks the root itself and returns the first view in the tree with this
      // ID. Duplicate IDs therefore bind to whichever view it reaches first.
      id = R.id.iv_play_status;
      ImageView ivPlayStatus = (ImageView) rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_volume_status;
      ImageView ivVolumeStatus = (ImageView) rootView.findViewById(id);
      if (ivVolumeStatus == null) {
        break missingId;
      }

      id = R.id.ll_buffering;
      LinearLayout llBuffering = (LinearLayout) rootView.findViewById(id);
      if (llBuffering == null) {
        break missingId;
      }

      id = R.id.ll_live;
      LinearLayout llLive = (LinearLayout) rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = (ImageView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_bottom_progress_bar;
      ProgressBar playerBottomProgressBar = (ProgressBar) rootView.findViewById(id);
      if (playerBottomProgressBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last. A root of another type is reported by
      // ClassCastException only after all children were found.
      return new ModulePlayerBannerLayoutBinding((ConstraintLayout) rootView, ivPlayStatus,
          ivVolumeStatus, llBuffering, llLive, loadingView, playerBottomProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
