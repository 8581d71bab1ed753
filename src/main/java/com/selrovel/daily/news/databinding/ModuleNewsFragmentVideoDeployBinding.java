/*
 * Binds the module_news_fragment_video_deploy layout, rooted in a FitWindowsFrameLayout, to typed
 * references for a RelativeLayout container, a DailyCoordinatorLayout, a ViewStub and a
 * CompatViewPager. inflate creates the tree and passes it to bind. bind resolves each child by id
 * in order, throwing with the name of the first one it cannot find; otherwise it builds the
 * binding from all four.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.android.widget.DailyCoordinatorLayout;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.news.R;

public final class ModuleNewsFragmentVideoDeployBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DailyCoordinatorLayout headView;

  /**
   * Holds the stub itself, not the view it later inflates. ViewStub removes itself from its parent
   * when inflated, so this reference then points at a detached view.
   */
  @NonNull
  public final ViewStub stubOverlay;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsFragmentVideoDeployBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull DailyCoordinatorLayout headView,
      @NonNull ViewStub stubOverlay, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.headView = headView;
    this.stubOverlay = stubOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentVideoDeployBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentVideoDeployBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, so bind receives the layout root rather than parent.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.module_news_fragment_video_deploy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentVideoDeployBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.head_view;
      DailyCoordinatorLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      // The stub itself is found by this id only while it is still in the tree, since an inflated
      // ViewStub removes itself from its parent.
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

      // The root is cast after all lookups, so missing children are reported before a wrong root
      // type would raise ClassCastException.
      return new ModuleNewsFragmentVideoDeployBinding((FitWindowsFrameLayout) rootView, container,
          headView, stubOverlay, viewPager);
    }
    // id names the first failed lookup, and getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
