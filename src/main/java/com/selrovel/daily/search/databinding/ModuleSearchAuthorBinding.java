/*
 * Binds the module_search_author layout, whose LinearLayout root doubles as the container field,
 * to a RecyclerView and two TextViews. bind checks the three children in order and throws naming
 * the first one it cannot find.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root; bind sets both from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNoResult;

  private ModuleSearchAuthorBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvNoResult) {
    this.root = root;
    this.container = container;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleSearchAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_search_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot trigger the missing-id path; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // The field names differ from the ids: recyclerView comes from R.id.recycler and tvTitle
      // from R.id.title.
      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after recycler and title are found; a layout missing several children reports
      // just the first in this order.
      id = R.id.tv_no_result;
      TextView tvNoResult = (TextView) rootView.findViewById(id);
      if (tvNoResult == null) {
        break missingId;
      }

      return new ModuleSearchAuthorBinding((LinearLayout) rootView, container, recyclerView,
          tvTitle, tvNoResult);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
