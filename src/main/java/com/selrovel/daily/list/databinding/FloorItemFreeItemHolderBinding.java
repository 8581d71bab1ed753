/*
 * View binding for the floor_item_free_item_holder layout, whose root is itself a
 * FloorFreeItemView. bind does no child lookups. It only casts the root and stores it in both the
 * private root and the public itemView field.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.floor.item.FloorFreeItemView;

public final class FloorItemFreeItemHolderBinding implements ViewBinding {
  @NonNull
  private final FloorFreeItemView rootView;

  @NonNull
  public final FloorFreeItemView itemView;

  private FloorItemFreeItemHolderBinding(@NonNull FloorFreeItemView rootView,
      @NonNull FloorFreeItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FloorFreeItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorItemFreeItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorItemFreeItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.floor_item_free_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorItemFreeItemHolderBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only case reported by NullPointerException.
    // Its message is the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FloorFreeItemView throws ClassCastException here, before any binding is
    // created.
    FloorFreeItemView itemView = (FloorFreeItemView) rootView;

    return new FloorItemFreeItemHolderBinding((FloorFreeItemView) rootView, itemView);
  }
}
