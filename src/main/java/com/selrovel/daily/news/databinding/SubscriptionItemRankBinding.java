/*
 * Binds the subscription_item_rank layout, a RelativeLayout root with seven required children, to
 * final fields. inflate creates the tree and calls bind. bind checks each id in a fixed order,
 * breaks out of a labeled block at the first null and throws a NullPointerException naming that
 * id. Several ids here are also looked up by SubscriptionItemColumnBinding, with no conflict,
 * since each lookup is limited to its own root.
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

public final class SubscriptionItemRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.cnange; the field and id are spelled differently, so a search for one name will
   * not find the other.
   */
  @NonNull
  public final ImageView cnage;

  @NonNull
  public final ImageView columnImage;

  @NonNull
  public final TextView columnInfo;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final TextView hot;

  /**
   * Bound to R.id.linearLayout, the same id that SubscriptionItemColumnBinding stores as
   * contentLinear.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView rank;

  private SubscriptionItemRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cnage,
      @NonNull ImageView columnImage, @NonNull TextView columnInfo,
      @NonNull TextView columnTitle, @NonNull TextView hot,
      @NonNull LinearLayout linearLayout, @NonNull TextView rank) {
    this.rootView = rootView;
    this.cnage = cnage;
    this.columnImage = columnImage;
    this.columnInfo = columnInfo;
    this.columnTitle = columnTitle;
    this.hot = hot;
    this.linearLayout = linearLayout;
    this.rank = rank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false in the inflater so bind gets the inflated root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Order of checks: cnange, column_imageView, column_info_view, column_title_view, hot,
    // linearLayout, rank. Only the first missing one is named.
    missingId: {
      id = R.id.cnange;
      ImageView cnage = rootView.findViewById(id);
      if (cnage == null) {
        break missingId;
      }

      // These column ids are looked up only below this root, so matching ids in the column layout
      // have no effect here.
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

      id = R.id.column_title_view;
      TextView columnTitle = rootView.findViewById(id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      // Casting the root last means a wrong root type is reported as a ClassCastException only
      // after every child is found.
      return new SubscriptionItemRankBinding((RelativeLayout) rootView, cnage, columnImage,
          columnInfo, columnTitle, hot, linearLayout, rank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
