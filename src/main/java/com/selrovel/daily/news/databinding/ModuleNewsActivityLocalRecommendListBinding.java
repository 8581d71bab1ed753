/*
 * Wraps the local-recommend list layout, holding its root frame and a single
 * FitWindowsRecyclerView. inflate builds the tree and calls bind, which finds the list once; bind
 * also works on an already inflated tree and throws rather than return a binding without its list.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.obribex.view.fitsys.FitWindowsRecyclerView;
import com.selrovel.daily.news.R;

/**
 * A view binding for {@code R.layout.module_news_activity_local_recommend_list} to access
 * views in Java code easily and safely.
 */
public final class ModuleNewsActivityLocalRecommendListBinding implements ViewBinding {
  /**
   * The fitsys FitWindowsFrameLayout, not the appcompat one; bind casts the root to this type, so
   * another root type throws ClassCastException.
   */
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final FitWindowsRecyclerView recycler;

  private ModuleNewsActivityLocalRecommendListBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull FitWindowsRecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivityLocalRecommendListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityLocalRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; with attachToParent true it must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.module_news_activity_local_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityLocalRecommendListBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      // The view with this id must be a FitWindowsRecyclerView; a plain RecyclerView fails the
      // cast.
      FitWindowsRecyclerView recycler = (FitWindowsRecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleNewsActivityLocalRecommendListBinding((FitWindowsFrameLayout) rootView,
          recycler);
    }
    // Only the recycler lookup can fail here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
