/*
 * Binds the views of the personal info fragment layout, a FrameLayout root with one RecyclerView,
 * to typed fields. inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds the list by ID and wraps both views in a new binding. If the list is absent, bind
 * throws a NullPointerException naming its ID.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentPersionalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView noticeList;

  private ModuleDetailFragmentPersionalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView noticeList) {
    this.rootView = rootView;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentPersionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentPersionalInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand afterwards, so bind gets the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.module_detail_fragment_persional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentPersionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the throw below can only ever name the list's ID.
    missingId: {
      id = R.id.lv_notice;
      RecyclerView noticeList = (RecyclerView) rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ModuleDetailFragmentPersionalInfoBinding((FrameLayout) rootView, noticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
