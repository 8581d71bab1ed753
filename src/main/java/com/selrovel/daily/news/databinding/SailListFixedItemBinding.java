/*
 * Inflates or wraps the sail_list_fixed_item layout, whose root is a ShadowLayout holding a
 * RadioGroup with three RadioButtons (rank, selection, subscription). Bind checks the group and
 * each button by ID in order, and the first one it cannot find aborts with a NullPointerException
 * naming that ID. The shadow container is not looked up. It is the root view itself, so a caller
 * holding shadowContainer and one calling getRoot are working with the same object.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.ShadowLayout;
import com.selrovel.daily.news.R;

public final class SailListFixedItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rankButton;

  @NonNull
  public final RadioButton selectionButton;

  /**
   * Refers to the same ShadowLayout instance that getRoot returns, not to a separate child.
   */
  @NonNull
  public final ShadowLayout shadowContainer;

  @NonNull
  public final RadioButton subscriptionButton;

  private SailListFixedItemBinding(@NonNull ShadowLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rankButton,
      @NonNull RadioButton selectionButton, @NonNull ShadowLayout shadowContainer,
      @NonNull RadioButton subscriptionButton) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rankButton = rankButton;
    this.selectionButton = selectionButton;
    this.shadowContainer = shadowContainer;
    this.subscriptionButton = subscriptionButton;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListFixedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListFixedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only by the addView below, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sail_list_fixed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListFixedItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // The lookup order is radio group, rank, selection, subscription. For example, if both the
    // rank and subscription buttons are absent, the error names sail_list_fixed_rank.
    missingId: {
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

      // This reuses the root through a cast instead of findViewById, so it cannot be null and id
      // is left unchanged. A root that is not a ShadowLayout throws a ClassCastException here
      // rather than the NullPointerException.
      ShadowLayout shadowContainer = (ShadowLayout) rootView;

      id = R.id.sail_list_fixed_subscription;
      RadioButton subscriptionButton = (RadioButton) rootView.findViewById(id);
      if (subscriptionButton == null) {
        break missingId;
      }

      return new SailListFixedItemBinding((ShadowLayout) rootView, radioGroup, rankButton,
          selectionButton, shadowContainer, subscriptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
