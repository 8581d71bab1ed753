/*
 * Binds the subscription_activity_search layout's text input, clear icon, extra container and
 * cancel label to typed final fields. Callers either inflate through one of the two overloads or
 * pass an existing view to bind. bind fetches the four children by ID and builds the binding only
 * when all of them exist; otherwise it throws a NullPointerException naming the first absent ID.
 * Field names differ from the layout IDs: searchInput is found under et_input and clearButton
 * under iv_cross.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsLinearLayout;
import com.selrovel.daily.news.R;

public final class SubscriptionActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FitWindowsLinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout moreContainer;

  @NonNull
  public final TextView cancelText;

  private SubscriptionActivitySearchBinding(@NonNull FitWindowsLinearLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView clearButton,
      @NonNull FrameLayout moreContainer, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.moreContainer = moreContainer;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public FitWindowsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and parent only supplies layout
    // params. The addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run input, clear icon, container, then cancel label. This order decides which ID
      // is reported when more than one is missing.
      id = R.id.et_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.more_container;
      FrameLayout moreContainer = rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast targets the com.obribex.view.fitsys FitWindowsLinearLayout imported here, not the
      // androidx one used by the rank binding.
      return new SubscriptionActivitySearchBinding((FitWindowsLinearLayout) rootView, searchInput,
          clearButton, moreContainer, cancelText);
    }
    // Reached only through a break, so id is the resource for which findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
