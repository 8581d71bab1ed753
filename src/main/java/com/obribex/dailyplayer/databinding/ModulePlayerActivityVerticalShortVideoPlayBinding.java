/*
 * Inflates or wraps the R.layout.module_player_activity_vertical_short_video_play tree and exposes
 * its root, plus an ImageView and a RecyclerView located by ID. The inflate overloads delegate to
 * bind. bind either finds both children and builds the object or throws, so a returned instance
 * never holds a null field.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public final class ModulePlayerActivityVerticalShortVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  private ModulePlayerActivityVerticalShortVideoPlayBinding(
      @NonNull FitWindowsRelativeLayout rootView, @NonNull FitWindowsRelativeLayout container,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerActivityVerticalShortVideoPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerActivityVerticalShortVideoPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so root is the layout's top view and not
    // the parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.module_player_activity_vertical_short_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerActivityVerticalShortVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container and rootView end up as the same object. A root of any other type makes this cast
      // throw ClassCastException before any lookup runs.
      FitWindowsRelativeLayout container = (FitWindowsRelativeLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModulePlayerActivityVerticalShortVideoPlayBinding(
          (FitWindowsRelativeLayout) rootView, container, ivBack, recycler);
    }
    // getResourceName turns the failing ID into its package:type/entry name. For a missing
    // recycler the message ends with the recycler entry, since id was last set there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
