/*
 * Binds module_news_fragment_news_paper, rooted at a FrameLayout, to its container, the root
 * itself as wrapper, and a CustomWebView. bind looks up container before web_view, so if both are
 * missing the exception names container.
 */
package com.selrovel.daily.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.news.R;
import com.selrovel.daily.news.ui.widget.CustomWebView;

public final class ModuleNewsFragmentNewsPaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as getRoot(); bind assigns it from the root cast, never from an id lookup.
   */
  @NonNull
  public final FrameLayout wrapper;

  @NonNull
  public final CustomWebView webView;

  private ModuleNewsFragmentNewsPaperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout wrapper,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.wrapper = wrapper;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsFragmentNewsPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsFragmentNewsPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_news_fragment_news_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsFragmentNewsPaperBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.container;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated container id in the layout resolves to the earliest one in traversal order.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      FrameLayout wrapper = (FrameLayout) rootView;

      id = R.id.web_view;
      CustomWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ModuleNewsFragmentNewsPaperBinding((FrameLayout) rootView, container, wrapper,
          webView);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/web_view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
