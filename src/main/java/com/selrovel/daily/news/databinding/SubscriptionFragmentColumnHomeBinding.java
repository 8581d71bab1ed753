/*
 * Binds the subscription_fragment_column_home layout to typed final fields: an empty-state
 * container, a RecyclerView, a notification container, and the FrameLayout root again as
 * homeFrame. bind looks up the same three IDs as the column binding but does not need tv_tips, so
 * a layout without that label still binds here. A missing ID ends in a NullPointerException naming
 * it.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionFragmentColumnHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView columnList;

  @NonNull
  public final LinearLayout subscribeNotify;

  /**
   * Same object as rootView, because it comes from casting the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout homeFrame;

  private SubscriptionFragmentColumnHomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView columnList,
      @NonNull LinearLayout subscribeNotify, @NonNull FrameLayout homeFrame) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.columnList = columnList;
    this.subscribeNotify = subscribeNotify;
    this.homeFrame = homeFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentColumnHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentColumnHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the new root and parent only sets its layout
    // params. The root is added by hand, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.subscription_fragment_column_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentColumnHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.column_empty_container;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.column_recyclerView;
      RecyclerView columnList = rootView.findViewById(id);
      if (columnList == null) {
        break missingId;
      }

      id = R.id.column_subscribe_success_notify;
      LinearLayout subscribeNotify = rootView.findViewById(id);
      if (subscribeNotify == null) {
        break missingId;
      }

      // Cast instead of looked up, so homeFrame cannot be missing. If the root is not a
      // FrameLayout, ClassCastException is thrown here instead of the missing-view exception.
      FrameLayout homeFrame = (FrameLayout) rootView;

      return new SubscriptionFragmentColumnHomeBinding((FrameLayout) rootView, emptyContainer,
          columnList, subscribeNotify, homeFrame);
    }
    // id can only name one of the three looked-up views, since the homeFrame step never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
