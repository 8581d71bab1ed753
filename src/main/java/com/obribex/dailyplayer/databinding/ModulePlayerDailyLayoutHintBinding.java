/*
 * Binds the R.layout.module_player_daily_layout_hint tree, a RelativeLayout root holding seventeen
 * child views. They are five ImageViews, two FrameLayouts, two LinearLayouts, a RelativeLayout, a
 * ProgressBar, a SeekBar, a CheckBox and four TextViews. The inflate overloads produce the tree
 * and pass its top view to bind. bind locates the children by ID in a fixed order and either hands
 * them all to the private constructor or throws for the first one missing. Callers then reach the
 * views through public final fields, which never change after construction.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;

/**
 * Instances only hold references: every field is final and set once in the constructor, and only
 * bind calls that constructor.
 */
public final class ModulePlayerDailyLayoutHintBinding implements ViewBinding {
  /**
   * This is the view bind receives, cast to RelativeLayout, and it is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final FrameLayout flVolumn;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRect;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final LinearLayout llBuffering;

  @NonNull
  public final RelativeLayout llTop;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final ProgressBar playerBottomProgressBar;

  @NonNull
  public final CheckBox playerIcVolume;

  @NonNull
  public final LinearLayout playerProgressBarFullContainer;

  @NonNull
  public final SeekBar playerSeekBarFull;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSeeDetail;

  /**
   * The parameter order must match the order in which bind passes its locals. Several parameters
   * share a type, so swapping two ImageViews or two TextViews would still compile but bind the
   * wrong views.
   */
  private ModulePlayerDailyLayoutHintBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flShadow, @NonNull FrameLayout flVolumn, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRect, @NonNull ImageView ivSpread,
      @NonNull LinearLayout llBuffering, @NonNull RelativeLayout llTop,
      @NonNull ImageView loadingView, @NonNull ProgressBar playerBottomProgressBar,
      @NonNull CheckBox playerIcVolume, @NonNull LinearLayout playerProgressBarFullContainer,
      @NonNull SeekBar playerSeekBarFull, @NonNull TextView tvDuration,
      @NonNull TextView tvLiving, @NonNull TextView tvProgress, @NonNull TextView tvSeeDetail) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.flVolumn = flVolumn;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivRect = ivRect;
    this.ivSpread = ivSpread;
    this.llBuffering = llBuffering;
    this.llTop = llTop;
    this.loadingView = loadingView;
    this.playerBottomProgressBar = playerBottomProgressBar;
    this.playerIcVolume = playerIcVolume;
    this.playerProgressBarFullContainer = playerProgressBarFullContainer;
    this.playerSeekBarFull = playerSeekBarFull;
    this.tvDuration = tvDuration;
    this.tvLiving = tvLiving;
    this.tvProgress = tvProgress;
    this.tvSeeDetail = tvSeeDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerDailyLayoutHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned root is detached, and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerDailyLayoutHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps root as the layout's own
    // RelativeLayout, which bind then casts. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_player_daily_layout_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerDailyLayoutHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view and breaks out on null, so the code after the block
    // always sees the ID that failed. With seventeen steps, only the first absent view is
    // reported.
    missingId: {
      id = R.id.fl_shadow;
      FrameLayout flShadow = (FrameLayout) rootView.findViewById(id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.fl_volumn;
      FrameLayout flVolumn = (FrameLayout) rootView.findViewById(id);
      if (flVolumn == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = (ImageView) rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_rect;
      ImageView ivRect = (ImageView) rootView.findViewById(id);
      if (ivRect == null) {
        break missingId;
      }

      id = R.id.iv_spread;
      ImageView ivSpread = (ImageView) rootView.findViewById(id);
      if (ivSpread == null) {
        break missingId;
      }

      id = R.id.ll_buffering;
      LinearLayout llBuffering = (LinearLayout) rootView.findViewById(id);
      if (llBuffering == null) {
        break missingId;
      }

      id = R.id.ll_top;
      RelativeLayout llTop = (RelativeLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = (ImageView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // A view found under the right ID but of a different class fails the cast here with
      // ClassCastException, not with the missing-view exception below. The same holds for every
      // cast lookup.
      id = R.id.player_bottom_progress_bar;
      ProgressBar playerBottomProgressBar = (ProgressBar) rootView.findViewById(id);
      if (playerBottomProgressBar == null) {
        break missingId;
      }

      id = R.id.player_ic_volume;
      CheckBox playerIcVolume = (CheckBox) rootView.findViewById(id);
      if (playerIcVolume == null) {
        break missingId;
      }

      id = R.id.player_progress_bar_full_container;
      LinearLayout playerProgressBarFullContainer = (LinearLayout) rootView.findViewById(id);
      if (playerProgressBarFullContainer == null) {
        break missingId;
      }

      id = R.id.player_seek_bar_full;
      SeekBar playerSeekBarFull = (SeekBar) rootView.findViewById(id);
      if (playerSeekBarFull == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = (TextView) rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = (TextView) rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast can still throw if the
      // top view is not a RelativeLayout.
      return new ModulePlayerDailyLayoutHintBinding((RelativeLayout) rootView, flShadow, flVolumn,
          ivPause, ivPlay, ivRect, ivSpread, llBuffering, llTop, loadingView,
          playerBottomProgressBar, playerIcVolume, playerProgressBarFullContainer, playerSeekBarFull,
          tvDuration, tvLiving, tvProgress, tvSeeDetail);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the message.
    // For example, a missing tv_see_detail yields a message ending in id/tv_see_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
