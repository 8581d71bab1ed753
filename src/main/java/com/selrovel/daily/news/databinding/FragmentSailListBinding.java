/*
 * Binds the fragment_sail_list layout: a RelativeLayout root that also serves as the container
 * field, a radio group with three buttons, a progress area and a DailyRecyclerView. inflate
 * inflates the layout detached, optionally adds it to the parent, then calls bind. bind looks up
 * the seven required children in a fixed order, casting the root itself between the first and
 * second lookups. It throws a NullPointerException naming the first missing ID.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.sail_list.widget.DailyRecyclerView;

public final class FragmentSailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout progressBarContainer;

  /**
   * Same object as the private root, obtained by casting rootView rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rankButton;

  @NonNull
  public final RadioButton selectionButton;

  @NonNull
  public final RadioButton subscriptionButton;

  /**
   * Plain View because its lookup has no cast, so any view class with this ID is accepted.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final DailyRecyclerView recyclerView;

  private FragmentSailListBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout progressBarContainer, @NonNull RelativeLayout container,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rankButton,
      @NonNull RadioButton selectionButton, @NonNull RadioButton subscriptionButton,
      @NonNull View progressBar, @NonNull DailyRecyclerView recyclerView) {
    this.root = root;
    this.progressBarContainer = progressBarContainer;
    this.container = container;
    this.radioGroup = radioGroup;
    this.rankButton = rankButton;
    this.selectionButton = selectionButton;
    this.subscriptionButton = subscriptionButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sail_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = (FrameLayout) rootView.findViewById(id);
      if (progressBarContainer == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a RelativeLayout throws ClassCastException here,
      // after progress_bar_container has already been found.
      RelativeLayout container = (RelativeLayout) rootView;

      // The group and each of the three buttons are required separately. All are searched from
      // rootView, not from radioGroup.
      id = R.id.sail_list_fixed_radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sail_list_fixed_rank;
      RadioButton rankButton = (RadioButton) rootView.findViewById(id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.sail_list_fixed_selection;
      RadioButton selectionButton = (RadioButton) rootView.findViewById(id);
      if (selectionButton == null) {
        break missingId;
      }

      id = R.id.sail_list_fixed_subscription;
      RadioButton subscriptionButton = (RadioButton) rootView.findViewById(id);
      if (subscriptionButton == null) {
        break missingId;
      }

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

      return new FragmentSailListBinding((RelativeLayout) rootView, progressBarContainer, container,
          radioGroup, rankButton, selectionButton, subscriptionButton, progressBar, recyclerView);
    }
    // Example: if every view up to sail_list_progressbar_temp exists but sail_list_recycler_view
    // does not, id holds that last ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
