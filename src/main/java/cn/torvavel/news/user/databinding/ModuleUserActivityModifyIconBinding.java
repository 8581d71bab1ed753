/*
 * Binds the modify-icon layout, module_user_activity_modify_icon, whose root is a NestedScrollView
 * containing a RecyclerView under modify_icon_recyclerView and a TextView under
 * modify_user_icon_submit. The inflate overloads inflate the layout and call bind. bind checks
 * both ids in order and builds the binding only when both views exist.
 */
package cn.torvavel.news.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.user.R;

public final class ModuleUserActivityModifyIconBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView modifyIconRecyclerView;

  @NonNull
  public final TextView modifyUserIconSubmit;

  private ModuleUserActivityModifyIconBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView modifyIconRecyclerView, @NonNull TextView modifyUserIconSubmit) {
    this.rootView = rootView;
    this.modifyIconRecyclerView = modifyIconRecyclerView;
    this.modifyUserIconSubmit = modifyUserIconSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleUserActivityModifyIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleUserActivityModifyIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_user_activity_modify_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleUserActivityModifyIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are absent, the RecyclerView's id is reported, since its lookup comes first.
      id = R.id.modify_icon_recyclerView;
      RecyclerView modifyIconRecyclerView = rootView.findViewById(id);
      if (modifyIconRecyclerView == null) {
        break missingId;
      }

      id = R.id.modify_user_icon_submit;
      TextView modifyUserIconSubmit = rootView.findViewById(id);
      if (modifyUserIconSubmit == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException even though
      // both lookups succeeded.
      return new ModuleUserActivityModifyIconBinding((NestedScrollView) rootView,
          modifyIconRecyclerView, modifyUserIconSubmit);
    }
    // The numeric id becomes its full resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
