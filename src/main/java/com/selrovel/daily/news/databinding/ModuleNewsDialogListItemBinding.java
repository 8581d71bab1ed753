/*
 * Wraps the inflated module_news_dialog_list_item layout, whose root must be a ConstraintLayout,
 * and exposes its one RecyclerView found by the rv_news_item id. Both inflate overloads end in
 * bind, which looks the view up once and keeps it in a final field, so callers reach it without
 * repeated findViewById calls.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ModuleNewsDialogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params and attaching is done
    // separately below; attachToParent true therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.module_news_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsDialogListItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.rv_news_item;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModuleNewsDialogListItemBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
