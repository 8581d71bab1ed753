/*
 * Binds a layout with a FrameLayout root that holds one FitWindowsRecyclerView. Both inflate
 * overloads end in bind, which finds the list by id and either returns a binding with it set or
 * throws a NullPointerException naming the missing id.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailSpecialListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FitWindowsRecyclerView noticeList;

  private ModuleDetailSpecialListBinding(@NonNull FrameLayout rootView,
      @NonNull FitWindowsRecyclerView noticeList) {
    this.rootView = rootView;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the root to a container and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the value passed to bind is the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.module_detail_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailSpecialListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one lookup exists, so a break always leaves id at lv_notice and the message names it.
      id = R.id.lv_notice;
      FitWindowsRecyclerView noticeList = rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException after the list was
      // found.
      return new ModuleDetailSpecialListBinding((FrameLayout) rootView, noticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
