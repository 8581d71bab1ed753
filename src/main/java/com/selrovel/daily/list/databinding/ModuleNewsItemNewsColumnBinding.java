/*
 * Binds the module_news_item_news_column layout: a LinearLayout root holding an ImageView, a
 * RecyclerView and three TextViews. Inflation always flows into bind, which looks up the five
 * children in order and only then calls the private constructor, so every returned binding holds
 * all of them. The RecyclerView is only located here; nothing in this class sets its adapter or
 * layout manager.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class ModuleNewsItemNewsColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView columnIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView column;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView subscribe;

  private ModuleNewsItemNewsColumnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView columnIcon, @NonNull RecyclerView recycler, @NonNull TextView column,
      @NonNull TextView other, @NonNull TextView subscribe) {
    this.rootView = rootView;
    this.columnIcon = columnIcon;
    this.recycler = recycler;
    this.column = column;
    this.other = other;
    this.subscribe = subscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemNewsColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params, with attaching disabled. A true
   * attachToParent adds the view afterwards and so needs a non-null parent.
   */
  @NonNull
  public static ModuleNewsItemNewsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_item_news_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The LinearLayout cast at the end means the argument must be the layout's root.
   */
  @NonNull
  public static ModuleNewsItemNewsColumnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    missingId: {
      // columnIcon is read from iv_column and column from tv_column; the two share an id suffix
      // but differ in type.
      id = R.id.iv_column;
      ImageView columnIcon = rootView.findViewById(id);
      if (columnIcon == null) {
        break missingId;
      }

      // recycler is typed as the AndroidX RecyclerView, so a view with this id of another class
      // makes the assignment throw ClassCastException before the missing-id path is reached.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_column;
      TextView column = rootView.findViewById(id);
      if (column == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      return new ModuleNewsItemNewsColumnBinding((LinearLayout) rootView, columnIcon, recycler,
          column, other, subscribe);
    }
    // If tv_other is absent, the three earlier lookups succeed, id is tv_other, tv_subscribe is
    // never searched, and the message names tv_other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
