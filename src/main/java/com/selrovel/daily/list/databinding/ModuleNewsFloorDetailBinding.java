/*
 * Binds the module_news_floor_detail layout, whose root is an OverScrollLayout holding a
 * RecyclerView, a loading text, an image and an included sub-layout. inflate builds the tree and
 * passes it to bind. bind resolves the children by id and wraps the included one in its own
 * FloorDetailEmptyBinding, so callers reach that part's views through the empty field. getRoot()
 * and rlEmpty return the same root object.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.OverScrollLayout;

public final class ModuleNewsFloorDetailBinding implements ViewBinding {
  @NonNull
  private final OverScrollLayout rootView;

  /**
   * This is a nested binding, built by FloorDetailEmptyBinding.bind from the child whose id is
   * empty, and not a plain view.
   */
  @NonNull
  public final FloorDetailEmptyBinding empty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final OverScrollLayout rlEmpty;

  @NonNull
  public final RecyclerView rvFloor;

  @NonNull
  public final TextView tvLoadingHint;

  private ModuleNewsFloorDetailBinding(@NonNull OverScrollLayout rootView,
      @NonNull FloorDetailEmptyBinding empty, @NonNull ImageView ivEmpty,
      @NonNull OverScrollLayout rlEmpty, @NonNull RecyclerView rvFloor,
      @NonNull TextView tvLoadingHint) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivEmpty = ivEmpty;
    this.rlEmpty = rlEmpty;
    this.rvFloor = rvFloor;
    this.tvLoadingHint = tvLoadingHint;
  }

  @Override
  @NonNull
  public OverScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFloorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFloorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand. If attachToParent is true but parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.module_news_floor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFloorDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before iv_empty is looked up, so an
      // exception from the nested bind surfaces ahead of a missing iv_empty.
      FloorDetailEmptyBinding binding_empty = FloorDetailEmptyBinding.bind(empty);

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root doubles as rlEmpty. A root of another type throws ClassCastException here, after
      // empty and iv_empty were already found.
      OverScrollLayout rlEmpty = (OverScrollLayout) rootView;

      id = R.id.rv_floor;
      RecyclerView rvFloor = rootView.findViewById(id);
      if (rvFloor == null) {
        break missingId;
      }

      id = R.id.tv_loading_hint;
      TextView tvLoadingHint = rootView.findViewById(id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      return new ModuleNewsFloorDetailBinding((OverScrollLayout) rootView, binding_empty, ivEmpty,
          rlEmpty, rvFloor, tvLoadingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
