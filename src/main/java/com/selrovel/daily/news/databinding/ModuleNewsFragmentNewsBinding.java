/*
 * Binds module_news_fragment_news, rooted at a FrameLayout, exposing its RecyclerView, a ViewStub
 * and the root again as contentView. inflate creates the views and delegates to bind, which checks
 * recycler and then view_stub and throws naming the first one missing.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;

public final class ModuleNewsFragmentNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Refers to the stub itself; once the stub is inflated it is replaced in its parent by its
   * layout, and this field keeps pointing at the detached stub.
   */
  @NonNull
  public final ViewStub viewStub;

  private ModuleNewsFragmentNewsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycler, @NonNull FrameLayout contentView,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.contentView = contentView;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's LayoutParams be generated from it while
    // leaving attachment to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentNewsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Aliases the root rather than searching for a child, so contentView and getRoot() are the
      // same FrameLayout and no null check is needed.
      FrameLayout contentView = (FrameLayout) rootView;

      id = R.id.view_stub;
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ModuleNewsFragmentNewsBinding((FrameLayout) rootView, recycler, contentView,
          viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
