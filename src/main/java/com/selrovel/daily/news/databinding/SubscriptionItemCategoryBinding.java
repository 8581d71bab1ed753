/*
 * Wraps the subscription_item_category layout, a LinearLayout root holding an indicator view and a
 * name label. Each inflate overload ends in bind, which requires both children to be present
 * before it builds the instance. Any missing child makes bind throw a NullPointerException naming
 * its id, and no partial binding is returned.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so a view of any class under more_item_category_indicator is accepted.
   */
  @NonNull
  public final View moreItemCategoryIndicator;

  @NonNull
  public final TextView moreItemCategoryName;

  private SubscriptionItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull View moreItemCategoryIndicator, @NonNull TextView moreItemCategoryName) {
    this.rootView = rootView;
    this.moreItemCategoryIndicator = moreItemCategoryIndicator;
    this.moreItemCategoryName = moreItemCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, the root gets no parent layout params; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.subscription_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemCategoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The indicator is checked before the name, so if both are missing the error names
    // more_item_category_indicator.
    missingId: {
      id = R.id.more_item_category_indicator;
      View moreItemCategoryIndicator = rootView.findViewById(id);
      if (moreItemCategoryIndicator == null) {
        break missingId;
      }

      id = R.id.more_item_category_name;
      TextView moreItemCategoryName = rootView.findViewById(id);
      if (moreItemCategoryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new SubscriptionItemCategoryBinding((LinearLayout) rootView,
          moreItemCategoryIndicator, moreItemCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
