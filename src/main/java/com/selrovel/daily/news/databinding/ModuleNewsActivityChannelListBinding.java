/*
 * Wraps the module_news_activity_channel_list layout, whose root is a FitWindowsFrameLayout and
 * whose only bound view is that root. bind checks for null, casts the view, and passes the same
 * instance as both root and layout.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsActivityChannelListBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout root;

  @NonNull
  public final FitWindowsFrameLayout layout;

  private ModuleNewsActivityChannelListBinding(@NonNull FitWindowsFrameLayout root,
      @NonNull FitWindowsFrameLayout layout) {
    this.root = root;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ModuleNewsActivityChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsActivityChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params and attaches only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.module_news_activity_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsActivityChannelListBinding bind(@NonNull View rootView) {
    // Without child lookups, this check is the only guard against a null root; the message is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // layout is the root cast, not a child, so it can never be missing; a root of another type
    // throws ClassCastException.
    FitWindowsFrameLayout layout = (FitWindowsFrameLayout) rootView;

    // The same instance fills both root and layout, so getRoot() and layout are interchangeable.
    return new ModuleNewsActivityChannelListBinding((FitWindowsFrameLayout) rootView, layout);
  }
}
