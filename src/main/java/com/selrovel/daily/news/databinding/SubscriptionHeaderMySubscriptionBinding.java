/*
 * Binds the four required children of the subscription_header_my_subscription layout, whose root
 * is a LinearLayout, to final fields. inflate creates the tree and hands its root to bind. bind
 * looks each child up in turn and constructs the binding only after all four are found. Callers
 * therefore get either a fully filled binding or an exception that names the first missing id.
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

public final class SubscriptionHeaderMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myMoreGuide;

  @NonNull
  public final LinearLayout mySubBtn;

  @NonNull
  public final TextView mySubGuide;

  @NonNull
  public final LinearLayout mySubMoreBtn;

  private SubscriptionHeaderMySubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myMoreGuide, @NonNull LinearLayout mySubBtn, @NonNull TextView mySubGuide,
      @NonNull LinearLayout mySubMoreBtn) {
    this.rootView = rootView;
    this.myMoreGuide = myMoreGuide;
    this.mySubBtn = mySubBtn;
    this.mySubGuide = mySubGuide;
    this.mySubMoreBtn = mySubMoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionHeaderMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionHeaderMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the inflated root is what reaches bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.subscription_header_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionHeaderMySubscriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // A null lookup exits the labeled block with id still set to it. The order my_more_guide,
    // my_sub_btn, my_sub_guide, my_sub_more_btn decides which missing id is reported.
    missingId: {
      id = R.id.my_more_guide;
      TextView myMoreGuide = rootView.findViewById(id);
      if (myMoreGuide == null) {
        break missingId;
      }

      id = R.id.my_sub_btn;
      LinearLayout mySubBtn = rootView.findViewById(id);
      if (mySubBtn == null) {
        break missingId;
      }

      id = R.id.my_sub_guide;
      TextView mySubGuide = rootView.findViewById(id);
      if (mySubGuide == null) {
        break missingId;
      }

      id = R.id.my_sub_more_btn;
      LinearLayout mySubMoreBtn = rootView.findViewById(id);
      if (mySubMoreBtn == null) {
        break missingId;
      }

      // The root is cast last: a layout whose root is not a LinearLayout passes every lookup above
      // and then fails with a ClassCastException.
      return new SubscriptionHeaderMySubscriptionBinding((LinearLayout) rootView, myMoreGuide,
          mySubBtn, mySubGuide, mySubMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
