/*
 * Binds the subscription_fragment_column layout to typed final fields: an empty-state container, a
 * RecyclerView, a notification container, a tips label, and the FrameLayout root exposed again as
 * rootFrame. bind uses the same three IDs as the column home binding plus tv_tips. It checks them
 * in order and throws a NullPointerException naming the first missing one.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView columnList;

  @NonNull
  public final LinearLayout subscribeNotify;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView tipsText;

  private SubscriptionFragmentColumnBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyContainer, @NonNull RecyclerView columnList,
      @NonNull LinearLayout subscribeNotify, @NonNull FrameLayout rootFrame,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.columnList = columnList;
    this.subscribeNotify = subscribeNotify;
    this.rootFrame = rootFrame;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root. parent only supplies layout params
    // until the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFragmentColumnBinding bind(@NonNull View rootView) {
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

      // This step neither looks anything up nor changes id. A root that is not a FrameLayout
      // throws ClassCastException here, before tv_tips is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new SubscriptionFragmentColumnBinding((FrameLayout) rootView, emptyContainer,
          columnList, subscribeNotify, rootFrame, tipsText);
    }
    // id can only name one of the four looked-up IDs, never rootFrame. For example, a layout
    // lacking only tv_tips is reported as that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
