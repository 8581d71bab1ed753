/*
 * Wraps the floor title layout, which has a ConstraintLayout root, a title text and a "more" text.
 * Inflation goes through the inflate overloads into bind. bind casts the root first and then
 * resolves the two text views by id. A missing one raises an exception naming its id, so returned
 * instances always hold both views.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class LayoutFloorTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvMore;

  private LayoutFloorTitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull TextView titleView, @NonNull TextView tvMore) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.titleView = titleView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFloorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment is left to the explicit
    // branch below.
    View root = inflater.inflate(R.layout.layout_floor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloorTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type fails with ClassCastException before
      // either id is checked. No id is set at this point, but the break can only be reached after
      // one is assigned.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      // Bound to R.id.title and exposed as titleView.
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      return new LayoutFloorTitleBinding((ConstraintLayout) rootView, container, titleView, tvMore);
    }
    // If title exists but tv_more does not, id holds R.id.tv_more, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
