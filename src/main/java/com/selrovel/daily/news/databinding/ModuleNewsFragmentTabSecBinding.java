/*
 * Binds the module_news_fragment_tab_sec layout, rooted in a FitWindowsFrameLayout, to typed
 * references for a RelativeLayout container, a TabRecycleLayout and a CompatViewPager. inflate
 * creates the tree and hands it to bind. bind looks up each child by id in turn and either
 * constructs the binding or throws naming the first id it could not find.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.local.widget.TabRecycleLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsFragmentTabSecBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TabRecycleLayout tabLayout;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleNewsFragmentTabSecBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull TabRecycleLayout tabLayout,
      @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentTabSecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentTabSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind needs. addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.module_news_fragment_tab_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentTabSecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container, then tab_layout, then view_pager. id is set before each one, so a
      // failure reports the right id.
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabRecycleLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ModuleNewsFragmentTabSecBinding((FitWindowsFrameLayout) rootView, container,
          tabLayout, viewPager);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
