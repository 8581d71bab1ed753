/*
 * Binds the views of R.layout.subscription_fragment_rank, whose root must be a LinearLayout, into
 * final public fields. inflate inflates the layout, optionally attaches it to a parent, then calls
 * bind. bind resolves twelve ids in turn and, only if all are present, builds the binding through
 * the private constructor. The first absent id ends the lookups and is reported by resource name
 * in a NullPointerException.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionFragmentRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id all_rank, so the field name does not follow the id the way the
   * other fields do.
   */
  @NonNull
  public final TextView allRankTxt;

  @NonNull
  public final TextView changeTxt;

  @NonNull
  public final TextView classify;

  @NonNull
  public final RelativeLayout headView;

  @NonNull
  public final TextView hotTxt;

  @NonNull
  public final TextView rankTxt;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final FrameLayout tabMonthBar;

  @NonNull
  public final FrameLayout tabWeekBar;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Assigns without checks; bind is the only caller and has already null-checked every argument.
   */
  private SubscriptionFragmentRankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allRankTxt, @NonNull TextView changeTxt, @NonNull TextView classify,
      @NonNull RelativeLayout headView, @NonNull TextView hotTxt, @NonNull TextView rankTxt,
      @NonNull RecyclerView recycler, @NonNull LinearLayout tabBar,
      @NonNull FrameLayout tabMonthBar, @NonNull FrameLayout tabWeekBar,
      @NonNull TextView titleTxt, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.allRankTxt = allRankTxt;
    this.changeTxt = changeTxt;
    this.classify = classify;
    this.headView = headView;
    this.hotTxt = hotTxt;
    this.rankTxt = rankTxt;
    this.recycler = recycler;
    this.tabBar = tabBar;
    this.tabMonthBar = tabMonthBar;
    this.tabWeekBar = tabWeekBar;
    this.titleTxt = titleTxt;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and attaching happens next.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.subscription_fragment_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentRankBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing view breaks out of this block to the throw, so later ids are not looked up. If
    // both head_view and top_view were absent, head_view would be the one reported, because it is
    // checked first.
    missingId: {
      id = R.id.all_rank;
      TextView allRank = rootView.findViewById(id);
      if (allRank == null) {
        break missingId;
      }

      id = R.id.change_txt;
      TextView changeTxt = rootView.findViewById(id);
      if (changeTxt == null) {
        break missingId;
      }

      id = R.id.classify;
      TextView classify = rootView.findViewById(id);
      if (classify == null) {
        break missingId;
      }

      id = R.id.head_view;
      RelativeLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hot_txt;
      TextView hotTxt = rootView.findViewById(id);
      if (hotTxt == null) {
        break missingId;
      }

      id = R.id.rank_txt;
      TextView rankTxt = rootView.findViewById(id);
      if (rankTxt == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is only bound here; its adapter and layout manager are left to the
      // caller.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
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

      id = R.id.title_txt;
      TextView titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups succeed, so a root of
      // another type throws ClassCastException instead of the missing-view exception.
      return new SubscriptionFragmentRankBinding((LinearLayout) rootView, allRank, changeTxt,
          classify, headView, hotTxt, rankTxt, recycler, tabBar, tabMonthBar, tabWeekBar, titleTxt,
          topView);
    }
    // id still holds the last id tried, which is the absent one, so getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
