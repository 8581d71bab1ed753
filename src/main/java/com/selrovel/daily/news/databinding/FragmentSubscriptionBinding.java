/*
 * Binds the fragment_subscription layout: a RelativeLayout root, also exposed as container,
 * holding a progress area and a DailyRecyclerView. inflate creates the layout and hands it to
 * bind. bind requires the three children and names the first missing ID in a NullPointerException.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.widget.DailyRecyclerView;

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final RelativeLayout container;

  /**
   * Plain View because its lookup has no cast.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final DailyRecyclerView recyclerView;

  private FragmentSubscriptionBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout progressBarContainer, @NonNull RelativeLayout container,
      @NonNull View progressBar, @NonNull DailyRecyclerView recyclerView) {
    this.root = root;
    this.progressBarContainer = progressBarContainer;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = (FrameLayout) rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // Casts rootView itself, so container and root are the same object. A root of another type
      // throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // These IDs also appear in fragment_sail_list. Lookups are scoped to this root's subtree, so
      // views from the two layouts are not mixed.
      id = R.id.sail_list_progressbar_temp;
      View progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sail_list_recycler_view;
      DailyRecyclerView recyclerView = (DailyRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((RelativeLayout) rootView, progressBarContainer,
          container, progressBar, recyclerView);
    }
    // Example: progress_bar_container found but sail_list_progressbar_temp missing leaves id at
    // that ID, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
