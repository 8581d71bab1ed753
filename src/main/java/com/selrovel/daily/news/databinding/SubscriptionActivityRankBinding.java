/*
 * Binds the views of the subscription_activity_rank layout to typed final fields: a back icon, a
 * tab bar holding a SlidingTabLayout and week and month frames, two header text views and a
 * CompatViewPager. Either inflate overload builds the view tree and passes it to bind. bind looks
 * up each required child by ID and constructs the binding only after all eight are found. If one
 * is missing, it throws a NullPointerException that names that ID. An instance only holds view
 * references and keeps no other state.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsLinearLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.news.R;

public final class SubscriptionActivityRankBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to the root's
   * class so callers need no cast.
   */
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final ImageView rankBack;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final FrameLayout tabMonthBar;

  @NonNull
  public final FrameLayout tabWeekBar;

  @NonNull
  public final TextView topTime;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final CompatViewPager viewPager;

  private SubscriptionActivityRankBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull ImageView rankBack, @NonNull LinearLayout tabBar,
      @NonNull SlidingTabLayout tabLayout, @NonNull FrameLayout tabMonthBar,
      @NonNull FrameLayout tabWeekBar, @NonNull TextView topTime, @NonNull TextView topTitle,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.rankBack = rankBack;
    this.tabBar = tabBar;
    this.tabLayout = tabLayout;
    this.tabMonthBar = tabMonthBar;
    this.tabWeekBar = tabWeekBar;
    this.topTime = topTime;
    this.topTitle = topTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root instead of the
    // parent, while a non-null parent still supplies layout params. The root is then added by
    // hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivityRankBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // IDs are checked in the fixed order below, so when several are absent the exception names the
    // earliest. For example, if tab_bar and view_pager are both missing, id still holds
    // R.id.tab_bar at the break.
    missingId: {
      id = R.id.rank_back;
      ImageView rankBack = rootView.findViewById(id);
      if (rankBack == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_month_bar;
      FrameLayout tabMonthBar = rootView.findViewById(id);
      if (tabMonthBar == null) {
        break missingId;
      }

      id = R.id.tab_week_bar;
      FrameLayout tabWeekBar = rootView.findViewById(id);
      if (tabWeekBar == null) {
        break missingId;
      }

      id = R.id.top_time;
      TextView topTime = rootView.findViewById(id);
      if (topTime == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the root to be the androidx FitWindowsLinearLayout. Any other root type
      // throws ClassCastException here even after every child was found.
      return new SubscriptionActivityRankBinding((FitWindowsLinearLayout) rootView, rankBack,
          tabBar, tabLayout, tabMonthBar, tabWeekBar, topTime, topTitle, viewPager);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry, so the message
    // shows which layout ID is absent, e.g. one ending in id/top_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
