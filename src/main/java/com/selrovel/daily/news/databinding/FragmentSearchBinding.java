/*
 * Binds the fragment_search layout: a FrameLayout root containing an empty-state block (icon and
 * text) and a RecyclerView. inflate inflates the layout and delegates to bind. bind looks up the
 * four children in order and throws a NullPointerException naming the first absent ID.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView content;

  private FragmentSearchBinding(@NonNull FrameLayout root, @NonNull LinearLayout emptyContainer,
      @NonNull ImageView icon, @NonNull RecyclerView recyclerView, @NonNull TextView content) {
    this.root = root;
    this.emptyContainer = emptyContainer;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so a null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty_container, iv_icon and tv_content share IDs with fragment_rank_by_type. Each lookup
      // searches only within this root.
      id = R.id.empty_container;
      LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // A view with this ID that is not a RecyclerView fails the cast with ClassCastException
      // instead of producing the missing-view message.
      id = R.id.sail_search_recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so its type is checked last.
      return new FragmentSearchBinding((FrameLayout) rootView, emptyContainer, icon, recyclerView,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
