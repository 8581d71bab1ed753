/*
 * View binding for the floor_holder_news layout: a ConstraintLayout root with an included title
 * block and a RecyclerView held in rvList. inflate always ends in bind, which requires both
 * include_title and rv_list under the root. If either is absent, bind throws NullPointerException
 * carrying the resource name of the first absent one.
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

public final class FloorHolderNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFloorTitleBinding titleBinding;

  @NonNull
  public final RecyclerView rvList;

  private FloorHolderNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFloorTitleBinding titleBinding, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorHolderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorHolderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params. Attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floor_holder_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorHolderNewsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      // The nested binding is created before rv_list is checked, so its own lookups run even when
      // rv_list turns out to be missing.
      LayoutFloorTitleBinding binding_titleBinding = LayoutFloorTitleBinding.bind(includeTitle);

      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        id = R.id.rv_list;
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a non-ConstraintLayout root
      // would fail.
      return new FloorHolderNewsBinding((ConstraintLayout) rootView, binding_titleBinding, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
