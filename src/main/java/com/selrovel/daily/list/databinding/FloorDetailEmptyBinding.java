/*
 * View binding for the floor_detail_empty layout. inflate turns the layout into a view tree and
 * passes its root to bind, which looks up three child views by id and stores them in final public
 * fields. The root ConstraintLayout is also stored as the container field, so both names refer to
 * the same object. The constructor is private, so a binding can only be obtained through inflate
 * or bind.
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

public final class FloorDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView bgFloor;

  @NonNull
  public final ImageView emptyLogo;

  @NonNull
  public final TextView emptyHint;

  private FloorDetailEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView bgFloor,
      @NonNull ImageView emptyLogo, @NonNull TextView emptyHint) {
    this.rootView = rootView;
    this.container = container;
    this.bgFloor = bgFloor;
    this.emptyLogo = emptyLogo;
    this.emptyHint = emptyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply the root's layout params,
    // and the attach is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.floor_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorDetailEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if iv_empty_logo is absent, the message carries its resource name.
      id = R.id.iv_bg_floor;
      ImageView bgFloor = rootView.findViewById(id);
      if (bgFloor == null) {
        break missingId;
      }

      id = R.id.iv_empty_logo;
      ImageView emptyLogo = rootView.findViewById(id);
      if (emptyLogo == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView emptyHint = rootView.findViewById(id);
      if (emptyHint == null) {
        break missingId;
      }

      return new FloorDetailEmptyBinding((ConstraintLayout) rootView, container, bgFloor,
          emptyLogo, emptyHint);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
