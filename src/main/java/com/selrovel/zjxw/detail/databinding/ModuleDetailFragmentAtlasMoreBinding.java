/*
 * Binds the views of the atlas-more fragment layout, whose root is a FitWindowsFrameLayout, to
 * typed fields. inflate builds the tree from the layout resource and passes the root to bind. bind
 * looks up a RecyclerView and an included top bar by ID, wraps the bar in its own binding, then
 * calls the private constructor. A missing ID makes bind throw a NullPointerException naming it.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailFragmentAtlasMoreBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RecyclerView noticeList;

  /**
   * Nested binding for the included top bar layout; views inside the bar are reached through it.
   */
  @NonNull
  public final ModuleDetailLayoutTopNewBar3Binding topBar;

  private ModuleDetailFragmentAtlasMoreBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RecyclerView noticeList, @NonNull ModuleDetailLayoutTopNewBar3Binding topBar) {
    this.rootView = rootView;
    this.noticeList = noticeList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailFragmentAtlasMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailFragmentAtlasMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, when asked for, happens after
    // inflation and requires a non-null parent.
    View root = inflater.inflate(R.layout.module_detail_fragment_atlas_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailFragmentAtlasMoreBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first, then the top bar; the first null breaks out with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.lv_notice;
      RecyclerView noticeList = (RecyclerView) rootView.findViewById(id);
      if (noticeList == null) {
        break missingId;
      }

      id = R.id.ly_top_bar;
      View topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }
      // The bar is bound only after its view is confirmed present, so the included binding always
      // receives a non-null view.
      ModuleDetailLayoutTopNewBar3Binding binding_topBar = ModuleDetailLayoutTopNewBar3Binding.bind(topBar);

      // The cast requires the layout root to be a FitWindowsFrameLayout, or a ClassCastException
      // is thrown.
      return new ModuleDetailFragmentAtlasMoreBinding((FitWindowsFrameLayout) rootView, noticeList,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
