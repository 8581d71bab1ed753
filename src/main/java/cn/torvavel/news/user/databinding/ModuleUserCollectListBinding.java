/*
 * Binds the module_user_collect_list layout, whose root is a RecyclerView that is also exposed as
 * recyclerView, so both fields reference one object. The inflate overloads build the tree
 * unattached and optionally add it to a parent. bind checks for null and casts the root, with no
 * child lookups.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserCollectListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as the root; an adapter or layout manager set on it applies to the root view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ModuleUserCollectListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that bind receives the RecyclerView root rather than the parent.
    View root = inflater.inflate(R.layout.module_user_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserCollectListBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null without throwing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RecyclerView, or this cast throws ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ModuleUserCollectListBinding((RecyclerView) rootView, recyclerView);
  }
}
