/*
 * Binds a top-bar variant whose FitWindowsFrameLayout root holds two ImageView children,
 * ivTopBarBack and tvTopBarShare. bind finds the two by ID, reuses the root as newsTopbarLayout,
 * and the private constructor stores all three with the root; the inflate overloads only produce a
 * root and call bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsTopBarRecommendSummaryBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final FitWindowsFrameLayout newsTopbarLayout;

  @NonNull
  public final ImageView tvTopBarShare;

  private ModuleNewsTopBarRecommendSummaryBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsFrameLayout newsTopbarLayout,
      @NonNull ImageView tvTopBarShare) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.newsTopbarLayout = newsTopbarLayout;
    this.tvTopBarShare = tvTopBarShare;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsTopBarRecommendSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsTopBarRecommendSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the returned view stays the layout root; the root is
    // added to parent only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_news_top_bar_recommend_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsTopBarRecommendSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break carries the failing ID out of the block to the throw; e.g. with iv_top_bar_back
    // present but tv_top_bar_share missing, the message names tv_top_bar_share.
    missingId: {
      ImageView ivTopBarBack = rootView.findViewById(R.id.iv_top_bar_back);
      if (ivTopBarBack == null) {
        id = R.id.iv_top_bar_back;
        break missingId;
      }

      FitWindowsFrameLayout newsTopbarLayout = (FitWindowsFrameLayout) rootView;

      // Declared as ImageView, so a view of another type under this ID throws ClassCastException
      // on assignment rather than reaching the null check.
      ImageView tvTopBarShare = rootView.findViewById(R.id.tv_top_bar_share);
      if (tvTopBarShare == null) {
        id = R.id.tv_top_bar_share;
        break missingId;
      }

      return new ModuleNewsTopBarRecommendSummaryBinding((FitWindowsFrameLayout) rootView,
          ivTopBarBack, newsTopbarLayout, tvTopBarShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
