/*
 * Binds the module_search_item_sail_more layout: a LinearLayout root that holds an icon and a
 * title. bind looks up sail_icon_view and then sail_title_view. It throws a NullPointerException
 * with the first missing ID's name, and otherwise returns a binding. Only these two IDs can be
 * reported missing, because the container field is taken from the root rather than looked up.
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

public final class ModuleSearchItemSailMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView sailIcon;

  @NonNull
  public final TextView sailTitle;

  /**
   * Same object as the root returned by getRoot, exposed under a second name.
   */
  @NonNull
  public final LinearLayout sailContainer;

  private ModuleSearchItemSailMoreBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView sailIcon, @NonNull TextView sailTitle,
      @NonNull LinearLayout sailContainer) {
    this.rootLayout = rootLayout;
    this.sailIcon = sailIcon;
    this.sailTitle = sailTitle;
    this.sailContainer = sailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchItemSailMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchItemSailMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation so the LinearLayout itself is returned. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_search_item_sail_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchItemSailMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sail_icon_view;
      ImageView sailIcon = (ImageView) rootView.findViewById(id);
      if (sailIcon == null) {
        break missingId;
      }

      id = R.id.sail_title_view;
      TextView sailTitle = (TextView) rootView.findViewById(id);
      if (sailTitle == null) {
        break missingId;
      }

      // There is no lookup here, because the root view itself is the container. This cast and the
      // one below act on the same object and succeed or fail together.
      LinearLayout sailContainer = (LinearLayout) rootView;

      return new ModuleSearchItemSailMoreBinding((LinearLayout) rootView, sailIcon, sailTitle,
          sailContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
