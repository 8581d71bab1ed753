/*
 * View binding for the floor_holder_webview layout: a ConstraintLayout root with an included title
 * block and a WebView kept in wvNews. bind finds include_title and builds a nested
 * LayoutFloorTitleBinding from it. It then finds wv_news, throwing NullPointerException with the
 * name of the first absent id.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;

public final class FloorHolderWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutFloorTitleBinding titleBinding;

  @NonNull
  public final WebView wvNews;

  private FloorHolderWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFloorTitleBinding titleBinding, @NonNull WebView wvNews) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.wvNews = wvNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorHolderWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorHolderWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.floor_holder_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorHolderWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      View includeTitle = rootView.findViewById(R.id.include_title);
      if (includeTitle == null) {
        id = R.id.include_title;
        break missingId;
      }
      // The title block is bound before wv_news is checked, so LayoutFloorTitleBinding.bind still
      // runs even when the web view is absent.
      LayoutFloorTitleBinding binding_titleBinding = LayoutFloorTitleBinding.bind(includeTitle);

      WebView wvNews = rootView.findViewById(R.id.wv_news);
      if (wvNews == null) {
        id = R.id.wv_news;
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step, so any missing child is reported ahead
      // of a wrong root type.
      return new FloorHolderWebviewBinding((ConstraintLayout) rootView, binding_titleBinding,
          wvNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
