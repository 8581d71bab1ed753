/*
 * Holds typed references to the views of the module_local_fragment_local layout: a positioning
 * view, a ConstraintLayout named parent, a tab strip, a pager and a view stub. Both inflate
 * overloads end in bind, which resolves each child by id in that order and either returns the
 * binding or throws naming the first missing id. The FrameLayout root is returned by getRoot and
 * also stored as rootContainer.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.local.widget.TabRecycleLayout;
import com.selrovel.daily.news.R;

@SuppressWarnings("hiding")
public final class ModuleLocalFragmentLocalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final View guideView;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TabRecycleLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  @NonNull
  public final ViewStub viewStub;

  private ModuleLocalFragmentLocalBinding(@NonNull FrameLayout root, @NonNull View guideView,
      @NonNull ConstraintLayout parent, @NonNull FrameLayout rootContainer,
      @NonNull TabRecycleLayout tabLayout, @NonNull CompatViewPager viewPager,
      @NonNull ViewStub viewStub) {
    this.root = root;
    this.guideView = guideView;
    this.parent = parent;
    this.rootContainer = rootContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; adding to parent
    // happens afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_local_fragment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleLocalFragmentLocalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource id.
    int id;
    // id is set before every lookup, so if guideview_position and parent exist but tab does not,
    // the exception names tab, and view_pager and view_stub are never searched.
    missingId: {
      id = R.id.guideview_position;
      View guideView = rootView.findViewById(id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = rootView.findViewById(id);
      if (parent == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is the container; a root other than a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.tab;
      TabRecycleLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_stub;
      // The stub must still be in the tree: a ViewStub removes itself once inflated, so binding
      // such a tree fails at this lookup.
      ViewStub viewStub = rootView.findViewById(id);
      if (viewStub == null) {
        break missingId;
      }

      return new ModuleLocalFragmentLocalBinding((FrameLayout) rootView, guideView, parent,
          rootContainer, tabLayout, viewPager, viewStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
