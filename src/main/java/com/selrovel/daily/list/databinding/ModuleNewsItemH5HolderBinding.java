/*
 * Binds the module_news_item_h5_holder layout: a LinearLayout root, a CommonControlLengthTextView
 * title and a WebViewContainer. Either inflate overload ends in bind, which uses the root itself
 * as container and then looks up the two children, throwing with the name of the first one absent.
 * The layout must declare those exact view classes under these ids for the casts to succeed.
 */
package com.selrovel.daily.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrovel.daily.list.R;
import com.selrovel.daily.list.widget.CommonControlLengthTextView;
import com.selrovel.daily.list.widget.WebViewContainer;

public final class ModuleNewsItemH5HolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommonControlLengthTextView title;

  @NonNull
  public final WebViewContainer webViewContainer;

  private ModuleNewsItemH5HolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull CommonControlLengthTextView title,
      @NonNull WebViewContainer webViewContainer) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNewsItemH5HolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNewsItemH5HolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is added by hand below so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.module_news_item_h5_holder, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNewsItemH5HolderBinding bind(@NonNull View rootView) {
    // container and getRoot() refer to the same view; a root of another type fails here with
    // ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // tv_title is checked before web_view_container, so if both are absent the message names
    // tv_title.
    missingId: {
      id = R.id.tv_title;
      // Casting to CommonControlLengthTextView rather than TextView means a plain TextView under
      // this id throws ClassCastException.
      CommonControlLengthTextView title = (CommonControlLengthTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      WebViewContainer webViewContainer = (WebViewContainer) rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ModuleNewsItemH5HolderBinding((LinearLayout) rootView, container, title,
          webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
