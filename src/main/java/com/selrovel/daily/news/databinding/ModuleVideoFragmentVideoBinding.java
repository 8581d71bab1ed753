/*
 * Gives typed access to the module_video_fragment_video layout: a LinearLayout root holding a
 * DailyCoordinatorLayout and a CompatViewPager. inflate builds the tree and passes its root to
 * bind, which resolves head_view and then view_pager by id. If either is missing, bind throws a
 * NullPointerException naming the first one not found. On success, the binding exposes both views
 * as final fields.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.android.widget.DailyCoordinatorLayout;

import com.selrovel.core.ui.widget.CompatViewPager;
import com.selrovel.daily.news.R;

public final class ModuleVideoFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DailyCoordinatorLayout headView;

  @NonNull
  public final CompatViewPager viewPager;

  private ModuleVideoFragmentVideoBinding(@NonNull LinearLayout rootView,
      @NonNull DailyCoordinatorLayout headView, @NonNull CompatViewPager viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVideoFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVideoFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent for layout params only, so bind receives the
    // layout root. Attaching is done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.module_video_fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVideoFragmentVideoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // head_view is searched before view_pager. If both are missing, only head_view is named,
    // because the block is left at the first null.
    missingId: {
      id = R.id.head_view;
      DailyCoordinatorLayout headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CompatViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ModuleVideoFragmentVideoBinding((LinearLayout) rootView, headView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
