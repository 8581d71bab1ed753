/*
 * Binds the subscription_detail_empty_layout views to typed final fields: a back icon, a divider
 * and an image under a RelativeLayout root. bind looks up the three by ID and builds the binding
 * only when none is null. Otherwise it throws a NullPointerException naming the first missing ID,
 * checking in the order back, divider, image.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionDetailEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyBack;

  /**
   * Typed as plain View, so any view class placed under detail_empty_divider satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View emptyDivider;

  @NonNull
  public final ImageView emptyImage;

  private SubscriptionDetailEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView emptyBack, @NonNull View emptyDivider, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyBack = emptyBack;
    this.emptyDivider = emptyDivider;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscription_detail_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailEmptyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detail_empty_back;
      ImageView emptyBack = rootView.findViewById(id);
      if (emptyBack == null) {
        break missingId;
      }

      id = R.id.detail_empty_divider;
      View emptyDivider = rootView.findViewById(id);
      if (emptyDivider == null) {
        break missingId;
      }

      // The image is found under the ID imageView2 even though the field is emptyImage, so
      // renaming that ID in the layout needs the same change here.
      id = R.id.imageView2;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all
      // three lookups succeed.
      return new SubscriptionDetailEmptyLayoutBinding((RelativeLayout) rootView, emptyBack,
          emptyDivider, emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
