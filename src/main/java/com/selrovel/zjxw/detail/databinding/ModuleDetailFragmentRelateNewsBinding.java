/*
 * Binds the views of the related-news fragment layout, a FrameLayout root with one RecyclerView,
 * to typed fields. inflate builds the tree and passes its root to bind. bind exposes the root a
 * second time as container, finds the list by ID and builds the binding. It throws a
 * NullPointerException naming the ID if the list is absent.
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

public final class ModuleDetailFragmentRelateNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root returned by getRoot; it is not found by ID.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView noticeList;

  private ModuleDetailFragmentRelateNewsBinding(@NonNull FrameLayout rootView,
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
  public static ModuleDetailFragmentRelateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentRelateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; the optional attach happens
    // afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_fragment_relate_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentRelateNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast before any ID is set. A root of the wrong type
      // throws ClassCastException, so the throw below never runs with id unassigned.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.lv_notice;
      // The list is the only lookup, so it is the only ID the error message can name.
      RecyclerView noticeList = (RecyclerView) rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container, so both fields refer to
      // one view.
      return new ModuleDetailFragmentRelateNewsBinding((FrameLayout) rootView, container,
          noticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
