/*
 * Inflates or wraps the R.layout.module_player_activity_short_video_play view tree and keeps typed
 * references to its root and to three child views found by ID. Both inflate overloads end in bind.
 * bind looks up each child under the root and either returns a fully populated instance or throws,
 * so every public field of a returned object is non-null. The root is stored twice, as rootView
 * and as container, because bind casts the same root view for both.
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
import com.obribex.dailyplayer.ui.widget.MyDrawerLayout;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public final class ModulePlayerActivityShortVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout container;

  @NonNull
  public final MyDrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  private ModulePlayerActivityShortVideoPlayBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull FitWindowsRelativeLayout container, @NonNull MyDrawerLayout drawerLayout,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.ivBack = ivBack;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerActivityShortVideoPlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerActivityShortVideoPlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the layout's own top view instead of the parent, which is
    // what bind needs for its casts. A given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.module_player_activity_short_video_play, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerActivityShortVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break reports exactly the first view that
    // was not found. IDs after that one are never checked.
    missingId: {
      FitWindowsRelativeLayout container = (FitWindowsRelativeLayout) rootView;

      id = R.id.drawer_layout;
      MyDrawerLayout drawerLayout = (MyDrawerLayout) rootView.findViewById(id);
      if (drawerLayout == null) {
        break missingId;
      }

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

      return new ModulePlayerActivityShortVideoPlayBinding((FitWindowsRelativeLayout) rootView,
          container, drawerLayout, ivBack, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
