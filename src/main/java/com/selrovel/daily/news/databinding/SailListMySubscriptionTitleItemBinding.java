/*
 * Inflates or wraps the sail_list_my_subscription_title_item layout and keeps typed references to
 * its LinearLayout root and two TextViews. The field names do not mirror the IDs.
 * subscriptionTitle is bound to sail_list_my_subscription, and subscriptionMore is bound to
 * sail_list_my_subscription_more. Bind finds both before it builds the binding, and it throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class SailListMySubscriptionTitleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID sail_list_my_subscription, not an ID that ends in "title".
   */
  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView subscriptionMore;

  private SailListMySubscriptionTitleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscriptionTitle, @NonNull TextView subscriptionMore) {
    this.rootView = rootView;
    this.subscriptionTitle = subscriptionTitle;
    this.subscriptionMore = subscriptionMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SailListMySubscriptionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SailListMySubscriptionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation by addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sail_list_my_subscription_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SailListMySubscriptionTitleItemBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its resource name.
    int id;
    // The title view is checked first. If both are missing, only sail_list_my_subscription appears
    // in the message.
    missingId: {
      id = R.id.sail_list_my_subscription;
      TextView subscriptionTitle = (TextView) rootView.findViewById(id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.sail_list_my_subscription_more;
      TextView subscriptionMore = (TextView) rootView.findViewById(id);
      if (subscriptionMore == null) {
        break missingId;
      }

      return new SailListMySubscriptionTitleItemBinding((LinearLayout) rootView, subscriptionTitle,
          subscriptionMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
