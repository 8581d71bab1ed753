/*
 * Binds layout module_detail_redboat_activity: a RelativeLayout root holding a FrameLayout at
 * empty_container and a RecyclerView at rv_content. The inflate overloads build the tree and call
 * bind, which checks both children and throws naming the first one missing; rootLayout is not
 * looked up but is the root itself, so it and getRoot return the same view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.zjxw.detail.R;

public final class ModuleDetailRedboatActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView contentList;

  private ModuleDetailRedboatActivityBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout emptyContainer,
      @NonNull RecyclerView contentList) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.emptyContainer = emptyContainer;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleDetailRedboatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailRedboatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root rather than the parent; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.module_detail_redboat_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailRedboatActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Runs first, before id is assigned; every break below follows an assignment, so id is
      // always set when the throw is reached.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.empty_container;
      FrameLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      // A missing rv_content is reported only after empty_container has been found.
      id = R.id.rv_content;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      return new ModuleDetailRedboatActivityBinding((RelativeLayout) rootView, rootLayout,
          emptyContainer, contentList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
