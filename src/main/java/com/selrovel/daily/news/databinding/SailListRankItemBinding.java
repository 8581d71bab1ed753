/*
 * Inflates or wraps the sail_list_rank_item layout and keeps typed references to its LinearLayout
 * root and five children: three TextViews (hot, index, title) and two ImageViews (icon, state).
 * Bind finds each child by ID in a fixed order and builds the binding only when all five are
 * present. The first absent child ends the search with a NullPointerException that names its ID.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SailListRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankHot;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankIndex;

  @NonNull
  public final ImageView rankState;

  @NonNull
  public final TextView rankTitle;

  private SailListRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rankHot,
      @NonNull ImageView rankIcon, @NonNull TextView rankIndex, @NonNull ImageView rankState,
      @NonNull TextView rankTitle) {
    this.rootView = rootView;
    this.rankHot = rankHot;
    this.rankIcon = rankIcon;
    this.rankIndex = rankIndex;
    this.rankState = rankState;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. A true attachToParent adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.sail_list_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListRankItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // Lookups run as hot, icon, index, state, title. For example, with rank_icon and rank_title
    // both absent, the check stops at rank_icon, so only that name is reported.
    missingId: {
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

      // The root is cast to LinearLayout, so a root of another type throws a ClassCastException
      // even after every child has been found.
      return new SailListRankItemBinding((LinearLayout) rootView, rankHot, rankIcon, rankIndex,
          rankState, rankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
