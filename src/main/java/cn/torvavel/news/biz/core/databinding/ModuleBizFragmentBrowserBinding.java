/*
 * Binds the browser fragment layout to typed fields. The root FrameLayout also serves as the
 * container field, and a NestedWebView with id web_view is required. inflate builds the tree and
 * hands the root to bind; bind throws a NullPointerException naming web_view when that child is
 * not found.
 */
package cn.torvavel.news.biz.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.torvavel.news.biz.core.R;
import cn.torvavel.news.biz.core.widget.NestedWebView;

public final class ModuleBizFragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NestedWebView webView;

  private ModuleBizFragmentBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull NestedWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBizFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleBizFragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.module_biz_fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleBizFragmentBrowserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // container is the root itself, not a looked-up child, so no id check applies to it. It and
      // getRoot return the same object, and a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.web_view;
      // The cast needs the view with id web_view to be a NestedWebView; any other type throws
      // ClassCastException rather than the missing-id exception.
      NestedWebView webView = (NestedWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleBizFragmentBrowserBinding((FrameLayout) rootView, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
