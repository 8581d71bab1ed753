/*
 * Wraps the daily fullscreen layout, whose root is a FitWindowsRelativeLayout exposed both through
 * getRoot and as container. No view inside the root is looked up. inflate creates the layout
 * without attaching, adds it to the parent on request, and hands the root to bind.
 */
package com.obribex.dailyplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.dailyplayer.R;
import com.obribex.view.fitsys.FitWindowsRelativeLayout;

public final class ModulePlayerActivityDailyFullScreenBinding implements ViewBinding {
  @NonNull
  private final FitWindowsRelativeLayout rootView;

  @NonNull
  public final FitWindowsRelativeLayout container;

  private ModulePlayerActivityDailyFullScreenBinding(@NonNull FitWindowsRelativeLayout rootView,
      @NonNull FitWindowsRelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FitWindowsRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePlayerActivityDailyFullScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePlayerActivityDailyFullScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.module_player_activity_daily_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePlayerActivityDailyFullScreenBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this explicit check is what rejects a null root, with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself; a root of another class throws ClassCastException here.
    FitWindowsRelativeLayout container = (FitWindowsRelativeLayout) rootView;

    return new ModulePlayerActivityDailyFullScreenBinding((FitWindowsRelativeLayout) rootView,
        container);
  }
}
