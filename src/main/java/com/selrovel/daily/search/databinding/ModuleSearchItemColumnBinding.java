/*
 * Inflates or wraps the module_search_item_column layout and keeps direct references to its
 * RelativeLayout root and five required child views. Both inflate overloads end in bind. bind
 * looks up each child by ID in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first missing ID. Callers read the public
 * final fields instead of repeating findViewById.
 */
package com.selrovel.daily.search.databinding;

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

import com.selrovel.daily.search.R;

public final class ModuleSearchItemColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView columnImage;

  @NonNull
  public final ImageView subscribeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View paddingView;

  private ModuleSearchItemColumnBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView columnImage, @NonNull ImageView subscribeButton,
      @NonNull TextView titleView, @NonNull LinearLayout contentLayout,
      @NonNull View paddingView) {
    this.rootLayout = rootLayout;
    this.columnImage = columnImage;
    this.subscribeButton = subscribeButton;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchItemColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent, while a given parent still supplies layout params. Attaching is done by hand below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.module_search_item_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.column_imageView;
      // The five lookups run in this order. If both column_imageView and column_subscribe_btn were
      // absent, only column_imageView would be reported, because the block is left at the first
      // failure.
      ImageView columnImage = (ImageView) rootView.findViewById(id);
      if (columnImage == null) {
        break missingId;
      }

      id = R.id.column_subscribe_btn;
      ImageView subscribeButton = (ImageView) rootView.findViewById(id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.column_title_view;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // five children were found.
      return new ModuleSearchItemColumnBinding((RelativeLayout) rootView, columnImage,
          subscribeButton, titleView, contentLayout, paddingView);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message. For example, a layout lacking only column_title_view passes the first two lookups
    // and then reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
