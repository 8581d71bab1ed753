/*
 * Wraps the inflated module_news_floor_content layout in an object that holds typed references to
 * its views. Callers either call inflate or call bind on a view tree they already hold. inflate
 * builds the tree detached, adds it to a parent only on request, and then hands it to bind. bind
 * finds twelve children by id, one at a time, and stores the root a second time as rlEmpty, so
 * code after that reads fields instead of searching the tree.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.floor.FloorDetailView;

/**
 * Instances come only from bind, because the constructor is private and bind calls it only after
 * every lookup returned non-null.
 */
public final class ModuleNewsFloorContentBinding implements ViewBinding {
  /**
   * This is what getRoot returns, and bind also stores the same object in rlEmpty.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBack;

  @NonNull
  public final ConstraintLayout clFloorRefreshHint;

  @NonNull
  public final ConstraintLayout clHint;

  @NonNull
  public final ConstraintLayout clPullRefresh;

  @NonNull
  public final ConstraintLayout clRefreshHint;

  /**
   * This is the project's own view type. findViewById is generic, so if the view with id
   * floor_detail has another type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloorDetailView floorDetail;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMap;

  /**
   * This is not a looked-up child: bind casts the root view and stores it here, so this field and
   * getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout rlEmpty;

  @NonNull
  public final TextView tvBackTo;

  @NonNull
  public final TextView tvFloorTip;

  @NonNull
  public final TextView tvFloorTipHint;

  @NonNull
  public final TextView tvState;

  private ModuleNewsFloorContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBack, @NonNull ConstraintLayout clFloorRefreshHint,
      @NonNull ConstraintLayout clHint, @NonNull ConstraintLayout clPullRefresh,
      @NonNull ConstraintLayout clRefreshHint, @NonNull FloorDetailView floorDetail,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMap, @NonNull ConstraintLayout rlEmpty,
      @NonNull TextView tvBackTo, @NonNull TextView tvFloorTip, @NonNull TextView tvFloorTipHint,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.bottomBack = bottomBack;
    this.clFloorRefreshHint = clFloorRefreshHint;
    this.clHint = clHint;
    this.clPullRefresh = clPullRefresh;
    this.clRefreshHint = clRefreshHint;
    this.floorDetail = floorDetail;
    this.ivLogo = ivLogo;
    this.ivMap = ivMap;
    this.rlEmpty = rlEmpty;
    this.tvBackTo = tvBackTo;
    this.tvFloorTip = tvFloorTip;
    this.tvFloorTipHint = tvFloorTipHint;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFloorContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFloorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was asked for, so the parent only
    // supplies layout params and addView does the attaching. A true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.module_news_floor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFloorContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // id always holds the id of the latest lookup, so at a break it names the first missing child.
    // For example, if iv_logo and tv_state are both absent, the lookups stop at iv_logo and only
    // that name appears in the message.
    missingId: {
      id = R.id.bottom_back;
      ConstraintLayout bottomBack = rootView.findViewById(id);
      if (bottomBack == null) {
        break missingId;
      }

      id = R.id.cl_floor_refresh_hint;
      ConstraintLayout clFloorRefreshHint = rootView.findViewById(id);
      if (clFloorRefreshHint == null) {
        break missingId;
      }

      id = R.id.cl_hint;
      ConstraintLayout clHint = rootView.findViewById(id);
      if (clHint == null) {
        break missingId;
      }

      id = R.id.cl_pull_refresh;
      ConstraintLayout clPullRefresh = rootView.findViewById(id);
      if (clPullRefresh == null) {
        break missingId;
      }

      id = R.id.cl_refresh_hint;
      ConstraintLayout clRefreshHint = rootView.findViewById(id);
      if (clRefreshHint == null) {
        break missingId;
      }

      id = R.id.floor_detail;
      FloorDetailView floorDetail = rootView.findViewById(id);
      if (floorDetail == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      // rlEmpty is the root itself, cast rather than searched. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after the first eight children
      // were found, so a missing one of those is reported first.
      ConstraintLayout rlEmpty = (ConstraintLayout) rootView;

      id = R.id.tv_backTo;
      TextView tvBackTo = rootView.findViewById(id);
      if (tvBackTo == null) {
        break missingId;
      }

      id = R.id.tv_floor_tip;
      TextView tvFloorTip = rootView.findViewById(id);
      if (tvFloorTip == null) {
        break missingId;
      }

      id = R.id.tv_floor_tip_hint;
      TextView tvFloorTipHint = rootView.findViewById(id);
      if (tvFloorTipHint == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and both casts yield the same object.
      return new ModuleNewsFloorContentBinding((ConstraintLayout) rootView, bottomBack,
          clFloorRefreshHint, clHint, clPullRefresh, clRefreshHint, floorDetail, ivLogo, ivMap,
          rlEmpty, tvBackTo, tvFloorTip, tvFloorTipHint, tvState);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
