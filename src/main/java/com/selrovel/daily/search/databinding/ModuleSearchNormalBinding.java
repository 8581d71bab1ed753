/*
 * Binds the module_search_normal layout, whose RelativeLayout root holds eleven required children:
 * constraint layouts, texts, an image, a FrameLayout, a RecyclerView and a plain view. bind
 * resolves the eleven child IDs in a fixed order, from cl_filter to view_to, and builds the
 * binding only after all are found. Otherwise the first missing ID in that order is named in a
 * NullPointerException. Both inflate overloads return through bind, and the constructor is
 * private, so every instance has all fields set.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView noResultText;

  @NonNull
  public final TextView startTimeText;

  /**
   * Held as a plain View, so no cast is applied and a widget of any type carrying the view_to ID
   * is accepted.
   */
  @NonNull
  public final View toView;

  private ModuleSearchNormalBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout filterLayout, @NonNull TextView filterTitle,
      @NonNull ImageView filterIcon, @NonNull FrameLayout moreContainer,
      @NonNull RecyclerView filterRecycler, @NonNull ConstraintLayout searchBarLayout,
      @NonNull TextView endTimeText, @NonNull TextView filterText, @NonNull TextView noResultText,
      @NonNull TextView startTimeText, @NonNull View toView) {
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
    this.filterTitle = filterTitle;
    this.filterIcon = filterIcon;
    this.moreContainer = moreContainer;
    this.filterRecycler = filterRecycler;
    this.searchBarLayout = searchBarLayout;
    this.endTimeText = endTimeText;
    this.filterText = filterText;
    this.noResultText = noResultText;
    this.startTimeText = startTimeText;
    this.toView = toView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root is returned, not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_search_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_filter;
      ConstraintLayout filterLayout = (ConstraintLayout) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      // The ID looked up is fregment_title exactly as spelled, although the field is filterTitle.
      // The layout ID and this reference must change together.
      id = R.id.fregment_title;
      TextView filterTitle = (TextView) rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView filterIcon = (ImageView) rootView.findViewById(id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.more_container;
      FrameLayout moreContainer = (FrameLayout) rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      RecyclerView filterRecycler = (RecyclerView) rootView.findViewById(id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.tab_search_bar;
      ConstraintLayout searchBarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView endTimeText = (TextView) rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      // tv_filter and iv_filter are separate IDs. Each cast must match the widget type in the
      // layout, or it throws ClassCastException.
      id = R.id.tv_filter;
      TextView filterText = (TextView) rootView.findViewById(id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView noResultText = (TextView) rootView.findViewById(id);
      if (noResultText == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = (TextView) rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.view_to;
      View toView = rootView.findViewById(id);
      if (toView == null) {
        break missingId;
      }

      // For example, a layout lacking only tv_no_result passes the first eight lookups, the break
      // leaves id at that ID, and the message names it. This constructor call is reached only with
      // all eleven views in hand.
      return new ModuleSearchNormalBinding((RelativeLayout) rootView, filterLayout, filterTitle,
          filterIcon, moreContainer, filterRecycler, searchBarLayout, endTimeText, filterText,
          noResultText, startTimeText, toView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
