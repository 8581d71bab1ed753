/*
 * Binds the module_search_sail layout: a LinearLayout root with a RecyclerView and a no-result
 * text. Either inflate overload creates the view and passes it to bind. bind checks recycler
 * before tv_no_result and names the first absent ID in a NullPointerException. Otherwise it
 * returns a binding with all three references.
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

public final class ModuleSearchSailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView noResultText;

  private ModuleSearchSailBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recycler, @NonNull TextView noResultText) {
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.noResultText = noResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ModuleSearchSailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSearchSailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new LinearLayout is returned. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_search_sail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSearchSailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when recycler exists, so when both IDs are absent only recycler appears in
      // the message.
      id = R.id.tv_no_result;
      TextView noResultText = (TextView) rootView.findViewById(id);
      if (noResultText == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a non-LinearLayout root fails here only when
      // both children were found.
      return new ModuleSearchSailBinding((LinearLayout) rootView, recycler, noResultText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
