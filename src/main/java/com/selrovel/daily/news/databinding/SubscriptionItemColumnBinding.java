/*
 * Binds the subscription_item_column layout, a RelativeLayout root with six required children, to
 * typed final fields. inflate builds the tree and calls bind. bind looks up the children in a
 * fixed order and leaves a labeled block at the first null. The id left in that variable becomes
 * the exception message, so a returned binding always has every field set.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class SubscriptionItemColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView columnImage;

  @NonNull
  public final TextView columnInfo;

  @NonNull
  public final ImageView columnSubscribeButton;

  @NonNull
  public final TextView columnTitle;

  /**
   * Bound to R.id.linearLayout; the field name does not follow the id.
   */
  @NonNull
  public final LinearLayout contentLinear;

  /**
   * Declared as plain View, so any view class with the padding_view id satisfies it.
   */
  @NonNull
  public final View paddingView;

  private SubscriptionItemColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView columnImage, @NonNull TextView columnInfo,
      @NonNull ImageView columnSubscribeButton, @NonNull TextView columnTitle,
      @NonNull LinearLayout contentLinear, @NonNull View paddingView) {
    this.rootView = rootView;
    this.columnImage = columnImage;
    this.columnInfo = columnInfo;
    this.columnSubscribeButton = columnSubscribeButton;
    this.columnTitle = columnTitle;
    this.contentLinear = contentLinear;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params of the parent's type, while attach stays false so the
    // view handed to bind is the inflated root.
    View root = inflater.inflate(R.layout.subscription_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemColumnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The lookup order is column_imageView, column_info_view, column_subscribe_btn,
    // column_title_view, linearLayout, padding_view; the first one absent is the one reported.
    missingId: {
      id = R.id.column_imageView;
      ImageView columnImage = rootView.findViewById(id);
      if (columnImage == null) {
        break missingId;
      }

      id = R.id.column_info_view;
      TextView columnInfo = rootView.findViewById(id);
      if (columnInfo == null) {
        break missingId;
      }

      id = R.id.column_subscribe_btn;
      ImageView columnSubscribeButton = rootView.findViewById(id);
      if (columnSubscribeButton == null) {
        break missingId;
      }

      id = R.id.column_title_view;
      TextView columnTitle = rootView.findViewById(id);
      if (columnTitle == null) {
        break missingId;
      }

      // SubscriptionItemRankBinding looks up this same id, but findViewById searches only within
      // the given root, so the two layouts do not clash.
      id = R.id.linearLayout;
      LinearLayout contentLinear = rootView.findViewById(id);
      if (contentLinear == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException, after all six
      // lookups succeed.
      return new SubscriptionItemColumnBinding((RelativeLayout) rootView, columnImage, columnInfo,
          columnSubscribeButton, columnTitle, contentLinear, paddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
