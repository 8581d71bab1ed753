/*
 * Wraps the manage-channel layout, holding its root frame and one list. inflate builds the view
 * tree and passes it to bind, which finds the list once; bind also accepts a tree inflated
 * elsewhere.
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
 * A view binding for {@code R.layout.module_news_activity_manage_channel} to access
 * views in Java code easily and safely.
 */
public final class ModuleNewsActivityManageChannelBinding implements ViewBinding {
  /**
   * The fitsys FitWindowsFrameLayout; bind casts the root to it, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final RecyclerView recycler;

  private ModuleNewsActivityManageChannelBinding(@NonNull FitWindowsFrameLayout root,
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
  public static ModuleNewsActivityManageChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityManageChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params; attaching is a separate step, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_news_activity_manage_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityManageChannelBinding bind(@NonNull View rootView) {
    // id holds the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      // Typed as plain RecyclerView, so any subclass with this id passes the cast.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ModuleNewsActivityManageChannelBinding((FitWindowsFrameLayout) rootView, recycler);
    }
    // Reached only when the recycler lookup returned null, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
