/*
 * Wraps the local-recommend-all layout, holding its root frame and a single list. inflate builds
 * the view tree and hands it to bind, which looks up the list once; bind also accepts a tree
 * inflated elsewhere.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

/**
 * A view binding for {@code R.layout.module_news_activity_local_recommend_all} to access
 * views in Java code easily and safely.
 */
public final class ModuleNewsActivityLocalRecommendAllBinding implements ViewBinding {
  /**
   * This FitWindowsFrameLayout comes from the fitsys package; bind casts the root to it, so a root
   * of another type throws ClassCastException.
   */
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final RecyclerView recycler;

  private ModuleNewsActivityLocalRecommendAllBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivityLocalRecommendAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityLocalRecommendAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; because attaching happens separately, attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_news_activity_local_recommend_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityLocalRecommendAllBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      // Typed as plain RecyclerView, so any RecyclerView subclass with this id passes the cast.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleNewsActivityLocalRecommendAllBinding((FitWindowsFrameLayout) rootView,
          recycler);
    }
    // Reached only when the recycler lookup returned null; the resource name makes the message
    // name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
