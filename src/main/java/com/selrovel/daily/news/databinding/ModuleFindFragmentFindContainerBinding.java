/*
 * Binds module_find_fragment_find_container to a typed holder for a header coordinator layout, a
 * header container, a view stub and a pager; the FrameLayout root is also exposed as body. The
 * inflate overloads build the tree and pass it to bind. bind casts the root first, then looks up
 * the four children in a fixed order and throws NullPointerException naming the first absent id.
 * Callers reuse the stored references instead of searching the tree again.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.android.find.FindDailyCoordinatorLayout;
import cn.torvavel.android.widget.DailyHeaderContainer;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.news.R;

public final class ModuleFindFragmentFindContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final FindDailyCoordinatorLayout headView;

  @NonNull
  public final DailyHeaderContainer headerContainer;

  /**
   * Holds the ViewStub as it was found at bind time. Once inflated, a ViewStub replaces itself in
   * the hierarchy, so this reference then no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub stubOverlay;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleFindFragmentFindContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout body, @NonNull FindDailyCoordinatorLayout headView,
      @NonNull DailyHeaderContainer headerContainer, @NonNull ViewStub stubOverlay,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.body = body;
    this.headView = headView;
    this.headerContainer = headerContainer;
    this.stubOverlay = stubOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFindFragmentFindContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFindFragmentFindContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_find_fragment_find_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFindFragmentFindContainerBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException. The same cast object becomes both body and rootView.
    FrameLayout body = (FrameLayout) rootView;

    int id;
    // id is reassigned before each lookup. After a break it names the first of head_view,
    // header_container, stub_overlay and view_pager that was not found.
    missingId: {
      id = R.id.head_view;
      FindDailyCoordinatorLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.header_container;
      DailyHeaderContainer headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.stub_overlay;
      ViewStub stubOverlay = rootView.findViewById(id);
      if (stubOverlay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ModuleFindFragmentFindContainerBinding((FrameLayout) rootView, body, headView,
          headerContainer, stubOverlay, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
