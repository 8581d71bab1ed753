/*
 * Binds the module_news_fragment_home layout, rooted at a FitWindowsFrameLayout, to typed fields
 * for its container, head view, overlay stub, background view, pager and channel widget. inflate
 * builds the hierarchy and hands it to bind. bind resolves each id in a fixed order and either
 * returns a fully populated binding or throws on the first id it cannot find. contentRoot is not
 * looked up: it is the root view itself, so contentRoot and getRoot() return the same object.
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
import com.selrovel.daily.news.ui.widget.ChannelWidgetView;

public final class ModuleNewsFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DailyCoordinatorLayout headView;

  @NonNull
  public final FitWindowsFrameLayout contentRoot;

  /**
   * Holds the ViewStub as found at bind time; after inflation the stub is replaced in its parent
   * by its layout, and this field still refers to the stub.
   */
  @NonNull
  public final ViewStub overlayStub;

  @NonNull
  public final View viewBg;

  @NonNull
  public final CompatViewPager viewPager;

  @NonNull
  public final ChannelWidgetView widgetView;

  private ModuleNewsFragmentHomeBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull DailyCoordinatorLayout headView,
      @NonNull FitWindowsFrameLayout contentRoot, @NonNull ViewStub overlayStub,
      @NonNull View viewBg, @NonNull CompatViewPager viewPager,
      @NonNull ChannelWidgetView widgetView) {
    this.rootView = rootView;
    this.container = container;
    this.headView = headView;
    this.contentRoot = contentRoot;
    this.overlayStub = overlayStub;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
    this.widgetView = widgetView;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported. For example, if
    // head_view is absent, id holds R.id.head_view at the break and the message names it, even if
    // later views are missing too.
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

      // Taken from the root cast rather than a lookup, so it cannot fail here; a root of another
      // type throws ClassCastException instead.
      FitWindowsFrameLayout contentRoot = (FitWindowsFrameLayout) rootView;

      id = R.id.stub_overlay;
      ViewStub overlayStub = rootView.findViewById(id);
      if (overlayStub == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.widget_view;
      ChannelWidgetView widgetView = rootView.findViewById(id);
      if (widgetView == null) {
        break missingId;
      }

      return new ModuleNewsFragmentHomeBinding((FitWindowsFrameLayout) rootView, container,
          headView, contentRoot, overlayStub, viewBg, viewPager, widgetView);
    }
    // Reached only through a break, so id always names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
