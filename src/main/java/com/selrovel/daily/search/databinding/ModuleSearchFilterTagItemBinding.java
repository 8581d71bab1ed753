/*
 * Binds the module_search_filter_tag_item layout, rooted at a ConstraintLayout, to two TextViews
 * and one plain View found by id. bind looks them up as tv_main_channel, tv_show_all, then
 * view_search_line and throws naming the first missing one. The private constructor leaves bind as
 * the way to build an instance.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchFilterTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvMainChannel;

  @NonNull
  public final TextView tvShowAll;

  /**
   * Kept as plain View, so its lookup needs no cast.
   */
  @NonNull
  public final View viewSearchLine;

  private ModuleSearchFilterTagItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvMainChannel, @NonNull TextView tvShowAll,
      @NonNull View viewSearchLine) {
    this.root = root;
    this.tvMainChannel = tvMainChannel;
    this.tvShowAll = tvShowAll;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleSearchFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false; adding to parent happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.module_search_filter_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchFilterTagItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it.
    int id;
    missingId: {
      id = R.id.tv_main_channel;
      TextView tvMainChannel = (TextView) rootView.findViewById(id);
      if (tvMainChannel == null) {
        break missingId;
      }

      // Example: if tv_main_channel exists but tv_show_all does not, the break leaves id at
      // R.id.tv_show_all and view_search_line is never searched.
      id = R.id.tv_show_all;
      TextView tvShowAll = (TextView) rootView.findViewById(id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.view_search_line;
      View viewSearchLine = rootView.findViewById(id);
      if (viewSearchLine == null) {
        break missingId;
      }

      return new ModuleSearchFilterTagItemBinding((ConstraintLayout) rootView, tvMainChannel,
          tvShowAll, viewSearchLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
