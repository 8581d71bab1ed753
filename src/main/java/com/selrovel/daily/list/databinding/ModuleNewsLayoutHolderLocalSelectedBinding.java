/*
 * Binds the module_news_layout_holder_local_selected layout, a LinearLayout root whose children
 * llPeople, an AutoScrollRecyclerView and viewLine are exposed as public final fields. Both
 * inflate overloads lead to bind, which looks the three children up by id in order and either
 * builds the binding or throws a NullPointerException that names the first id it could not find.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.AutoScrollRecyclerView;

public final class ModuleNewsLayoutHolderLocalSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final AutoScrollRecyclerView recycler;

  @NonNull
  public final View viewLine;

  private ModuleNewsLayoutHolderLocalSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPeople, @NonNull AutoScrollRecyclerView recycler,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llPeople = llPeople;
    this.recycler = recycler;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutHolderLocalSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutHolderLocalSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here; attaching is a separate step, so
    // bind always gets the inflated view itself.
    View root = inflater.inflate(R.layout.module_news_layout_holder_local_selected, parent, false);
    // Asking to attach with a null parent fails on addView, so a caller that passes true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutHolderLocalSelectedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when more than one child is absent.
      id = R.id.ll_people;
      LinearLayout llPeople = rootView.findViewById(id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.recycler;
      AutoScrollRecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, because this unchecked cast throws
      // ClassCastException otherwise.
      return new ModuleNewsLayoutHolderLocalSelectedBinding((LinearLayout) rootView, llPeople,
          recycler, viewLine);
    }
    // id is the id of the failed lookup, for example R.id.recycler when ll_people was found but
    // the recycler was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
