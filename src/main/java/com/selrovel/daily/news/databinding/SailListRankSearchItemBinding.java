/*
 * Inflates or wraps the sail_list_rank_search_item layout and keeps typed references to its
 * LinearLayout root and nine children. These are the five views with the same IDs that the rank
 * item binding uses (hot, icon, index, state, title), plus an action TextView with its FrameLayout
 * container, a hit-count TextView and a score TextView. Bind checks every child in turn against
 * the root's subtree and returns a binding only when all nine exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListRankSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This text view is located from the root, not from rankActionContainer. findViewById searches
   * the whole subtree, so nesting does not affect the lookup.
   */
  @NonNull
  public final TextView rankAction;

  /**
   * The container is held separately from rankAction, so both the container and the text inside it
   * can be reached directly.
   */
  @NonNull
  public final FrameLayout rankActionContainer;

  @NonNull
  public final TextView rankHitCount;

  @NonNull
  public final TextView rankHot;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankIndex;

  @NonNull
  public final TextView rankScore;

  @NonNull
  public final ImageView rankState;

  @NonNull
  public final TextView rankTitle;

  private SailListRankSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rankAction, @NonNull FrameLayout rankActionContainer,
      @NonNull TextView rankHitCount, @NonNull TextView rankHot, @NonNull ImageView rankIcon,
      @NonNull TextView rankIndex, @NonNull TextView rankScore, @NonNull ImageView rankState,
      @NonNull TextView rankTitle) {
    this.rootView = rootView;
    this.rankAction = rankAction;
    this.rankActionContainer = rankActionContainer;
    this.rankHitCount = rankHitCount;
    this.rankHot = rankHot;
    this.rankIcon = rankIcon;
    this.rankIndex = rankIndex;
    this.rankScore = rankScore;
    this.rankState = rankState;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListRankSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListRankSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The addView below attaches the
    // view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.sail_list_rank_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListRankSearchItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // Nine lookups run in this order, and each sets id first. For example, if rank_hit_count and
    // rank_score are both missing, id still holds rank_hit_count when the break leaves the block,
    // so that is the name reported.
    missingId: {
      id = R.id.rank_action;
      TextView rankAction = (TextView) rootView.findViewById(id);
      if (rankAction == null) {
        break missingId;
      }

      id = R.id.rank_action_container;
      FrameLayout rankActionContainer = (FrameLayout) rootView.findViewById(id);
      if (rankActionContainer == null) {
        break missingId;
      }

      id = R.id.rank_hit_count;
      TextView rankHitCount = (TextView) rootView.findViewById(id);
      if (rankHitCount == null) {
        break missingId;
      }

      id = R.id.rank_hot;
      TextView rankHot = (TextView) rootView.findViewById(id);
      if (rankHot == null) {
        break missingId;
      }

      id = R.id.rank_icon;
      ImageView rankIcon = (ImageView) rootView.findViewById(id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_index;
      TextView rankIndex = (TextView) rootView.findViewById(id);
      if (rankIndex == null) {
        break missingId;
      }

      id = R.id.rank_score;
      TextView rankScore = (TextView) rootView.findViewById(id);
      if (rankScore == null) {
        break missingId;
      }

      id = R.id.rank_state;
      ImageView rankState = (ImageView) rootView.findViewById(id);
      if (rankState == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = (TextView) rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      // All nine children passed their null checks to reach this point. The LinearLayout cast can
      // still throw a ClassCastException for a root of another type.
      return new SailListRankSearchItemBinding((LinearLayout) rootView, rankAction,
          rankActionContainer, rankHitCount, rankHot, rankIcon, rankIndex, rankScore, rankState,
          rankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
