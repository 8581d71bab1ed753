/*
 * Holds typed references to the views of the activity_rank layout, so callers need not look them
 * up by ID. Either inflate overload inflates that layout and hands the root to bind. bind looks up
 * each required child in a fixed order and stops at the first one that is missing. A missing child
 * becomes a NullPointerException naming that child's resource, so an instance is only built once
 * every lookup has succeeded. The root must be a CoordinatorLayout, and it is exposed both through
 * getRoot and as the coordinator field.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.torvavel.news.biz.core.widget.SlidingTabLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovel.daily.news.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as the private root, because bind casts the root view itself rather than searching
   * for a child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout rankDateContainer;

  @NonNull
  public final SlidingTabLayout rankTab;

  @NonNull
  public final TextView rankTime;

  @NonNull
  public final RadioGroup rankTypeGroup;

  @NonNull
  public final ViewPager rankViewPager;

  @NonNull
  public final ImageView sailRule;

  @NonNull
  public final LinearLayout toolbarLayout;

  private ActivityRankBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout rankDateContainer,
      @NonNull SlidingTabLayout rankTab, @NonNull TextView rankTime,
      @NonNull RadioGroup rankTypeGroup, @NonNull ViewPager rankViewPager,
      @NonNull ImageView sailRule, @NonNull LinearLayout toolbarLayout) {
    this.root = root;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.rankDateContainer = rankDateContainer;
    this.rankTab = rankTab;
    this.rankTime = rankTime;
    this.rankTypeGroup = rankTypeGroup;
    this.rankViewPager = rankViewPager;
    this.sailRule = sailRule;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. When attachToParent is true the
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a failed lookup it still holds the ID of
    // the first missing view.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the exception below.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.rank_date_container;
      LinearLayout rankDateContainer = (LinearLayout) rootView.findViewById(id);
      if (rankDateContainer == null) {
        break missingId;
      }

      id = R.id.rank_tab;
      SlidingTabLayout rankTab = (SlidingTabLayout) rootView.findViewById(id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rank_time;
      TextView rankTime = (TextView) rootView.findViewById(id);
      if (rankTime == null) {
        break missingId;
      }

      id = R.id.rank_type_group;
      RadioGroup rankTypeGroup = (RadioGroup) rootView.findViewById(id);
      if (rankTypeGroup == null) {
        break missingId;
      }

      id = R.id.rank_view_pager;
      ViewPager rankViewPager = (ViewPager) rootView.findViewById(id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = R.id.sail_rule;
      ImageView sailRule = (ImageView) rootView.findViewById(id);
      if (sailRule == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = (LinearLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      return new ActivityRankBinding((CoordinatorLayout) rootView, appBar, coordinator,
          rankDateContainer, rankTab, rankTime, rankTypeGroup, rankViewPager, sailRule,
          toolbarLayout);
    }
    // Example: if app_bar and rank_date_container are found but rank_tab is not, id still equals
    // R.id.rank_tab, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
