/*
 * Binds the views of the live video fragment layout, a LinearLayout root with one RecyclerView, to
 * typed fields. inflate builds the tree from the layout resource and passes its root to bind. bind
 * exposes the root again as container and finds the list by ID before building the binding. A
 * missing list makes bind throw a NullPointerException naming its ID.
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

public final class ModuleDetailFragmentVideoLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView and is typed LinearLayout, unlike the FrameLayout
   * containers of the other fragment bindings.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView noticeList;

  private ModuleDetailFragmentVideoLiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView noticeList) {
    this.rootView = rootView;
    this.container = container;
    this.noticeList = noticeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentVideoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_detail_fragment_video_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentVideoLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast requires the layout root to be a LinearLayout; a different root throws
      // ClassCastException before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lv_notice;
      // The only ID lookup, and so the only view whose absence reaches the throw below.
      RecyclerView noticeList = (RecyclerView) rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      // The root is passed both as root and as container, so the two fields refer to one view.
      return new ModuleDetailFragmentVideoLiveBinding((LinearLayout) rootView, container,
          noticeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
