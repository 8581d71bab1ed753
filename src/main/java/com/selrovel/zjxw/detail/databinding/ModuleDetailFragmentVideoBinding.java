/*
 * Binds the views of the video fragment layout, a FrameLayout root with one RecyclerView, to typed
 * fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * exposes the root again as container, finds the list by ID and builds the binding. If the list is
 * absent, bind throws a NullPointerException naming the ID.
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

public final class ModuleDetailFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView; bind never looks it up by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView noticeList;

  private ModuleDetailFragmentVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView noticeList) {
    this.rootView = rootView;
    this.container = container;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the view is added by hand only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a FrameLayout fails with
      // ClassCastException before any ID is assigned.
      FrameLayout container = (FrameLayout) rootView;

      // The single required lookup; if it returns null, the code breaks out to the throw with this
      // ID.
      id = R.id.lv_notice;
      RecyclerView noticeList = (RecyclerView) rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      // Root and container are the same object, passed as two arguments.
      return new ModuleDetailFragmentVideoBinding((FrameLayout) rootView, container, noticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
