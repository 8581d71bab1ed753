/*
 * Wraps the column floor item layout, exposing its icon, subscribe image, detail text and title as
 * typed fields. The two inflate overloads create the view tree and delegate to bind. bind can also
 * be reused on an existing root, such as a recycled item view. Lookups run in a fixed order, and
 * the first absent id aborts with an exception, so a binding is never built with some views
 * missing.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class FloorItemHolderColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private FloorItemHolderColumnBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSubscribe, @NonNull TextView tvDetail,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivIcon = ivIcon;
    this.ivSubscribe = ivSubscribe;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FloorItemHolderColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorItemHolderColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params. The root is added by hand,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.floor_item_holder_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorItemHolderColumnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ImageView ivSubscribe = rootView.findViewById(id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast last, after all four lookups pass. If the layout root is not a ConstraintLayout, this
      // throws ClassCastException instead of the missing-view exception.
      return new FloorItemHolderColumnBinding((ConstraintLayout) rootView, ivIcon, ivSubscribe,
          tvDetail, tvTitle);
    }
    // If iv_icon resolves but iv_subscribe does not, the break leaves id at R.id.iv_subscribe, so
    // that name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
