/*
 * Gives typed access to the rank_daily_top_bar layout: a FitWindowsFrameLayout root holding three
 * ImageViews and two TextViews. inflate builds the tree and hands its root to bind, which resolves
 * five children by id and reuses the root as container. The container field and getRoot return the
 * same view, and all references stay fixed after construction.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

public final class RankDailyTopBarBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FitWindowsFrameLayout container;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private RankDailyTopBarBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView backButton, @NonNull FitWindowsFrameLayout container,
      @NonNull ImageView searchButton, @NonNull ImageView shareButton, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.searchButton = searchButton;
    this.shareButton = shareButton;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDailyTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDailyTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent for layout params only, so bind gets the layout
    // root. addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rank_daily_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDailyTopBarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in the order iv_top_bar_back, rank_search, rank_share, tv_top_bar_title,
    // tv_top_time. The first null leaves the block with id set to that entry. For example, if
    // rank_share and tv_top_time are both absent, only rank_share is named.
    missingId: {
      id = R.id.iv_top_bar_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // container is the root itself, cast without a lookup. A root that is not a
      // FitWindowsFrameLayout throws ClassCastException here, before the remaining lookups run.
      FitWindowsFrameLayout container = (FitWindowsFrameLayout) rootView;

      id = R.id.rank_search;
      ImageView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.rank_share;
      ImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      // titleText is found before timeText, but the constructor takes timeText first. The
      // constructor arguments are matched by name, not by lookup order.
      id = R.id.tv_top_bar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_top_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new RankDailyTopBarBinding((FitWindowsFrameLayout) rootView, backButton, container,
          searchButton, shareButton, timeText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
