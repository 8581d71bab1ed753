/*
 * Binds a top-bar layout whose FitWindowsFrameLayout root carries a back ImageView and a title
 * TextView. bind looks both up by ID and reuses the root as newsTopbarLayout, so that field and
 * getRoot return the same object. Both inflate overloads end in bind.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obribex.view.fitsys.FitWindowsFrameLayout;
import com.selrovel.daily.news.R;

public final class ModuleNewsTopBarCommonBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final ImageView ivTopBarBack;

  @NonNull
  public final FitWindowsFrameLayout newsTopbarLayout;

  @NonNull
  public final TextView tvTopBarTitle;

  private ModuleNewsTopBarCommonBinding(@NonNull FitWindowsFrameLayout rootView,
      @NonNull ImageView ivTopBarBack, @NonNull FitWindowsFrameLayout newsTopbarLayout,
      @NonNull TextView tvTopBarTitle) {
    this.rootView = rootView;
    this.ivTopBarBack = ivTopBarBack;
    this.newsTopbarLayout = newsTopbarLayout;
    this.tvTopBarTitle = tvTopBarTitle;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsTopBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsTopBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from parent but keeps the
    // layout root as the returned view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.module_news_top_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsTopBarCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set only inside each failing branch just before its break, which is enough for the
    // compiler to treat it as assigned at the throw, since the block can only be left early
    // through those breaks.
    missingId: {
      ImageView ivTopBarBack = rootView.findViewById(R.id.iv_top_bar_back);
      if (ivTopBarBack == null) {
        id = R.id.iv_top_bar_back;
        break missingId;
      }

      // No lookup here: the root doubles as the top-bar layout, and a root of another type throws
      // ClassCastException.
      FitWindowsFrameLayout newsTopbarLayout = (FitWindowsFrameLayout) rootView;

      TextView tvTopBarTitle = rootView.findViewById(R.id.tv_top_bar_title);
      if (tvTopBarTitle == null) {
        id = R.id.tv_top_bar_title;
        break missingId;
      }

      return new ModuleNewsTopBarCommonBinding((FitWindowsFrameLayout) rootView, ivTopBarBack,
          newsTopbarLayout, tvTopBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
