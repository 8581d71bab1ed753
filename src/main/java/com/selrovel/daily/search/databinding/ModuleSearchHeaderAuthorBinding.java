/*
 * Binds the module_search_header_author layout: a RelativeLayout root with a RecyclerView, a
 * ConstraintLayout and two TextViews. inflate produces the tree and bind fetches the four children
 * by id. It builds the binding only when all are present and otherwise throws a
 * NullPointerException with the missing view's resource name.
 */
package com.selrovel.daily.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.search.R;

public final class ModuleSearchHeaderAuthorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from R.id.top, not an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvGoAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come from bind, which passes the children in lookup order.
   */
  private ModuleSearchHeaderAuthorBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvGoAll, @NonNull TextView tvTitle) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
    this.tvGoAll = tvGoAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleSearchHeaderAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchHeaderAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params but returns the
    // RelativeLayout root itself.
    View root = inflater.inflate(R.layout.module_search_header_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchHeaderAuthorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order recycler, top, tv_go_all, tv_title decides which missing view the
      // exception names when several are absent.
      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout topLayout = (ConstraintLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_all;
      TextView tvGoAll = (TextView) rootView.findViewById(id);
      if (tvGoAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // succeed.
      return new ModuleSearchHeaderAuthorBinding((RelativeLayout) rootView, recyclerView, topLayout,
          tvGoAll, tvTitle);
    }
    // Reached only by a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
