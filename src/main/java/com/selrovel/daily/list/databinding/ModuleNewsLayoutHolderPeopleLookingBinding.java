/*
 * Binds the module_news_layout_holder_people_looking layout, whose LinearLayout root holds
 * llPeople and a plain RecyclerView. Inflation leads to bind, which checks the two children by id
 * and builds the binding, or throws a NullPointerException that names the missing id.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsLayoutHolderPeopleLookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPeople;

  @NonNull
  public final RecyclerView recycler;

  private ModuleNewsLayoutHolderPeopleLookingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPeople, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.llPeople = llPeople;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsLayoutHolderPeopleLookingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsLayoutHolderPeopleLookingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater never attaches, and addView below
    // does so on request, so the inflated view is what gets bound.
    View root = inflater.inflate(R.layout.module_news_layout_holder_people_looking, parent, false);
    // true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsLayoutHolderPeopleLookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_people;
      LinearLayout llPeople = rootView.findViewById(id);
      if (llPeople == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The id recycler is read here as a plain RecyclerView, so the view in this layout needs
      // only to be a RecyclerView or a subclass of it.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ModuleNewsLayoutHolderPeopleLookingBinding((LinearLayout) rootView, llPeople,
          recycler);
    }
    // id holds whichever lookup broke out, ll_people or recycler, and it is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
