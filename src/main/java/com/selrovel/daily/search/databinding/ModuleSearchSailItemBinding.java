/*
 * Binds the module_search_sail_item layout: a LinearLayout root with an icon image and a title
 * text. bind finds sail_icon_view and then sail_title_view, naming the first missing one in a
 * NullPointerException. Otherwise it returns a binding that holds all three views. It looks up the
 * same two child IDs as the sail-more binding but exposes no separate container field.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchSailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView sailIcon;

  @NonNull
  public final TextView sailTitle;

  private ModuleSearchSailItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView sailIcon, @NonNull TextView sailTitle) {
    this.rootLayout = rootLayout;
    this.sailIcon = sailIcon;
    this.sailTitle = sailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchSailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchSailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the new LinearLayout. addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.module_search_sail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchSailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sail_icon_view;
      ImageView sailIcon = (ImageView) rootView.findViewById(id);
      if (sailIcon == null) {
        break missingId;
      }

      // Reached only after sail_icon_view was found, so a layout missing both reports
      // sail_icon_view.
      id = R.id.sail_title_view;
      TextView sailTitle = (TextView) rootView.findViewById(id);
      if (sailTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and a root of another type fails this cast after both
      // children are found.
      return new ModuleSearchSailItemBinding((LinearLayout) rootView, sailIcon, sailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
