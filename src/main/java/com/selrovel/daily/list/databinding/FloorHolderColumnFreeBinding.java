/*
 * View binding for the floor_holder_column_free layout: a ConstraintLayout root holding an
 * included title block and a RecyclerView. bind resolves the include_title view and wraps it in
 * its own LayoutFloorTitleBinding. It then finds rv_floor_free and builds the binding only if
 * every step succeeded.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class FloorHolderColumnFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFloorTitleBinding titleBinding;

  @NonNull
  public final RecyclerView rvFloorFree;

  private FloorHolderColumnFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFloorTitleBinding titleBinding, @NonNull RecyclerView rvFloorFree) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.rvFloorFree = rvFloorFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorHolderColumnFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorHolderColumnFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false gives the root the parent's layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floor_holder_column_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorHolderColumnFreeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // include_title is fetched as a plain View because its children are bound separately by the
      // nested binding class.
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      // The title block's lookups are delegated to LayoutFloorTitleBinding.bind, which runs before
      // rv_floor_free is checked. If include_title exists but rv_floor_free does not, this nested
      // binding is created and then dropped when the exception is thrown.
      LayoutFloorTitleBinding binding_titleBinding = LayoutFloorTitleBinding.bind(includeTitle);

      RecyclerView rvFloorFree = rootView.findViewById(R.id.rv_floor_free);
      if (rvFloorFree == null) {
        id = R.id.rv_floor_free;
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a missing view is reported ahead of a wrong
      // root type.
      return new FloorHolderColumnFreeBinding((ConstraintLayout) rootView, binding_titleBinding,
          rvFloorFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
