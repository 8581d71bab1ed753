/*
 * Holds typed references to the views of the module_detail_layout_web layout: a RelativeLayout
 * root containing a CommonWebView. inflate creates the tree and passes its root to bind. bind
 * casts the root, finds web_view by id, and either returns the binding or throws naming web_view.
 */
package com.selrovel.zjxw.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.CommonWebView;
import com.selrovel.zjxw.detail.R;

public final class ModuleDetailLayoutWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot; it is set by a cast, not an id lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final CommonWebView webView;

  private ModuleDetailLayoutWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull CommonWebView webView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleDetailLayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleDetailLayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here; attaching happens in the next step so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.module_detail_layout_web, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleDetailLayoutWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below.
    int id;
    missingId: {
      // Cast first; a root of another type fails with ClassCastException rather than the
      // missing-view error.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.web_view;
      CommonWebView webView = rootView.findViewById(id);
      if (webView == null) {
        // The only possible break, so any error message from this method names web_view.
        break missingId;
      }

      return new ModuleDetailLayoutWebBinding((RelativeLayout) rootView, rootContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
