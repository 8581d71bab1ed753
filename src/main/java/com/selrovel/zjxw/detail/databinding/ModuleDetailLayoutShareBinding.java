/*
 * Binds the module_detail_layout_share layout, a LinearLayout root holding one RecyclerView, which
 * bind finds by id and exposes as gridlist; inflate builds the tree and defers to bind.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridlist;

  private ModuleDetailLayoutShareBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridlist) {
    this.rootView = rootView;
    this.gridlist = gridlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_detail_layout_share, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only lookup: a null result breaks out with id set to gridlist, and a view with that id
      // that is not a RecyclerView throws ClassCastException at the assignment.
      id = R.id.gridlist;
      RecyclerView gridlist = rootView.findViewById(id);
      if (gridlist == null) {
        break missingId;
      }

      // The root is cast only after gridlist is found, so a missing child is reported ahead of a
      // wrong root type.
      return new ModuleDetailLayoutShareBinding((LinearLayout) rootView, gridlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
